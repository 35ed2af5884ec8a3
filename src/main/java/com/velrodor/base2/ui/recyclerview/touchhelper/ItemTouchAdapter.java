package com.velrodor.base2.ui.recyclerview.touchhelper;

import androidx.recyclerview.widget.RecyclerView;

/*
 * 接收ItemTouchHelper拖拽、侧滑回调的适配器接口
 */
public interface ItemTouchAdapter {

    //当一个Item位置被移动时就会回调本方法，在本方法中我们需要手动将Item的位置在数据集中互换。
    boolean onItemMove(int fromPosition, int toPosition);
    //当Item被侧滑删除时就会回调本方法，在本方法中我们需要手动将该Item从数据集中移除
    void onItemDismiss(int position);
    //拖拽时判断当前Item能否放到目标Item上
    boolean canDropOver(RecyclerView.ViewHolder current, RecyclerView.ViewHolder target);

}
