/*
 * Binds activity cards: title, start date, sign-up count, an optional cover image with a status
 * tag, up to four member avatars in a nested horizontal list, and a "want" toggle. The more button
 * and every member avatar open the members screen for the activity's pid through ARouter. Taps on
 * the want toggle are passed to the host as child clicks.
 */
package com.renmedor.find.adapter.userIndex;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.utils.Utils;
import com.renmedor.find.R;
import com.renmedor.find.entity.activity.ActivityEntity;
import com.renmedor.find.entity.activity.MembersVos;
import com.renmedor.find.utils.FindPicassoLoader;
import com.renmedor.find.utils.ParseUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.umeng.socialize.utils.ContextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserActivityAdapter extends BaseQuickAdapter<ActivityEntity, BaseViewHolder> {
    public UserActivityAdapter(int layoutResId, @Nullable List<ActivityEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityEntity item) {
        // getActStarTime is used as epoch milliseconds. It is formatted as month and day in the
        // device's default locale and time zone, then a suffix is appended.
        Date time = new Date(item.getActStarTime());
        String timeFormat = "MM月dd日";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
        String StrTime = simpleDateFormat.format(time)+"开始";
        helper.setText(R.id.find_title, item.getPostTitle())
                .setText(R.id.find_activity_start_time, StrTime)
                .setText(R.id.find_text_want_num, String.valueOf(item.getSignActNumber()));

        // An empty string from getSmeta hides the whole content block, status tag included, so the
        // tag is only set for activities that have an image.
        String smeta = ParseUtils.getSmeta(item.getSmeta());
        if (smeta.equals("")) {
            helper.getView(R.id.find_content_layout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.find_content_layout).setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) helper.getView(R.id.find_content_img);
            // Caps the image at half of the screen width minus 32dp; on a 1080px-wide screen at
            // density 3 that is (1080 - 96) * 0.5 = 492px.
            imageView.setMaxHeight((int) ((Utils.getScreenWidth(mContext) - Utils.dp2px(mContext, 32))*0.5));
            FindPicassoLoader.load(smeta, imageView, 2);
            TextView status = (TextView) helper.getView(R.id.find_activity_status);
            // Order matters. Status 0 and 1 are checked first, and status 2 counts only with
            // actstatus 0; after that actstatus alone decides. So status 2 with actstatus 1 shows
            // the in-progress label. Only the ended state uses black text and the dead background.
            if (item.getStatus() == 0){
                status.setText("未开始");
                status.setTextColor(mContext.getResources().getColor(R.color.find_white));
                status.setBackgroundResource(R.drawable.find_tag_activity_status);
            } else if (item.getStatus() == 1) {
                status.setText("报名中");
                status.setTextColor(mContext.getResources().getColor(R.color.find_white));
                status.setBackgroundResource(R.drawable.find_tag_activity_status);
            } else if (item.getStatus() == 2 && item.getActstatus() == 0) {
                status.setText("报名结束");
                status.setTextColor(mContext.getResources().getColor(R.color.find_white));
                status.setBackgroundResource(R.drawable.find_tag_activity_status);
            } else if (item.getActstatus() == 1) {
                status.setText("活动中");
                status.setTextColor(mContext.getResources().getColor(R.color.find_white));
                status.setBackgroundResource(R.drawable.find_tag_activity_status);
            } else if (item.getActstatus() == 2) {
                status.setText("已结束");
                status.setTextColor(mContext.getResources().getColor(R.color.black));
                status.setBackgroundResource(R.drawable.find_tag_activity_status_dead);
            }
        }

        // A null member list clears the icon strip and hides the more button.
        if (item.getMembersVos() != null) {
            // Copied to a final local so both click listeners below can capture it.
            final int pid = item.getPid();
            List<String> icons = new ArrayList<>();

            // show at most 4 member icons, plus a "more" button when there are more
            final ImageView moreView = (ImageView) helper.getView(R.id.find_img_more_person);
            // With six members, for example, the first four icons are shown and the more button
            // appears; with three, all three are shown and the button stays hidden.
            if (item.getMembersVos().size() > 4) {
                moreView.setVisibility(View.VISIBLE);
                for (int i = 0; i < 4; i++) {
                    icons.add(item.getMembersVos().get(i).getIcon());
                }
            } else {
                moreView.setVisibility(View.GONE);
                for (int i = 0; i < item.getMembersVos().size(); i++) {
                    icons.add(item.getMembersVos().get(i).getIcon());
                }
            }
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/fun/ActivityMembersActivity")
                            .withInt("pid", pid)
                            .navigation();
                }
            });
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.find_recycle_activity_icon);
            // A new adapter and layout manager are built on every bind, replacing whatever the
            // recycled row held.
            UserActivityPersonImageAdapter adapter = new UserActivityPersonImageAdapter(R.layout.find_item_image, icons);
            adapter.openLoadAnimation();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ContextUtil.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            // Icon taps arrive here because the image adapter registers find_item_person_icon as a
            // child click. The position is ignored, so every icon opens the same members list.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ARouter.getInstance().build("/fun/ActivityMembersActivity")
                            .withInt("pid", pid)
                            .navigation();
                }
            });

        } else {
            helper.getView(R.id.find_img_more_person).setVisibility(View.GONE);
            ((RecyclerView) helper.getView(R.id.find_recycle_activity_icon)).setAdapter(null);
        }
        ShineButton shineButton = (ShineButton) helper.getView(R.id.find_want_img);
        // The checked state is reapplied from isCollection on every bind, so a recycled card
        // doesn't keep another activity's state.
        if (item.isCollection()) {
            shineButton.setChecked(true);
        } else {
            shineButton.setChecked(false);
        }
        helper.addOnClickListener(R.id.find_want_img);

    }
}
