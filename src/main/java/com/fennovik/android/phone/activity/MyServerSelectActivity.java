/*
 * Lists the network sites of one channel type as radio buttons, lets the user ping them, and saves
 * the chosen one. mode selects the type (1, 4 or 8). buildServerList rebuilds a RadioGroup for
 * that type and keeps one ServerItemHolder per site in holderMap under the id mode*100+position.
 * pingServers and saveSelectedServer recompute the same ids, so they rely on ChannelManager
 * returning channels in the same order each time. Pinging runs a progress task per site and sends
 * a PINGProtocol request whose reply goes to PingResponseListener. Pausing finishes the page.
 */
package com.fennovik.android.phone.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.config.SettingsManager;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.channel.ChannelInfo;
import com.fennovik.common.net.channel.ChannelManager;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.sender.RequestSender;
import com.fennovik.common.protocol.ping.PINGProtocol;
import com.fennovik.common.protocol.task.RequestTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务器选择界面
 */
public class MyServerSelectActivity extends KdsBaseActivity {

	public MyServerSelectActivity() {
		pageId = 40;
		disableBottomBar();
		setNavBarEnabled(false);

		// The page opens on channel type 1.
		mode = 1;
	}

	private LinearLayout sourceRow;
	TextView siteTextOne;
	TextView siteTextTwo;
	TextView siteTextThree;

	/**
	 * Keys are autoboxed Integer ids. getPingHolder creates a missing holder on first lookup, so
	 * callers never get null.
	 */
	private Map holderMap = new HashMap();
	private ServerItemHolder getPingHolder(int id) {
		ServerItemHolder holder = (ServerItemHolder) holderMap.get(id);
		if (holder == null) {
			holder = new ServerItemHolder(this, (byte) 0);
			holderMap.put(id, holder);
		}
		return holder;
	}
	
	// 优先记录三种选择
	int savedFirstIndex = 0;
	int savedSecondIndex = 0;
	int savedThirdIndex = 0;
	
	/**
	 * Set to 4 when the site-type row is shown; initTitleView hides the back button only when this
	 * is 1.
	 */
	private int fromMode;

	/* 按钮点击事件监听器 */
	private View.OnClickListener clickListener = new ServerSelectClickListener(this);

	private LinearLayout serverGroupContainer;

	int mode;

	final void buildServerList() {
		int index = 0;
		int selectedIndex;

		// Only types 1, 4 and 8 have a saved index; any other mode preselects the first site.
		switch (mode) {
		case 1:
			selectedIndex = savedFirstIndex;
			break;
		case 4:
			selectedIndex = savedSecondIndex;
			break;
		case 8:
			selectedIndex = savedThirdIndex;
			break;
		default:
			selectedIndex = 0;
			break;
		}

		// Clearing the holders together with the views keeps holderMap matching the rebuilt group;
		// any ping task held by an old holder is dropped with it.
		serverGroupContainer.removeAllViews();
		holderMap.clear();

		RadioGroup group = new RadioGroup(this);
		group.setId(mode);
		group.setOnCheckedChangeListener(new ServerCheckedChangeListener(this));

		for (ChannelInfo channel : ChannelManager.getInstance().getChannels(mode)) {
			// For example, the third site of type 4 gets id 4*100+2 = 402; ids of two types only
			// collide if a type has more than 100 sites.
			int id = mode * 100 + index;

			RadioButton radio = new RadioButton(getApplicationContext());
			radio.setId(id);
			radio.setText(channel.getName());
			radio.setTextColor(Color.BLACK);

			// Each site gets a 5-pixel horizontal bar above its radio button, hidden until a ping
			// starts.
			ProgressBar bar = new ProgressBar(getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal);
			bar.setMax(100);
			bar.setProgress(1);
			bar.setSecondaryProgress(100);
			bar.setVisibility(View.GONE);
			group.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 5));
			group.addView(radio, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			if (selectedIndex == index) {
				group.check(id);
			}

			ServerItemHolder holder = getPingHolder(id);
			holder.setName(channel.getName());
			holder.setProgressBar(bar);
			holder.setRadioButton(radio);
			index++;
		}

