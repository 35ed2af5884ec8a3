/*
 * Provides a bottom-anchored dialog shell for subclasses. Construction creates a Dialog with the
 * common style, inflates the layout from getLayoutId() and passes it to initView(). show() pins
 * the window to the bottom at full width and content height before displaying it.
 */
package com.velrodor.optional.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velrodor.optional.R;

/**
 * 操作自选弹窗父类。
 */
public abstract class BaseDialog {
    protected Context context;
    protected Dialog dialog;

    /**
     * getLayoutId() and initView() run here, before the subclass constructor body, so fields the
     * subclass sets in its constructor are not yet set when they run.
     */
    BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.UPCommonDialogStyle);
        View contentView = View.inflate(context, getLayoutId(), null);
        dialog.setContentView(contentView);
        initView(contentView);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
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

    /**
     * 布局ID
     */
    abstract int getLayoutId();

    /**
     * 初始化界面，注册事件
     */
    abstract void initView(View view);

}
