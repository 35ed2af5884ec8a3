/*
 * Edits the price alarms of one stock, named by the code, setcode and name query parameters of the
 * launch URI. onCreate builds one item view per alarm type from AlarmViewFactory and keeps them in
 * mAlarmViews. It then queries the stock's existing alarm and fills the views through showRule.
 * Save reads every view back into an AlarmSubscription and sends it; delete removes the
 * subscription and resets the views. All three server calls key on the same uid, setcode and code,
 * and each reports back through a MarketAlarmManager callback.
 */
package com.velrodor.alarm;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velrodor.alarm.form.AlarmViewFactory;
import com.velrodor.alarm.model.AlarmRule;
import com.velrodor.alarm.view.MarketPriceAlarmEditView;
import com.velrodor.alarm.view.MarketPriceAlarmSwitchView;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.taf.protocol.HQSys.E_ALARM_EXPIRE;
import com.velrodor.taf.protocol.HQSys.HSubAlarmValue;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒设置页面（velrodor://alarm/setting?code=&setcode=&name=）：个股的提醒项，保存或删除该股的提醒
 */
public class MarketAlarmSettingActivity extends UPBaseActivity implements View.OnClickListener {
    /**
     * Holds only MarketPriceAlarmEditView and MarketPriceAlarmSwitchView instances, in display
     * order. Save and showRule cast every entry to one of these two types.
     */
    private final List<View> mAlarmViews = new ArrayList<>();
    private String mUid;
    private int mSetCode;
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_alarm_setting_activity);
        Uri data = getIntent().getData();
        mCode = data.getQueryParameter("code");
        // setcode must be present and an integer; otherwise parseInt throws and the activity fails
        // in onCreate.
        mSetCode = Integer.parseInt(data.getQueryParameter("setcode"));
        String name = data.getQueryParameter("name");
        UserRights user = UserFacade.getAccount(this);
        mUid = user == null ? "" : user.uid;
        ((TextView) findViewById(R.id.up_market_alarm_setting_title)).setText(name + "(" + mCode + ")");

        // This rule carries only the stock identity and is used just to ask the factory which
        // alarm types apply.
        AlarmRule rule = new AlarmRule();
        rule.market = mSetCode;
        rule.stockCode = mCode;
        rule.stockName = name;
        ViewGroup content = findViewById(R.id.up_market_alarm_setting_content);
        for (int[] group : AlarmViewFactory.getTypeGroups(this, rule)) {
            // A null group is skipped rather than failing the loop.
            for (int i = 0; group != null && i < group.length; i++) {
                // 没有界面的提醒类型返回null
                View view = AlarmViewFactory.createAlarmView(this, group[i]);
                if (view != null) {
                    content.addView(view);
                    mAlarmViews.add(view);
                }
            }
        }
        findViewById(R.id.up_market_alarm_setting_save).setOnClickListener(this);
        findViewById(R.id.up_market_alarm_setting_delete).setOnClickListener(this);

        // 已设置的提醒
        MarketAlarmManager.queryAlarm(this, new AlarmSubscription(mUid, mSetCode, mCode), new MarketAlarmManager.AlarmCallback() {
            @Override
            public void onResult(AlarmResult result) {
                // Only the first stock of the result is shown. Without one, the views keep their
                // empty initial state.
                if (result.getFirstStock() != null) {
                    showRule(result.getFirstStock());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_alarm_setting_save) {
            AlarmSubscription sub = new AlarmSubscription(mUid, mSetCode, mCode);
            // The market field is set to E_ALARM_EXPIRE._E_FOREVER, and that same value is the
            // second argument of every HSubAlarmValue built below.
            sub.market = E_ALARM_EXPIRE._E_FOREVER;
            for (View view : mAlarmViews) {
                // An edit item is sent only when its text parses as a number, so an empty box adds
                // nothing for that type.
                if (view instanceof MarketPriceAlarmEditView) {
                    Double value = ((MarketPriceAlarmEditView) view).getValue();
                    if (value != null) {
                        sub.putValue(((MarketPriceAlarmEditView) view).getType(), new HSubAlarmValue(value, sub.market, 0, 0, "", 0, 0));
                    }
                } else if (((MarketPriceAlarmSwitchView) view).isChecked()) {
                    // A checked switch is sent with value 1; an unchecked one is left out, so the
                    // saved subscription holds only active alarms.
                    sub.putValue(((MarketPriceAlarmSwitchView) view).getType(), new HSubAlarmValue(1, sub.market, 0, 0, "", 0, 0));
                }
            }
            MarketAlarmManager.addAlarm(this, sub, new MarketAlarmManager.AlarmCallback() {
                @Override
                public void onResult(AlarmResult result) {
                    toast(result.isSuccess() ? R.string.up_market_alarm_save_success : R.string.up_market_alarm_failed);
                }
            });
        } else if (v.getId() == R.id.up_market_alarm_setting_delete) {
            MarketAlarmManager.deleteAlarm(this, new AlarmSubscription(mUid, mSetCode, mCode), new MarketAlarmManager.AlarmCallback() {
                @Override
                public void onResult(AlarmResult result) {
                    if (result.isSuccess()) {
                        // On success every item is reset by showing a fresh AlarmRule that holds
                        // only what its constructor sets.
                        showRule(new AlarmRule());
                    }
                    toast(result.isSuccess() ? R.string.up_market_alarm_delete_success : R.string.up_market_alarm_failed);
                }
            });
        }
    }

    /**
     * 各提醒项显示规则中的阈值，开关项有值即打开
     */
    private void showRule(AlarmRule rule) {
        // A null value clears an edit box and switches a switch off, so types absent from the rule
        // show as unset.
        for (View view : mAlarmViews) {
            if (view instanceof MarketPriceAlarmEditView) {
                MarketPriceAlarmEditView edit = (MarketPriceAlarmEditView) view;
                edit.setValue(rule.getValue(edit.getType()));
            } else {
                MarketPriceAlarmSwitchView check = (MarketPriceAlarmSwitchView) view;
                check.setChecked(rule.getValue(check.getType()) != null);
            }
        }
    }

    private void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
}
