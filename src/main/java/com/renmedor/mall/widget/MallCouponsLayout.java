/*
 * Shows a vertical list of coupons above a commit button. setData swaps the list into the adapter
 * and enables or greys out the button depending on whether the list has entries. When a checkbox
 * is clicked, the clicked coupon is unchecked if another checked coupon shares its channel, and
 * the owner is told through onUpdate. The commit button gathers the ids and names of every checked
 * coupon and passes them to the registered listener.
 */
package com.renmedor.mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.widget.EmptyLayout;
import com.renmedor.mall.R;
import com.renmedor.mall.adapter.CouponsAdapter;
import com.renmedor.mall.entity.coupons.CouponsEntity;

import java.util.ArrayList;
import java.util.List;

public class MallCouponsLayout extends LinearLayout {

    private TextView commit;
    private RecyclerView recyclerView;
    private EmptyLayout emptyLayout;
    private CouponsAdapter adapter;
    /**
     * Receives commit results and unchecking notices; both calls are skipped while it is null.
     */
    public onCouponsLayoutListenter listenter;

    private List<CouponsEntity> lists;
    public MallCouponsLayout setData(List<CouponsEntity> lists){
        this.lists = lists;
        // initView always creates the adapter, so after construction this takes the setNewData
        // branch.
        if (adapter == null){
            adapter = new CouponsAdapter(this.lists);
            recyclerView.setAdapter(adapter);
        }else{
            adapter.setNewData(this.lists);
        }
        // An empty list disables the commit button and switches it to the grey style; any entries
        // re-enable it with the white-text style.
        if (this.lists.size() <= 0){
            commit.setEnabled(false);
            commit.setTextColor(getResources().getColor(R.color.mall_color_F5F5F5));
            commit.setBackground(getResources().getDrawable(R.drawable.mall_shape_coupons_btn_u));
        }else{
            commit.setEnabled(true);
            commit.setTextColor(getResources().getColor(R.color.mall_color_FFFFFF));
            commit.setBackground(getResources().getDrawable(R.drawable.mall_shape_coupons_btn));
        }
        return this;
    }

    public MallCouponsLayout(Context context) {
        this(context,null);
    }

    public MallCouponsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MallCouponsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mall_view_coupons, this);
        commit = findViewById(R.id.mall_coupons_commit);
        recyclerView = findViewById(R.id.mall_coupons_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        lists = new ArrayList<>();
        adapter = new CouponsAdapter(lists);
        recyclerView.setAdapter(adapter);
        if (emptyLayout == null){
            emptyLayout = new EmptyLayout(getContext());
            emptyLayout.setContent("暂无可用卡券");
            adapter.setEmptyView(emptyLayout);
        }

        /**
         * 优惠卷点击处理
         */
        adapter.setListenter(new CouponsAdapter.onClickItemListenter() {
            @Override
            public void onClickCheckBox(CouponsEntity entity, final int position, boolean isCheck) {
                // Ends up holding the channel of the last other checked coupon in list order, or
                // keeps its initial value when none is checked.
                String channel= "";
                for (int i = 0; i < adapter.getData().size(); i++) {
                    CouponsEntity non = adapter.getData().get(i);
                    // The clicked coupon is skipped so it is not compared with itself.
                    if (position == i)continue;
                    if (non.isCheck()) {
                        channel = non.getChannel();
                    }
                }
                // Example: coupon 0 on channel x is checked and coupon 2 on channel x is clicked;
                // channel becomes x, so coupon 2 is unchecked again. Only the last other checked
                // coupon is compared, not every one.
                if (channel.equals(entity.getChannel())){
                    adapter.getData().get(position).setCheck(false);
                    // The item refresh is posted so it runs after the current click handling
                    // finishes rather than inside it.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemChanged(position);
                        }
                    });
                    if (listenter != null)listenter.onUpdate();
                }
            }
        });

        commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ids and names are filled in the same pass, so the entries at each index describe
                // the same coupon, in adapter order.
                ArrayList<Integer> ids = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                for (CouponsEntity entity : adapter.getData()){
                    if (!entity.isCheck())continue;
                    ids.add(entity.getCouponId());
                    names.add(entity.getName());
                }
                if (listenter != null){
                    listenter.onCommit(ids,names);
                }
            }
        });
    }

    public void setListenter(onCouponsLayoutListenter listenter) {
        this.listenter = listenter;
    }

    public interface onCouponsLayoutListenter{

        void onCommit(ArrayList<Integer> ids,List<String> names);

        void onUpdate();

    }

}