		serverGroupContainer.addView(group);
	}

	// 对指定类型的所有站点发起测速
	static void pingServers(MyServerSelectActivity activity, int type) {
		// The type argument is used in the same id formula, so holders built by buildServerList
		// are found only when type equals the current mode.
		int index = 0;
		for (ChannelInfo channel : ChannelManager.getInstance().getChannels(type)) {
			int id = type * 100 + index;
			ServerItemHolder holder = activity.getPingHolder(id);
			ProgressBar bar = holder.getProgressBar();
			PingProgressTask task = holder.getPingTask();
			// A task is created once per holder and reused for later pings of that site.
			if (task == null) {
				task = new PingProgressTask(activity, bar);
				holder.setPingTask(task);
			}
			// The running flag keeps a second tap from starting a duplicate ping for a site still
			// in progress.
			if (!task.isRunning()) {
				task.setRunning(true);
				holder.setPingStartTime(System.currentTimeMillis());
				bar.setVisibility(View.VISIBLE);
				bar.post(task);
				// "(...)" after the name marks the site as waiting for its ping reply.
				holder.getRadioButton().setText(String.format("%s(...)", channel.getName()));
				PingResponseListener listener = new PingResponseListener(activity, activity);
				// The request id, e.g. "ping_402", carries the holder id so the reply can be
				// matched back to its site.
				String requestId = String.format("ping_%s", Integer.valueOf(id));
				ConnectMode normal = ConnectMode.normal;
				PINGProtocol request = new PINGProtocol(requestId);
				ConnInfo connection = channel.getConnInfo();
				RequestSender.getInstance().send(new RequestTask(requestId, normal, request, connection, false, listener));
			}
			index++;
		}
	}

	static ServerItemHolder findPingHolder(MyServerSelectActivity activity, int id) {
		return activity.getPingHolder(id);
	}

	// 保存当前选中的站点
	static void saveSelectedServer(MyServerSelectActivity activity) {
		// Walks the channels in list order and saves the first checked one; if none is checked,
		// nothing is stored.
		int index = 0;
		for (ChannelInfo channel : ChannelManager.getInstance().getChannels(activity.mode)) {
			if (!activity.getPingHolder(activity.mode * 100 + index).getRadioButton().isChecked()) {
				index++;
				continue;
			}
			// Type 1 stores the index through SettingsManager, while other types select the
			// channel object itself.
			if (activity.mode == 1) {
				SettingsManager.getInstance().setServerIndex(index);
			} else {
				ChannelManager.getInstance().selectChannel(channel);
			}
			switch (activity.mode) {
			case 1:
				AppConfig.firstServerIndex = index;
				break;
			case 4:
				AppConfig.secondServerIndex = index;
				break;
			case 8:
				AppConfig.thirdServerIndex = index;
				// Choosing a site in mode 8 also ends the trade session.
				TradeSession.logout();
				break;
			default:
				break;
			}
			break;
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.check_ip_list_layout;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		if (titleView == null) {
			titleView = getLayoutInflater().inflate(R.layout.left_back_title_bar_layout, (ViewGroup) getWindow().getDecorView(), false);
			((TextView) titleView.findViewById(R.id.title_text)).setText("站点优选");
			Button firstbtn = (Button) titleView.findViewById(R.id.firstbtn);
			if (fromMode == 1) {
				firstbtn.setVisibility(View.GONE);
			}
			else {
				firstbtn.setOnClickListener(new ServerSelectBackClickListener(this));
			}
			((Button) titleView.findViewById(R.id.secondbtn)).setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		savedFirstIndex = AppConfig.firstServerIndex;
		savedSecondIndex = AppConfig.secondServerIndex;
		savedThirdIndex = AppConfig.thirdServerIndex;
		
		sourceRow = (LinearLayout) findViewById(R.id.site_row);
		
		// A FROM value of 5000 hides the site-type row and leaves fromMode at 0.
		int from = PreferenceHelper.getInt("FROM");
		if (from == 5000){
			sourceRow.setVisibility(View.GONE);
		} else {
			fromMode = 4;
			// The first site label starts black and the others white, marking type 1 as the
			// current one.
			siteTextOne = (TextView)findViewById(R.id.site_text_one);
			siteTextOne.setTextColor(Color.BLACK);
			siteTextTwo = (TextView)findViewById(R.id.site_text_two);
			siteTextTwo.setTextColor(Color.WHITE);
			siteTextThree = (TextView)findViewById(R.id.site_text_three);
			siteTextThree.setTextColor(Color.WHITE);
			
			siteTextOne.setOnClickListener(clickListener);
			siteTextTwo.setOnClickListener(clickListener);
			siteTextThree.setOnClickListener(clickListener);
		}
		
		
		serverGroupContainer = (LinearLayout) findViewById(R.id.server_group_container);
		Button ok = (Button) findViewById(R.id.button_ok);
		Button cancel = (Button) findViewById(R.id.button_cancel);
		ok.setOnClickListener(clickListener);
		cancel.setOnClickListener(clickListener);

		buildServerList();
	}

	@Override
	protected void onPause() {
		// FROM is reset so the next opening does not inherit this value, and finish makes leaving
		// the page discard it.
		PreferenceHelper.putInt("FROM", -1);
		super.onPause();
		finish();
	}
}
