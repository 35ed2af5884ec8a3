/*
 * Shows a full-screen confirmation popup for a quick buy, sell or cancel order and passes the
 * user's choice to a SureDialogListener. The constructor inflates the layout and looks up the
 * views once. bindOrder then fills them from an OrderInfo: its type picks the labels and colors,
 * priceMode and the market data pick the price row, and price limits and order size build a
 * warning text. The same views are reused, so bindOrder sets the price row and tips visibility on
 * every non-null call. Back dismisses the popup, while close and confirm only call the listener,
 * and clicks made before setListener are dropped.
 */
package com.velrodor.trade.fast.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeState;
import com.velrodor.trade.TradeStyleRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.detail.TradeDetailUtils;
import com.velrodor.trade.util.TradeFormat;

/**
 * 交易页面快速交易确认Dialog
 *
 */
public class TradeFastSureDialog extends HistoryPopupWindow implements View.OnClickListener {
    private TextView tradeTypeView;
    private TextView stockNameView;
    private TextView accountView;
    private TextView entrustWayView;
    private TextView priceTitleView;
    private TextView countView;
    private TextView tipsView;

    private View priceLayout;
    private TextView priceView;

    private OrderInfo orderInfo;
    private SureDialogListener listener;
    private TextView confirmButton;

    /**
     * Makes the window take focus, accept touches and react to touches outside it, and fill the
     * parent in both directions. It then inflates the layout with no parent and looks up the
     * views.
     */
    public TradeFastSureDialog(Context context) {
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_fast_entrust_sure_dialog_layout, null));
        // An empty BitmapDrawable gives the window a non-null background, which PopupWindow needs
        // for outside-touch and back-key handling on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(TradeStyleRes.UPCommonKeyboardAnimStyle);

        initViews(getContentView());
    }

    private void initViews(View rootView) {
        rootView.findViewById(ViewIds.up_trade_entrust_back_btn).setOnClickListener(this);
        rootView.findViewById(ViewIds.up_trade_entrust_close_btn).setOnClickListener(this);

        stockNameView = (TextView) rootView.findViewById(ViewIds.up_trade_entrust_stock_name);
        tradeTypeView = (TextView) rootView.findViewById(ViewIds.up_trade_entrust_trade_type);
        accountView = (TextView) rootView.findViewById(ViewIds.up_trade_entrust_sure_gdzh_text);
        entrustWayView = (TextView) rootView.findViewById(ViewIds.up_trade_entrust_sure_wtfs_text);
        priceLayout = rootView.findViewById(ViewIds.up_trade_entrust_sure_wtjg_layout);
        priceTitleView = (TextView) rootView.findViewById(ViewIds.up_trade_entrust_sure_wtjg_title);
        priceView = (TextView) rootView.findViewById(ViewIds.up_trade_entrust_sure_wtjg_text);
        countView = (TextView) rootView.findViewById(ViewIds.up_trade_entrust_sure_wtsl_text);
        tipsView = (TextView) rootView.findViewById(ViewIds.up_trade_entrust_sure_tips_text);
        confirmButton = (TextView) rootView.findViewById(ViewIds.up_trade_buy_or_sell_btn);
        // Of the three clickable views, only the confirm button is kept in a field; back and close
        // are wired above without being stored.
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back dismisses here, whereas close and confirm leave dismissal to the listener; with no
        // listener set, those two clicks do nothing.
        final int id = v.getId();
        if (id == ViewIds.up_trade_entrust_back_btn) {
            dismiss();
        } else if (id == ViewIds.up_trade_entrust_close_btn) {
            if (listener != null) {
                listener.onClose();
            }
        } else if (id == ViewIds.up_trade_buy_or_sell_btn) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    /**
     * 设置Dialog的回调接口
     *
     * @param listener 回调接口 {@link SureDialogListener}
     */
    public void setListener(SureDialogListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定订单信息
     *
     * @param orderInfo 订单信息{@link OrderInfo}
     */
    public void bindOrder(Context context, OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        // A null order returns before any view is touched, so the popup keeps showing whatever was
        // bound last.
        if (this.orderInfo == null) {
            return;
        }

        // Type 2 uses the cancel strings with the sell colors and sell button style, type 1 uses
        // the sell strings and style, and every other value falls back to the buy strings and
        // colors.
        if (this.orderInfo.type == 2) {
            tradeTypeView.setText(TradeStringRes.up_trade_fast_cancel);
            tradeTypeView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_trade_sell_normal_color));
            tradeTypeView.setBackgroundColor(ContextCompat.getColor(context, TradeColorRes.up_trade_fast_sell_view_bg_color));
            confirmButton.setText(TradeStringRes.up_trade_fast_sure_cancel);
            confirmButton.setBackgroundResource(TradeDrawableRes.up_trade_fast_sell_btn_selector);
        } else if (this.orderInfo.type == 1) {
            tradeTypeView.setText(TradeStringRes.up_trade_fast_sell);
            tradeTypeView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_trade_sell_normal_color));
            tradeTypeView.setBackgroundColor(ContextCompat.getColor(context, TradeColorRes.up_trade_fast_sell_view_bg_color));
            confirmButton.setText(TradeStringRes.up_trade_fast_sure_sell);
            confirmButton.setBackgroundResource(TradeDrawableRes.up_trade_fast_sell_btn_selector);
        } else {
            tradeTypeView.setText(TradeStringRes.up_trade_fast_buy);
            tradeTypeView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_trade_buy_normal_color));
            tradeTypeView.setBackgroundColor(ContextCompat.getColor(context, TradeColorRes.up_trade_fast_buy_view_bg_color));
            confirmButton.setText(TradeStringRes.up_trade_fast_sure_buy);
            confirmButton.setBackgroundResource(TradeDrawableRes.up_trade_fast_buy_btn_selector);
        }

        // With an account code the row reads "code-name", e.g. code A1 and name X give "A1-X";
        // without a code it shows only the name.
        if (!TextUtils.isEmpty(this.orderInfo.accountCode)) {
            accountView.setText(String.format("%s-%s", this.orderInfo.accountCode, this.orderInfo.accountName));
        } else {
            accountView.setText(this.orderInfo.accountName);
        }

        // For type 2 every text comes from the OrderInfo string fields rather than from the
        // MarketData, and no warning is built. The name row puts the code first here, while the
        // other path puts the name first.
        if (this.orderInfo.type == 2) { // 撤单
            stockNameView.setText(String.format("%s %s", this.orderInfo.stockCode, this.orderInfo.stockName));
            // bsFlag "S" picks the cancel-sell text; any other value, including null, picks
            // cancel-buy.
            entrustWayView.setText(TextUtils.equals(this.orderInfo.bsFlag, "S") ? TradeStringRes.up_trade_fast_cancel_sell : TradeStringRes.up_trade_fast_cancel_buy); // 委托方式

            priceLayout.setVisibility(View.VISIBLE);
            priceTitleView.setText(TradeStringRes.up_trade_fast_entrust_sure_wtjg); // 委托价格
            // The cancel price is shown as given, while the other path passes it through
            // trimLeadingZeros.
            priceView.setText(this.orderInfo.price);
            countView.setText(String.valueOf(this.orderInfo.count)); // 委托数量
            tipsView.setVisibility(View.GONE);
        } else {
            // A null stock leaves the name row as last bound; otherwise the display name is
            // followed by symbol2, each shown as "--" when empty.
            if (this.orderInfo.stock != null) {
                final String stockName = StockDisplayUtils.getStockDisplayName(this.orderInfo.stock);
                final String stockCode = TextUtils.isEmpty(this.orderInfo.stock.symbol2) ? "--" : this.orderInfo.stock.symbol2;
                stockNameView.setText(String.format("%s %s", TextUtils.isEmpty(stockName) ? "--" : stockName, stockCode));
            }
            entrustWayView.setText(TradeFormat.getDelegationTypeName(context, this.orderInfo.priceMode));

            // priceMode 0 always shows the price under the entrust-price title. Other modes show
            // it under the protection-limit title only when TradeDetailUtils.canTrade accepts the
            // stock, and hide the row otherwise.
            if (this.orderInfo.priceMode == 0) {
                priceLayout.setVisibility(View.VISIBLE);
                priceTitleView.setText(TradeStringRes.up_trade_fast_entrust_sure_wtjg); // 委托价格
                priceView.setText(trimLeadingZeros(this.orderInfo.price));
            } else {
                if (TradeDetailUtils.canTrade(this.orderInfo.stock, null)) {
                    priceLayout.setVisibility(View.VISIBLE);
                    priceTitleView.setText(TradeStringRes.up_trade_fast_entrust_sure_bhxj); // 保护限价
                    priceView.setText(trimLeadingZeros(this.orderInfo.price));
                } else {
                    priceLayout.setVisibility(View.GONE);
                }
            }
            countView.setText(String.valueOf(this.orderInfo.count)); // 委托数量
            // Hidden first because the dialog is reused; it is shown again at the end only if some
            // warning was built.
            tipsView.setVisibility(View.GONE);

            // Warnings build up here. The first one is normally preceded by the
            // up_trade_transaction_tips header, and later ones are joined with a newline, so
            // whether tips is empty decides which of the two is added.
            String tips = "";

            // This message goes in without the header, so a warning added after it gets only a
            // newline.
            if (this.orderInfo.isKcb && this.orderInfo.type == TradeState.sCount) {
                tips = context.getString(TradeStringRes.up_trade_transaction_kcb_kzz_message);
            }

            // The price-limit check runs only for priceMode 0 or when canTrade accepts the stock,
            // and only when the stock is present and its stockType is not 17. A zero limit is
            // skipped, so limitUpPrice 0 never triggers the upper test.
            if (this.orderInfo.priceMode == 0
                    || TradeDetailUtils.canTrade(this.orderInfo.stock, null)) {
                if (orderInfo.stock != null && orderInfo.stock.stockType != 17) {
                    if ((!NumberUtils.isZero(new double[]{this.orderInfo.stock.limitUpPrice}) && TradeFormat.toDoubleTrimDot(this.orderInfo.price) > this.orderInfo.stock.limitUpPrice)
                            || (!NumberUtils.isZero(new double[]{this.orderInfo.stock.limitDownPrice}) && TradeFormat.toDoubleTrimDot(this.orderInfo.price) < this.orderInfo.stock.limitDownPrice)) {
                        // The two branches differ only in wording: protection-price messages for a
                        // non-zero priceMode that canTrade accepts, plain price-limit messages
                        // otherwise. Both pick limit-up or limit-down wording by comparing the
                        // price with limitUpPrice.
                        if (this.orderInfo.priceMode != 0
                                && TradeDetailUtils.canTrade(this.orderInfo.stock, null)) {
                            tips += context.getString(TradeStringRes.up_trade_transaction_tips);
                            tips += context.getString(TradeFormat.toDoubleTrimDot(this.orderInfo.price) > this.orderInfo.stock.limitUpPrice ?
                                    TradeStringRes.up_trade_transaction_protection_price_limit_up_message :
                                    TradeStringRes.up_trade_transaction_protection_price_limit_down_message);
                        } else {
                            tips += context.getString(TradeStringRes.up_trade_transaction_tips);
                            tips += context.getString(TradeFormat.toDoubleTrimDot(this.orderInfo.price) > this.orderInfo.stock.limitUpPrice ?
                                    TradeStringRes.up_trade_transaction_price_limit_up_message :
                                    TradeStringRes.up_trade_transaction_price_limit_down_message);
                        }
                    }
                }
            }

            // Size warnings depend on the market that stock.category falls in; a category matching
            // neither check adds nothing here.
            if (this.orderInfo.stock != null) {
                if (MarketCodeChecks.isKcbMarket(this.orderInfo.stock.category)) {
                    // A count under 200 with type equal to TradeState.sDefaultLevel gets the
                    // one-time message, and the per-mode size checks below are then skipped.
                    if (this.orderInfo.count < 200 && this.orderInfo.type == TradeState.sDefaultLevel) {
                        if (!TextUtils.isEmpty(tips)) {
                            tips += "\n";
                            tips += context.getString(TradeStringRes.up_trade_sell_one_time_tips);
                        } else {
                            tips += context.getString(TradeStringRes.up_trade_transaction_tips);
                            tips += context.getString(TradeStringRes.up_trade_sell_one_time_tips);
                        }
                    } else if (this.orderInfo.priceMode == 0) {
                        // Valid sizes here run from 200 to 100000. When type is not sDefaultLevel,
                        // a count of 150 or 120000 adds up_trade_xjwt_count_tips, while 50000 adds
                        // nothing.
                        if (this.orderInfo.count < 200 || this.orderInfo.count > 100000) {
                            if (!TextUtils.isEmpty(tips)) {
                                tips += "\n";
                            } else {
                                tips += context.getString(TradeStringRes.up_trade_transaction_tips);
                            }
                            tips += context.getString(this.orderInfo.type == TradeState.sDefaultLevel ?
                                    TradeStringRes.up_trade_sell_xjwt_count_tips :
                                    TradeStringRes.up_trade_xjwt_count_tips);
                        }
                    } else {
                        // Non-zero priceModes use the tighter upper bound of 50000, so 60000 warns
                        // here but would not under priceMode 0.
                        if (this.orderInfo.count < 200 || this.orderInfo.count > 50000) {
                            if (!TextUtils.isEmpty(tips)) {
                                tips += "\n";
                            } else {
                                tips += context.getString(TradeStringRes.up_trade_transaction_tips);
                            }
                            tips += context.getString(this.orderInfo.type == TradeState.sDefaultLevel ?
                                    TradeStringRes.up_trade_sell_sjwt_count_tips :
                                    TradeStringRes.up_trade_sjwt_count_tips);
                        }
                    }
                } else if (MarketCodeChecks.isCybMarket(this.orderInfo.stock.category)) { // 创业板
                    // On this market only an upper bound applies: above 300000 for priceMode 0 and
                    // above 150000 otherwise, using the up_trade_sell_cyb_ messages whatever the
                    // type.
                    if (this.orderInfo.priceMode == 0) {
                        if (this.orderInfo.count > 300000) {
                            if (!TextUtils.isEmpty(tips)) {
                                tips += "\n";
                                tips += context.getString(TradeStringRes.up_trade_sell_cyb_xjwt_count_tips);
                            } else {
                                tips += context.getString(TradeStringRes.up_trade_transaction_tips);
                                tips += context.getString(TradeStringRes.up_trade_sell_cyb_xjwt_count_tips);
                            }
                        }
                    } else {
                        if (this.orderInfo.count > 150000) {
                            if (!TextUtils.isEmpty(tips)) {
                                tips += "\n";
                                tips += context.getString(TradeStringRes.up_trade_sell_cyb_sjwt_count_tips);
                            } else {
                                tips += context.getString(TradeStringRes.up_trade_transaction_tips);
                                tips += context.getString(TradeStringRes.up_trade_sell_cyb_sjwt_count_tips);
                            }
                        }
                    }
                }
            }
            // An empty tips string leaves the view hidden, as set above.
            if (!TextUtils.isEmpty(tips)) {
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(tips);
            }
        }
    }

    /**
     * Strips leading zeros but keeps one zero before a decimal point. A leading "." first gets a
     * "0". The first non-zero character then sets the start, stepping back one place when that
     * character is the point: "007.50" gives "7.50", ".5" gives "0.5" and "00.5" gives "0.5". An
     * all-zero string such as "000" never finds a start and comes back unchanged, and null or
     * empty input is returned as is.
     */
    private static String trimLeadingZeros(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (str.startsWith(".")) {
            str = "0" + str;
        }
        int start = 0;
        final int len = str.length();
        for (int i = 0; i < len; i++) {
            final char c = str.charAt(i);
            if ('0' != c) {
                start = '.' == c && i != 0 ? i - 1 : i;
                break;
            }
        }
        return str.substring(start, len);
    }

    /**
     * 确认Dialog的回调接口
     */
    public interface SureDialogListener {

        /**
         * 关闭
         */
        void onClose();

        /**
         * 确认
         */
        void onConfirm();
    }

    /**
     * 订单信息类
     */
    public static class OrderInfo {
        public String accountCode;
        public String accountName;

        public int type; // 订单类型
        /**
         * Kept as text and parsed only for the price-limit comparisons in bindOrder.
         */
        public String price; // 价格
        /**
         * Shown through String.valueOf and checked against the fixed size bounds in bindOrder.
         */
        public long count; // 数量

        /**
         * Used for the name row, the price row and all warnings of non-cancel orders; the cancel
         * path reads stockCode, stockName and bsFlag instead.
         */
        public MarketData stock;
        public String stockCode; // 证券代码
        public String stockName; // 证券名称
        public String bsFlag; // 买卖方向

        /**
         * Passed to TradeFormat.getDelegationTypeName for the mode label; 0 also shows the price
         * row unconditionally and selects the 100000 size bound.
         */
        public int priceMode; // 委托方式

        public boolean isKcb; // 是否在科创板
    }
}
