/*
 * Base for dialogs that slide up from the bottom: the constructor creates a Dialog in the common
 * style, inflates the subclass's layout and passes it to initView. Both abstract methods run
 * inside this constructor, so subclass fields are not yet assigned by the subclass's own
 * initializers when they run.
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
 * 个股详情页底部弹出框的基类：构造时加载 getLayoutId() 并调用 initView
 */
public abstract class UPMarketBaseDialog {
    protected final Context mContext;
    private final Dialog mDialog;

    UPMarketBaseDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context, StyleRes.UPCommonDialogStyle);
        View view = View.inflate(context, getLayoutId(), null);
        mDialog.setContentView(view);
        initView(view);
    }

    abstract int getLayoutId();

    abstract void initView(View view);

    public void show() {
        Window window = mDialog.getWindow();
        if (window != null) {
            // Bottom gravity and full width are applied on each show, before the dialog appears.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    public void dismissDialog() {
        mDialog.dismiss();
    }
}
