/*
 * Shows a full-screen popup with a wheel picker of delegation types and reports the chosen item's
 * type to a PickSelectListener. Callers set the listener, then call showItems with the list, a
 * starting index and the margin flag. The popup keeps that list so that onClick can map the
 * wheel's current index back to an item's type on confirm. The confirmed flag is set on confirm
 * and read by the dismiss listener, so any other way of closing counts as a cancel.
 */
package com.velrodor.trade.detail.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velrodor.base2.ui.pickview.ArrayWheelAdapter;
import com.velrodor.base2.ui.pickview.PickCancelListener;
import com.velrodor.base2.ui.pickview.PickSelectListener;
import com.velrodor.base2.ui.pickview.UPPickView;
import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.trade.StyleRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.util.TradeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易详情页委托类型选择
 */
public class DelegationPickerPopup extends HistoryPopupWindow implements View.OnClickListener {
    private PickSelectListener pickListener;
    private PickCancelListener cancelListener;
    /**
     * Set only when confirm is tapped while a select listener is present; the dismiss listener
     * reads it to tell a confirm from a cancel, and nothing here resets it to false.
     */
    private boolean confirmed = false;
    private boolean marginTrade = false;

    private UPPickView pickView;
    /**
     * Holds the list from the last showItems call; wheel index i maps to items.get(i), so the
     * wheel labels must keep the same order as this list.
     */
    private List<TradeFormat.DelegationType> items;

    public DelegationPickerPopup(Context context) {
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        LayoutInflater inflater = LayoutInflater.from(context);
        setContentView(inflater.inflate(TradeLayoutRes.up_trade_delegation_dialog_layout, null));

        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(StyleRes.UPCommonPopupWindowFadeAnimStyle);
        setAnimationStyle(StyleRes.UPCommonKeyboardAnimStyle);

        getContentView().findViewById(ViewIds.up_trade_delegation_background).setOnClickListener(this);
        getContentView().findViewById(ViewIds.up_trade_delegation_tv_cancel).setOnClickListener(this);
        getContentView().findViewById(ViewIds.up_trade_delegation_tv_title).setOnClickListener(this);
        getContentView().findViewById(ViewIds.up_trade_delegation_tv_confirm).setOnClickListener(this);

        pickView = (UPPickView) getContentView().findViewById(ViewIds.up_trade_delegation_pv);
        // The background, cancel, title and confirm taps all end in dismiss, so this listener is
        // the one place a cancel is reported.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!confirmed) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.up_trade_delegation_background) {
            dismiss();
        } else if (viewId == ViewIds.up_trade_delegation_tv_cancel) {
            dismiss();
        } else if (viewId == ViewIds.up_trade_delegation_tv_title) {
            // The route opened depends on the margin flag passed to the most recent showItems.
            if (marginTrade) {
                LoginHelper.navigate(v.getContext(), "/rzrq/wtfslb");
            } else {
                LoginHelper.navigate(v.getContext(), "/ptjy/wtfslb");
            }
            dismiss();
        } else if (viewId == ViewIds.up_trade_delegation_tv_confirm) {
            if (pickListener != null) {
                int currentItem = pickView.getCurrentItem();
                // The index is range-checked because items may be null or the wheel index may lie
                // outside the list; then nothing is reported, but confirmed is still set, so no
                // cancel follows either.
                if (items != null && currentItem >= 0 && currentItem < items.size()) {
                    pickListener.onItemSelected(items.get(currentItem).type);
                }
                confirmed = true;
            }
            dismiss();
        }
    }

    public void showItems(List<TradeFormat.DelegationType> list, int position, boolean isMarginTrade) {
        items = list;
        marginTrade = isMarginTrade;
        if (list != null && !list.isEmpty()) {
            // This local list of labels shadows the items field, which keeps the full
            // DelegationType objects for onClick.
            List<String> items = new ArrayList<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                items.add(list.get(i).label);
            }
            ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(items);
            pickView.setAdapter(adapter);
            // position goes to the wheel unchecked; with three items, position 1 starts the wheel
            // on the second label.
            pickView.setCurrentItem(position);
        } else {
            // With a null or empty list the wheel gets no adapter, and a later confirm reports
            // nothing because the range check fails.
            pickView.setAdapter(null);
        }
    }

    public void setSelectListener(PickSelectListener listener) {
        pickListener = listener;
    }
}
