/*
 * Drives the trading home screen: a grid of twelve menu entries, two account info lines from
 * TradeAccount, and a risk warning that is shown once on resume. The constructor builds the
 * default titles and icons and the two bank-query callbacks. initViews swaps in another menu when
 * AppConfig.menuStyle is 1 and binds the grid. onResume re-runs initTitleView and shows any
 * pending SharedData.riskWarning. pageId is forced to 1000 in the constructor, before the base
 * initViews and after the base onResume. This keeps the base class seeing 1000 at each of those
 * points.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.AlertUtil;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.settings.SettingsManager;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.request.RequestHelper;
import com.fennovik.common.trade.account.TradeAccount;
import com.fennovik.common.protocol.data.SharedData;

import custom.android.toast.MessageToast;

/**
 * 交易主页面activity。
 */
public class JYHomeActivity extends JYBaseActivity {

	/**
	 * Starts with zero rows of maxItems columns; maxItems is used only here.
	 */
	private String[][] menuInfo;
	private int maxItems = 19;

	/**
	 * Shows loading, then asks RequestHelper for the bank list using account code, session id and
	 * client number, tagged "jy_yhcx"; the reply goes to assetCallback.
	 */
	private void requestAsset() {
		showLoading(this);
		RequestHelper.queryBanks(TradeAccount.getAccountCode(), TradeAccount.getSessionId(),
				TradeAccount.getClientNo(), assetCallback, "jy_yhcx");
	}

	/**
	 * Both callbacks are created in the constructor, so they exist before either request method
	 * can run.
	 */
	AssetCallback assetCallback;
	DzhyCallback dzhyCallback;

	/**
	 * Same pattern as requestAsset but for the multi-account bank query "jy_dzhyhcx", which sends
	 * no client number.
	 */
	private void requestDzhy() {
		showLoading(this);
		RequestHelper.queryMultiAccountBanks(TradeAccount.getAccountCode(), TradeAccount.getSessionId(), dzhyCallback,
				"jy_dzhyhcx");
	}

	@Override
	protected final void onDialogPrepared(SelectionDialog dialog) {
		// Each prepared dialog gets its own ResultCallback tied to this activity and that dialog.
		dialog.setCallback(new ResultCallback(this, dialog));
	}

	String menuTitles[];
	int menuIcons[];

	int itemCount;

	LinearLayout contentLayout;

	/**
	 * 获取布局资源id
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.jy_home_layout;
	}

	/**
	 * 构造函数。
	 */
	public JYHomeActivity() {
		super();
		menuInfo = new String[0][maxItems];
		assetCallback = new AssetCallback(this, this);
		dzhyCallback = new DzhyCallback(this, this);
		// menuTitles and menuIcons are parallel arrays of twelve entries, so index i of one pairs
		// with index i of the other; change both together.
		menuTitles = new String[]{
				"资产查询", "持仓查询", "买入委托", "卖出委托",
				"委托撤单", "委托查询", "成交查询", "资金流水",
				"新股配号", "银证转账", "更换账号", "修改密码"
		};

		menuIcons = new int[]{
				R.drawable.jy_home_zczh, R.drawable.jy_home_cxgf, R.drawable.jy_home_mrwt,
				R.drawable.jy_home_mcwt, R.drawable.jy_home_wtcd, R.drawable.jy_home_wtcx,
				R.drawable.jy_home_cjcx, R.drawable.jy_home_zjlc, R.drawable.jy_home_xgph,
				R.drawable.jy_home_yzzz, R.drawable.jy_home_ghzh, R.drawable.jy_home_xgmm
		};

		// pageId 1000 is written here, again in initViews and again in onResume, so the home
		// tab stays current whatever the base class sets in between.
		super.pageId = 1000;

		setNavBarEnabled(true);
	}

	/**
	 * 标题视图初始化。
	 */
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("交易中心");
		disableTabs();
	}

	/**
	 * 视图初始化。
	 */
	@Override
	protected final void initViews() {
		// Set before the base initViews so the base class sees the home page id while it builds
		// its views.
		super.pageId = 1000;
		super.initViews();
		// Style 1 replaces only the last two entries of each array, and both arrays are replaced
		// together so they stay aligned.
		if (AppConfig.menuStyle == 1) {
			menuTitles = new String[]{
					"资产查询", "持仓查询", "买入委托", "卖出委托",
					"委托撤单", "委托查询", "成交查询", "资金流水",
					"新股配号", "银证转账", "报价转让", "更多"
			};
			menuIcons = new int[]{
					R.drawable.jy_home_zczh, R.drawable.jy_home_cxgf, R.drawable.jy_home_mrwt,
					R.drawable.jy_home_mcwt, R.drawable.jy_home_wtcd, R.drawable.jy_home_wtcx,
					R.drawable.jy_home_cjcx, R.drawable.jy_home_zjlc, R.drawable.jy_home_xgph,
					R.drawable.jy_home_yzzz, R.drawable.jy_menu_bjzr, R.drawable.jy_menu_more
			};
		}
		TextView firstInfoView = (TextView) this.findViewById(R.id.first_info_value);
		// The info views may be absent from the layout, so each is filled only when found.
		if (null != firstInfoView) {
			firstInfoView.setText(TradeAccount.getFirstInfo());
		}

		TextView secondInfoView = (TextView) this.findViewById(R.id.second_info_value);
		if (null != secondInfoView) {
			secondInfoView.setText(TradeAccount.getSecondInfo());
		}

		GridView menuGridView = (GridView) findViewById(R.id.jy_home_menu_gridview);
		// The adapter is given only the titles; the byte argument 0 is passed as is.
		MenuAdapter menuAdapter = new MenuAdapter(
				this, this.getLayoutInflater(), this.menuTitles, (byte) 0
		);
		menuGridView.setAdapter(menuAdapter);

		MenuItemClickListener listener = new MenuItemClickListener(this);
		menuGridView.setOnItemClickListener(listener);
	}

	@Override
	protected final void onLayoutReady() {
		// Pushes four tab titles and their matching icons, paired by index, into the shared
		// WatchlistConfig instance.
		String[] tabTitle = {
				"最近浏览",
				"涨跌排行",
				"综合排名",
				"资讯中心"
		};
		int[] tabIcon = {
				R.drawable.base_main_tab_home,
				R.drawable.base_main_tab_market2,
				R.drawable.base_main_tab_market,
				R.drawable.base_main_tab_message
		};
		WatchlistConfig instance = WatchlistConfig.getInstance();
		instance.setItems(tabTitle, tabIcon);
	}

	@Override
	protected void onResume() {
		// The toast is hidden before the base resume, and pageId is set again after it so anything
		// the base assigned is replaced.
		MessageToast.hide();
		super.onResume();
		super.pageId = 1000;
		initTitleView();
		SettingsManager.begin();
		// The warning shows only when it is non-null and non-empty; it is then cleared to null, so
		// later resumes don't show it again.
		if (SharedData.riskWarning != null && !SharedData.riskWarning.equals("")) {
			AlertUtil.show(JYHomeActivity.this, false, "风险提示", SharedData.riskWarning, "确定", null, null);
			SharedData.riskWarning = null;
		}
	}
}
