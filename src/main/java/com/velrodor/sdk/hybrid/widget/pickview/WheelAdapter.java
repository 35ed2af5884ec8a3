package com.velrodor.sdk.hybrid.widget.pickview;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter<T> {

    /**
     * 获取数量
     * @return 数量
     */
    int getItemCount();

    /**
     * 获取数据项
     * @param index 索引
     * @return 数据项
     */
    T getItem(int index);
}
