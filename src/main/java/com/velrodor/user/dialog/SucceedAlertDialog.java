/*
 * Wraps an AlertDialog to show a small success box with a transparent, undimmed window and one
 * message line. The constructor builds the dialog from a themed context and inflates the content
 * view once. setMessage and setMessageRes fill the text and return this for chaining, so they can
 * run before show. show displays the dialog, then swaps in the content view and sizes the window
 * to 90dp square. Both show and dismiss swallow any exception, so callers never see a failure from
 * them.
 */
package com.velrodor.user.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserLayoutRes;
import com.velrodor.user.UserStyleRes;

public class SucceedAlertDialog {

    private Context context;
    private AlertDialog dialog;
    private View contentView;
    private TextView messageView;

    /**
     * 成功提示窗口
     *
     * @param context 上下文
     */
    public SucceedAlertDialog(Context context) {
        this.context = context;
        // ContextThemeWrapper applies the dialog style to the builder without changing the
        // caller's own context.
        dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, UserStyleRes.UPBaseUIDialogStyle)).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A dim amount of zero keeps the screen behind the dialog at full brightness.
            window.setDimAmount(0.0f);
        }


        // Inflated here rather than in show, so messageView exists and can receive text before the
        // dialog is first displayed.
        contentView = View.inflate(context, UserLayoutRes.up_user_succeed_alert_dialog_layout, null);
        messageView = contentView.findViewById(ResourceIds.up_user_dialog_message);
    }

    /**
     * 设置弹窗提示文字
     *
     * @param messageId 提示文字的资源ID
     * @return dialog
     */
    public SucceedAlertDialog setMessageRes(int messageId) {
        // getText keeps any styling in the resource, which setMessage passes on unchanged as a
        // CharSequence.
        setMessage(context.getText(messageId));
        return this;
    }

    /**
     * 显示窗口
     */
    public void show() {
        // Any exception from showing or sizing is dropped, so a failed show leaves nothing visible
        // and nothing reaches the caller.
        try {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                // Set after show(), once the dialog has built its own window content, so this view
                // replaces it.
                window.setContentView(contentView);
                WindowManager.LayoutParams lp = window.getAttributes();
                // 90dp is converted to pixels for both sides, giving a square box whose pixel size
                // depends on screen density.
                lp.width = ScreenUtils.dpToPx(90f);
                lp.height = ScreenUtils.dpToPx(90f);
                window.setAttributes(lp);
            }
        } catch (Exception ignore) {
            // ignore
        }
    }

    /**
     * 设置弹窗提示文字
     *
     * @param message 提示文字
     * @return dialog
     */
    public SucceedAlertDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    /**
     * 设置弹窗消失监听事件
     *
     * @param listener 监听事件
     * @return dialog
     */
    public SucceedAlertDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // A null listener is ignored instead of clearing one that was set before.
        if (dialog != null && listener != null) {
            dialog.setOnDismissListener(listener);
        }
        return this;
    }

    /**
     * 关闭窗口
     */
    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception ignored) {

        }
    }
}
