/*
 * Shows a column list in one ListView from the layout and moves between nested levels by changing
 * which holder's rows the adapter shows. initViews sends the root list request, creates level 0
 * and pushes it onto levelStack. The request, service, item-click and prev/next handlers each
 * receive this activity. fetchCSList asks for one column's content, tagged by column id, and
 * serviceCallback receives the reply. goBack pops a saved level back into the list, or at level 0
 * leaves through the base class. The bottom bar stays hidden because setBottomBarVisible always
 * passes false.
 */
package com.fennovik.android.phone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.view.ViewCodes;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

import custom.android.toast.MessageToast;

import java.util.LinkedList;

public class ZixunListCSActivity extends KdsBaseActivity {
	private View headerView;
	private LayoutInflater inflater;

	/**
	 * Local aliases of the ViewCodes constants, given the same letters.
	 */
	static final int viewCodeA = ViewCodes.VIEW_CODE_A;

	static final int viewCodeB = ViewCodes.VIEW_CODE_B;

	static final int viewCodeC = ViewCodes.VIEW_CODE_C;

	static final int viewCodeD = ViewCodes.VIEW_CODE_D;

	static final int viewCodeE = ViewCodes.VIEW_CODE_E;

	static final int viewCodeF = ViewCodes.VIEW_CODE_F;

	static final int viewCodeG = ViewCodes.VIEW_CODE_G;

	static final int viewCodeH = ViewCodes.VIEW_CODE_H;

	static final int viewCodeI = ViewCodes.VIEW_CODE_I;

	/**
	 * Saved levels, newest first; goBack removes from the front.
	 */
	LinkedList<CsLevelHolder> levelStack = new LinkedList<CsLevelHolder>();
	private CsLevelHolder currentLevel;
	LinkedList<CsLevelHolder> pendingLevels = new LinkedList<CsLevelHolder>();
	CsLevelHolder topLevel = null;
	LinearLayout bottomBar;
	private CsItemClickListener itemClickListener = new CsItemClickListener(this);
	CsRequestCallback requestCallback = new CsRequestCallback(this, this);
	TextView emptyText;
	View emptyView;
	int levelLimit = 5;
	CsServiceCallback serviceCallback = new CsServiceCallback(this, this);

	public ZixunListCSActivity() {
		super();
		// The bottom bar is turned off in the constructor, before any view exists.
		disableBottomBar();
	}

	/**
	 * Every call finds the same zixun_zx_cs_list_view, so all holders share one ListView. Each
	 * call also replaces currentLevel and looks up emptyText and emptyView again. The new level's
	 * data starts as an empty 0x0 array.
	 */
	CsLevelHolder createLevel(int level) {
		currentLevel = new CsLevelHolder();
		ListView listView;
		currentLevel.data = new String[0][0];
		currentLevel.adapter = new CsLevelAdapter(this, this);
		listView = (ListView) this.findViewById(R.id.zixun_zx_cs_list_view);
		currentLevel.listView = listView;
		emptyText = (TextView) this.findViewById(R.id.zixun_list_no_data_tips_in_zx_cs_list_activity);
		emptyView = this.findViewById(R.id.zixun_list_no_data_container_in_zx_cs_list_activity);
		listView.setOnItemClickListener(itemClickListener);
		listView.setAdapter(currentLevel.adapter);

		currentLevel.level = level;
		return currentLevel;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.zixun_layout_list_cs;
	}

	@Override
	protected final void onDialogPrepared(SelectionDialog dlg) {
		// Choices made in the selection dialog go to a CsPageCallback that holds both this
		// activity and the dialog.
		dlg.setCallback(new CsPageCallback(this, dlg));
	}

	@Override
	protected final void setBottomBarVisible(boolean visible) {
		// Ignores the argument, so any base-class attempt to show the bar only hides it.
		super.setBottomBarVisible(false);
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// 添加标题
		if (headerView == null) {
			LayoutInflater lif = getLayoutInflater();
			headerView = lif.inflate(R.layout.kds_base_header_layout, (ViewGroup) getWindow().getDecorView(), false);
			headerView.findViewById(R.id.kds_btn_back).setOnClickListener(new CsBackClickListener(this));
			headerView.findViewById(R.id.kds_iv_home).setOnClickListener(new CsSettingsClickListener(this));
		}
		setTitleView(headerView);
	}

	/**
	 * 填入必要的请求参数，发送栏目内容请求
	 */
	void fetchCSList(String columnId) {
		// The loading indicator is shown before sending. The tag is "zixun_content_" plus the
		// column id, so column "12" gives "zixun_content_12".
		showLoading(this);
		RequestDispatcher.getInstance().send(ZixunRequest.createContent(columnId,
				AppConfig.serverType, 0,
				serviceCallback, String.format("zixun_content_%s", columnId), 1));
	}

	@Override
	protected final void initViews() {
		super.initViews();
		inflater = getLayoutInflater();

		showLoading(this);
		// the root level; its rows fill topLevel below when they come
		RequestDispatcher.getInstance().send(ZixunRequest.createList(ZixunRequest.path("0", "0"), AppConfig.serverType, 0, 0,
				requestCallback, "zixun_level_0", 1));
		// topLevel is created after the root request is sent.
		topLevel = createLevel(0);
		// topLevel is kept in its field and also pushed, so the stack starts with level 0 at the
		// front.
		levelStack.addFirst(topLevel);
		topLevel.adapter.notifyDataSetChanged();

		bottomBar = (LinearLayout) findViewById(R.id.zixun_zx_cs_list_bottom_bar);
		Button prevButton = (Button) bottomBar.findViewById(R.id.zixun_list_pre);
		Button nextButton = (Button) bottomBar.findViewById(R.id.zixun_list_next);
		prevButton.setOnClickListener(new CsPrevClickListener(this));
		nextButton.setOnClickListener(new CsNextClickListener(this));
	}

	@Override
	public final void goBack() {
		// At level 0 there is nothing to restore, so the base class handles the back action.
		if (topLevel.level == 0) {
			super.goBack();
		} else {

			// 恢复后隐藏分页栏
			bottomBar.setVisibility(View.GONE);
			emptyText.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			topLevel = levelStack.poll();//删除链表的顶部第一个元素
			// All levels share one ListView, so the restored holder's saved rows are put back into
			// its adapter and the adapter is attached again before it is refreshed.
			topLevel.adapter.setData(topLevel.data);
			topLevel.listView.setAdapter(topLevel.adapter);
			topLevel.adapter.notifyDataSetChanged();
		}

	}

	@Override
	protected final void onLayoutReady() {
		// Text and images are matched by index, so the two arrays must keep the same length and
		// order.
		String[] wPTextArray = { "最近浏览", "涨跌排行", "综合排名", "设置" };
		int[] wPImageArray = { R.drawable.zhangdie, R.drawable.zuixin, R.drawable.zonghe, R.drawable.shezhi };
		WatchlistConfig.getInstance().setMenuItems(wPTextArray, wPImageArray);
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
