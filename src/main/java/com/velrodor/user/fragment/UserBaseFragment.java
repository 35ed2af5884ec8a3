/*
 * Base for the user-module fragments. onCreateView inflates the subclass layout once and keeps it
 * in mRootView, wires the title and back button through initActionBar, and then calls the
 * subclass's initView. Refresh work runs through two hooks, startRefreshData and stopRefreshData,
 * which onStart, onStop and setActiveState call according to the active and started flags. A
 * pull-to-refresh layout takes part only after setRefreshLayoutListener registers this fragment
 * with it. The progress and alert helpers each keep one dialog reference, so later calls can
 * dismiss or reuse that dialog.
 */
package com.velrodor.user.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.widget.CommonProgressDialog;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserStringRes;

/**
 * 基础的Fragment
 */
public abstract class UserBaseFragment extends UPCommonFragment implements UPRefreshLayout.RefreshListener {

    /**
     * Inflated once and kept when the view is recreated, so setup done in initView is not
     * repeated; onCreateView detaches it from any earlier parent before returning it again.
     */
    protected View mRootView;
    /**
     * Stays null until setRefreshLayoutListener is called; onRefresh and stopRefreshLayout both
     * check for null before stopping it.
     */
    protected UPRefreshLayout mRefreshLayout;   // UPRefreshLayout, 可选.
    /**
     * Looked up in initActionBar; it stays null when the layout has no title view, and then both
     * setActionBarTitle overloads do nothing.
     */
    private TextView mTitleView;
    private CommonProgressDialog mProgressDialog;
    /**
     * A single alert dialog that both showAlert overloads reuse; it is created lazily and dropped
     * again in onDestroyView.
     */
    private MessageDialog mAlertDialog;
    
    // Fragment是否当前Activity Active
    public boolean mIsActiveState = false;
    /**
     * Only onStart and onStop write this flag; setActiveState does not read it, so activating an
     * attached but stopped fragment still calls startRefreshData.
     */
    public boolean mIsStarted = false; //该Fragment是否走过OnStart()且未走onStop()
    
    /**
     * Shared click handler for the title bar: a click on the back-button id calls finish, which
     * either pops the back stack or closes the activity.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == ResourceIds.up_user_back_btn) {
                finish();
            }
        }
    };
    
    @Override
    public String getFragmentTitle(Context context) {
        return null;
    }
    
    /**
     * 获取Fragment显示的layout id
     *
     * @return layout id
     */
    @LayoutRes
    @Override
    public abstract int getFragmentLayoutId();

    /**
     * 初始化视图
     *
     * @param rootView 根视图
     */
    @Override
    public abstract void initView(View rootView);
    
