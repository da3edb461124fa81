/*
 * Binds chat messages into one of two row layouts chosen by the item's view type. Type 0 rows show
 * the text, the avatar and a resend button that appears only for messages whose send failed. Type
 * 1 rows show just the text and avatar. Taps on the resend button are passed to the host as child
 * clicks.
 */
package com.renmedor.find.adapter.message;

import android.view.View;
import android.widget.ImageView;

import com.renmedor.find.R;
import com.renmedor.find.entity.item.MessageDialogItem;
import com.renmedor.find.utils.FindPicassoLoader;
import com.renmedor.find.widget.multipleDrag.MultipleDragAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageDialogAdapter extends MultipleDragAdapter<MessageDialogItem, BaseViewHolder> {

    public MessageDialogAdapter(List<MessageDialogItem> data) {
        super(data);
        // 0: message sent by the current user, 1: message from the other side
        addItemType(0, R.layout.find_item_message_self);
        addItemType(1, R.layout.find_item_message_others);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDialogItem item) {
        // A view type other than 0 or 1 matches no case, so that row is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.find_text_message, item.getEntity().getContent());
                FindPicassoLoader.loadIcon(item.getEntity().getIcon(),(ImageView) helper.getView(R.id.find_img_user));
                // Visibility is set in both branches because a recycled row may still show the
                // button from an earlier failed message.
                if(item.isSendFail()) {
                    helper.getView(R.id.find_btn_resend).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.find_btn_resend).setVisibility(View.GONE);
                }
                // Registers the button with the adapter's child-click listener, so the host
                // decides how to resend the message at that position.
                helper.addOnClickListener(R.id.find_btn_resend);
                break;
            case 1:
                helper.setText(R.id.find_text_message, item.getEntity().getContent());
                FindPicassoLoader.loadIcon(item.getEntity().getIcon(),(ImageView) helper.getView(R.id.find_img_user));
                break;
        }

    }
}
