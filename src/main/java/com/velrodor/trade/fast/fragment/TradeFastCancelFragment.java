/*
 * Shows a list of cancellable orders and lets the user cancel one of them. initView binds the
 * views and starts the first load through TradeApi.queryCancelableOrders, and setDataList switches
 * between the list and the empty view. Tapping a row opens a confirmation dialog. Confirming shows
 * a progress dialog and calls TradeApi.cancelOrder, then shows a result dialog whose confirm
 * button reloads the list. The close button and the close action of either dialog all call
 * TransactionClosedCallback. The dialogs are created lazily and reused, and the dialog code casts
 * the context to Activity, so the fragment must be hosted in an Activity.
 */
package com.velrodor.trade.fast.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.widget.CommonProgressDialog;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.sdk.trade.data.UPTradeKcdwtcxRsp;
import com.velrodor.sdk.trade.data.UPTradeWtcdRsp;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.fast.adapter.TradeFastCancelListAdapter;
import com.velrodor.trade.fast.dialog.CancelResultDialog;
import com.velrodor.trade.fast.dialog.TradeFastSureDialog;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.app.info.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键交易页面，撤单Fragment。
 */
public class TradeFastCancelFragment extends UPCommonFragment implements View.OnClickListener, TradeFastCancelListAdapter.OnItemClickListener {

    /**
     * Host listener set through setCallback; it may be null, so every close path checks it before
     * calling.
     */
    private TransactionClosedCallback mCallback;

    private View mListTitleLayout;
    private View mLineView;
    private ProgressBar mProgressBar;
    private RecyclerView mRecyclerView;
    private UPEmptyView mEmptyView;
    private TradeFastCancelListAdapter mListAdapter;