    /**
     * Pull-to-refresh callback. It returns early when the fragment is not added, because the toast
     * needs its context. Without a network it shows a toast and stops the layout, so the spinner
     * does not keep running with no request behind it. Otherwise it hands off to
     * startRefreshData(int) with the argument 2.
     */
    @Override
    public void onRefresh(UPRefreshLayout layout) {
        if (!isAdded()) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastMaker.makeText(getContext(), UserStringRes.up_common_network_error_toast, 0).show();
            if (mRefreshLayout != null) {
                mRefreshLayout.stop();
            }
        } else {
            startRefreshData(2);
        }
    }
    
    @Override
    public void onLoadMore(UPRefreshLayout layout) {
        
    }
    
    /**
     * 开始刷新，子类复写
     */
    public void startRefreshData() {
        
    }
    
    /**
     * 停止刷新，子类复写
     */
    @Override
    public void stopRefreshData() {
        
    }
    
    /**
     * 关闭Fragment,若只有当前Fragment,关闭Activity
     */
    public void finish() {
        // With exactly one back-stack entry, popping it would leave the activity with no fragment,
        // so the activity is finished instead; with zero or several entries, or with no activity,
        // the top entry is popped immediately.
        int count = getFragmentManager().getBackStackEntryCount();
        Activity activity = getActivity();
        if (count == 1 && activity != null) {
            activity.finish();
        } else {
            getFragmentManager().popBackStackImmediate();
        }
    }
    
    /**
     * 关闭Fragment所在的Activity
     */
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
    
    /**
     * 隐藏loading加载的弹框
     */
    public void hideProgress() {
        // Only the dialog from the latest showProgress call is tracked; the field is nulled, so a
        // second hideProgress call does nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("FragmentManager", "Displayed " + this.getClass().getName());
        // First creation inflates without attaching, because the container adds the view itself.
        // The title bar is set up before initView, so subclasses can call setActionBarTitle from
        // inside initView.
        if (mRootView == null) {
            mRootView = inflater.inflate(getFragmentLayoutId(), container, false);
            initActionBar(mRootView);
            initView(mRootView);
        } else {
            // A view can have only one parent, and the cached root may still sit in its old
            // container; returning it still attached would make the container's addView throw
            // IllegalStateException.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        return mRootView;
    }

    /**
     * The alert was built with this fragment's context, so it is dismissed if visible and the
     * reference is cleared; the next showAlert then builds a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = null;
    }

    /**
     * Refreshing starts here only if the fragment is already active; otherwise a later
     * setActiveState(true) starts it.
     */
    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        if (mIsActiveState) {
            startRefreshData();
        }
    }

    
    /**
     * Refresh work is stopped whenever the fragment stops, whatever the active flag says.
     */
    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        stopRefreshData();
    }
    
    /**
     * 初始化标题栏
     *
     * @param rootView 根视图
     */
    private void initActionBar(View rootView) {
        mTitleView = rootView.findViewById(ResourceIds.up_user_title);
        
        View actionBack = rootView.findViewById(ResourceIds.up_user_back_btn);
        if (actionBack != null) {
            actionBack.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * 显示loading加载框
     */
    public void showProgress() {
        // Each call builds a new dialog and replaces the reference, so hideProgress can dismiss
        // only the most recent one.
        mProgressDialog = new CommonProgressDialog(getContext());
        mProgressDialog.show();
    }

    /**
     * 提示文字
     *
     * @param res R.string.xx
     */
    public void showToast(@StringRes int res) {
        // Guarded by isAdded, so a late call from an async callback does not use the context of a
        // detached fragment.
        if (isAdded()) {
            ToastMaker.makeText(getContext(), res, 0).show();
        }
    }

    /**
     * 提示文字
     *
     * @param message 内容
     */
    public void showToast(String message) {
        if (isAdded()) {
            ToastMaker.makeText(getContext(), message, 0).show();
        }
    }

    /**
     * 提示文字
     *
     * @param res R.string.xx
     */
    public void showAlert(@StringRes int res) {
        if (isAdded()) {
            // Created once, with an OK button that has no listener, so pressing it only closes the
            // dialog.
            if (mAlertDialog == null) {
                mAlertDialog = new MessageDialog(getContext());
                mAlertDialog.setConfirmButton(getString(android.R.string.ok), null);
            }
            // Dismissing before setting the new text and showing again means a second alert
            // replaces the first instead of stacking on top of it.
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            mAlertDialog.setMessage(getString(res));
            mAlertDialog.show();
        }
    }

    /**
     * 提示文字
     *
     * @param message 内容
     */
    public void showAlert(String message) {
        if (isAdded()) {
            if (mAlertDialog == null) {
                mAlertDialog = new MessageDialog(getContext());
                mAlertDialog.setConfirmButton(getString(android.R.string.ok), null);
            }
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            mAlertDialog.setMessage(message);
            mAlertDialog.show();
        }
    }

    /**
     * 设置标题
     *
     * @param res StringRes
     */
    public void setActionBarTitle(@StringRes int res) {
        if (mTitleView != null) {
            mTitleView.setText(res);
        }
    }

    /**
     * 设置标题栏
     *
     * @param title 标题栏
     */
    public void setActionBarTitle(String title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }
    
    /*
     * 需要刷新的Fragment调用setRefreshLayoutListener进行UPRefreshLayout状态控制
     */
    public void setRefreshLayoutListener(UPRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        
        if (mRefreshLayout != null) {
            // Registering this fragment routes the layout's refresh and load-more gestures to
            // onRefresh and onLoadMore.
            mRefreshLayout.setRefreshListener(this);
        }
    }

    public void stopRefreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.stop();
        }
    }
    
    @Override
    public void setActiveState(boolean isActive) {
        // Repeated calls with the same value are ignored, so the hooks run only on a real change,
        // and only while the fragment is added. For example, the sequence true, true, false starts
        // the refresh once and stops it once.
        if (mIsActiveState == isActive) {
            return;
        }
        mIsActiveState = isActive;
        if (isAdded()) {
            if (mIsActiveState) {
                startRefreshData();
            } else {
                stopRefreshData();
            }
        }
    }
    
}
