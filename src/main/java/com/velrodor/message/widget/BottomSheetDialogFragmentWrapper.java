/*
 * Base for bottom-sheet dialogs. A subclass supplies a layout id and initView. onCreateDialog
 * inflates that layout once, keeps the root view across later dialogs of the same fragment, sets
 * it as content and takes the sheet behavior from the view's new parent. resetView runs on each
 * dialog creation, onStart expands the sheet, and close either slides it hidden or dismisses at
 * once. findViewById only works after onCreateDialog has inflated mRootView.
 */
package com.velrodor.message.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BottomSheetDialogFragmentWrapper extends BottomSheetDialogFragment {

    protected Context mContext;
    /**
     * Null until onCreateDialog takes it from the sheet container that holds mRootView.
     */
    protected BottomSheetBehavior mBehavior;

    protected Dialog mDialog;

    protected View mRootView;

    /**
     * 返回弹窗布局id
     */
    public abstract int getLayoutResId();

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 显示弹窗
     */
    public abstract void show(FragmentManager manager);

    /**
     * 重置视图
     */
    public void resetView() {

    }

    /**
     * 根据view的id查找view
     *
     * @param resId 指定的id
     * @param <T>   view
     * @return 目标View
     */
    public <T extends View> T findViewById(@IdRes int resId) {
        return mRootView.findViewById(resId);
    }

    /**
     * 获取弹窗显示状态
     *
     * @return 返回弹窗是否显示
     */
    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * 关闭弹框
     *
     * @param sliding 是否使用动画关闭
     */
    public void close(boolean sliding) {
        // Sliding hides through the behavior, which setHideable(true) in onCreateDialog allows. If
        // no dialog was created yet, nothing happens.
        if (sliding) {
            if (mBehavior != null) {
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = super.onCreateDialog(savedInstanceState);

        // Only the first dialog inflates the view and runs initView. Later dialogs reuse the same
        // view and listeners, so state that must change per show belongs in resetView.
        if (mRootView == null) {
            mRootView = View.inflate(mContext, getLayoutResId(), null);
            initView();
        }
        resetView();

        mDialog.setContentView(mRootView);
        // After setContentView, mRootView's parent is the dialog's sheet container, which carries
        // the BottomSheetBehavior.
        mBehavior = BottomSheetBehavior.from(((View) mRootView.getParent()));
        mBehavior.setHideable(true);

        View coordinator = (View) mRootView.getParent();
        coordinator.setBackgroundColor(Color.TRANSPARENT);

        // The height is known only after layout, hence the posted runnable. With the peek height
        // equal to the full height, even the collapsed sheet shows all its content.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                mBehavior.setPeekHeight(mRootView.getHeight());
            }
        });

        return mDialog;
    }

    @Override
    public void onDestroy() {
        // Removing the kept root view from its old container is needed because a view that still
        // has a parent can't be set as content of the next dialog.
        super.onDestroy();
        ((ViewGroup) mRootView.getParent()).removeView(mRootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The full sheet is shown each time the dialog becomes visible.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
