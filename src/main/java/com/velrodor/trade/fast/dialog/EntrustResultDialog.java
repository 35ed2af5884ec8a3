/*
 * Shows the outcome of placing an order in a full-screen popup and lets the user follow up on it.
 * showEntrust renders the placement result from an EntrustInfo and sets the state field to 0
 * (placed) or 1 (failed). The refresh button, visible only on success, runs queryCancel, which
 * asks TradeApi for the day's entrust record for that order number. When a record comes back,
 * showCancelItem swaps in the order's price and count details and sets state to 2 or 3. onClick
 * reads state to choose what confirm does: confirm, plain dismiss, hand back the record, or open
 * login and close.
 */
package com.velrodor.trade.fast.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.market.api.MarketData;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.sdk.trade.data.UPTradeDrwtcxRsp;
import com.velrodor.sdk.trade.data.UPTradeLoginRsp;
import com.velrodor.sdk.trade.data.UPTradeWtxdRsp;
import com.velrodor.trade.StyleRes;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeState;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.ViewIds;

public class EntrustResultDialog extends HistoryPopupWindow implements View.OnClickListener {

    /**
     * Kept from showEntrust so the refresh query can reuse its account, stock and placement
     * result.
     */
    private EntrustInfo info;

    private EntrustResultListener listener;

    private ImageView refreshView;
    private TextView tradeTypeView;
    private TextView stockNameView;
    private ImageView resultIcon;
    private TextView resultText;
    private TextView tipsText;
    private TextView confirmButton;
    private View layout;
    private TextView entrustPriceView;
    private TextView entrustCountView;
    private TextView cancelPriceView;
    private TextView cancelCountView;

    /**
     * 0 means placed, 1 means placement failed, 2 means a fetched record may be cancelled, 3 means
     * the fetched record leads to viewing orders. Only showEntrust and showCancelItem write it.
     */
    private int state = 0;
    /**
     * Set only by showCancelItem and handed to onCancelItem in state 2; showEntrust does not clear
     * it.
     */
    private UPTradeDrwtcxRsp.CxlbBean cancelItem;

