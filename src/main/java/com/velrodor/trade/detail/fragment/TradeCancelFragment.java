/*
 * Lists orders that can still be cancelled and lets the user select some and cancel them.
 * startLoadKcdwt fetches the list through TradeApi, and setDataList passes it to the list adapter
 * and switches between the list, empty and failure layouts. Selection changes from the adapter and
 * the select-all toggle keep the counter text, its icon and the cancel button in step. The cancel
 * button opens a single-order or multi-order confirm dialog depending on how many rows are
 * selected, and confirming sends the matching cancel request. Every cancel outcome except a failed
 * request then reloads the list, either at once or when its result dialog is confirmed, and a
 * connectivity broadcast reloads it only after a failed load.
 */
package com.velrodor.trade.detail.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.sdk.trade.data.UPTradeKcdwtcxRsp;
import com.velrodor.sdk.trade.data.UPTradePlcdRsp;
import com.velrodor.sdk.trade.data.UPTradeWtcdRsp;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDimenRes;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.trade.detail.adapter.TradeCancelListAdapter;
import com.velrodor.trade.detail.adapter.TradeCancelMultiDialogListAdapter;
import com.velrodor.trade.detail.adapter.TradeCancelResultDialogListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 撤单页面
 */
public class TradeCancelFragment extends TradeBaseFragment implements TradeCancelListAdapter.SelectionListener, View.OnClickListener, Handler.Callback {
    /**
     * Message code that handleMessage turns into startRefreshData(0); any other code is still
     * reported as handled, with no action.
     */
    private static final int MSG_REQUEST_REFRESH_REASON_DEFAULT = 99;

    private ProgressBar mProgressBar;
    private RecyclerView mRecyclerView;
    private UPEmptyView mEmptyView;

    private View mBottomLayout;
    private TextView mSelectedAllView;
    private TextView mCancelBtn;

    /**
     * Created in onCreate with this fragment as its callback, so each message it receives is
     * passed to handleMessage.
     */
    private Handler mHandler;
    private TradeCancelListAdapter mListAdapter;

    /**
     * Kept so unRegisterReceiver can remove the same instance; null means nothing is registered,
     * which also stops registerReceiver from registering a second receiver.
     */
    private BroadcastReceiver mReceiver;

