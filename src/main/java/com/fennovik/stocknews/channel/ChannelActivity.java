/*
 * Loads the two channel lists once, then shows them as two clickable sections inside a scroll
 * view. Each click moves one item to the other list, sets its selected flag and rebuilds the
 * screen from both lists; finish passes the same two list objects, as changed, to EventBus.
 */
package com.fennovik.stocknews.channel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.news.channel.data.ChannelItem;
import app.news.channel.data.ChannelManager;
import app.news.channel.data.ChannelStore;

import com.fennovik.stocknews.eventbus.StockNewsEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 栏目编辑：点"我的栏目"里的栏目移到"更多栏目"，反之亦然；离开时把两份栏目
 * （及进来时选中的栏目名 "name"）以 ChannelSelectEvent 发出
 */
public class ChannelActivity extends Activity {

	private List<ChannelItem> userChannels;
	private List<ChannelItem> otherChannels;
	private LinearLayout root;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChannelManager manager = ChannelManager.getManager(ChannelStore.getStore(this));
		userChannels = manager.loadChannels();
		otherChannels = manager.loadOtherChannels();
		root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(root);
		setContentView(scroll);
		show();
	}

	private void show() {
		root.removeAllViews();
		// Everything is rebuilt on each call, so the rows always follow the lists' current
		// contents and order.
		section("我的栏目", userChannels, otherChannels);
		section("更多栏目", otherChannels, userChannels);
	}

	private void section(String title, final List<ChannelItem> from, final List<ChannelItem> to) {
		TextView header = new TextView(this);
		header.setText(title);
		root.addView(header);
		for (final ChannelItem item : from) {
			TextView row = new TextView(this);
			row.setText(item.getName());
			int pad = (int) (12 * getResources().getDisplayMetrics().density);
			row.setPadding(pad, pad, pad, pad);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This runs on a later click, after the loop that built the rows has ended, so
					// changing the list here cannot disturb that iteration; show() then rebuilds
					// every row.
					from.remove(item);
					to.add(item);
					// The identity check against userChannels yields 1 when the item lands in the
					// user list and 0 when it lands in the other list.
					item.selected = to == userChannels ? 1 : 0;
					show();
				}
			});
			root.addView(row);
		}
	}

	@Override
	public void finish() {
		// Posting from finish sends the event each time the screen closes through finish, which
		// the default back handling also calls.
		StockNewsEvent.ChannelSelectEvent event = new StockNewsEvent.ChannelSelectEvent();
		event.userChannelList = userChannels;
		event.otherChannelList = otherChannels;
		event.columnSelectName = getIntent().getStringExtra("name");
		EventBus.getDefault().post(event);
		super.finish();
	}
}
