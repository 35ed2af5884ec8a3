/*
 * Lists the current user's alarm messages. It builds an adapter that binds each AlarmMessage to a
 * row and attaches it to the list together with an empty view. It then asks MarketAlarmManager for
 * the messages ordered by time and adds them when the callback arrives. The empty view stays
 * visible until a result arrives, and also when the result has no messages.
 */
package com.velrodor.alarm;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velrodor.alarm.model.AlarmMessage;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;

import datong.fennovik.android.phone.R;

/**
 * 提醒消息页面（velrodor://alarm/history）：用户的提醒消息，按时间排列
 */
public class MarketAlarmHistoryActivity extends UPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_alarm_history_activity);
        ListView listView = findViewById(R.id.up_market_alarm_history_list);
        listView.setEmptyView(findViewById(R.id.up_market_alarm_history_empty));
        // Resource id 0 is passed because getView is overridden and inflates its own row layout,
        // so the adapter never uses that id.
        ArrayAdapter<AlarmMessage> adapter = new ArrayAdapter<AlarmMessage>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused when the list offers one, so scrolling does not inflate
                // a layout for every item.
                View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.up_market_alarm_history_item, parent, false);
                AlarmMessage msg = getItem(position);
                // MarketAlarmManager填入的字段：uid为股票名称，content为代码，code为标题，name为消息内容
                ((TextView) view.findViewById(R.id.up_market_alarm_history_item_stock)).setText(msg.uid + "(" + msg.content + ")");
                ((TextView) view.findViewById(R.id.up_market_alarm_history_item_time)).setText(DensityHelper.formatDate(msg.time, true));
                ((TextView) view.findViewById(R.id.up_market_alarm_history_item_type)).setText(msg.code);
                ((TextView) view.findViewById(R.id.up_market_alarm_history_item_content)).setText(msg.name);
                return view;
            }
        };
        listView.setAdapter(adapter);

        // A logged-out user is queried with an empty uid.
        UserRights user = UserFacade.getAccount(this);
        MarketAlarmManager.queryMessages(this, user == null ? "" : user.uid, MarketAlarmManager.UPAlarmOrder.UPAlarmOrderTime, 0, new MarketAlarmManager.AlarmCallback() {
            @Override
            public void onResult(AlarmResult result) {
                // Messages are appended, not replaced. Each onCreate makes a new adapter, so the
                // list starts empty every time.
                if (result.getMessages() != null) {
                    adapter.addAll(result.getMessages());
                }
            }
        });
    }
}
