/*
 * Builds a popup at the bottom of the screen that holds a button bar over a UPPickView, and turns
 * its button presses and dismissals into exactly one of two callbacks. The confirmed flag, reset
 * on each show, links onClick and onDismiss. A confirm sets it before dismissing, so onDismiss,
 * which runs on every close, reports a cancel only when no confirm came first.
 */
package com.velrodor.base2.ui.pickview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom sheet with a wheel of items and cancel / confirm. Confirm reports the centred item;
 * cancel, a tap outside or back reports a cancel.
 */
public class PickViewDialog implements View.OnClickListener, PopupWindow.OnDismissListener {
    private final PopupWindow popupWindow;
    private final UPPickView pickView;
    private final TextView cancelView;
    private PickSelectListener selectListener;
    private PickCancelListener cancelListener;
    private boolean confirmed;

    public PickViewDialog(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        cancelView = createButton(context, "取消", density);
        TextView confirmView = createButton(context, "确定", density);
        View space = new View(context);
        bar.addView(cancelView);
        // Zero width with weight 1 takes all the spare width, which pushes the confirm button to
        // the right edge.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirmView);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        pickView = new UPPickView(context);
        root.addView(pickView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Focusable, so the back key reaches the popup and dismisses it; with the transparent
        // background and outside touch set below, a tap outside dismisses it too.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
    }

    private TextView createButton(Context context, String text, float density) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(this);
        return view;
    }

    public void setItems(List<String> items) {
        // A new adapter puts the wheel back on its first item.
        pickView.setAdapter(new ArrayWheelAdapter<>(items));
    }

    public void setSelectListener(PickSelectListener listener) {
        this.selectListener = listener;
    }

    public void setCancelListener(PickCancelListener listener) {
        this.cancelListener = listener;
    }

    public void show(View anchor) {
        confirmed = false;
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than cancelView is the confirm button.
        if (v != cancelView) {
            confirmed = true;
            int position = pickView.getCurrentItem();
            // getCurrentItem is -1 for an empty list, so nothing is reported then. Because
            // confirmed is already set, an empty confirm fires neither callback.
            if (selectListener != null && position >= 0) {
                selectListener.onItemSelected(position);
            }
        }
        dismiss();
    }

    @Override
    public void onDismiss() {
        if (!confirmed && cancelListener != null) {
            cancelListener.onCancel();
        }
    }
}