    /**
     * Copy of the last successfully loaded list. A failed request only uses it to decide whether
     * nothing has been loaded yet.
     */
    private List<UPTradeKcdwtcxRsp.CxlbBean> mDataList;
    /**
     * Dialogs are created on first use and reused; the hide methods null them once dismissed, so
     * the next show builds a fresh instance.
     */
    private CancelResultDialog mCancelResultDialog;
    private TradeFastSureDialog mEntrustSureDialog;
    private CommonProgressDialog mProgressDialog;

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_fast_cancel_fragment;
    }

    @Override
    public void initView(View rootView) {
        // Both buttons go to onClick, which dispatches on the view id.
        rootView.findViewById(ViewIds.up_trade_cancel_close_btn).setOnClickListener(this);
        rootView.findViewById(ViewIds.up_trade_cancel_refresh_btn).setOnClickListener(this);
        mProgressBar = (ProgressBar) rootView.findViewById(ViewIds.up_trade_cancel_progress_bar);
        mEmptyView = (UPEmptyView) rootView.findViewById(ViewIds.up_trade_cancel_empty_view);
        mListTitleLayout = rootView.findViewById(ViewIds.up_trade_cancel_list_title_layout);
        mLineView = rootView.findViewById(ViewIds.up_trade_cancel_list_title_line);
        mRecyclerView = (RecyclerView) rootView.findViewById(ViewIds.up_trade_cancel_list_view);

        // Passing this as the listener routes row taps to onItemClick.
        mListAdapter = new TradeFastCancelListAdapter(getContext(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mListAdapter);

        // The first load must run after the views are bound, because startLoadKcdwt uses
        // mProgressBar.
        startLoadKcdwt(getContext());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.up_trade_cancel_close_btn) {
            if (mCallback != null) {
                mCallback.onTransactionClosed();
            }
        } else if (id == ViewIds.up_trade_cancel_refresh_btn) {
            startLoadKcdwt(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses any dialog still showing, because the view it belongs to is going away.
        super.onDestroyView();
        hideEntrustSureDialog();
        hideCancelResultDialog();
        hideProgress();
    }

    public void setCallback(TransactionClosedCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onItemClick(final UPTradeKcdwtcxRsp.CxlbBean item) {
        showEntrustCancelDialog(getContext(), item);
    }

    /**
     * On success this replaces the cached list and the adapter data. On failure it keeps whatever
     * is on screen and falls back to the empty view only if nothing was loaded before. For
     * example, if a load returns 3 rows and a later refresh fails, the 3 rows stay visible; if the
     * first load fails, the empty view appears.
     */
    private void setDataList(List<UPTradeKcdwtcxRsp.CxlbBean> dataList, boolean isRequestSuccess) {
        if (!isAdded()) {
            return;
        }
        if (isRequestSuccess) {
            // The copy keeps the cached list separate from the caller's list object.
            mDataList = null == dataList ? null : new ArrayList<UPTradeKcdwtcxRsp.CxlbBean>(dataList);
            if (dataList == null || dataList.isEmpty()) {
                showEmptyView();
            } else {
                showRecycleView();
            }
            // The adapter receives the list as returned, which may be null or empty.
            mListAdapter.setData(dataList);
        } else {
            if (mDataList == null || mDataList.size() == 0) {
                showEmptyView();
            }
        }
    }

    private void startLoadKcdwt(Context context) {
        // Without a network connection this shows a toast and returns before the progress bar
        // appears, leaving the current list untouched.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastMaker.make(context, TradeStringRes.up_trade_request_network_error, Toast.LENGTH_SHORT).show();
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);

        TradeApi.queryCancelableOrders(context, "", "", "", 0L, "", 1000, "", new TradeCallback<UPTradeKcdwtcxRsp>() {
            @Override
            public void onResult(final TradeResult<UPTradeKcdwtcxRsp> result) {
                // The result can arrive after the fragment has been detached; the guard keeps it
                // from touching views that may be gone.
                if (!isAdded()) {
                    return;
                }
                mProgressBar.setVisibility(View.GONE);
                UPTradeKcdwtcxRsp rsp = result.getData();
                // The load counts as a success only if the call succeeded, returned data and the
                // response itself reports success.
                if (result.isSuccess() && rsp != null && rsp.isSuccess()) {
                    setDataList(result.getData().cxlb, true);
                } else {
                    setDataList(null, false);
                }
            }
        });
    }

    /**
     * Also hides the progress bar, so a failed load never leaves the spinner running.
     */
    private void showEmptyView() {
        if (!isAdded()) {
            return;
        }
        mListTitleLayout.setVisibility(View.GONE);
        mLineView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    private void showRecycleView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mListTitleLayout.setVisibility(View.VISIBLE);
        mLineView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * A null item is ignored. Otherwise the dialog's OrderInfo is filled from the tapped row's
     * fields.
     */
    private void showEntrustCancelDialog(final Context context, final UPTradeKcdwtcxRsp.CxlbBean item) {
        if (item == null) {
            return;
        }
        if (mEntrustSureDialog == null) {
            mEntrustSureDialog = new TradeFastSureDialog(context);
        }
        TradeFastSureDialog.OrderInfo info = new TradeFastSureDialog.OrderInfo();
        info.type = 2;
        info.accountName = item.gddm;
        info.stockCode = item.zqdm;
        info.stockName = item.zqmc;
        String market = item.jysdm;
        info.price = item.wtjg;
        info.bsFlag = item.mmlb;
        // If wtsl is empty or not a valid long, count is left unset instead of failing the dialog.
        if (!TextUtils.isEmpty(item.wtsl)) {
            try {
                info.count = Long.parseLong(item.wtsl);
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        String entrustNo = item.wtxh;
        // The listener is replaced on every tap because the dialog is reused. Each new listener
        // captures the current item, so confirming cancels the row that was just tapped.
        mEntrustSureDialog.setListener(new TradeFastSureDialog.SureDialogListener() {
            @Override
            public void onClose() {
                if (mCallback != null) {
                    mCallback.onTransactionClosed();
                }
            }

            @Override
            public void onConfirm() {
                // Shows the progress dialog before the request. requestTradeCancel hides it on the
                // no-network path and whenever a result arrives while the fragment is attached.
                showProgress();
                requestTradeCancel(context, item);
            }
        });
        mEntrustSureDialog.bindOrder(context, info);
        // Throws ClassCastException if the context is not an Activity.
        mEntrustSureDialog.show((Activity) context);
    }

    private void requestTradeCancel(final Context context, final UPTradeKcdwtcxRsp.CxlbBean item) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastMaker.make(context, TradeStringRes.up_trade_request_network_error, Toast.LENGTH_SHORT).show();
            hideProgress();
            return;
        }
        // The order to cancel is identified by the row's jysdm, gddm and wtxh.
        TradeApi.cancelOrder(context, "", item.jysdm, item.gddm, item.wtxh, new TradeCallback<UPTradeWtcdRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeWtcdRsp> result) {
                if (!isAdded()) {
                    return;
                }
                hideProgress();

                CancelResultDialog.CancelResultInfo tradeResultInfo = new CancelResultDialog.CancelResultInfo();
                tradeResultInfo.stockName = item.zqmc;
                tradeResultInfo.stockCode = item.zqdm;
                // Outcomes: a failed call or missing data shows the network-error text. A response
                // that reports failure, or has a null or empty htxx, shows the server message or
                // the default failure text. Anything else counts as success.
                if (result.isSuccess() && result.getData() != null) {
                    UPTradeWtcdRsp rsp = result.getData();
                    List<UPTradeWtcdRsp.HtxxBean> htxxList;
                    if (!rsp.isSuccess() || null == (htxxList = rsp.htxx) || htxxList.isEmpty()) {
                        tradeResultInfo.success = false;
                        // getString is safe to call here because the isAdded check above has
                        // already passed.
                        tradeResultInfo.message = TextUtils.isEmpty(rsp.getResultMessage()) ? getString(TradeStringRes.up_trade_wtcd_failed) : rsp.getResultMessage();
                    } else {
                        tradeResultInfo.success = true;
                        UPTradeWtcdRsp.HtxxBean wtcdBean = rsp.htxx.get(0);
                        tradeResultInfo.message = getString(TradeStringRes.up_trade_wtcd_success);
                    }
                } else {
                    tradeResultInfo.success = false;
                    tradeResultInfo.message = context.getString(TradeStringRes.up_trade_request_network_error);
                }
                showCancelResultDialog(context, tradeResultInfo);
            }
        });
    }

    private void showCancelResultDialog(Context context, CancelResultDialog.CancelResultInfo info) {
        // Dismisses the confirmation dialog first, so only the result dialog stays on screen.
        hideEntrustSureDialog();

        if (mCancelResultDialog == null) {
            mCancelResultDialog = new CancelResultDialog(context);
        }
        mCancelResultDialog.showResult(context, info);
        // The listener is set again on every call, for the same reuse reason as the confirmation
        // dialog.
        mCancelResultDialog.setListener(new CancelResultDialog.CancelResultActionListener() {
            @Override
            public void onClose() {
                if (mCallback != null) {
                    mCallback.onTransactionClosed();
                }
            }

            @Override
            public void onConfirm() {
                // Reloads the list so it reflects the cancel that just finished.
                startLoadKcdwt(getContext());
            }
        });
        mCancelResultDialog.show((Activity) context);
    }

    private void hideCancelResultDialog() {
        // The field is cleared only when the dialog was showing; an instance that is not showing
        // is kept and reused.
        if (mCancelResultDialog != null && mCancelResultDialog.isShowing()) {
            mCancelResultDialog.dismiss();
            mCancelResultDialog = null;
        }
    }

    private void hideEntrustSureDialog() {
        if (mEntrustSureDialog != null && mEntrustSureDialog.isShowing()) {
            mEntrustSureDialog.dismiss();
            mEntrustSureDialog = null;
        }
    }

    private void showProgress() {
        // Builds a new dialog unless one is already showing, so repeated calls do not stack
        // dialogs.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new CommonProgressDialog(getContext());
            mProgressDialog.show();
        }
    }

    private void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing() && isAdded()) {
            mProgressDialog.dismiss();
        }
        // Always reset, so the next showProgress creates a new dialog.
        mProgressDialog = null;
    }


    /**
     * Implemented by the host. It is called from the close button and from the close action of
     * both dialogs.
     */
    public interface TransactionClosedCallback {
        void onTransactionClosed();
    }

}
