/*
 * Wraps an AlertDialog that displays an inflated layout with a title, a custom content area and up
 * to two buttons, sized to a fraction of the screen width. The constructor inflates either a
 * compact or a regular layout and looks up the views. The setters fill in the title, button texts,
 * click handlers and custom content, and show() must come last because it decides which views are
 * visible from whatever text was set. Each button click dismisses the dialog before calling the
 * caller's listener. The confirm button also receives a touch listener that triggers its click
 * when the finger lifts.
 */
package com.velrodor.common.privacy;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.CommonStyles;
import com.velrodor.common.ViewIds;
import com.velrodor.common.CommonLayouts;

/**
 * 隐私协议弹窗
 */
public class PrivacyDialog implements View.OnTouchListener {
    private Context context;
    private AlertDialog dialog;
    private View contentView;
    private FrameLayout customContainer;
    private TextView titleView;
    private TextView confirmButton;
    private TextView cancelButton;
    private View verticalLine;
    private View horizontalLine;

    @SuppressLint("ClickableViewAccessibility")
    public PrivacyDialog(Context context, boolean isSmart) {
        this.context = context;
        // The transparent window background lets the inflated layout supply the whole visible
        // frame.
        dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, CommonStyles.UPBaseUIDialogStyle)).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // isSmart selects between two layouts; both must provide every view id looked up below.
        contentView = View.inflate(context, isSmart ? CommonLayouts.up_common_private_policy_dialog_layout_smart : CommonLayouts.up_common_private_policy_dialog_layout, null);
        titleView = contentView.findViewById(ViewIds.up_common_dialog_title);
        cancelButton = contentView.findViewById(ViewIds.up_common_dialog_cancel);
        confirmButton = contentView.findViewById(ViewIds.up_common_dialog_confirm);
        customContainer = contentView.findViewById(ViewIds.up_common_dialog_custom_container);
        horizontalLine = contentView.findViewById(ViewIds.up_common_dialog_horizontal_line);
        verticalLine = contentView.findViewById(ViewIds.up_common_dialog_vertical_line);
        // Only the confirm button gets this touch handling; the cancel button keeps the default
        // click behaviour.
        confirmButton.setOnTouchListener(this);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 设置确定按钮信息
     *
     * @param text     文本
     * @param listener 点击事件监听器
     */
    public void setConfirmButton(String text, final View.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal happens first, so the dialog closes even when the listener is null or
                // throws.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });

    }

    /**
     * 设置取消按钮信息
     *
     * @param text     文本
     * @param listener 点击事件监听器
     */
    public void setCancelButton(String text, final View.OnClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
    }

    /**
     * 设置是否可以被取消
     *
     * @param cancelable TRUE可以被取消，FALSE无法被取消
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * 显示弹窗
     */
    public void show() {
        // Visibility is recalculated on every show, so changes to the texts made after an earlier
        // show still take effect.
        updateButtonVisibility();
        int orientation = context.getResources().getConfiguration().orientation;
        // The width becomes three quarters of the screen in portrait and three sevenths in
        // landscape: a 1080 px portrait screen gives 810 px, and a 2340 px landscape screen gives
        // 7020 / 7 = 1002 px after integer division.
        int scale = orientation == Configuration.ORIENTATION_LANDSCAPE ? 7 : 4;
        try {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                // The content is set after show() because the AlertDialog installs its own layout
                // when first shown, which would replace a view set earlier.
                window.setContentView(contentView);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(context) * 3 / scale;
                window.setAttributes(lp);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view == confirmButton) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                confirmButton.performClick();
                // Returning true on lift-off stops the button from also running its own click on
                // the same gesture, so the click fires once. Other actions return false, so press
                // handling continues as normal.
                return true;
            }
        }
        return false;
    }

    /**
     * 自定义内容
     *
     * @param view: 控件
     */
    public void setCustomView(View view) {
        customContainer.removeAllViews();
        customContainer.addView(view);
        customContainer.setVisibility(View.VISIBLE);
    }

    private void updateButtonVisibility() {
        // Everything is made visible first so that views hidden by an earlier show can come back.
        titleView.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        horizontalLine.setVisibility(View.VISIBLE);
        verticalLine.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(titleView.getText())) {
            titleView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(confirmButton.getText())) {
            confirmButton.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(cancelButton.getText())) {
            cancelButton.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(confirmButton.getText()) && TextUtils.isEmpty(cancelButton.getText())) {
            // The horizontal divider is dropped only when both buttons are empty, meaning there is
            // no button row at all.
            horizontalLine.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(confirmButton.getText()) || TextUtils.isEmpty(cancelButton.getText())) {
            // The vertical divider separates two buttons, so it is kept only when both have text.
            // A dialog with just a confirm text shows the horizontal line but not this one.
            verticalLine.setVisibility(View.GONE);
        }
    }

    /**
     * 设置点击空白区域是否消失
     *
     * @param flag TRUE可消失，FALSE不会消失
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
    }
}
