/*
 * Renders an order's product list. `setData` clears the container and inflates one row per
 * product, filling in the image, name, item text, price and quantity. A row shows an evaluation
 * button only for certain combinations of delivery type and status. An empty comments id gives a
 * "write review" style button, and an existing one gives a "view comment" style button. Clicks are
 * forwarded to an `onOrderLayoutListener` together with the product id, comments id and the row's
 * index in the list.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.order.ProductDetailEntity;

import java.util.List;

public class MallOrderListLayout extends LinearLayout {
    private LinearLayout mRootLayout;

    /**
     * A null list only clears the rows. A non-null list replaces all rows, and each row's index is
     * later passed back to the listener.
     */
    public void setData(List<ProductDetailEntity> productdetails, String deliveryType, int status) {
        if (productdetails == null) {
            mRootLayout.removeAllViews();
        } else {
            if (mRootLayout != null) {
                mRootLayout.removeAllViews();
                for (int i = 0; i < productdetails.size(); i++) {
                    onAddView(productdetails.get(i), deliveryType, status, i);
                }
            }

        }
    }

    public MallOrderListLayout(Context context) {
        this(context, null);
    }

    public MallOrderListLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallOrderListLayout(Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_orderlist, this);
        mRootLayout = (LinearLayout) findViewById(R.id.mall_orderlist_rootlayout);
    }

    private void onAddView(final ProductDetailEntity productdetail, String deliveryType, int status, final int position) {
        // The row is inflated without a parent, so the `layout_` attributes on its root are
        // ignored and `addView` applies this layout's default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mall_item_orderlistview, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.mall_orderlistview_image);
        ImageLoader.with(getContext())
                .url(productdetail.getCover())
                .placeHolder(R.mipmap.mall_ic_buycar_def)
                .error(R.mipmap.mall_ic_buycar_def)
                .into(imageView);
        ((TextView) view.findViewById(R.id.mall_orderlistview_name))
                .setText(Verifier.existence(productdetail.getName()));
        ((TextView) view.findViewById(R.id.mall_orderlistview_hint))
                .setText(Verifier.existence(productdetail.getItemStr()));
        ((TextView) view.findViewById(R.id.mall_orderlistview_price))
                .setText("¥" + TextUtils.format2Decimals(productdetail.getPrice()));
        ((TextView) view.findViewById(R.id.mall_orderlistview_number))
                .setText("x" + productdetail.getNum());
        final TextView mEvaluation = (TextView) view.findViewById(R.id.mall_orderlistview_toevaluation);
        // `deliveryType` must be non-null, or `equals` throws. When it is "0" the button appears
        // only at status 10. For any other type it appears only at status 5. Otherwise the
        // button's visibility is left as the row layout defines it.
        if (deliveryType.equals("0")) {
            if (status == 10) {
                mEvaluation.setVisibility(VISIBLE);
                // `isEmpty` treats both null and "" as having no comment. Such rows get the
                // white-text button and report `false` as the first callback argument.
                if (android.text.TextUtils.isEmpty(productdetail.getCommentsId())) {
                    mEvaluation.setText("去评价");
                    mEvaluation.setTextColor(getContext().getResources().getColor(R.color.mall_color_FFFFFF));
                    mEvaluation.setBackground(getContext().getResources().getDrawable(R.drawable.mall_shape_order_score));
                    mEvaluation.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener field is read at click time, so a listener set after
                            // `setData` still receives clicks.
                            if (orderLayoutListener != null) {
                                orderLayoutListener.onClickEvaluation(false, productdetail.getProductId(), productdetail.getCommentsId(), position);
                            }
                        }
                    });
                } else {
                    mEvaluation.setText("查看评论");
                    mEvaluation.setTextColor(getContext().getResources().getColor(R.color.mall_font_333333));
                    mEvaluation.setBackground(getContext().getResources().getDrawable(R.drawable.mall_shape_order));
                    mEvaluation.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (orderLayoutListener != null) {
                                // An existing comments id reports `true` as the first argument,
                                // together with that id.
                                orderLayoutListener.onClickEvaluation(true, productdetail.getProductId(), productdetail.getCommentsId(), position);
                            }
                        }
                    });
                }
            }
        } else {
            if (status == 5) {
                mEvaluation.setVisibility(VISIBLE);
                if (android.text.TextUtils.isEmpty(productdetail.getCommentsId())) {
                    mEvaluation.setText("去评价");
                    mEvaluation.setTextColor(getContext().getResources().getColor(R.color.mall_color_FFFFFF));
                    mEvaluation.setBackground(getContext().getResources().getDrawable(R.drawable.mall_shape_order_score));
                    mEvaluation.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (orderLayoutListener != null) {
                                orderLayoutListener.onClickEvaluation(false, productdetail.getProductId(), productdetail.getCommentsId(), position);
                            }
                        }
                    });
                } else {
                    mEvaluation.setText("查看评论");
                    mEvaluation.setTextColor(getContext().getResources().getColor(R.color.mall_font_333333));
                    mEvaluation.setBackground(getContext().getResources().getDrawable(R.drawable.mall_shape_order));
                    mEvaluation.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (orderLayoutListener != null) {
                                orderLayoutListener.onClickEvaluation(true, productdetail.getProductId(), productdetail.getCommentsId(), position);
                            }
                        }
                    });
                }
            }
        }
        mRootLayout.addView(view);
    }


    /**
     * Stays null until set. The click handlers skip the callback while it is null.
     */
    public onOrderLayoutListener orderLayoutListener;

    public void setOrderLayoutListener(onOrderLayoutListener orderLayoutListener) {
        this.orderLayoutListener = orderLayoutListener;
    }

    public interface onOrderLayoutListener {
        /**
         * The first argument is `true` when the product already has a comments id. `position` is
         * the product's index in the list passed to `setData`.
         */
        void onClickEvaluation(boolean xiangqing, int productId, String CommentsId, int position);
    }

}
