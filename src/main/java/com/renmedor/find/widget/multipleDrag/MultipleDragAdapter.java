/*
 * Dragging is on only once enableDragItem has received a helper. The callback then forwards drag
 * start, each move and drag end to the package-level hooks here. Each hook turns adapter positions
 * into item positions by subtracting the header count and passes them to the optional
 * OnItemDragListener. The move hook also reorders mData.
 */
package com.renmedor.find.widget.multipleDrag;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * A multi-layout adapter whose rows can be dragged to another place (long press), through the
 * ItemTouchHelper given to enableDragItem and a MultipleDragCallback.
 */
public abstract class MultipleDragAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    private ItemTouchHelper itemTouchHelper;
    private OnItemDragListener onItemDragListener;

    public MultipleDragAdapter(List<T> data) {
        super(data);
    }

    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public boolean isItemDraggable() {
        return itemTouchHelper != null;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        this.onItemDragListener = onItemDragListener;
    }

    /**
     * The item position of a holder (its adapter position less the header row).
     */
    private int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        // With one header, adapter position 3 is item 2. A header holder gives a negative value.
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        // Rejects header and footer rows and unbound holders, whose item positions fall outside
        // mData.
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
            return;
        }
        // Adjacent swaps move the item and shift the rows between by one. Moving 1 to 3 in
        // [a,b,c,d] swaps 1↔2, then 2↔3, giving [a,c,d,b].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        // RecyclerView needs adapter positions, header included, to animate the move, not the item
        // positions.
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragEnd(viewHolder, getViewHolderPosition(viewHolder));
        }
    }
}
