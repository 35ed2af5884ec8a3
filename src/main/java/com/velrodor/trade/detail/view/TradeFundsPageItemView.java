/*
 * Shows one page of an account funds summary: an account header chosen by currency code, the day's
 * profit or loss from a string, and totals from a funds record. Callers push data through
 * setCurrencyType, setDryk and setZjlbData in any order; each writes its TextViews immediately.
 * Missing data is shown as "--" in the neutral colour, and profit or loss values are coloured by
 * their sign through StockDisplayUtils.
 */
package com.velrodor.trade.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.sdk.trade.data.UPTradeZjcxRsp;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.util.TradeFormat;

public class TradeFundsPageItemView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Starts at "0", which falls into the default header branch until setCurrencyType is called.
     */
    private String mCurrencyType = "0";
    private UPTradeZjcxRsp.ZjlbBean mZjlbBean;
    private TextView mAccountName;
    private TextView mTotalAssets;
    private TextView mTotalRevenue;
    private TextView mTodayRevenue;
    private TextView mTotalMarketValue;
    private TextView mAvailableView;
    private TextView mDesirableView;
    private String mDryk;
    private MessageDialog mAlertDialog;

    public TradeFundsPageItemView(Context context) {
        this(context, null);
    }

    public TradeFundsPageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeFundsPageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_funds_pager_item_view, this, true);
        mAccountName = rootView.findViewById(ViewIds.up_trade_position_account_name);
        mTotalAssets = rootView.findViewById(ViewIds.up_trade_position_total_assets_value);
        mTotalRevenue = rootView.findViewById(ViewIds.up_trade_position_total_revenue_value);
        mTodayRevenue = rootView.findViewById(ViewIds.up_trade_position_today_revenue_value);
        mTotalMarketValue = rootView.findViewById(ViewIds.up_trade_position_total_market_value_value);
        mAvailableView = rootView.findViewById(ViewIds.up_trade_position_available_value);
        mDesirableView = rootView.findViewById(ViewIds.up_trade_position_desirable_value);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void setCurrencyType(String type) {
        mCurrencyType = type;
        // "2" selects the US header and "1" the Hong Kong one; any other code, null included,
        // selects the default China header with its icon on the left.
        if (TextUtils.equals(mCurrencyType, "2")) {
            mAccountName.setText(TradeStringRes.up_trade_position_account_us);
            mAccountName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), TradeDrawableRes.up_trade_position_us_icon), null, null, null);
        } else if (TextUtils.equals(mCurrencyType, "1")) {
            mAccountName.setText(TradeStringRes.up_trade_position_account_hongkong);
            mAccountName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), TradeDrawableRes.up_trade_position_hongkong_icon), null, null, null);
        } else {
            mAccountName.setText(TradeStringRes.up_trade_position_account_china);
            mAccountName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), TradeDrawableRes.up_trade_position_china_icon), null, null, null);
        }
    }

    public void setDryk(String dryk) {
        // The value stays 0 unless parsing succeeds, so unparsable text is coloured as an
        // unchanged value.
        double drykValue = 0.0;
        try {
            if (!TextUtils.isEmpty(dryk)) {
                // E.g. "3.5" parses to 3.5, is reformatted with two decimals, gains a "+" prefix
                // and gets the positive colour. A value like "abc" throws here and is shown as
                // given without a prefix, while a negative value keeps its own minus sign.
                drykValue = Double.parseDouble(dryk);
                try {
                    dryk = TradeFormat.formatDecimal(drykValue, 2);
                } catch (Exception ignored) {
                    // keep the unformatted text and the parsed value
                }
            }
        } catch (Exception e) {
            drykValue = 0.0;
        }
        mDryk = dryk;
        // A null or empty input shows "--" in the neutral colour instead of a number.
        if (!TextUtils.isEmpty(mDryk)) {
            if (drykValue > 0) {
                mDryk = "+" + mDryk;
            }
            mTodayRevenue.setText(mDryk);
            mTodayRevenue.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), drykValue));
        } else {
            mTodayRevenue.setText("--");
            mTodayRevenue.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_equal_color));
        }
    }


    public void setZjlbData(UPTradeZjcxRsp.ZjlbBean zjlbBean) {
        mZjlbBean = zjlbBean;
        // Every amount is shown with two decimals, and only the total profit or loss is
        // recoloured, by the sign of yk.
        if (mZjlbBean != null) {
            mTotalAssets.setText(TradeFormat.formatDecimal(mZjlbBean.zzc, 2));
            double ykValue = mZjlbBean.yk;
            String yk;
            if (ykValue > 0) {
                yk = TradeFormat.formatDecimal(ykValue, 2);
            } else if (ykValue < 0) {
                yk = TradeFormat.formatDecimal(ykValue, 2);
            } else {
                yk = TradeFormat.formatDecimal(ykValue, 2);
            }
            mTotalRevenue.setText(yk);
            mTotalRevenue.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), mZjlbBean.yk));
            mTotalMarketValue.setText(TradeFormat.formatDecimal(mZjlbBean.zsz, 2));
            mAvailableView.setText(TradeFormat.formatDecimal(mZjlbBean.zjkys, 2));
            mDesirableView.setText(TradeFormat.formatDecimal(mZjlbBean.zjkqs, 2));
        } else {
            // Without a record every amount shows "--" and the total profit or loss falls back to
            // the neutral colour.
            mTotalAssets.setText("--");
            mTotalRevenue.setText("--");
            mTotalRevenue.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_equal_color));
            mTotalMarketValue.setText("--");
            mAvailableView.setText("--");
            mDesirableView.setText("--");
        }
    }

    private void showAlert(String msg) {
        // One dialog instance is reused; a dialog already on screen is dismissed before its title,
        // message and confirm button are reset and it is shown again.
        if (mAlertDialog == null) {
            mAlertDialog = new MessageDialog(getContext());
        }
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        mAlertDialog.setTitle(getContext().getString(TradeStringRes.up_trade_dialog_explanation_title));
        mAlertDialog.setMessage(msg);
        mAlertDialog.setConfirmButton(getContext().getString(TradeStringRes.up_trade_dialog_confirm), null);
        mAlertDialog.show();
    }
}
