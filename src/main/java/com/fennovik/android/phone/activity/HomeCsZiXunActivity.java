/*
 * Shows a news menu list. The root menu for the user's stock codes is requested from the news
 * server, and a stack of levels is kept, each with its own rows, adapter, list view and position.
 * initViews sends the first request, pushes a root level and wires the back and home buttons.
 * Every resume after the first re-reads the stock codes, requests the root menu again and pushes a
 * new root level. Replies and clicks go to handler and listener objects that receive this
 * activity.
 */
package com.fennovik.android.phone.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fennovik.android.phone.ActivityExitHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.android.phone.view.ZixunLevel;
import com.fennovik.common.android.base.stock.UserStockManager;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

import custom.android.toast.MessageToast;

import java.util.LinkedList;

public class HomeCsZiXunActivity extends HomeBaseActivity {
	static final int LEVEL_TYPE_1 = ZixunLevel.LEVEL_1;
	static final int LEVEL_TYPE_2 = ZixunLevel.LEVEL_2;
	static final int LEVEL_TYPE_3 = ZixunLevel.LEVEL_3;
	static final int LEVEL_TYPE_4 = ZixunLevel.LEVEL_4;
	static final int LEVEL_TYPE_5 = ZixunLevel.LEVEL_5;
	static final int LEVEL_TYPE_6 = ZixunLevel.LEVEL_6;
	static final int LEVEL_TYPE_7 = ZixunLevel.LEVEL_7;
	static final int LEVEL_TYPE_8 = ZixunLevel.LEVEL_8;
	static final int LEVEL_TYPE_9 = ZixunLevel.LEVEL_9;

	private CsLevel zixunLevel;

	/**
	 * Levels are pushed with addFirst, so the head of the list is always the newest level.
	 */
	LinkedList levelStack = new LinkedList();
	CsLevel currentLevel = null;

	private LevelItemClickListener levelItemClickListener = new LevelItemClickListener(this, (byte)0);

	CsClickHandler clickHandler = new CsClickHandler(this, this);

	private LinearLayout levelContainer;

	int levelCount = 5;
	/**
	 * resumeCount stays 0 until the first onResume finishes. The reload in onResume is skipped
	 * that first time because initViews has just sent the request.
	 */
	int resumeCount = 0;

	UserStockManager userInfo = UserStockManager.getInstance();

	private String stockCode = "";

	public HomeCsZiXunActivity() {
		stockCode = userInfo.getStockCodes();
		disableBottomBar();
		setNavBarEnabled(false);
	}

	/**
	 * Each call replaces zixunLevel and binds a new adapter to the same list view, R.id.LV_zx. The
	 * new level starts with no rows at position 0.
	 */
	CsLevel createLevel() {
		zixunLevel = new CsLevel((byte) 0);
		zixunLevel.rows = new String[0][0];
		zixunLevel.adapter = new CsMenuAdapter(this, this, (byte) 0);
		zixunLevel.listView = (ListView) findViewById(R.id.LV_zx);
		zixunLevel.listView.setOnItemClickListener(levelItemClickListener);
		zixunLevel.listView.setAdapter(zixunLevel.adapter);
		zixunLevel.position = 0;

		return zixunLevel;
	}

	void requestZixunMenu() {
		showLoading(this);
		// The root menu uses MENU_ID 0. For example, stockCode "X" gives the query
		// GGGLZX?MENU_ID=0&StockCode=X, sent to AppConfig.zixunAddress and tagged
		// "zixun_level_root_0".
		RequestDispatcher.getInstance().send(ZixunRequest.createList(String.format("GGGLZX?MENU_ID=%s&StockCode=%s"
				, "0", stockCode), AppConfig.zixunAddress, 0, 0, clickHandler,
				"zixun_level_root_0", 1));
	}

	View loadingView;

	@Override
	protected final int getLayoutId() {
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		return R.layout.home_cszixun_layout;
	}

	@Override
	protected final void initTitleView() {
		// The home title is bound as on the other home pages; onResume refreshes its user view.
		super.initTitleView();
	}

	@Override
	protected final void initViews() {
		// The request goes out first, then the root level is created and pushed with empty rows
		// until the handler fills them.
		requestZixunMenu();

		currentLevel = createLevel();
		levelStack.addFirst(currentLevel);

		currentLevel.adapter.notifyDataSetChanged();

		levelContainer = (LinearLayout) findViewById(R.id.zixun_level_layout);

		loadingView = findViewById(R.id.cs_loading_view);
		loadingView.setVisibility(View.VISIBLE);

		Button back = (Button) levelContainer
				.findViewById(R.id.zixun_back_button);
		Button home = (Button) levelContainer
				.findViewById(R.id.zixun_home_button);
		back.setOnClickListener(new BackClickListener(this));
		home.setOnClickListener(new HomeClickListener(this));
	}

	@Override
	public final void navigateTo(int pageId, Bundle extras, boolean keepPage) {
	}

	@Override
	public final void onNavigateBack() {
		// The back key, routed here by HomeBaseActivity, leaves through ActivityExitHelper and
		// does not pop the level stack.
		ActivityExitHelper.exit(this);
	}

	@Override
	protected void onPause() {
		MessageToast.cancel();
		super.onPause();
	}

	protected void onResume() {

		MessageToast.cancel();

		stockCode = userInfo.getStockCodes();
		// Example: on the first resume resumeCount is 0, so nothing is reloaded and it becomes 1.
		// Every later resume requests the menu and pushes one more level, so the stack grows by
		// one per return.
		if (resumeCount > 0) {
			requestZixunMenu();
			currentLevel = createLevel();
			levelStack.addFirst(currentLevel);
			currentLevel.adapter.setRows(currentLevel.rows);
			currentLevel.listView
					.setAdapter(currentLevel.adapter);
			currentLevel.adapter.notifyDataSetChanged();
		}

		super.onResume();
		resumeCount++;
	}

}
