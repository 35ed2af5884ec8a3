/*
 * Base for dialogs that open at the bottom of the screen. The constructor builds the Dialog with
 * UPCommonDialogStyle, inflates the subclass's layout and hands its root view to initContent.
 */
package com.velrodor.settings.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import datong.fennovik.android.phone.R;

public abstract class BaseSettingDialog {
    protected Dialog dialog;
    protected Context context;

    public BaseSettingDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.UPCommonDialogStyle);
        View rootView = View.inflate(context, getLayoutId(), null);
        dialog.setContentView(rootView);

        // getLayoutId and initContent run from this constructor, before subclass field
        // initializers, so they must not rely on subclass fields.
        initContent(rootView);
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 显示弹窗
     */
    public void show() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitting
                // the content.
                window.setLayout(-1, -2);
            }
            dialog.show();
        }
    }

    /**
     * dialog 视图
     *
     * @param rootView root view
     */
    public abstract void initContent(View rootView);

    /**
     * 获取布局 id
     *
     * @return 布局 id
     */
    public abstract int getLayoutId();
}
