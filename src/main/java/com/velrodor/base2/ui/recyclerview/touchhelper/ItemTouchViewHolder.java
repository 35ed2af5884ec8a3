/*
 * Callbacks a ViewHolder receives when touch interaction picks it up and when it is released.
 */
package com.velrodor.base2.ui.recyclerview.touchhelper;

/**
 * 接收条目选中和恢复通知的ViewHolder接口
 */
public interface ItemTouchViewHolder {
    void onItemSelected();
    void onItemClear();

}
