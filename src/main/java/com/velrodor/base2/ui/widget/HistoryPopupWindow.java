/*
 * PopupWindow subclass whose constructors pass straight through to PopupWindow, and whose show
 * methods place it at the bottom of an Activity's window.
 */
package com.velrodor.base2.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow that can show itself at the bottom of an Activity.
 */
public class HistoryPopupWindow extends PopupWindow {

    public HistoryPopupWindow() {
        super();
    }

    public HistoryPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public HistoryPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public HistoryPopupWindow(Context context, View contentView, int width, int height, boolean focusable) {
        // PopupWindow(Context) starts with no content or size, so these are set here one by one.
        super(context);
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setFocusable(focusable);
    }

    public void show(Activity activity) {
        showInActivity(activity);
    }

    /**
     * Shows at the bottom of the Activity's window; does nothing once the Activity is finishing.
     */
    public void showInActivity(Activity activity) {
        // Skips a missing or finishing Activity, whose window is about to go away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The decor view only supplies the window; gravity BOTTOM with zero offsets puts the popup
        // at the bottom edge.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
