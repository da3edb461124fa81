package com.renmedor.car.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.TimeUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.car.R;
import com.renmedor.car.entity.chat.ChatroomEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * One row per chatroom. Taps on the content and right areas are reported through the adapter's
 * child-click listener.
 */
public class ChatHistoryAdapter extends BaseQuickAdapter<ChatroomEntity, BaseViewHolder> {

    public ChatHistoryAdapter(@Nullable List<ChatroomEntity> data) {
        super(R.layout.car_item_chathistory,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ChatroomEntity item) {

        helper.addOnClickListener(R.id.car_chathistory_content)
                .addOnClickListener(R.id.car_chathistory_right);
        ImageView imageView = helper.getView(R.id.car_chathistory_image);
        ImageLoader.with(mContext)
                .url(item.getChatroomIcon())
                .placeHolder(R.mipmap.ic_def_user)
                .error(R.mipmap.ic_def_user)
                .into(imageView);

        // A value above zero is shown as the badge number. Zero or less adds no badge.
        if (item.getHasread()>0) {
            TextView textView = helper.getView(R.id.car_chathistory_redpoint);
            new QBadgeView(mContext).bindTarget(textView)
                    .setBadgeNumber(item.getHasread())
                    .setBadgeBackgroundColor(Color.RED)
                    .setBadgeGravity(Gravity.CENTER)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            if (listener!=null) {
                                // The position is read when the drag happens, not at bind time, so
                                // it follows later inserts and removals. It can be NO_POSITION
                                // (-1) once the row is gone.
                                listener.onDragChangedListener(helper.getAdapterPosition());
                            }
                        }
                    });
        }
        helper.setText(R.id.car_chathistory_name,item.getChatroomName())
                .setText(R.id.car_chathistory_chatmsg, Verifier.existence(item.getLastChatContent()));
        TextView tvTime = helper.getView(R.id.car_chathistory_time);
        // last chat time is in seconds
        if (item.getLastChatTime()==0d) {
            tvTime.setVisibility(View.INVISIBLE);
        }else{
            // For example, 1500000000 s becomes 1500000000000 ms.
            tvTime.setText(TimeUtils.formatDateTimeInChat((long) (item.getLastChatTime()*1000)));
            tvTime.setVisibility(View.VISIBLE);
        }


    }
    /**
     * May be null. Badge drags are then not reported.
     */
    public onCallBackListener listener;

    public void setListener(onCallBackListener listener) {
        this.listener = listener;
    }

    public interface onCallBackListener{

        void onDragChangedListener(int position);

    }

}
