/*
 * Wraps an AlertDialog around an inflated layout that holds a title, a message, an optional custom
 * view and up to two buttons, set up through chained setters that each return the same instance.
 * The setters only store text, colors and listeners on the views. The layout decision waits for
 * show(), which hides every part whose text is empty and picks the dividers and message color,
 * then shows the dialog, swaps its content for the inflated layout and sizes the window to a
 * fraction of the screen width. A button click runs the caller's listener and then dismisses.
 */
package com.velrodor.base2.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.ui.ids.Colors;
import com.velrodor.ui.ids.Layouts;
import com.velrodor.ui.ids.Styles;
import com.velrodor.ui.ids.ViewIds;

/**
 * 信息对话框
 */
public class MessageDialog {

    /**
     * Used for resources and for the screen width each time show() runs.
     */
    private final Context context;
    private final View contentView;
    private final AlertDialog dialog;

    private final TextView titleView;
    private final TextView messageView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final FrameLayout customContainer;
    private final View horizontalLine;
    private final View verticalLine;

    public MessageDialog(Context context) {
        this.context = context;

        // 初始化dialog
        dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, Styles.UPBaseUIDialogStyle)).create();
        // A transparent window background means only the inflated layout's own background shows
        // behind the content.
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Inflated once with no parent; show() installs this same view into the dialog window.
        contentView = View.inflate(context, Layouts.up_base_ui_dialog_layout, null);
        titleView = (TextView) contentView.findViewById(ViewIds.up_base_ui_title);
        messageView = (TextView) contentView.findViewById(ViewIds.up_base_ui_message);
        cancelView = (TextView) contentView.findViewById(ViewIds.up_base_ui_cancel);
        confirmView = (TextView) contentView.findViewById(ViewIds.up_base_ui_confirm);
        customContainer = (FrameLayout) contentView.findViewById(ViewIds.up_base_ui_custom_container);
        horizontalLine = contentView.findViewById(ViewIds.up_base_ui_horizontal_line);
        verticalLine = contentView.findViewById(ViewIds.up_base_ui_vertical_line);
    }

    /**
     * Recomputes visibility from the current texts. Everything is made visible first, so a later
     * show() after texts change can bring hidden parts back.
     */
    private void refreshVisibility() {
        titleView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        confirmView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.VISIBLE);
        horizontalLine.setVisibility(View.VISIBLE);
        verticalLine.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(titleView.getText())) {
            titleView.setVisibility(View.GONE);
            // Either branch sets the message color on every show, replacing any color given
            // earlier through setMessageTextColor; with no title the only-message color is used.
            messageView.setTextColor(context.getResources().getColor(Colors.up_base_ui_alert_dialog_only_message_color));
        } else {
            messageView.setTextColor(context.getResources().getColor(Colors.up_base_ui_alert_dialog_message_color));
        }
        if (TextUtils.isEmpty(messageView.getText())) {
            messageView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(confirmView.getText())) {
            confirmView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(cancelView.getText())) {
            cancelView.setVisibility(View.GONE);
        }

        // The horizontal divider goes only when both button texts are empty, and the vertical
        // divider stays only when both are present. For example, with a confirm button alone the
        // horizontal divider shows and the vertical one is hidden.
        if (TextUtils.isEmpty(confirmView.getText()) && TextUtils.isEmpty(cancelView.getText())) {
            horizontalLine.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(confirmView.getText()) || TextUtils.isEmpty(cancelView.getText())) {
            verticalLine.setVisibility(View.GONE);
        }
    }

    public MessageDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public MessageDialog setMessageTextColor(int textColor) {
        messageView.setTextColor(textColor);
        return this;
    }

    public MessageDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    /**
     * A null listener is allowed, and the click then only dismisses. The caller's listener runs
     * before dismiss, so it runs while the dialog is still showing.
     */
    public MessageDialog setConfirmButton(String confirmButtonText, final View.OnClickListener onConfirmListener) {
        confirmView.setText(confirmButtonText);
        confirmView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Same rule as the confirm button: the optional listener runs first, then the dialog is
     * dismissed.
     */
    public MessageDialog setCancelButton(String cancelButtonText, final View.OnClickListener onCancelListener) {
        cancelView.setText(cancelButtonText);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onCancelListener != null) {
                    onCancelListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public MessageDialog setCancelTextColor(int color) {
        cancelView.setTextColor(color);
        return this;
    }

    public MessageDialog setCancelTextSize(float textSize) {
        cancelView.setTextSize(textSize);
        return this;
    }

    public MessageDialog setConfirmTextSize(float textSize) {
        confirmView.setTextSize(textSize);
        return this;
    }

    public MessageDialog setConfirmTextColor(int color) {
        confirmView.setTextColor(color);
        return this;
    }

    public MessageDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public MessageDialog setCanceledOnTouchOutside(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
        return this;
    }

    public MessageDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public MessageDialog setCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
        return this;
    }

    /**
     * Lets the message react to touches, for example clickable spans with a link movement method;
     * the highlight color tints the pressed span.
     */
    public MessageDialog setMessageWithMovement(MovementMethod movementMethod, CharSequence text, int highlightColor) {
        messageView.setHighlightColor(highlightColor);
        messageView.setMovementMethod(movementMethod);
        messageView.setText(text);
        return this;
    }


    /**
     * Replaces any previous custom view. refreshVisibility in show() sets the message visibility
     * again from its text, so a non-empty message is shown next to the custom view.
     */
    public MessageDialog setCustomView(View view) {
        customContainer.removeAllViews();
        customContainer.addView(view);
        customContainer.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        refreshVisibility();
        // The window is three sevenths of the screen width in landscape and three quarters
        // otherwise. Multiplying before dividing keeps integer precision: 1080 px in portrait
        // gives 1080*3/4 = 810 px.
        int widthFactor = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 7 : 4;
        try {
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // The content is set after show() because the alert dialog installs its own layout
                // when it is first shown, which would replace a view set earlier. The width is
                // then applied to the live window attributes.
                dialogWindow.setContentView(contentView);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(context) * 3 / widthFactor;
                dialogWindow.setAttributes(lp);
            }
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