    public EntrustResultDialog(Context context) {
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_fast_entrust_result_dialog_layout, null));
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(StyleRes.UPCommonKeyboardAnimStyle);
        initViews(getContentView());
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ViewIds.up_trade_entrust_close_btn) {
            if (listener != null) {
                listener.onClose();
            }
        } else if (id == ViewIds.up_trade_entrust_refresh_btn) {
            // Only starts the query; the dialog changes when the callback arrives.
            queryCancel(v.getContext());
        } else if (id == ViewIds.up_trade_confirm_btn) {
            // In state 3 the popup is not dismissed here; after navigating, closing is left to the
            // listener's onClose.
            if (state == 3) {
                LoginHelper.navigate(v.getContext(), "");
                if (listener != null) {
                    listener.onClose();
                }
            } else if (state == 2) {
                // Dismissed first, so the listener acts on the record with the popup already gone.
                dismiss();
                if (listener != null) {
                    listener.onCancelItem(cancelItem);
                }
            } else if (state == 1) {
                dismiss();
            } else {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        }
    }

    public void setListener(EntrustResultListener listener) {
        this.listener = listener;
    }

    /**
     * A null info is still stored, so a later refresh returns early in queryCancel.
     */
    public void showEntrust(Context context, EntrustInfo info) {
        this.info = info;
        if (this.info == null) {
            return;
        }
        // Hides the detail block and shows the tips again, undoing anything an earlier
        // showCancelItem displayed.
        tipsText.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);
        // A type equal to TradeState.sDefaultLevel is drawn as sell; every other value is drawn as
        // buy.
        if (this.info.type == TradeState.sDefaultLevel) {
            tradeTypeView.setText(TradeStringRes.up_trade_fast_sell);
            tradeTypeView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_trade_sell_normal_color));
            tradeTypeView.setBackgroundColor(ContextCompat.getColor(context, TradeColorRes.up_trade_fast_sell_view_bg_color));
        } else {
            tradeTypeView.setText(TradeStringRes.up_trade_fast_buy);
            tradeTypeView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_trade_buy_normal_color));
            tradeTypeView.setBackgroundColor(ContextCompat.getColor(context, TradeColorRes.up_trade_fast_buy_view_bg_color));
        }
        // With no stock the previous stock label is left in place.
        if (this.info.stock != null) {
            final String name = StockDisplayUtils.getStockDisplayName(this.info.stock);
            final String code = !TextUtils.isEmpty(this.info.stock.symbol2) ? this.info.stock.symbol2 : "";
            stockNameView.setText(String.format("", TextUtils.isEmpty(name) ? "" : name, code));
        }
        // Counts as placed only when the response reports success and carries at least one htxx
        // entry; only the first entry is read.
        if (this.info.result.isSuccess() && this.info.result.htxx != null && !this.info.result.htxx.isEmpty()) {
            state = 0;
            UPTradeWtxdRsp.HtxxBean htxxBean = this.info.result.htxx.get(0);
            resultIcon.setBackgroundResource(TradeDrawableRes.up_trade_fast_entrust_success_icon);
            refreshView.setVisibility(View.VISIBLE);
            resultText.setText(TradeStringRes.up_trade_fast_result_success);
            resultText.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_trade_fast_entrust_success_text_color));
            // The tips line shows the first entry's order number through the success message
            // format.
            tipsText.setText(context.getString(TradeStringRes.up_trade_entrust_success_message, htxxBean.wtxh));
            confirmButton.setText(TradeStringRes.up_trade_fast_result_confirm);
        } else {
            state = 1;
            resultIcon.setBackgroundResource(TradeDrawableRes.up_trade_fast_entrust_failed_icon);
            // Refresh is hidden on failure because there is no order number to look up.
            refreshView.setVisibility(View.GONE);
            resultText.setText(TradeStringRes.up_trade_fast_result_failed);
            resultText.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_trade_fast_entrust_error_text_color));
            // Falls back to the generic placement-failed text when the server gives no message.
            tipsText.setText(TextUtils.isEmpty(this.info.result.getResultMessage()) ? context.getString(TradeStringRes.up_trade_wtxd_failed) : this.info.result.getResultMessage());
            confirmButton.setText(TradeStringRes.up_trade_fast_result_confirm);
        }
    }

    private void initViews(View view) {
        refreshView = view.findViewById(ViewIds.up_trade_entrust_refresh_btn);
        tradeTypeView = view.findViewById(ViewIds.up_trade_entrust_trade_type);
        stockNameView = view.findViewById(ViewIds.up_trade_entrust_stock_name);
        resultIcon = view.findViewById(ViewIds.up_trade_entrust_result_icon);
        resultText = view.findViewById(ViewIds.up_trade_entrust_result_text);
        tipsText = view.findViewById(ViewIds.up_trade_entrust_tips_text);
        confirmButton = view.findViewById(ViewIds.up_trade_confirm_btn);
        layout = view.findViewById(ViewIds.up_trade_entrust_layout);
        entrustPriceView = view.findViewById(ViewIds.up_trade_entrust_item_price_value);
        entrustCountView = view.findViewById(ViewIds.up_trade_entrust_item_count_value);
        cancelPriceView = view.findViewById(ViewIds.up_trade_cancel_item_transaction_price_value);
        cancelCountView = view.findViewById(ViewIds.up_trade_cancel_item_transaction_count_value);
        view.findViewById(ViewIds.up_trade_entrust_close_btn).setOnClickListener(this);
        refreshView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void queryCancel(final Context context) {
        // Every field used below is checked first, so a refresh tapped before showEntrust does
        // nothing.
        if (info == null || info.account == null || info.stock == null || info.result == null) {
            return;
        }
        String wtxh = "";
        // The order number is taken with the same test showEntrust uses; otherwise the query runs
        // without one.
        if (this.info.result.isSuccess() && this.info.result.htxx != null && !this.info.result.htxx.isEmpty()) {
            wtxh = this.info.result.htxx.get(0).wtxh;
        }

        TradeApi.queryDailyEntrustList(context, "", info.account.gddm, info.stock.symbol2, wtxh, "", 1, "", new TradeCallback<UPTradeDrwtcxRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeDrwtcxRsp> result) {
                // The reply may arrive after the popup was dismissed, so views are left untouched
                // then.
                if (!isShowing()) {
                    return;
                }
                UPTradeDrwtcxRsp data = result.getData();
                // The outer check covers the call itself and the inner one the response body; only
                // the first record in cxlb is shown.
                if (result.isSuccess() && data != null) {
                    if (data.isSuccess() && data.cxlb != null && !data.cxlb.isEmpty()) {
                        showCancelItem(data.cxlb.get(0));
                    } else {
                        // Uses the server's message when present, else the generic network-error
                        // text.
                        ToastMaker.makeText(context, TextUtils.isEmpty(data.getResultMessage()) ? context.getString(TradeStringRes.up_common_network_error_toast) : data.getResultMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastMaker.makeText(context, context.getString(TradeStringRes.up_common_network_error_toast), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Switches the dialog from the placement result to the fetched record: a prompt icon, the
     * record's status text as the heading, and the detail block in place of the tips.
     */
    private void showCancelItem(UPTradeDrwtcxRsp.CxlbBean cxlbBean) {
        if (cxlbBean == null) {
            return;
        }
        cancelItem = cxlbBean;
        resultIcon.setBackgroundResource(TradeDrawableRes.up_trade_fast_entrust_prompt_icon);
        resultText.setText(cxlbBean.wtztsm);
        tipsText.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        // Entrust price and count, then transaction price and count, are shown as received.
        entrustPriceView.setText(cxlbBean.wtjg);
        entrustCountView.setText(cxlbBean.wtsl);
        cancelPriceView.setText(cxlbBean.cjjg);
        cancelCountView.setText(cxlbBean.cjsl);
        if (TextUtils.equals(cxlbBean.wtzt, "") || TextUtils.equals(cxlbBean.wtzt, "") || TextUtils.equals(cxlbBean.wtzt, "")) {
            // Matching statuses turn confirm into a cancel action (state 2); any other status
            // turns it into viewing orders (state 3).
            confirmButton.setText(TradeStringRes.up_trade_fast_result_cancel);
            state = 2;
        } else {
            confirmButton.setText(TradeStringRes.up_trade_fast_result_view_orders);
            state = 3;
        }
    }

    /**
     * account supplies gddm and stock supplies symbol2 for the refresh query; type picks buy or
     * sell; result is the placement response.
     */
    public static class EntrustInfo {
        public UPTradeLoginRsp.GdlbBean account;
        public MarketData stock;
        public int type;
        public UPTradeWtxdRsp result;
    }

    /**
     * onConfirm and onCancelItem fire after the popup dismisses itself; onClose fires while it may
     * still be showing.
     */
    public interface EntrustResultListener {

        void onConfirm();

        void onCancelItem(UPTradeDrwtcxRsp.CxlbBean cxlbBean);

        void onClose();
    }
}
