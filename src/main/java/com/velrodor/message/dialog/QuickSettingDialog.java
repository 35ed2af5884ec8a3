/*
 * Shows a bottom sheet with three buttons (receive all, refuse all, cancel), and all three report
 * to the one click listener given to the constructor. The base class inflates the layout and then
 * calls initView, which attaches that listener to each button.
 */
package com.velrodor.message.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.velrodor.ids.LayoutIds;
import com.velrodor.ids.ViewIds;
import com.velrodor.message.widget.BottomSheetDialogFragmentWrapper;

/**
 * 快速设置弹窗
 */
public class QuickSettingDialog extends BottomSheetDialogFragmentWrapper {

    private View.OnClickListener mOnClickListener;

    public QuickSettingDialog() {
    }

    /**
     * The caller's listener must tell the three buttons apart by view id. With the no-argument
     * constructor the listener stays null, and the buttons then get no click handling.
     */
    public QuickSettingDialog(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.up_message_settings_quick_setting_view;
    }

    @Override
    public void initView() {
        // “接收所有”按钮点击事件监听
        findViewById(ViewIds.up_message_receive_all).setOnClickListener(mOnClickListener);
        // “拒收所有”按钮点击事件监听
        findViewById(ViewIds.up_message_receive_none).setOnClickListener(mOnClickListener);
        // “取消”按钮点击事件监听
        findViewById(ViewIds.up_message_setting_cancel).setOnClickListener(mOnClickListener);
    }

    /**
     * The fixed tag identifies this dialog in the given FragmentManager.
     */
    @Override
    public void show(FragmentManager manager) {
        // 显示弹窗
        show(manager, "up_message_settings_quick_setting");
    }
}
