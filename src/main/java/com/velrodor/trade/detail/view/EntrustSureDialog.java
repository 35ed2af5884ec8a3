/*
 * Fills and shows the order confirmation dialog. Callers pass an EntrustSureInfo through setInfo
 * and set the confirm and cancel buttons. show then calls refreshView, which reads that info to
 * set the buy or sell title, the account, the security, the delegation way, the price row, the
 * quantity and a combined warning text, and only then opens the MessageDialog. Changing info after
 * show has no effect on screen until show is called again.
 */
package com.velrodor.trade.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.trade.data.UPTradeLoginRsp;
import com.velrodor.sdk.trade.data.UPTradeZqjyxxcxRsp;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.TradeState;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.detail.TradeDetailUtils;
import com.velrodor.trade.util.TradeFormat;

/**
 * 交易详情页下单确认弹窗
 */
public class EntrustSureDialog {
    private final Context context;
    private final MessageDialog dialog;

    private final TextView accountText;
    private final TextView codeText;
    private final TextView entrustWayText;
    private final View priceLayout;
    private final TextView priceTitle;
    private final TextView priceText;
    private final TextView countText;
    private final TextView tipsText;

    private EntrustSureInfo info;

    public EntrustSureDialog(Context context) {
        this.context = context;
        dialog = new MessageDialog(context);
        View contentView = View.inflate(context, TradeLayoutRes.up_trade_entrust_sure_dialog_view, null);
        accountText = (TextView) contentView.findViewById(ViewIds.up_trade_entrust_sure_gdzh_text);
        codeText = (TextView) contentView.findViewById(ViewIds.up_trade_entrust_sure_zqdm_text);
        entrustWayText = (TextView) contentView.findViewById(ViewIds.up_trade_entrust_sure_wtfs_text);
        priceLayout = contentView.findViewById(ViewIds.up_trade_entrust_sure_wtjg_layout);
        priceTitle = (TextView) contentView.findViewById(ViewIds.up_trade_entrust_sure_wtjg_title);
        priceText = (TextView) contentView.findViewById(ViewIds.up_trade_entrust_sure_wtjg_text);
        countText = (TextView) contentView.findViewById(ViewIds.up_trade_entrust_sure_wtsl_text);
        tipsText = (TextView) contentView.findViewById(ViewIds.up_trade_entrust_sure_tips_text);
        dialog.setCustomView(contentView);
        dialog.setCancelable(false);
    }

