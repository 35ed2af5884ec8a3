/*
 * Home-page version of the column list: one ListView from the layout shows a HomeLevelHolder's
 * rows, and earlier levels are kept on levelStack. initViews sends the root list request, builds
 * level 0 in place, pushes it and shows the loading view. The request, service, item-click and
 * prev/next handlers each receive this activity. goBack restores the front saved level, or at
 * level 0 exits the app through ActivityExitHelper. The constructor turns off the bottom bar and
 * the nav bar, and setBottomBarVisible keeps the bar hidden.
 */
package com.fennovik.android.phone.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.ActivityExitHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.view.ViewCodes;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

import custom.android.toast.MessageToast;

import java.util.LinkedList;

public class ZixunListCSHomeActivity extends HomeBaseActivity {
	private LayoutInflater inflater;

	static final int viewCodeA = ViewCodes.VIEW_CODE_A;

	static final int viewCodeB = ViewCodes.VIEW_CODE_B;

	static final int viewCodeC = ViewCodes.VIEW_CODE_C;

	static final int viewCodeD = ViewCodes.VIEW_CODE_D;

	static final int viewCodeE = ViewCodes.VIEW_CODE_E;

	static final int viewCodeF = ViewCodes.VIEW_CODE_F;

	static final int viewCodeG = ViewCodes.VIEW_CODE_G;

	static final int viewCodeH = ViewCodes.VIEW_CODE_H;

	static final int viewCodeI = ViewCodes.VIEW_CODE_I;

	LinkedList<HomeLevelHolder> levelStack = new LinkedList<HomeLevelHolder>();
	private HomeLevelHolder homeLevel;
	LinkedList<HomeLevelHolder> pendingLevels = new LinkedList<HomeLevelHolder>();
	HomeLevelHolder currentLevel = null;
	LinearLayout bottomBar;
	HomeItemClickListener itemClickListener = new HomeItemClickListener(this);
	HomeRequestCallback requestCallback = new HomeRequestCallback(this, this);
	View emptyView;
	TextView emptyText;
	View loadingView;
	int levelLimit = 5;
	HomeServiceCallback serviceCallback = new HomeServiceCallback(this, this);

	public ZixunListCSHomeActivity() {
		super();
		disableBottomBar();
		// The nav bar is turned off together with the bottom bar, before any view is built.
		setNavBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		// Window features must be requested before the content view is set, so this relies on the
		// base class asking for the layout id before it sets the content.
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		return R.layout.zixun_layout_list_cs;
	}

	@Override
	protected final void setBottomBarVisible(boolean visible) {
		// The argument is ignored, so the bar stays hidden whatever the base class asks for.
		super.setBottomBarVisible(false);
	}

	@Override
	protected final void initTitleView() {
		// The home title is bound as on the other home pages; onResume refreshes its user view.
		super.initTitleView();
	}

	@Override
	protected final void initViews() {
		inflater = getLayoutInflater();

		showLoading(this);
		// the root level; its rows fill homeLevel below when they come
		RequestDispatcher.getInstance().send(ZixunRequest.createList(ZixunRequest.path("0", "0"), AppConfig.serverType, 0, 0,
				requestCallback, "zixun_level_0", 1));
		// Level 0 is built here in place instead of through a createLevel method; its data is an
		// empty 0x0 array until rows are stored.
		homeLevel = new HomeLevelHolder();
		homeLevel.data = new String[0][0];
		homeLevel.adapter = new HomeLevelAdapter(this, this);
		homeLevel.listView = (ListView) this.findViewById(R.id.zixun_zx_cs_list_view);

		emptyText = (TextView) this.findViewById(R.id.zixun_list_no_data_tips_in_zx_cs_list_activity);
		emptyView = this.findViewById(R.id.zixun_list_no_data_container_in_zx_cs_list_activity);
		homeLevel.listView.setOnItemClickListener(itemClickListener);
		homeLevel.listView.setAdapter(homeLevel.adapter);

		homeLevel.level = 0;
		// At start, currentLevel and homeLevel refer to the same holder, which is also the first
		// entry pushed onto levelStack.
		currentLevel = homeLevel;
		levelStack.addFirst(currentLevel);
		currentLevel.adapter.notifyDataSetChanged();

		bottomBar = (LinearLayout) findViewById(R.id.zixun_zx_cs_list_bottom_bar);
		Button prevButton = (Button) bottomBar.findViewById(R.id.zixun_list_pre);
		Button nextButton = (Button) bottomBar.findViewById(R.id.zixun_list_next);
		// The loading view is made visible as the root request starts.
		loadingView = findViewById(R.id.zixun_list_loading_in_zx_cs_list_activity);
		loadingView.setVisibility(View.VISIBLE);
		prevButton.setOnClickListener(new HomePrevClickListener(this));
		nextButton.setOnClickListener(new HomeNextClickListener(this));
	}

	@Override
	public final void navigateTo(int viewId, Bundle extras, boolean finishCurrent) {
	}

	@Override
	public final void goBack() {
		// At level 0 the back action exits the whole app instead of only closing this page.
		if (currentLevel.level == 0) {
			ActivityExitHelper.exitApp(this);
		} else {

			// 恢复后隐藏分页栏
			bottomBar.setVisibility(View.GONE);
			emptyText.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			// Takes the front saved level and reloads its rows into the shared ListView through
			// its adapter.
			currentLevel = levelStack.poll();

			currentLevel.adapter.setData(currentLevel.data);
			currentLevel.listView.setAdapter(currentLevel.adapter);
			currentLevel.adapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void onPause() {
		// Cancels any toast still showing before the page pauses.
		MessageToast.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		MessageToast.cancel();
		super.onResume();
	}
}
