/*
 * Drives a multi-level news browser. initViews requests the root list and pushes a level-0 holder
 * onto levelStack. loadLevel and loadContent request deeper lists or article text through
 * RequestSender, using callbacks held in fields. Each CsZiXunLevel pairs a data table with an
 * adapter over the single jingpan_listview, so levels differ only in which adapter that list
 * shows. goBack takes levels back off levelStack: leaving level 1 switches to the expandable group
 * list, and level 0 leaves through the base class.
 */
package com.fennovik.android.phone.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.net.RequestSender;
import com.fennovik.android.phone.view.ViewTypes;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;
import custom.android.toast.MessageToast;

import java.util.ArrayList;
import java.util.LinkedList;

public class CsZiXunActivity extends KdsBaseActivity {
	/**
	 * goBack removes the head with poll, and initViews puts the root level at the head with
	 * addFirst, so this list works as a stack with its head as the most recent entry.
	 */
	LinkedList levelStack = new LinkedList();
	LinkedList spareLevels = new LinkedList();
	CsZiXunLevel currentLevel = null;// currentLevel只用来描述处理数据的级别。也就是最上层的包含数据的级别
	/**
	 * This field holds the last holder built by createLevel, and each call to createLevel
	 * overwrites it.
	 */
	private CsZiXunLevel pendingLevel;
	private CsItemClickListener itemClickListener = new CsItemClickListener(this, (byte) 0);
	CsContentHandler contentHandler = new CsContentHandler(this, (byte) 0);
	ExpandableListView expandableList;
	com.fennovik.android.phone.viewadapter.ZixunExpandableAdapter expandAdapter;
	CsAdapterCallback adapterCallback = new CsAdapterCallback(this, (byte) 0);
	private View titleView2;
	private CsCacheHandler cacheHandler = new CsCacheHandler(this, this);
	TextView emptyText;
	LinearLayout bottomBar2;
	View loadingView;
	int groupLimit = 5;
	String rowData[][] = new String[0][0];
	ArrayList itemList = new ArrayList();
	CsGroupCallback groupCallback = new CsGroupCallback(this, this);
	CsRequestCallback requestCallback = new CsRequestCallback(this, this);
	/**
	 * Builds a fresh holder with an empty table and a new adapter, then binds that adapter and the
	 * item listener to the one shared ListView. This replaces whatever the list showed before, so
	 * an earlier level's adapter and data survive only through its holder.
	 */
	CsZiXunLevel createLevel(int paramInt) {
		this.pendingLevel = new CsZiXunLevel((byte) 0);
		this.pendingLevel.data = new String[0][0];
		this.pendingLevel.adapter = new CsZiXunAdapter(this, this, (byte) 0);
		this.pendingLevel.listView = ((ListView) findViewById(R.id.jingpan_listview));
		this.pendingLevel.listView.setOnItemClickListener(itemClickListener);
		this.pendingLevel.listView.setAdapter(this.pendingLevel.adapter);
		this.pendingLevel.level = paramInt;
		return this.pendingLevel;
	}

	// Requests the article content behind a leaf entry.
	void loadContent(String key) {
		// The loading view is shown before sending. The cache key embeds the entry key, so key abc
		// gives zixun_content_abc.
		showLoading(this);
		RequestSender.send(ZixunRequest.createContent(key, AppConfig.infoServerUrl, 0, requestCallback,
				String.format("zixun_content_%s", key), 1));
	}

	// Requests the entries of the given level below the selected entry.
	void loadLevel(String key, int level) {
		// The cache key is built from the level number alone; for example, level 2 gives
		// zixun_level_2.
		showLoading(this);
		RequestSender.send(ZixunRequest.createList(key, AppConfig.infoServerUrl, 0, 0, groupCallback,
				String.format("%s_%s", "zixun_level", Integer.valueOf(level)), 1));
	}

	static final int viewTypeA = ViewTypes.TYPE_A;
	static final int viewTypeB = ViewTypes.TYPE_B;
	static final int viewTypeC = ViewTypes.TYPE_C;
	static final int viewTypeD = ViewTypes.TYPE_D;
	static final int viewTypeE = ViewTypes.TYPE_E;
	static final int viewTypeF = ViewTypes.TYPE_F;
	static final int viewTypeG = ViewTypes.TYPE_G;
	static final int viewTypeH = ViewTypes.TYPE_H;
	static final int viewTypeI = ViewTypes.TYPE_I;