    /**
     * Returns early when setInfo was never called or was given null, leaving the views as they
     * were last filled.
     */
    private void refreshView() {
        if (info == null) {
            return;
        }
        // Only TradeState.sCount selects the buy title; any other type value gets the sell title.
        dialog.setTitle(context.getString(info.type == TradeState.sCount ? TradeStringRes.up_trade_entrust_sure_title_buy : TradeStringRes.up_trade_entrust_sure_title_sell));

        UPTradeLoginRsp.GdlbBean account = info.account;
        if (account != null) {
            accountText.setText(String.format("%s-%s", account.jysjc, account.gddm));
        }

        MarketData stock = info.stock;
        if (stock != null) {
            String name = TradeDetailUtils.getSecurityName(stock, info.stockInfo);
            if (TextUtils.isEmpty(name)) {
                name = "--";
            }
            // A missing name or code each becomes "--", so a stock named A with an empty code
            // shows "A（--）".
            String code = TextUtils.isEmpty(info.stock.code) ? "--" : info.stock.code;
            codeText.setText(String.format("%s（%s）", name, code));
        }
        entrustWayText.setText(TradeFormat.getDelegationTypeName(context, info.priceType));

        // priceType 0 shows the entered price under the wtjg title. Other types show it under the
        // bhxj title only when canTrade accepts the stock, and hide the row otherwise.
        if (info.priceType == 0) {
            priceLayout.setVisibility(View.VISIBLE);
            priceTitle.setText(TradeStringRes.up_trade_entrust_sure_wtjg);
            priceText.setText(formatPrice(info.price));
        } else {
            if (TradeDetailUtils.canTrade(info.stock, info.stockInfo)) {
                priceLayout.setVisibility(View.VISIBLE);
                priceTitle.setText(TradeStringRes.up_trade_entrust_sure_bhxj);
                priceText.setText(formatPrice(info.price));
            } else {
                priceLayout.setVisibility(View.GONE);
            }
        }

        countText.setText(String.valueOf(info.count));

        // Tips are rebuilt from empty on every refresh, and the view stays hidden unless a rule
        // below adds text.
        tipsText.setVisibility(View.GONE);
        String tips = "";
        if (info.isKcb && info.type == TradeState.sCount) {
            tips = context.getString(TradeStringRes.up_trade_transaction_kcb_kzz_message);
        }
        // A zero limit skips that side of the range check, so with limitUp 0 and limitDown 9.5
        // only a price below 9.5 adds a tip.
        double limitUp = TradeDetailUtils.getLimitUpPrice(info.stock, info.stockInfo);
        double limitDown = TradeDetailUtils.getLimitDownPrice(info.stock, info.stockInfo);
        // The limit check runs only when the price row is shown and the stock type is not 17. A
        // non-zero priceType picks the protection_price messages, priceType 0 the price_limit
        // messages, with the up or down variant chosen by which limit was crossed.
        if (info.priceType == 0 || TradeDetailUtils.canTrade(info.stock, info.stockInfo)) {
            if (stock != null && stock.stockType != 17
                    && ((!NumberUtils.isZero(new double[]{limitUp}) && TradeFormat.toDoubleOrZero(info.price) > limitUp)
                    || (!NumberUtils.isZero(new double[]{limitDown}) && TradeFormat.toDoubleOrZero(info.price) < limitDown))) {
                if (info.priceType != 0 && TradeDetailUtils.canTrade(info.stock, info.stockInfo)) {
                    tips = tips + context.getString(TradeStringRes.up_trade_transaction_tips) + context.getString(TradeFormat.toDoubleOrZero(info.price) > limitUp ? TradeStringRes.up_trade_transaction_protection_price_limit_up_message : TradeStringRes.up_trade_transaction_protection_price_limit_down_message);
                } else {
                    tips = tips + context.getString(TradeStringRes.up_trade_transaction_tips) + context.getString(TradeFormat.toDoubleOrZero(info.price) > limitUp ? TradeStringRes.up_trade_transaction_price_limit_up_message : TradeStringRes.up_trade_transaction_price_limit_down_message);
                }
            }
        }
        // Each later rule joins existing tips with a newline, or, when tips is still empty, starts
        // with the up_trade_transaction_tips prefix.
        if (stock != null) {
            if (MarketCodeChecks.isCode27(stock.weekCount)) {
                // Checked first: a count under 200 with type sDefaultLevel gets the one-time tip
                // whatever the priceType.
                if (info.count < 200 && info.type == TradeState.sDefaultLevel) {
                    if (!TextUtils.isEmpty(tips)) {
                        tips = tips + "\n" + context.getString(TradeStringRes.up_trade_sell_one_time_tips);
                    } else {
                        tips = context.getString(TradeStringRes.up_trade_transaction_tips) + context.getString(TradeStringRes.up_trade_sell_one_time_tips);
                    }
                } else if (info.priceType != 0 || (info.count >= 200 && info.count <= 100000)) {
                    // Reached when priceType is not 0 or the count is 200 to 100000. A tip is
                    // added only for a non-zero priceType with a count outside 200 to 50000:
                    // priceType 1 with 60000 adds the sjwt tip, while priceType 1 with 30000 adds
                    // none.
                    if (info.priceType == 0 || (info.count >= 200 && info.count <= 50000)) {
                        // nothing to do
                    } else {
                        if (!TextUtils.isEmpty(tips)) {
                            tips = tips + "\n";
                        } else {
                            tips = context.getString(TradeStringRes.up_trade_transaction_tips);
                        }
                        tips = tips + (info.type == TradeState.sDefaultLevel ? context.getString(TradeStringRes.up_trade_sell_sjwt_count_tips) : context.getString(TradeStringRes.up_trade_sjwt_count_tips));
                    }
                } else {
                    // Reached only for priceType 0 with a count outside 200 to 100000 that missed
                    // the first rule, e.g. 150000, or 100 when type is not sDefaultLevel; this
                    // adds the xjwt tip.
                    if (!TextUtils.isEmpty(tips)) {
                        tips = tips + "\n";
                    } else {
                        tips = context.getString(TradeStringRes.up_trade_transaction_tips);
                    }
                    tips = tips + (info.type == TradeState.sDefaultLevel ? context.getString(TradeStringRes.up_trade_sell_xjwt_count_tips) : context.getString(TradeStringRes.up_trade_xjwt_count_tips));
                }
            } else if (MarketCodeChecks.isCode80(info.stock.weekCount)) {
                // 创业板
                if (info.priceType == 0) {
                    // priceType 0 warns above 300000 and any other priceType above 150000, so a
                    // count of 200000 warns only for a non-zero priceType.
                    if (info.count > 300000) {
                        if (!TextUtils.isEmpty(tips)) {
                            tips = tips + "\n" + context.getString(TradeStringRes.up_trade_sell_cyb_xjwt_count_tips);
                        } else {
                            tips = context.getString(TradeStringRes.up_trade_transaction_tips) + context.getString(TradeStringRes.up_trade_sell_cyb_xjwt_count_tips);
                        }
                    }
                } else {
                    if (info.count > 150000) {
                        if (!TextUtils.isEmpty(tips)) {
                            tips = tips + "\n" + context.getString(TradeStringRes.up_trade_sell_cyb_sjwt_count_tips);
                        } else {
                            tips = context.getString(TradeStringRes.up_trade_transaction_tips) + context.getString(TradeStringRes.up_trade_sell_cyb_sjwt_count_tips);
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(tips)) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(tips);
        }
    }

    public void setInfo(EntrustSureInfo info) {
        this.info = info;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        dialog.setConfirmButton(context.getString(TradeStringRes.up_trade_dialog_confirm), listener);
    }

    public void show() {
        refreshView();
        dialog.show();
    }

    public void setCancelListener(View.OnClickListener listener) {
        dialog.setCancelButton(context.getString(TradeStringRes.up_trade_dialog_cancel), listener);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Any exception from MessageDialog.dismiss is swallowed, so callers need not guard this call.
     */
    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Drops leading zeros but keeps one zero before a decimal point and adds one to a bare
     * fraction: "007.50" gives "7.50", and both "00.5" and ".5" give "0.5". An all-zero string
     * such as "000" has no non-zero character, so startIndex stays 0 and it comes back unchanged.
     * Null or empty input is returned as is.
     */
    private static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return price;
        }
        if (price.startsWith(".")) {
            price = "0" + price;
        }
        int length = price.length();
        int startIndex = 0;
        for (int i = 0; i < length; i++) {
            char ch = price.charAt(i);
            if ('0' != ch) {
                if ('.' == ch && i != 0) {
                    startIndex = i - 1;
                } else {
                    startIndex = i;
                }
                break;
            }
        }
        return price.substring(startIndex, length);
    }

    public static class EntrustSureInfo {
        public int type;
        public UPTradeLoginRsp.GdlbBean account;
        public MarketData stock;
        public UPTradeZqjyxxcxRsp.CxlbBean stockInfo;
        public boolean isKcb;
        public int priceType;
        public String price;
        public long count;
    }
}
