/*
 * ItemTouchHelper calls these hooks in order. onSelectedChanged runs on pick-up; getMovementFlags
 * and onMove approve each step; onMoved follows an approved step; clearView runs on release.
 * onSelectedChanged, onMoved and clearView forward to the adapter's start, move and end hooks.
 * Vertical movement is always allowed, and a grid also allows sideways movement.
 */
package com.renmedor.find.widget.multipleDrag;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Lets ItemTouchHelper move the rows of a MultipleDragAdapter by long press. Swiping stays off, as
 * the adapter only enables dragging; setSwipeMoveFlags only fills in the movement flags.
 */
public class MultipleDragCallback extends ItemTouchHelper.Callback {

    private final MultipleDragAdapter adapter;
    private int dragMoveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    private int swipeMoveFlags = 0;

    public MultipleDragCallback(MultipleDragAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSwipeMoveFlags(int swipeMoveFlags) {
        this.swipeMoveFlags = swipeMoveFlags;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return adapter.isItemDraggable();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int drag = dragMoveFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // A grid's items can sit side by side, so left and right are added only for a
            // GridLayoutManager.
            drag = drag | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(drag, swipeMoveFlags);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the drag state starts a drag. On release the helper passes a null holder, which is
        // skipped here, and clearView ends the drag instead.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            adapter.onItemDragStart(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A row trades places only with a row of the same view type, so different layouts never
        // mix.
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        // This runs only after onMove returned true, so the adapter's range check is a second
        // guard.
        adapter.onItemDragMoving(source, target);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        adapter.onItemDragEnd(viewHolder);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
