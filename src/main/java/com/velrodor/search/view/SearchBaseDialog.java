/*
 * Base for dialogs anchored to the bottom of the screen at full width. The constructor creates the
 * Dialog, inflates the subclass's getLayoutId() layout and hands the view to initView. Both
 * abstract methods therefore run during super construction, before any subclass field initializer
 * or constructor body.
 */
package com.velrodor.search.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velrodor.search.SearchStyleRes;

/**
 * 底部弹窗基类
 */

public abstract class SearchBaseDialog {
    protected Context context;
    protected Dialog dialog;


    SearchBaseDialog(final Context context) {
        this.context = context;
        dialog = new Dialog(context, SearchStyleRes.UPCommonDialogStyle);
        // Because this runs inside the superclass constructor, getLayoutId and initView cannot
        // rely on values the subclass constructor assigns.
        final View view = View.inflate(context, getLayoutId(), null);
        dialog.setContentView(view);
        initView(view);
    }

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
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }

    abstract void initView(View view);

    abstract int getLayoutId();


}
