package com.velrodor.sdk.hybrid.widget.pickview;

import com.velrodor.base2.ui.pickview.WheelAdapter;

import java.util.List;

/**
 * The simple List wheel adapter
 * @param <T> the element type
 */
public class ListWheelAdapter<T> implements WheelAdapter {

    // items
    private List<T> items;

    /**
     * Constructor
     * @param items the items
     */
    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // Indexes outside 0 to size minus one return null rather than throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }
}
