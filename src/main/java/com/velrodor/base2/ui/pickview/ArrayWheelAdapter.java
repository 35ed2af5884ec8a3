/*
 * Wraps a list as a WheelAdapter so the wheel picker can read its item count and items.
 */
package com.velrodor.base2.ui.pickview;

import java.util.List;

/**
 * arrayList转换成wheelAdapter
 * */
public class ArrayWheelAdapter<T> implements  WheelAdapter{

    private List<T> items;

    public ArrayWheelAdapter(List<T> items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // Out-of-range indexes, such as -1 or size, yield null rather than an exception.
        if(index>=0&&index<items.size()){
            return items.get(index);
        }
        return null;
    }
}
