/*
 * Shows the outcome of an order cancellation in a full-screen popup and passes the user's button
 * taps back to a caller-supplied listener. The constructor inflates the layout and wires the close
 * and confirm buttons through initViews. After that, showResult fills in the stock label, the icon
 * and the colored result text, and shows the message text only on failure. Confirm dismisses the
 * popup before notifying the listener, while close only notifies it and leaves dismissal to the
 * listener.
 */
package com.velrodor.trade.fast.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.trade.StyleRes;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.ViewIds;

public class CancelResultDialog extends HistoryPopupWindow implements View.OnClickListener {

    private CancelResultActionListener listener;

    private TextView stockNameView;
    private ImageView resultIcon;
    private TextView resultText;
    private TextView tipsText;

    public CancelResultDialog(Context context) {
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_fast_cancel_result_dialog_layout, null));
        // PopupWindow needs a background drawable on some platform versions before outside touches
        // and back presses can dismiss it, so an empty one is set.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(StyleRes.UPCommonKeyboardAnimStyle);
        // Must come after setContentView, because initViews looks up children of the inflated
        // content view, which would be null before it.
        initViews(getContentView());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.up_trade_confirm_btn) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (id == ViewIds.up_trade_entrust_close_btn) {
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    public void setListener(CancelResultActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null result returns early and leaves whatever an earlier call rendered. Name and code are
     * joined by one space, so "Alpha" and "600001" show as "Alpha 600001"; a null field prints as
     * "null".
     */
    public void showResult(Context context, CancelResultInfo result) {
        if (result == null) {
            return;
        }
        stockNameView.setText(String.format("%s %s", result.stockName, result.stockCode));
        if (result.success) {
            resultIcon.setBackgroundResource(TradeDrawableRes.up_trade_fast_entrust_success_icon);
            resultText.setText(TradeStringRes.up_trade_fast_cancel_success);
            resultText.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_trade_fast_entrust_success_text_color));
            // INVISIBLE rather than GONE keeps the tips row's space, so the dialog keeps the same
            // height whether the cancel succeeded or failed.
            tipsText.setVisibility(View.INVISIBLE);
        } else {
            resultIcon.setBackgroundResource(TradeDrawableRes.up_trade_fast_entrust_failed_icon);
            resultText.setText(TradeStringRes.up_trade_fast_cancel_failed);
            resultText.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_trade_fast_entrust_error_text_color));
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(result.message);
        }
    }

    private void initViews(View view) {
        view.findViewById(ViewIds.up_trade_entrust_close_btn).setOnClickListener(this);
        stockNameView = view.findViewById(ViewIds.up_trade_entrust_stock_name);
        resultIcon = view.findViewById(ViewIds.up_trade_entrust_result_icon);
        resultText = view.findViewById(ViewIds.up_trade_entrust_result_text);
        tipsText = view.findViewById(ViewIds.up_trade_entrust_tips_text);
        view.findViewById(ViewIds.up_trade_confirm_btn).setOnClickListener(this);
    }

    /**
     * Plain data holder filled by the caller; message is read only when success is false.
     */
    public static class CancelResultInfo {
        public String stockName;
        public String stockCode;
        public boolean success;
        public String message;
    }

    /**
     * onConfirm fires after the popup has dismissed itself, and onClose fires with the popup still
     * showing.
     */
    public interface CancelResultActionListener {

        void onConfirm();

        void onClose();
    }
}
