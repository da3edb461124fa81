/*
 * Displays a chat conversation as two row types: type 1 uses the memsg layout with the owner's
 * icon, and type 2 uses the tomemsg layout with the chatter's icon. Older history arrives as a
 * list through setNewData(List), which prepends only unseen messages and then calls the optional
 * listener. Single new messages are appended through setNewData(ChatMsgEntity). convert fills in
 * the icon and text, and shows a time label depending on the message's age when the row is bound.
 */
package com.renmedor.car.adapter;

import android.view.View;
import android.widget.TextView;

import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.TimeUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.CircleImageView;
import com.renmedor.car.R;
import com.renmedor.car.entity.chat.ChatMsgEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChatMsgAdapter extends BaseMultiItemQuickAdapter<ChatMsgEntity, BaseViewHolder> {


    public ChatMsgAdapter(List<ChatMsgEntity> data) {
        super(data);
        addItemType(1, R.layout.car_item_chatroom_memsg);
        addItemType(2, R.layout.car_item_chatroom_tomemsg);

    }


    @Override
    public void setNewData(List<ChatMsgEntity> data) {
        // prepend only messages not already shown
        List<ChatMsgEntity> msg = new ArrayList<>();
        // Membership is checked with contains, i.e. equals, against the current list only, so
        // duplicates within the incoming list are all kept. Example: current [A, B] and incoming
        // [C, A, D] give [C, D, A, B].
        for (ChatMsgEntity mData:data) {
            if (!getData().contains(mData)) {
                msg.add(mData);
            }
        }
        getData().addAll(0,msg);
        notifyDataSetChanged();
        // The listener runs after the adapter refresh, so its handler sees the merged list.
        if (listener!=null) {
            listener.notifyDataSetChanged();
        }
    }

    public void setNewData(ChatMsgEntity msg) {
        // The message is appended at the end, so the inserted position is the new last index,
        // getItemCount() - 1.
        getData().add(msg);
        notifyItemInserted(getItemCount()-1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgEntity item) {
        TextView tvTime;
        // getChatTime is treated as seconds and scaled to milliseconds, and the cast drops any
        // fraction below a millisecond. text holds the elapsed milliseconds, and minute holds its
        // whole-minute count.
        long time = (long) (item.getChatTime()*1000);
        long text = System.currentTimeMillis() - time;
        long minute;
        minute = text / 60000;

        // the time label is shown only for messages older than five minutes
        switch (helper.getItemViewType()){
            case 1:
                CircleImageView memsgIcon = helper.getView(R.id.memsg_icon);

                ImageLoader.with(mContext)
                        .url(item.getOwnerIcon())
                        .placeHolder(R.mipmap.ic_def_user)
                        .error(R.mipmap.ic_def_user)
                        .into(memsgIcon);

                helper.setText(R.id.memsg_msg, Verifier.existence(item.getContent()));
                tvTime = helper.getView(R.id.memsg_time);
                // Integer division puts the cutoff at six whole minutes: 359,999 ms gives minute 5
                // and hides the label, while 360,000 ms gives 6 and shows it. Both branches set
                // visibility because a recycled holder keeps the previous row's state.
                if (minute > 5 &&text>0){


                    tvTime.setText(TimeUtils.formatDateTimeInChat(time));
                    tvTime.setVisibility(View.VISIBLE);
                }else{
                    tvTime.setVisibility(View.GONE);

                }


                break;
            case 2:

                CircleImageView tomemsgIcon = helper.getView(R.id.tomemsg_icon);
                ImageLoader.with(mContext)
                        .url(item.getChatterIcon())
                        .placeHolder(R.mipmap.ic_def_user)
                        .error(R.mipmap.ic_def_user)
                        .into(tomemsgIcon);
                helper.setText(R.id.tomemsg_msg,Verifier.existence(item.getContent()));
                tvTime = helper.getView(R.id.tomemsg_time);

                if (minute > 5 &&text>0){
                    tvTime.setText(TimeUtils.formatDateTimeInChat(time));
                    tvTime.setVisibility(View.VISIBLE);


                }else{
                    tvTime.setVisibility(View.GONE);
                }
                break;
        }

    }
    /**
     * Optional; while it is null, setNewData(List) only refreshes the adapter.
     */
    public onCallBackListener listener;

    public void setListener(onCallBackListener listener) {
        this.listener = listener;
    }

    public interface onCallBackListener{

        void notifyDataSetChanged();

    }


}
