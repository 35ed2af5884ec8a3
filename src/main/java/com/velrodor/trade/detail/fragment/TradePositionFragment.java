/*
 * Hosts the position screen. Depending on mIsCredit at initView, it embeds either a credit funds
 * child or a plain funds child, plus a position list child. The credit flag, active state, network
 * recovery and refreshes are passed down to each child that exists. Pull-to-refresh calls
 * startRefreshData(2), and loadFinished from the funds children hides the spinner and ends the
 * refresh animation. A connectivity receiver, registered in onCreate and removed in onDestroy,
 * triggers onNetworkAvailable when the network comes back, and expand-view taps from the list are
 * forwarded to PositionExpandCallback.
 */
package com.velrodor.trade.detail.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.sdk.trade.data.UPTradeCccxRsp;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.ViewIds;

/**
 * 交易模块：持仓界面
 */

public class TradePositionFragment extends TradeBaseFragment implements TradeFundsFragment.FundsLoadFinishedListener,
        TradePositionListFragment.PositionCallback, UPRefreshLayout.RefreshListener, TradeCreditFundsFragment.CreditLoadFinishedListener {
    private UPRefreshLayout mRefreshLayout;
    private TradeFundsFragment mFundsFragment;
    private TradeCreditFundsFragment mCreditFundsFragment;
    private TradePositionListFragment mPositionListFragment;
    private PositionExpandCallback mCallback;
    private ProgressBar mProgressBar;
    private TextView mTipText;
    /**
     * Connectivity receiver; it is non-null only between registerReceiver and unRegisterReceiver.
     */
    private BroadcastReceiver mReceiver;

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_position_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(TradeStringRes.up_trade_detail_title_position);
    }

    @Override
    public void initView(View contentView) {
        mTipText = contentView.findViewById(ViewIds.up_position_tip_text);
        mRefreshLayout = contentView.findViewById(ViewIds.up_trade_refresh_layout);
        mRefreshLayout.setRefreshEnabled(true);
        mRefreshLayout.setRefreshListener(this);
        mProgressBar =  contentView.findViewById(ViewIds.up_trade_progress_bar);
        // Only one funds child is created, chosen by mIsCredit at this point; changing the flag
        // later updates the existing children but does not swap them.
        if (mIsCredit) { // 信用账户界面
            initCreditFundsFragment();
        } else {
            initFundsFragment(); // 普通账户界面
        }

        initPositionListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so connectivity changes are heard for the whole life of the fragment,
        // until onDestroy removes the receiver.
        registerReceiver(getContext()); // 注册监听事件（网络恢复）
    }

    @Override
    public void setIsCredit(boolean isCredit) {
        super.setIsCredit(isCredit);
        if (mFundsFragment != null) {
            mFundsFragment.setIsCredit(isCredit);
        }
        if (mCreditFundsFragment != null) {
            mCreditFundsFragment.setIsCredit(isCredit);
        }
        if (mPositionListFragment != null) {
            mPositionListFragment.setIsCredit(isCredit);
        }
    }

    @Override
    public void isShowTipView(boolean isShow) {
        // The tip text depends on the account type, and isShow only controls whether it is
        // visible.
        String tip = mIsCredit ? getString(TradeStringRes.up_trade_position_rzrq_tip_text) : getString(TradeStringRes.up_trade_position_ptjy_tip_text);
        mTipText.setText(tip);
        mTipText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate and clears mReceiver, so registerReceiver could
        // add it again later.
        unRegisterReceiver(getContext());
    }

    @Override
    public void loadFinished() {
        if (!isAdded()) {
            return;
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.stop();
        }
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        if (mFundsFragment != null) {
            mFundsFragment.onNetworkAvailable();
        }
        if (mCreditFundsFragment != null) {
            mCreditFundsFragment.onNetworkAvailable();
        }
        if (mPositionListFragment != null) {
            mPositionListFragment.onNetworkAvailable();
        }
    }

    @Override
    public void startRefreshData(int refreshState) {
        // Being offline only shows a toast here; the method continues and still asks the children
        // to refresh.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), TradeStringRes.up_trade_request_network_error, Toast.LENGTH_SHORT).show();
        }
        if (!isAdded()) {
            return;
        }
        // The spinner and the children are both set up in initView, so a null spinner means there
        // is nothing to refresh yet.
        if (mProgressBar == null) {
            return;
        }
        // Only refresh state 2, the value onRefresh passes, starts a refresh; other states do
        // nothing here.
        if (refreshState == 2) { // 正在刷新
            mProgressBar.setVisibility(View.VISIBLE);
            if (mFundsFragment != null) {
                mFundsFragment.startRefreshData(refreshState);
            }
            if (mCreditFundsFragment != null) {
                mCreditFundsFragment.startRefreshData(refreshState);
            }
            if (mPositionListFragment != null) {
                mPositionListFragment.startRefreshData(refreshState);
            }
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        if (!isAdded()) {
            return;
        }
        // An offline pull is stopped at once, so the refresh animation does not wait for a load
        // that never starts.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), TradeStringRes.up_trade_request_network_error, Toast.LENGTH_SHORT).show();
            // Stopping the layout here is needed because no child load runs to call loadFinished.
            refreshLayout.stop();
            return;
        }
        startRefreshData(2);
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
    }

    @Override
    public void setActiveState(boolean activeState) {
        super.setActiveState(activeState);
        if (mFundsFragment != null) {
            mFundsFragment.setActiveState(activeState);
        }
        if (mCreditFundsFragment != null) {
            mCreditFundsFragment.setActiveState(activeState);
        }
        if (mPositionListFragment != null) {
            mPositionListFragment.setActiveState(activeState);
        }
    }

    @Override
    public void onPositionItemClick(UPTradeCccxRsp.CclbBean info) {
    }

    public void setCallback(PositionExpandCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onPositionExpandViewClick(int position, String zqdm, String zqmc, boolean isBuy, boolean isCredit, boolean isTransferable, String marketCode) {
        if (mCallback != null) {
            mCallback.onPositionExpandViewClick(position, zqdm, zqmc, isBuy, isCredit, isTransferable, marketCode);
        }
    }

    /**
     * The null guard keeps repeated initView calls from adding a second child.
     */
    private void initFundsFragment() {
        if (mFundsFragment == null) {
            mFundsFragment = new TradeFundsFragment();
            mFundsFragment.setIsCredit(mIsCredit);
            mFundsFragment.setCallback(this);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(ViewIds.up_trade_funds_container, mFundsFragment);
            // commitAllowingStateLoss schedules the transaction instead of running it at once, and
            // it does not fail if state was already saved; the setters around it configure the
            // instance before the transaction attaches it.
            transaction.commitAllowingStateLoss();
            mFundsFragment.setActiveState(mIsActiveState);
        }
    }

    private void initCreditFundsFragment() {
        if (mCreditFundsFragment == null) {
            mCreditFundsFragment = new TradeCreditFundsFragment();
            mCreditFundsFragment.setIsCredit(mIsCredit);
            mCreditFundsFragment.setCallback(this);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(ViewIds.up_trade_funds_container, mCreditFundsFragment);
            transaction.commitAllowingStateLoss();
            mCreditFundsFragment.setActiveState(mIsActiveState);
        }
    }

    private void initPositionListFragment() {
        if (mPositionListFragment == null) {
            mPositionListFragment = new TradePositionListFragment();
            mPositionListFragment.setIsCredit(mIsCredit);
            // Expand-view taps from this list come back through onPositionExpandViewClick, which
            // forwards them to mCallback.
            mPositionListFragment.setCallback(this);
            mPositionListFragment.setSupportExpand(true); // 支持展开View
            mPositionListFragment.setIsBuyOrSell(false);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(ViewIds.up_trade_transaction_position_container, mPositionListFragment);
            transaction.commitAllowingStateLoss();
            mPositionListFragment.setActiveState(mIsActiveState);
        }

    }

    private void registerReceiver(Context context) {
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only connectivity changes that leave the network available are acted on;
                    // losses of the network are ignored.
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && NetworkUtils.isNetworkAvailable(context)) {
                        onNetworkAvailable();
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(mReceiver, intentFilter);
        }
    }

    private void unRegisterReceiver(Context context) {
        if (mReceiver != null) {
            // mReceiver is cleared afterwards, so a second call skips unregisterReceiver, which
            // would throw for a receiver that is not registered.
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * Lets the host act on an expand-view tap of a position row, with the row's stock code, name,
     * market code and trade flags.
     */
    public interface PositionExpandCallback {
        void onPositionExpandViewClick(int position, String zqdm, String zqmc, boolean isBuy,boolean isCredit, boolean isTransferable, String marketCode);
    }
}
