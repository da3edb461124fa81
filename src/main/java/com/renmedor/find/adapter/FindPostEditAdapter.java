/*
 * Binds the rows of a post editor, whose items are blank spacers, editable text blocks or picked
 * images, choosing a layout by view type 0, 1 or 2. Text rows write every edit back into the
 * backing list, so the data holds what the user typed. Image rows show a local-file preview that
 * opens full screen on tap. Delete buttons on both kinds are registered as child clicks for the
 * hosting screen.
 */
package com.renmedor.find.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.find.R;
import com.renmedor.find.entity.item.PostEditItem;
import com.renmedor.find.widget.multipleDrag.MultipleDragAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FindPostEditAdapter extends MultipleDragAdapter<PostEditItem, BaseViewHolder> {
    public FindPostEditAdapter(List<PostEditItem> data) {
        super(data);
        // The switch in convert relies on these same three type numbers; type 0 uses an empty
        // layout and binds nothing.
        addItemType(0, R.layout.find_view_empty);
        addItemType(1, R.layout.find_item_publish_edit_text);
        addItemType(2, R.layout.find_item_publish_edit_image);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PostEditItem item) {
        switch (helper.getItemViewType()) {
            case 0:
                break;
            case 1:
                helper.addOnClickListener(R.id.find_layout_btn_delete);
                EditText editText = helper.getView(R.id.find_edit_publish);
                if (item.getContent() != null) {
                    editText.setText(item.getContent());
                    // Moves the cursor to the end of the restored text.
                    editText.setSelection(item.getContent().length());
                } else {
                    editText.setText("");
                }
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Looks the item up by the holder's current adapter position rather than
                        // using the captured item, so the text goes to whichever item the row
                        // shows at the time of the edit.
                        PostEditItem itemOne = mData.get(helper.getAdapterPosition());
                        itemOne.setContent(editable.toString());
                    }
                });
                break;
            case 2:
                helper.addOnClickListener(R.id.find_layout_btn_delete);
                ImageView imageView = helper.getView(R.id.find_img_edit_publish);
                if (item.getImageUrl() != null) {
                    helper.getView(R.id.find_layout_btn_delete).setVisibility(View.VISIBLE);

                    Picasso.get().load("file://" + item.getLocalPath())
                            .placeholder(R.drawable.find_ic_def)
                            .into(imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The local path, not the URL, is passed to the full-image screen.
                            String path = item.getLocalPath();
                            ARouter.getInstance().build("/find/FindFullImageActivity")
                                    .withString("imageFile", path)
                                    .navigation();
                        }
                    });
                }
                break;
            default:
        }
    }
}
