/*
 * Binds each StarEntity to a row with its name and a RatingBar that can be edited or only shown. A
 * user's rating is written straight back into the same entity, so the list data also holds the
 * form's state.
 */
package com.renmedor.mall.adapter.evaluation;

import android.support.annotation.Nullable;
import android.widget.RatingBar;

import com.renmedor.mall.R;
import com.renmedor.mall.entity.evaluation.StarEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentEntryAdapter extends BaseQuickAdapter<StarEntity, BaseViewHolder> {

    /**
     * Every convert call reads this flag, so a change made through setClick only reaches rows that
     * are bound after the change.
     */
    private boolean isClick = true;

    public void setClick(boolean click) {
        isClick = click;
    }

    public CommentEntryAdapter(@Nullable List<StarEntity> data) {
        super(R.layout.mall_item_commententry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StarEntity item) {
        helper.setText(R.id.mall_commententry_name, item.getName());
        RatingBar star = helper.getView(R.id.mall_commententry_rating);
        star.setEnabled(isClick);
        star.setIsIndicator(!isClick);
        // The old listener is removed before setRating. Otherwise, loading this item's stored
        // value into a recycled bar would fire the previous item's listener and overwrite that
        // item.
        star.setOnRatingBarChangeListener(null);
        star.setRating(item.getStar());
        star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Both the exact float and its truncation are stored. For example, 3.5 is kept as
                // 3.5 here and as 3 in star.
                item.setCkeckStart(rating);
                item.setStar((int) rating);
            }
        });

    }

}
