/*
 * Lists the user's messages from all columns, newest first. onCreate builds an ArrayAdapter that
 * inflates its own rows, resolves the uid (empty when there is no account) and calls
 * loadColumns(true). That call queries the columns, writes the unread count into the title, and
 * fetches up to WANT_NUM messages per column, merging each batch into the adapter and resorting
 * it. Opening a message reports it read once per msgId, greys its title through mOpened, and
 * reloads the columns without messages so the count refreshes. mOpened lives only in this
 * activity, so greyed titles reset when the screen is created again.
 */
package com.velrodor.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.taf.message.MessageManager;
import com.velrodor.taf.message.ResultCallback;
import com.velrodor.taf.message.entity.MessageItem;
import com.velrodor.taf.push.message.PushMessage;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import datong.fennovik.android.phone.R;

/**
 * 消息页面（velrodor://message/main）：用户各栏目的消息，新的在前；点开一条即上报已读，标题显示未读数
 */
public class MessageMainActivity extends UPBaseActivity {
    /**
     * Limit per column, so five columns can fill up to 100 rows.
     */
    private static final int WANT_NUM = 20;

    /**
     * add returning false for an id already present is what stops a second read report.
     */
    private final Set<Long> mOpened = new HashSet<>();
    private TextView mTitleView;
    private ArrayAdapter<PushMessage> mAdapter;
    private String mUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_message_main_activity);
        mTitleView = findViewById(R.id.up_message_main_title);
        ListView listView = findViewById(R.id.up_message_main_list);
        listView.setEmptyView(findViewById(R.id.up_message_main_empty));
        // Resource 0 is never used because getView inflates its own layout.
        mAdapter = new ArrayAdapter<PushMessage>(this, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view gets a new click listener on each bind, so it always opens the
                // message now shown in it.
                View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.up_message_main_item, parent, false);
                final PushMessage msg = getItem(position);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open(msg);
                    }
                });
                TextView title = view.findViewById(R.id.up_message_main_item_title);
                title.setText(msg.title);
                // 已点开的消息标题变灰
                title.setTextColor(getResources().getColor(mOpened.contains(msg.msgId) ? R.color.market_text_secondary : R.color.market_text_primary));
                ((TextView) view.findViewById(R.id.up_message_main_item_time)).setText(DensityHelper.formatDate(msg.sendTime, true));
                ((TextView) view.findViewById(R.id.up_message_main_item_digest)).setText(msg.digest);
                return view;
            }
        };
        listView.setAdapter(mAdapter);

        UserRights user = UserFacade.getAccount(this);
        // Without an account the empty uid is passed to every MessageManager call.
        mUid = user == null ? "" : user.uid;
        loadColumns(true);
    }

    /**
     * 点开一条消息：上报已读，再取栏目刷新未读数
     */
    private void open(PushMessage msg) {
        if (mOpened.add(msg.msgId)) {
            MessageManager.reportRead(this, mUid, 0, msg.type, getPackageName(), msg.msgId);
            // Rebinds the rows so the opened title turns grey.
            mAdapter.notifyDataSetChanged();
            // false skips refetching messages; addAll appends, so a refetch would duplicate the
            // rows already shown.
            loadColumns(false);
        }
    }

    /**
     * 取栏目（带未读数）；withMessages时再取每个栏目的消息
     */
    private void loadColumns(final boolean withMessages) {
        MessageManager.queryColumns(this, mUid, getPackageName(), new ResultCallback<MessageItem>() {
            @Override
            public void onResult(boolean isSuccess, List<MessageItem> columns) {
                // Stops updating views once the activity is closing; a null column list leaves the
                // title unchanged.
                if (isFinishing() || columns == null) {
                    return;
                }
                // The count comes from MessageManager after the column query, not from the
                // returned columns.
                int unread = MessageManager.getUnreadCount(MessageMainActivity.this, mUid, getPackageName());
                mTitleView.setText(unread > 0 ? getString(R.string.up_message_main_title_unread, unread) : getString(R.string.up_message_main_title));
                // withMessages sits in the loop condition, so a reload after opening a message
                // fetches nothing.
                for (int i = 0; withMessages && i < columns.size(); i++) {
                    MessageManager.fetchMessages(MessageMainActivity.this, mUid, 0, columns.get(i).type, getPackageName(), 0, 0, 0, 0, WANT_NUM, new ResultCallback<PushMessage>() {
                        @Override
                        public void onResult(boolean isSuccess, List<PushMessage> messages) {
                            // isSuccess is not checked; any non-null list is added.
                            if (messages != null) {
                                // Batches from different columns arrive in any order, so the whole
                                // list is sorted after each addAll.
                                mAdapter.addAll(messages);
                                mAdapter.sort(new Comparator<PushMessage>() {
                                    @Override
                                    public int compare(PushMessage a, PushMessage b) {
                                        // Reversed arguments sort in descending order: sendTime
                                        // 200 comes before 100.
                                        return Long.compare(b.sendTime, a.sendTime);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }
}
