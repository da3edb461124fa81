/*
 * Binds a video list row: name, creation time, watch count and a thumbnail whose height is capped
 * relative to the screen width; taps on the video area are forwarded as child clicks for the
 * hosting screen.
 */
package com.renmedor.find.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.renmedor.find.R;
import com.renmedor.find.entity.SchoolVideoEntity;
import com.renmedor.find.utils.FindPicassoLoader;
import com.renmedor.find.utils.ParseUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindSchoolAdapter extends BaseQuickAdapter<SchoolVideoEntity, BaseViewHolder> {
    public FindSchoolAdapter(int layoutResId, @Nullable List<SchoolVideoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolVideoEntity item) {
        helper.setText(R.id.find_title, item.getName())
                .setText(R.id.find_time, ParseUtils.stampToDate((item.getCreateTime())))
                .setText(R.id.find_watch_num, String.valueOf(item.getCount()));

        ImageView Img = helper.getView(R.id.find_content_img);
        // The cap is (screen width - 32dp) * 0.5: on a 1080px screen at density 3 that is (1080 -
        // 96) * 0.5 = 492px, truncated by the int cast.
        Img.setMaxHeight((int) ((Utils.getScreenWidth(mContext) - Utils.dp2px(mContext, 32)) * 0.5));
        FindPicassoLoader.load(item.getImage(), Img, 2);

        // Only the video area is registered, so playback or navigation is left to the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.find_relative_video);
    }
}