    /**
     * Copy of the list from the last successful load; null when that load carried no list.
     */
    private List<UPTradeKcdwtcxRsp.CxlbBean> mDataList;
    /**
     * The four dialogs are built lazily, reused while the view lives, and dismissed and nulled in
     * onDestroyView; this one is shared by showAlert and showCancelResultAlert.
     */
    private MessageDialog mAlertDialog;
    private MessageDialog mSingleDialog;
    private MessageDialog mMultiDialog;
    private MessageDialog mPlcdResultDialog;
    /**
     * Set on every list load to true only when the request itself failed; a response that reports
     * failure leaves it false, and onNetworkAvailable retries only while it is true.
     */
    private boolean mRequestFailed;

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_cancel_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(TradeStringRes.up_trade_detail_title_cancel);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false when detached or given no message lets the Handler fall back to its own
        // handleMessage; otherwise the message is consumed.
        if (!isAdded() || msg == null) {
            return false;
        }
        if (msg.what == MSG_REQUEST_REFRESH_REASON_DEFAULT) {
            startRefreshData(0);
        }
        return true;
    }

    @Override
    public void initView(View rootView) {
        // Caches the views, then attaches the adapter, which receives mIsCredit as a value here,
        // so setIsCredit must run before initView for the list rows to reflect it.
        mProgressBar = (ProgressBar) rootView.findViewById(ViewIds.up_trade_cancel_progress_bar);
        mEmptyView = (UPEmptyView) rootView.findViewById(ViewIds.up_trade_cancel_empty_view);
        mRecyclerView = (RecyclerView) rootView.findViewById(ViewIds.up_trade_cancel_list_view);
        mBottomLayout = rootView.findViewById(ViewIds.up_trade_cancel_layout);
        mSelectedAllView = (TextView) rootView.findViewById(ViewIds.up_trade_select_all_text);
        mCancelBtn = (TextView) rootView.findViewById(ViewIds.up_trade_cancel_text);

        mSelectedAllView.setOnClickListener(this);
        // The counter text takes the selected count as a format argument, zero before anything is
        // loaded or selected.
        mSelectedAllView.setText(getString(TradeStringRes.up_trade_cancel_select_all, 0));
        mCancelBtn.setOnClickListener(this);
        mCancelBtn.setEnabled(false);
        // The bottom bar stays hidden until showRecycleView reveals it for a non-empty list, and
        // the cancel button stays disabled until a row is selected.
        mBottomLayout.setVisibility(View.GONE);

        mListAdapter = new TradeCancelListAdapter(getContext(), this, mIsCredit);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.up_trade_select_all_text) {
            int totalCount = mListAdapter.getItemCount();
            List<UPTradeKcdwtcxRsp.CxlbBean> dataList = mListAdapter.getSelectedDataList();
            int selectCount = dataList == null ? 0 : dataList.size();
            int iconRes;
            // Select-all is a toggle: when every row is already selected the selection is cleared,
            // otherwise all rows are selected. Example: 5 rows with 2 selected gives 5 selected,
            // text showing 5 and the button enabled; pressing again gives 0 and a disabled button.
            // With no rows, 0 equals 0 and the clear branch runs.
            if (totalCount == selectCount) { // all selected: clear selection
                mListAdapter.selectAll(false);

                iconRes = TradeDrawableRes.up_trade_cancel_unselected_icon;
                mCancelBtn.setEnabled(false);
                selectCount = 0;
                mSelectedAllView.setText(getString(TradeStringRes.up_trade_cancel_select_all, selectCount));
            } else { // select all
                mListAdapter.selectAll(true);

                iconRes = TradeDrawableRes.up_trade_cancel_selected_icon;
                mCancelBtn.setEnabled(true);
                selectCount = totalCount;
                mSelectedAllView.setText(getString(TradeStringRes.up_trade_cancel_select_all, selectCount));
            }
            // Sets only the left-hand icon; passing null clears any top, right and bottom
            // drawables.
            mSelectedAllView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(iconRes), null, null, null);
        } else if (view.getId() == ViewIds.up_trade_cancel_text) {
            // Only opens a confirm dialog; no request is sent until the user confirms there.
            startCancelOrder(getContext());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handler and receiver are set up here and the receiver is removed in onDestroy, so it
        // spans the whole fragment lifetime rather than just the view's.
        mHandler = new Handler(this);
        registerReceiver(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unRegisterReceiver nulls the field, so a
        // repeated call does nothing.
        unRegisterReceiver(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses and drops every dialog so none outlives the view it was built against; each
        // show method builds a new one on next use.
        hideSingleDialog();
        hideMultiDialog();
        hidePlcdResultDialog();
        hideAlert();
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        // Reloads only when the fragment is visible and the last load failed at the request level;
        // a successful load or one the server rejected is not retried here.
        if (isVisibleToUser() && mRequestFailed) {
            startLoadKcdwt(getContext());
        }
    }

    @Override
    public void onSelectedChanged() {
        // Called by the list adapter through SelectionListener after a row's selection changes.
        // The cancel button needs at least one selected row, and the selected icon appears only
        // when every row is selected; for example 3 rows with 3 selected show the selected icon, 3
        // rows with 2 selected show the unselected one.
        int totalCount = mListAdapter.getItemCount();
        List<UPTradeKcdwtcxRsp.CxlbBean> dataList = mListAdapter.getSelectedDataList();
        int selectCount = dataList == null ? 0 : dataList.size();

        int totalCancelAll = totalCount == selectCount ? TradeDrawableRes.up_trade_cancel_selected_icon : TradeDrawableRes.up_trade_cancel_unselected_icon;
        mCancelBtn.setEnabled(selectCount != 0);
        mSelectedAllView.setText(getString(TradeStringRes.up_trade_cancel_select_all, selectCount));
        mSelectedAllView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(totalCancelAll), null, null, null);
    }

    @Override
    public void startRefreshData(int refreshReason) {
        // The offline toast is only a warning: the load below still runs whenever the fragment is
        // added and mIsActiveState is set.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), TradeStringRes.up_trade_request_network_error, Toast.LENGTH_SHORT).show();
        }
        if (isAdded() && mIsActiveState) {
            startLoadKcdwt(getContext());
        }
    }

    /**
     * Each hide method dismisses its dialog if showing and then nulls the field, so the next show
     * call builds a fresh dialog.
     */
    private void hideAlert() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = null;
    }

    private void hideMultiDialog() {
        if (mMultiDialog != null && mMultiDialog.isShowing()) {
            mMultiDialog.dismiss();
        }
        mMultiDialog = null;
    }

    private void hidePlcdResultDialog() {
        if (mPlcdResultDialog != null && mPlcdResultDialog.isShowing()) {
            mPlcdResultDialog.dismiss();
        }
        mPlcdResultDialog = null;
    }

    private void hideSingleDialog() {
        if (mSingleDialog != null && mSingleDialog.isShowing()) {
            mSingleDialog.dismiss();
        }
        mSingleDialog = null;
    }

    private void registerReceiver(Context context) {
        // The receiver listens for a single action and, on it, calls onNetworkAvailable only when
        // NetworkUtils reports connectivity; the null check keeps it from being registered twice.
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("".equals(intent.getAction())) {
                        if (NetworkUtils.isNetworkAvailable(context)) { // 网络可用
                            onNetworkAvailable();
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("");
            ActivityUtils.registerNotExportedReceiver(context, mReceiver, intentFilter);
        }
    }

    private void setDataList(List<UPTradeKcdwtcxRsp.CxlbBean> dataList, boolean success) {
        // Results arriving after the fragment is detached are dropped. On success the empty or
        // list layout is chosen and the list, possibly null, goes to the adapter; on failure only
        // the failure view is shown and the adapter keeps what it held.
        if (!isAdded()) {
            return;
        }
        if (success) {
            // A new ArrayList, so later changes to the response list do not reach mDataList.
            mDataList = dataList == null ? null : new ArrayList<>(dataList);

            if (dataList == null || dataList.isEmpty()) {
                showEmptyView();
            } else {
                showRecycleView();
            }
            mListAdapter.setData(dataList);
        } else {
            showFailEmptyView();
        }
    }

    /**
     * Built on first use with an OK button and no extra action; if the dialog is already showing
     * it is dismissed and shown again with the new title, message and color.
     */
    private void showAlert(String content) {
        if (!isAdded()) {
            return;
        }
        if (mAlertDialog == null) {
            mAlertDialog = new MessageDialog(getContext());
            mAlertDialog.setCanceledOnTouchOutside(false);
            mAlertDialog.setConfirmButton(getString(android.R.string.ok), null);
        }
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        mAlertDialog.setTitle(getString(TradeStringRes.up_trade_dialog_title));
        mAlertDialog.setMessage(content);
        mAlertDialog.setMessageTextColor(ContextCompat.getColor(getActivity(), TradeColorRes.up_trade_position_text_color));
        mAlertDialog.show();
    }

    /**
     * Uses the same dialog instance as showAlert, but sets a confirm button that calls
     * startRefreshData(0), so after a successful single cancel the list reloads only when the user
     * confirms.
     */
    private void showCancelResultAlert(String content) {
        if (!isAdded()) {
            return;
        }
        if (mAlertDialog == null) {
            mAlertDialog = new MessageDialog(getContext());
            mAlertDialog.setCanceledOnTouchOutside(false);
            mAlertDialog.setCancelable(false);
            mAlertDialog.setConfirmButton(getString(android.R.string.ok), null);
        }
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        mAlertDialog.setTitle(getString(TradeStringRes.up_trade_dialog_title));
        mAlertDialog.setMessage(content);
        mAlertDialog.setMessageTextColor(ContextCompat.getColor(getActivity(), TradeColorRes.up_trade_position_text_color));
        mAlertDialog.setConfirmButton(getString(TradeStringRes.up_trade_dialog_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRefreshData(0);
            }
        });
        mAlertDialog.show();
    }

    private void showEmptyView() {
        if (!isAdded()) {
            return;
        }
        // Shows the no-data title over the list area and hides the bottom bar and spinner; the
        // RecyclerView stays visible behind the empty view.
        mEmptyView.setTitle(getContext().getResources().getString(TradeStringRes.up_trade_no_cancel_data));
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    private void showFailEmptyView() {
        if (!isAdded()) {
            return;
        }
        // Same layout as showEmptyView but with the failure title; setDataList uses it when the
        // request or its response failed.
        mEmptyView.setTitle(getContext().getResources().getString(TradeStringRes.up_trade_fail_no_cancel_data));
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    private void showMultiDialog(final List<UPTradeKcdwtcxRsp.CxlbBean> cxlbBeanList) {
        if (mMultiDialog == null) {
            mMultiDialog = new MessageDialog(getContext());
        }
        mMultiDialog.setTitle(getString(TradeStringRes.up_trade_cancel_dialog_title));
        // A fresh content view and adapter are inflated on every call while the dialog is reused;
        // mRootView is passed only for layout parameters, since attachToRoot is false.
        View listViewContent = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_cancel_multi_dialog_custom_view, (ViewGroup) mRootView, false);
        RecyclerView recyclerView = (RecyclerView) listViewContent.findViewById(ViewIds.up_trade_cancel_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        UPDividerItemDecoration divider = new UPDividerItemDecoration(getContext());
        divider.setDividerColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_content_bg_color));
        divider.setDividerHeight(getContext().getResources().getDimensionPixelOffset(TradeDimenRes.up_trade_cancel_multi_list_divider_height));
        recyclerView.addItemDecoration(divider);

        TradeCancelMultiDialogListAdapter adapter = new TradeCancelMultiDialogListAdapter(getContext());
        adapter.setData(cxlbBeanList, mIsCredit);
        recyclerView.setAdapter(adapter);
        mMultiDialog.setCustomView(listViewContent);
        mMultiDialog.setConfirmButton(getString(TradeStringRes.up_trade_dialog_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm sends the same list that was shown, so the batch request covers exactly
                // the orders the user reviewed; the cancel button only closes the dialog.
                startCancelMulti(getContext(), cxlbBeanList);
            }
        });
        mMultiDialog.setCanceledOnTouchOutside(false);
        mMultiDialog.setCancelButton(getString(TradeStringRes.up_trade_dialog_cancel), null);
        mMultiDialog.show();
    }

    /**
     * Shows the outcome of a batch cancel: the adapter receives both the submitted orders and the
     * response's sblb list. The dialog is made non-cancelable and its confirm button calls
     * startRefreshData(0).
     */
    private void showPlcdResultDialog(List<UPTradeKcdwtcxRsp.CxlbBean> cxlbBeans, List<UPTradePlcdRsp.SblbBean> sblbBeans) {
        if (mPlcdResultDialog == null) {
            mPlcdResultDialog = new MessageDialog(getContext());
        }
        mPlcdResultDialog.setCancelable(false);
        mPlcdResultDialog.setTitle(getString(TradeStringRes.up_trade_cancel_result_dialog_title));
        View listViewContent = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_cancel_result_dialog_view, (ViewGroup) mRootView, false);
        RecyclerView recyclerView = (RecyclerView) listViewContent.findViewById(ViewIds.up_trade_cancel_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        TradeCancelResultDialogListAdapter adapter = new TradeCancelResultDialogListAdapter(getContext());
        adapter.setData(cxlbBeans, sblbBeans);
        recyclerView.setAdapter(adapter);

        mPlcdResultDialog.setCustomView(listViewContent);
        mPlcdResultDialog.setConfirmButton(getString(TradeStringRes.up_trade_dialog_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRefreshData(0);
            }
        });
        mPlcdResultDialog.show();
    }

    /**
     * Called only from setDataList for a non-empty list: hides the empty view and spinner and
     * reveals the bottom selection bar.
     */
    private void showRecycleView() {
        if (!isAdded()) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Fills a custom view with one order's fields, showing empty text for any missing value;
     * confirm sends startCancelSingle for this order and the cancel button only closes the dialog.
     */
    private void showSingleDialog(final UPTradeKcdwtcxRsp.CxlbBean cxlbBean) {
        if (mSingleDialog == null) {
            mSingleDialog = new MessageDialog(getContext());
        }
        mSingleDialog.setTitle(getString(TradeStringRes.up_trade_cancel_dialog_title));

        View listViewContent = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_cancel_single_dialog_custom_view, (ViewGroup) mRootView, false);
        TextView accountView = (TextView) listViewContent.findViewById(ViewIds.up_trade_cancel_dialog_account_value);
        TextView stockNameView = (TextView) listViewContent.findViewById(ViewIds.up_trade_cancel_dialog_stock_code_value);
        TextView entrustDirectionView = (TextView) listViewContent.findViewById(ViewIds.up_trade_cancel_dialog_direction);
        TextView entrustDirectionValueView = (TextView) listViewContent.findViewById(ViewIds.up_trade_cancel_dialog_direction_value);
        TextView entrustPriceView = (TextView) listViewContent.findViewById(ViewIds.up_trade_cancel_dialog_entrust_price_value);
        TextView entrustAmountView = (TextView) listViewContent.findViewById(ViewIds.up_trade_cancel_dialog_entrust_count_value);
        TextView entrustStateValueView = (TextView) listViewContent.findViewById(ViewIds.up_trade_cancel_dialog_entrust_status_value);
        entrustDirectionView.setText(TradeStringRes.up_trade_cancel_dialog_category);

        // Holds gddm, which is shown as the account value.
        String entrustAmount = TextUtils.isEmpty(cxlbBean.gddm) ? "" : cxlbBean.gddm;
        accountView.setText(entrustAmount);
        stockNameView.setText(String.format("", cxlbBean.zqmc, cxlbBean.zqdm));
        String direction = "";
        // For credit accounts the direction prefers ywmc and falls back to mmlbsm; other accounts
        // use mmlbsm only.
        if (mIsCredit) {
            direction = !TextUtils.isEmpty(cxlbBean.ywmc) ? cxlbBean.ywmc :
                    (!TextUtils.isEmpty(cxlbBean.mmlbsm) ? cxlbBean.mmlbsm : "");
        } else {
            direction = !TextUtils.isEmpty(cxlbBean.mmlbsm) ? cxlbBean.mmlbsm : "";
        }
        entrustDirectionValueView.setText(direction);
        entrustPriceView.setText(TextUtils.isEmpty(cxlbBean.wtjg) ? "" : cxlbBean.wtjg);
        entrustAmountView.setText(TextUtils.isEmpty(cxlbBean.wtsl) ? "" : cxlbBean.wtsl);
        entrustStateValueView.setText(TextUtils.isEmpty(cxlbBean.wtztsm) ? "" : cxlbBean.wtztsm);

        mSingleDialog.setCanceledOnTouchOutside(false);
        mSingleDialog.setCustomView(listViewContent);
        mSingleDialog.setConfirmButton(getString(TradeStringRes.up_trade_dialog_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCancelSingle(getContext(), cxlbBean);
            }
        });
        mSingleDialog.setCancelButton(getString(TradeStringRes.up_trade_dialog_cancel), null);
        mSingleDialog.show();
    }

    /**
     * Sends all chosen orders in one batch request; without network it shows a toast and returns
     * before the spinner appears.
     */
    private void startCancelMulti(final Context context, final List<UPTradeKcdwtcxRsp.CxlbBean> cxlbBeanList) {
        // 交易中加入判断网络可用状态
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastMaker.makeText(context, TradeStringRes.up_trade_request_network_error, Toast.LENGTH_SHORT).show();
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);

        // 批量撤单时多笔委托的字段用分隔符拼接
        final String seperator = "";
        String accountType = mIsCredit ? "" : "";
        StringBuilder jysdmValueBuilder = new StringBuilder(); // 交易所代码
        StringBuilder gddmValueBuilder = new StringBuilder(); // 股东代码
        StringBuilder wtxhValueBuilder = new StringBuilder(); // 委托序号
        // Builds three parallel strings from jysdm, gddm and wtxh in list order, with seperator
        // placed only between entries, so position i in each string belongs to the same order and
        // an empty field still keeps its slot. Example: three orders give three entries and two
        // separators per string.
        for (int i = 0; i < cxlbBeanList.size(); i++) {
            if (i != 0) {
                jysdmValueBuilder.append(seperator);
                gddmValueBuilder.append(seperator);
                wtxhValueBuilder.append(seperator);
            }
            jysdmValueBuilder.append(TextUtils.isEmpty(cxlbBeanList.get(i).jysdm) ? "" : cxlbBeanList.get(i).jysdm); // 交易所代码
            gddmValueBuilder.append(TextUtils.isEmpty(cxlbBeanList.get(i).gddm) ? "" : cxlbBeanList.get(i).gddm); // 股东代码
            wtxhValueBuilder.append(TextUtils.isEmpty(cxlbBeanList.get(i).wtxh) ? "" : cxlbBeanList.get(i).wtxh); // 委托序号
        }
        TradeApi.requestBatchCancel(context, accountType, "", jysdmValueBuilder.toString(),
                gddmValueBuilder.toString(), wtxhValueBuilder.toString(), new TradeCallback<UPTradePlcdRsp>() {
                    @Override
                    public void onResult(TradeResult<UPTradePlcdRsp> result) {
                        if (!isAdded()) {
                            return;
                        }
                        mProgressBar.setVisibility(View.GONE);
                        // On a response that reports success the per-order result dialog opens and
                        // reloads on confirm; a response that reports failure reloads at once and
                        // shows its message or a default; a failed request only shows the default
                        // alert.
                        if (result.isSuccess() && result.getData() != null) {
                            UPTradePlcdRsp detail = result.getData();
                            if (detail.isSuccess()) { // 展示每笔撤单的结果
                                showPlcdResultDialog(cxlbBeanList, detail.sblb);
                            } else {
                                startRefreshData(0); // 刷新列表
                                showAlert(TextUtils.isEmpty(detail.getResultMessage()) ? getString(TradeStringRes.up_trade_wtcd_failed) : detail.getResultMessage());
                            }
                        } else {
                            showAlert(getString(TradeStringRes.up_trade_wtcd_failed));
                        }
                    }
                });
    }

    // 撤单操作
    private void startCancelOrder(Context context) {
        // Copies the adapter's selection so the dialog and the later request keep the orders
        // chosen now. One order gets the detail dialog, two or more get the list dialog, and an
        // empty or null selection does nothing.
        List<UPTradeKcdwtcxRsp.CxlbBean> selectedDataList = mListAdapter.getSelectedDataList();
        if (selectedDataList != null && !selectedDataList.isEmpty()) {
            List<UPTradeKcdwtcxRsp.CxlbBean> selectedDataListCopy = new ArrayList<>(selectedDataList);
            if (selectedDataListCopy.size() == 1) { // 单笔操作对话框
                showSingleDialog(selectedDataListCopy.get(0));
            } else { // 多笔 操作对话框
                showMultiDialog(selectedDataListCopy);
            }
        }
    }

    /**
     * Cancels one order by its jysdm, gddm and wtxh; without network it shows a toast and returns
     * before the spinner appears.
     */
    private void startCancelSingle(final Context context, final UPTradeKcdwtcxRsp.CxlbBean cxlbBean) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastMaker.makeText(context, TradeStringRes.up_trade_request_network_error, Toast.LENGTH_SHORT).show();
            return;
        }

        mProgressBar.setVisibility(View.VISIBLE);

        String accountType = mIsCredit ? "" : "";
        TradeApi.requestCancelOrder(context, accountType, cxlbBean.jysdm,
                cxlbBean.gddm, cxlbBean.wtxh, new TradeCallback<UPTradeWtcdRsp>() {
                    @Override
                    public void onResult(TradeResult<UPTradeWtcdRsp> result) {
                        if (!isAdded()) {
                            return;
                        }
                        mProgressBar.setVisibility(View.GONE);
                        if (result.isSuccess() && result.getData() != null) {
                            UPTradeWtcdRsp detail = result.getData();
                            // Success needs a response that reports success and has a non-empty
                            // htxx list; the success alert then reloads on confirm. Otherwise the
                            // response's message or a default is shown and the list reloads at
                            // once.
                            if (detail.isSuccess() && detail.htxx != null && !detail.htxx.isEmpty()) {
                                UPTradeWtcdRsp.HtxxBean htxxBean = detail.htxx.get(0);
                                showCancelResultAlert(getString(TradeStringRes.up_trade_wtcd_success));// 撤单成功时在对话框确认后刷新
                            } else {
                                showAlert(TextUtils.isEmpty(detail.getResultMessage()) ? getString(TradeStringRes.up_trade_wtcd_failed) : detail.getResultMessage());
                                startRefreshData(0); // 刷新列表
                            }
                        } else {
                            // A failed request shows only the default alert and leaves the list as
                            // it is.
                            showAlert(getString(TradeStringRes.up_trade_wtcd_failed));
                        }
                    }
                });
    }

    private void startLoadKcdwt(Context context) {
        // The spinner stays on until the callback runs. cxlb reaches setDataList only when both
        // the request and the response succeed; every other outcome shows the failure view.
        mProgressBar.setVisibility(View.VISIBLE);
        String accountType = mIsCredit ? "" : "";
        TradeApi.requestCancelableOrders(context, accountType, "", "",
                0L, "", 1000, "", new TradeCallback<UPTradeKcdwtcxRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeKcdwtcxRsp> result) {
                if (!isAdded()) {
                    return;
                }
                mProgressBar.setVisibility(View.GONE);
                UPTradeKcdwtcxRsp detail = result.getData();
                mRequestFailed = !result.isSuccess();
                if (result.isSuccess() && detail != null && detail.isSuccess()) {
                    setDataList(result.getData().cxlb, true);
                } else {
                    setDataList(null, false);
                }
            }
        });
    }

    private void unRegisterReceiver(Context context) {
        // Unregisters on the given context and clears the field, so a second call does nothing.
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
