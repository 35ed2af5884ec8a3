/*
 * Shows a full-screen popup where the user chooses whether to keep the login account and which of
 * four login timeouts to use. show reads the current values from TradeApi into two working fields.
 * Clicking a check box changes one of those fields, and updateCheckStates redraws all six boxes
 * from them. Only the OK button writes the fields back, through saveSettings; cancel or a tap on
 * the shadow view dismisses without saving.
 */
package com.velrodor.trade.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.trade.StyleRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.api.TradeApi;

/**
 * 登录设置界面
 */
public class LoginSettingPopup extends HistoryPopupWindow implements View.OnClickListener {
    private View rootView;
    private CheckedTextView saveAccountCheck;
    private CheckedTextView notSaveAccountCheck;
    private CheckedTextView timeout15Check;
    private CheckedTextView timeout30Check;
    private CheckedTextView timeout60Check;
    private CheckedTextView timeout120Check;

    /**
     * Working copy of the settings edited while the popup is open. It is reloaded from TradeApi on
     * every show, so edits dropped by cancel do not carry over to the next opening.
     */
    private boolean saveAccount;
    private long timeoutMillis;

    /**
     * Inflates the layout without a parent and routes the two buttons, the shadow view and all six
     * check boxes to onClick. It then sizes the popup to match its parent in both directions.
     */
    public LoginSettingPopup(Context context) {
        rootView = LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_login_setting_view, null);
        rootView.findViewById(ViewIds.up_trade_setting_cancel).setOnClickListener(this);
        rootView.findViewById(ViewIds.up_trade_shadow_view).setOnClickListener(this);
        rootView.findViewById(ViewIds.up_trade_setting_ok).setOnClickListener(this);

        saveAccountCheck = rootView.findViewById(ViewIds.up_trade_save_account_checkbox);
        notSaveAccountCheck = rootView.findViewById(ViewIds.up_trade_not_save_account_checkbox);
        timeout15Check = rootView.findViewById(ViewIds.up_trade_timeout_15_checkbox);
        timeout30Check = rootView.findViewById(ViewIds.up_trade_timeout_30_checkbox);
        timeout60Check = rootView.findViewById(ViewIds.up_trade_timeout_60_checkbox);
        timeout120Check = rootView.findViewById(ViewIds.up_trade_timeout_120_checkbox);

        saveAccountCheck.setOnClickListener(this);
        notSaveAccountCheck.setOnClickListener(this);
        timeout15Check.setOnClickListener(this);
        timeout30Check.setOnClickListener(this);
        timeout60Check.setOnClickListener(this);
        timeout120Check.setOnClickListener(this);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(StyleRes.UPCommonPopupWindowFadeAnimStyle);
    }

    @Override
    public void show(Activity anchorActivity) {
        // Stored values are loaded before updateCheckStates and super.show so that the boxes
        // already reflect them when the popup appears.
        saveAccount = TradeApi.isAutoLogin(anchorActivity);
        timeoutMillis = TradeApi.getLoginTime(anchorActivity);
        updateCheckStates();
        super.show(anchorActivity);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Each check box only changes its working field and then redraws. The two account boxes
        // form one exclusive group and the four timeout boxes another, because updateCheckStates
        // derives every box in a group from the same field.
        if (viewId == ViewIds.up_trade_save_account_checkbox) {
            saveAccount = true;
            updateCheckStates();
        } else if (viewId == ViewIds.up_trade_not_save_account_checkbox) {
            saveAccount = false;
            updateCheckStates();
        } else if (viewId == ViewIds.up_trade_timeout_15_checkbox) {
            timeoutMillis = DateUtils.MINUTE_IN_MILLIS * 15;
            updateCheckStates();
        } else if (viewId == ViewIds.up_trade_timeout_30_checkbox) {
            timeoutMillis = DateUtils.MINUTE_IN_MILLIS * 30;
            updateCheckStates();
        } else if (viewId == ViewIds.up_trade_timeout_60_checkbox) {
            timeoutMillis = DateUtils.HOUR_IN_MILLIS;
            updateCheckStates();
        } else if (viewId == ViewIds.up_trade_timeout_120_checkbox) {
            timeoutMillis = DateUtils.HOUR_IN_MILLIS * 2;
            updateCheckStates();
        } else if (viewId == ViewIds.up_trade_setting_cancel || viewId == ViewIds.up_trade_shadow_view) {
            dismiss();
        } else if (viewId == ViewIds.up_trade_setting_ok) {
            saveSettings(view.getContext());
            dismiss();
        }
    }

    /**
     * A timeout equal to none of the four values leaves every timeout box unchecked. For example,
     * 30 minutes is 30 × 60000 = 1,800,000 ms, which checks only timeout30Check.
     */
    private void updateCheckStates() {
        saveAccountCheck.setChecked(saveAccount);
        notSaveAccountCheck.setChecked(!saveAccount);
        timeout15Check.setChecked(timeoutMillis == DateUtils.MINUTE_IN_MILLIS * 15);
        timeout30Check.setChecked(timeoutMillis == DateUtils.MINUTE_IN_MILLIS * 30);
        timeout60Check.setChecked(timeoutMillis == DateUtils.HOUR_IN_MILLIS);
        timeout120Check.setChecked(timeoutMillis == DateUtils.HOUR_IN_MILLIS * 2);
    }

    private void saveSettings(Context context) {
        TradeApi.setAutoLogin(context, saveAccount);
        TradeApi.setLoginTime(context, timeoutMillis);
    }
}
