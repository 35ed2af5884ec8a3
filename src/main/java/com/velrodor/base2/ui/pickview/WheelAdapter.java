package com.velrodor.base2.ui.pickview;

/**
 * Supplies the item count and items by index.
 */
public interface WheelAdapter<T> {

    int getItemCount();

    T getItem(int index);
}
