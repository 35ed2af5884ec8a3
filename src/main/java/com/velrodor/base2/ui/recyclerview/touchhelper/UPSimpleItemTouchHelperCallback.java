/*
 * Drives vertical drag reordering of RecyclerView rows for ItemTouchHelper, passing moves,
 * dismissals and drop checks to the ItemTouchAdapter given at construction. Because long-press
 * drag is off, a drag only starts when code asks for one, and only up and down drag directions are
 * returned. When a drag or swipe picks a row up, an ItemTouchViewHolder row is told it is
 * selected. When interaction ends, its alpha is reset to fully opaque and it is told to clear.
 */
package com.velrodor.base2.ui.recyclerview.touchhelper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 基于ItemTouchHelper.Callback的条目拖拽回调，
 * 拖拽、侧滑事件转发给ItemTouchAdapter，选中和恢复状态通知给ItemTouchViewHolder
 */
public class UPSimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    public static final float ALPHA_FULL = 1.0f; //完全不透明
    /**
     * Receives every move, dismiss and drop-over decision, and is set once in the constructor.
     */
    private final ItemTouchAdapter mAdapter;

    public UPSimpleItemTouchHelperCallback(ItemTouchAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With this false, ItemTouchHelper only drags a row when startDrag is called for it, for
        // example from an OnStartDragListener.
        return false; //禁用长按拖动
    }

    //返回是否可以滑动
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    //getMovementFlags（）方法 用来设置拖拽和滑动的方向。
    //makeMovementFlags（）第一个参数是拖拽的方向，第二个参数是滑动的方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // With zero swipe directions and up plus down as drag directions, rows take vertical drags
        // only.
        final int swipeFlags = 0; // 不设置侧滑方向
        //只监听上下拖拽
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    //当上下拖拽的时候，需要视图交换，这里用拖拽前的索引和拖拽后的索引进行视图交换（拖拽本身）。
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different view types never swap, and returning false leaves the adapter and the
        // row where they are.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false; //禁止拖动
        }
        // The adapter must move its data between the two positions itself. Its boolean result is
        // ignored, and the move is always reported as done.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    //侧滑删除时通知适配器
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // The adapter removes the data at the row's current adapter position.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    //条目被选中时通知ViewHolder
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 通知ViewHolder被选中
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Only ViewHolders that implement ItemTouchViewHolder are notified. Other rows move
            // without a callback.
            if (viewHolder instanceof ItemTouchViewHolder) {
                ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    //交互结束时恢复透明度并通知ViewHolder
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The alpha is restored after the library's own cleanup, because the swipe branch of
        // onChildDraw sets alpha directly on the item view.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(ALPHA_FULL); //恢复透明度
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    /**
     * 由适配器决定当前条目能否放到目标条目上
     */
    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return mAdapter.canDropOver(current, target);
    }

    //当侧滑的时候会调用这个方法，这里我们改变侧滑过渡的时候的item样式
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // During a swipe the row follows the finger and fades linearly with horizontal distance.
        // With a width of 1080 and a dX of -540, alpha is 1 - 540/1080 = 0.5. Every other state
        // keeps the default drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

}
