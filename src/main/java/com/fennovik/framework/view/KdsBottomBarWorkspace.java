/*
 * Lays the given KdsShortcutView buttons in one horizontal row with weight 1 each. Taps are
 * reported through OnSwitchStockListener with the button's index. The selected button is drawn
 * with its pressed drawable and colour. Only setSelectedItem changes the selection; a tap reports
 * but does not select.
 */
package com.fennovik.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The bottom bar: a row of shortcut buttons of equal width, one of them selected.
 */
public class KdsBottomBarWorkspace extends LinearLayout {

    public interface OnSwitchStockListener {
        void onClickSwitchItem(View v, int item);
    }

    private KdsShortcutView[] shortcutViews = new KdsShortcutView[0];
    private OnSwitchStockListener listener;
    /**
     * -1 until setSelectedItem is called, and kept across setShortcutViews.
     */
    private int currentItem = -1;

    public KdsBottomBarWorkspace(Context context) {
        this(context, null);
    }

    public KdsBottomBarWorkspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSwitchStockListener(OnSwitchStockListener listener) {
        this.listener = listener;
    }

    public void setShortcutViews(KdsShortcutView[] views) {
        // views must not be null or hold null entries.
        shortcutViews = views;
        removeAllViews();
        for (int i = 0; i < views.length; i++) {
            // Copied to a final local so that each listener reports its own index.
            final int item = i;
            // A view still inside another parent must leave it first, because addView throws
            // IllegalStateException for a view that already has one.
            if (views[i].getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) views[i].getParent()).removeView(views[i]);
            }
            // Width 0 with weight 1 gives every button an equal share.
            addView(views[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            views[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after setShortcutViews still
                    // gets the taps.
                    if (listener != null) {
                        listener.onClickSwitchItem(v, item);
                    }
                }
            });
        }
        // Reapplies an earlier selection to the new buttons while it is still in range.
        if (currentItem >= 0 && currentItem < views.length) {
            setSelectedItem(currentItem);
        }
    }

    public void setSelectedItem(int item) {
        currentItem = item;
        // An item outside the range leaves every button normal but is still stored.
        for (int i = 0; i < shortcutViews.length; i++) {
            KdsShortcutView v = shortcutViews[i];
            if (i == item) {
                v.setStatus(KdsShortcutView.STATUS_SELECT_FOR_PRESSED);
                v.applyPressedDrawable();
                v.setTitleColor(v.getPressedColor());
            } else {
                v.setStatus(KdsShortcutView.STATUS_NORMAL);
                // Keeps the current image when no normal drawable is set.
                if (v.getNormalDrawable() != null) {
                    v.setImageDrawable(v.getNormalDrawable());
                }
                v.setTitleColor(v.getNormalColor());
            }
        }
    }

    /** -1 before anything was selected. */
    public int getCurrentItem() {
        return currentItem;
    }
}
