/*
 * Base for bottom-panel dialogs: the constructor builds the Dialog with the common style, inflates
 * the subclass layout and hands the view to initView, and show places the window at the bottom at
 * full width.
 */
package com.velrodor.market.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velrodor.market.StyleRes;

/**
 * dialog基类
 */
public abstract class BaseDialog {
    protected Context context;
    protected Dialog dialog;

    BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, StyleRes.UPCommonDialogStyle);
        // getLayoutId and initView run inside this constructor, before the subclass constructor
        // body and its field initializers, so subclasses must not rely on their own fields there.
        View view = View.inflate(context, getLayoutId(), null);
        dialog.setContentView(view);
        initView(view);
    }

    abstract void initView(View view);
    abstract int getLayoutId();

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }
}