	/**
	 * Left empty, so navigation calls routed through this method have no effect on this screen.
	 */
	@Override
	public final void navigateTo(int pageId, Bundle bundle, boolean isAnimation) {
	}

	public CsZiXunActivity() {
		// Called in the constructor, which runs before the activity's lifecycle callbacks, so the
		// base class already sees the bottom bar disabled.
		disableBottomBar();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.cs_zixun_layout;
	}

	@Override
	protected final void setBottomBarVisible(boolean paramBoolean) {
		// Ignores the argument and always hides the bottom bar, whatever value the caller passes.
		super.setBottomBarVisible(false);
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// The custom title is inflated only once and reused on later calls. attachToRoot is false,
		// so setTitleView decides where it is placed.
		if (titleView2 == null) {
			this.titleView2 = getLayoutInflater().inflate(R.layout.cs_zixun_title, (ViewGroup) getWindow().getDecorView(), false);
			this.titleView2.findViewById(R.id.title_back).setOnClickListener(new CsTitleBackClickListener(this));
		}
		setTitleView(titleView2);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		showLoading(this);
		String path = ZixunRequest.path("0", "1");
		String server = AppConfig.infoServerUrl;
		String key = "zixun_level_root_0";
		// The root list goes to cacheHandler, whereas loadLevel sends deeper lists to
		// groupCallback.
		ZixunRequest zixunRequest = ZixunRequest.createList(path, server, 0, 65535, cacheHandler, key, 3);

		RequestSender.send(zixunRequest);
		// currentLevel must be set here because goBack reads currentLevel.level on every call.
		this.currentLevel = createLevel(0);
		this.levelStack.addFirst(this.currentLevel);
		this.currentLevel.adapter.notifyDataSetChanged();
		this.bottomBar2 = ((LinearLayout) findViewById(R.id.zixun_zx_cs_list_bottom_bar));
		Button localButton1 = (Button) this.bottomBar2.findViewById(R.id.zixun_list_pre);
		Button localButton2 = (Button) this.bottomBar2.findViewById(R.id.zixun_list_next);
		this.emptyText = ((TextView) findViewById(R.id.zixun_list_no_data_tips_in_zx_cs_list_activity));
		this.loadingView = findViewById(R.id.zixun_cs_loading_view);
		localButton1.setOnClickListener(new CsPrevClickListener(this));
		localButton2.setOnClickListener(new CsMoreClickListener(this));
	}

	@Override
	public final void goBack() {
		int i = this.currentLevel.level;
		// Both indicators are hidden before branching, so neither stays visible on the restored
		// level.
		this.loadingView.setVisibility(View.GONE);
		this.emptyText.setVisibility(View.GONE);
		if (i == 0) {
			super.goBack();
		} else if (1 == i) {
			this.bottomBar2.setVisibility(View.GONE);
			this.currentLevel.listView.setVisibility(View.GONE);
			this.currentLevel = ((CsZiXunLevel) this.levelStack.poll());
			this.expandableList.setAdapter(this.expandAdapter);
			// Every group is expanded again after the adapter is set back, so the grouped list
			// reopens fully expanded.
			for (int j = 0; j < this.expandAdapter.getGroupCount(); j++) {
				this.expandableList.expandGroup(j);
			}
			this.expandableList.setVisibility(View.VISIBLE);
			this.expandAdapter.notifyDataSetChanged();
		} else {
			this.bottomBar2.setVisibility(View.GONE);
			this.currentLevel = ((CsZiXunLevel) this.levelStack.poll());
			// The popped level's stored table is handed back to its adapter before that adapter is
			// reattached, because all levels share one ListView.
			this.currentLevel.adapter.setData(this.currentLevel.data);
			this.currentLevel.listView.setAdapter(this.currentLevel.adapter);
			this.currentLevel.adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onPause() {
		// Pending toasts are cancelled on both pause and resume, so a message does not stay on
		// screen across the switch.
		MessageToast.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		MessageToast.cancel();
		super.onResume();
	}

}
