/*
 * Shows one review per row: an overall star rating, the review text, a phone-field value and the
 * product info. Content and phone pass through Verifier.existence before they are shown, while
 * product info is set as it is.
 */
package com.renmedor.mall.adapter.evaluation;

import android.support.annotation.Nullable;
import android.widget.RatingBar;

import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.CircleImageView;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.evaluation.detail.CommentEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsEvaluationAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

    public GoodsEvaluationAdapter(@Nullable List<CommentEntity> data) {
        super(R.layout.mall_item_goods_evaluation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
        CircleImageView image = helper.getView(R.id.mall_goodsevaluation_image);
        RatingBar ratingBar = helper.getView(R.id.mall_goodsevaluation_rating);
        // The rating is set on every bind, and no change listener is attached, so each row shows
        // its own review's sum value.
        ratingBar.setRating(item.getSumStarValue());
        helper.setText(R.id.mall_goodsevaluation_content, Verifier.existence(item.getContent()))
                .setText(R.id.mall_goodsevaluation_name, Verifier.existence(item.getIphone()))
                .setText(R.id.mall_goodsevaluation_hint, item.getProductInfo());
    }

}
