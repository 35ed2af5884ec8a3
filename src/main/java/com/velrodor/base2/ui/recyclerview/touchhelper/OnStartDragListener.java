/*
 * Lets a row ask for a drag of its ViewHolder to start from code.
 */
package com.velrodor.base2.ui.recyclerview.touchhelper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 请求开始拖拽某个条目的监听
 */
public interface  OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
