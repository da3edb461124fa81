/*
 * Binds conversation summaries: the nickname, the latest message text, a relative time, the avatar
 * and an unread-count badge. Each row holder creates and styles its badge once, bound to the row's
 * content root. After that, convert only updates the number.
 */
package com.renmedor.find.adapter.message;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.renmedor.find.R;
import com.renmedor.find.entity.message.MessageListEntity;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.message.QueryMessageSetReadApi;
import com.renmedor.find.utils.FindPicassoLoader;
import com.renmedor.find.utils.FormatCurrentData;
import com.renmedor.find.utils.ParseUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MessageListAdapter extends BaseQuickAdapter<MessageListEntity, MessageListAdapter.Holder> {
    public MessageListAdapter(int layoutResId, @Nullable List<MessageListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(Holder holder, MessageListEntity messageListEntity) {
        holder.setText(R.id.find_text_username,messageListEntity.getNickName());
        holder.setText(R.id.find_text_new_message,messageListEntity.getContent());
        // addTime goes through ParseUtils.stampToDate and then FormatCurrentData.getTimeRange to
        // produce the displayed time text.
        holder.setText(R.id.find_time, FormatCurrentData.getTimeRange(ParseUtils.stampToDate(messageListEntity.getAddTime())));
        FindPicassoLoader.loadIcon(messageListEntity.getIcon(), (ImageView) holder.getView(R.id.find_img_user));
        // QBadgeView hides the badge when the count is zero, so rows with nothing unread show no
        // badge.
        holder.badge.setBadgeNumber(messageListEntity.getUnCheckLetter());
    }
    private void QuerySetRead(String tdcUid){
        QueryMessageSetReadApi queryMessageSetReadApi=new QueryMessageSetReadApi((Activity) mContext);
        queryMessageSetReadApi.setTdcUid(tdcUid);
        queryMessageSetReadApi.setBaseCallBack(new FindCallBack() {
            @Override
            protected void onSuccess(Object data) {

            }
        }).ToHttp();
    }

    /**
     * The holder is an inner class because it uses the adapter's mContext to build the badge.
     */
    class Holder extends BaseViewHolder {
        Badge badge;
        public Holder(View view) {
            super(view);
            // The badge attaches to find_layout_content_root, so that view must exist in the row
            // layout passed to the constructor.
            badge=new QBadgeView(mContext).bindTarget(view.findViewById(R.id.find_layout_content_root));
            badge.setBadgeGravity(Gravity.END|Gravity.BOTTOM);
            badge.setShowShadow(false);
            // The true argument makes the size and padding dp values rather than pixels.
            badge.setBadgeTextSize(14, true);
            badge.setBadgePadding(2, true);
        }
    }
}
