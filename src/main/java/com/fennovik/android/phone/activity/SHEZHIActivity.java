/*
 * Builds the settings screen: rows for quote refresh interval, trade timeout, an optional news
 * mode, a text toggle and a service switch, plus info, feature and about rows. initViews reads the
 * saved values from SettingsManager and AppConfig, turns them into array indexes and shows the
 * matching labels. Every row sends clicks to one shared SettingsClickListener. The static helpers
 * take the activity as a parameter and open single-choice dialogs that start on the current index,
 * or write the toggle and switch states back to SettingsManager.
 */
package com.fennovik.android.phone.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.config.SettingsManager;
import com.fennovik.android.phone.net.DialogUtil;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * 设置
 * 
 */
public class SHEZHIActivity extends KdsBaseActivity {
	int newsModeIndex = 0;

	public SHEZHIActivity() {
		// Runs before the layout exists, so it only sets the page id and turns off the bottom bar
		// and nav bar.
		pageId = 21;

		disableBottomBar();
		setNavBarEnabled(false);
	}

	/*
	 * 布局资源
	 */
	@Override 
	protected final int getLayoutId() {
		return R.layout.shezhi_layout;
	}

	/*
	 * 初始化标题
	 */
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// The title bar is inflated only once and kept in titleView, so repeated calls (onResume
		// calls this again) only reapply it through setTitleView.
		if (titleView == null) {
			titleView = getLayoutInflater().inflate(
					R.layout.jy_title_bar, (ViewGroup) this
							.getWindow().getDecorView(), false);
			// 标题栏
			TextView title = (TextView) titleView
					.findViewById(R.id.jy_title_text);
			title.setText("设置");

			Button back = (Button) titleView
					.findViewById(R.id.jy_title_back_button);
			back.setOnClickListener(new SettingsBackListener(this));

			/**
			 * 隐藏头部button
			 */
			Button button_head = (Button) titleView
					.findViewById(R.id.jy_title_right_button);
			button_head.setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}

	private LinearLayout refreshLayout;
	TextView refreshValue;
	/**
	 * Filled when the object is created from paired resource arrays; the labels and values must
	 * stay in the same order because they share one index.
	 */
	String[] refreshOptions = ResourceHelper.getStringArray(R.array.refreshintervallabels);
	int[] refreshValues = ResourceHelper.getIntArray(R.array.refreshintervalvalues);
	int refreshIndex;
	protected int pendingRefreshIndex = -1;
	private LinearLayout timeoutLayout;
	TextView timeoutValue;
	String[] timeoutOptions = ResourceHelper.getStringArray(R.array.timeoutlabels);
	int[] timeoutValues = ResourceHelper.getIntArray(R.array.timeoutvalues);
	int timeoutIndex;
	protected int pendingTimeoutIndex = -1;
	private LinearLayout infoLayout;
	private LinearLayout featureLayout;
	private LinearLayout aboutLayout;
	private LinearLayout toggleLayout;
	TextView toggleValue;
	ToggleButton switchButton;
	LinearLayout newsModeLayout;
	TextView newsModeValue;
	String[] newsModeNames;
	int[] newsModeValues;

	// 行情刷新时间选择对话框
	static void showRefreshDialog(SHEZHIActivity activity) {
		// Preselects refreshIndex, so the dialog opens on the interval the row shows; picking an
		// item and pressing confirm go to two separate listeners.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("行情刷新")
				.setSingleChoiceItems(activity.refreshOptions, activity.refreshIndex,
						new RefreshChoiceListener(activity));
		builder.setPositiveButton("确定", new RefreshConfirmListener(activity));
		builder.create().show();
	}

	// 交易超时时间选择对话框
	static void showTimeoutDialog(SHEZHIActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("交易超时")
				.setSingleChoiceItems(activity.timeoutOptions, activity.timeoutIndex,
						new TimeoutChoiceListener(activity));
		builder.setPositiveButton("确定", new TimeoutConfirmListener(activity));
		builder.create().show();
	}

	// 资讯模式选择对话框, 没有可选模式时不显示
	static void showNewsModeDialog(SHEZHIActivity activity) {
		// A null or empty newsModeNames, which is the case whenever news mode is disabled and
		// initViews never loaded it, means no dialog opens.
		if (activity.newsModeNames != null && activity.newsModeNames.length != 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("资讯模式")
					.setSingleChoiceItems(activity.newsModeNames, activity.newsModeIndex,
							new NewsModeChoiceListener(activity));
			builder.setPositiveButton("确定", new NewsModeConfirmListener(activity));
			builder.create().show();
		}
	}

	// 在开启与关闭之间切换并保存
	static void switchToggleText(SHEZHIActivity activity) {
		// The label flips only when it is exactly "关闭" or "开启"; any other text leaves both the
		// label and the saved setting as they are.
		String text = (String) activity.toggleValue.getText();
		if (text.equals("关闭")) {
			activity.toggleValue.setText("开启");
			SettingsManager.getInstance().setToggleText("开启");
		} else if (text.equals("开启")) {
			activity.toggleValue.setText("关闭");
			SettingsManager.getInstance().setToggleText("关闭");
		}
	}

	static void saveServiceToggle(SHEZHIActivity activity) {
		// Saves the button's current checked state, so call this after the click has toggled it.
		if (activity.switchButton.isChecked()) {
			SettingsManager.getInstance().setServiceToggled(true);
		} else {
			SettingsManager.getInstance().setServiceToggled(false);
		}
	}

	/**
	 * 页面视图初始化
	 */
	@Override
	protected final void initViews() {
		super.initViews();

		refreshLayout = (LinearLayout) findViewById(R.id.refreshinterval_row);
		refreshValue = (TextView) findViewById(R.id.refresh_interval_text);

		timeoutLayout = (LinearLayout) findViewById(R.id.timeoutsetting_row);
		timeoutValue = (TextView) findViewById(R.id.timeout_text);

		infoLayout = (LinearLayout) findViewById(R.id.shezhi_info_row);
		featureLayout = (LinearLayout) findViewById(R.id.shezhi_feature_row);
		aboutLayout = (LinearLayout) findViewById(R.id.shezhi_about_row);

		// A resource value of "0" hides the row; any other value leaves it visible.
		if (ResourceHelper.getString(R.string.shezhi_show_feature).equals("0"))
			featureLayout.setVisibility(View.GONE);

		toggleLayout = (LinearLayout) findViewById(R.id.shezhi_toggle_row);
		toggleValue = (TextView) findViewById(R.id.shezhi_toggle_text);
		toggleValue.setText(SettingsManager.getInstance().getToggleText());
		if (ResourceHelper.getString(R.string.shezhi_show_service).equals("0"))
			findViewById(R.id.shezhi_service_row).setVisibility(View.GONE);
		switchButton = (ToggleButton) findViewById(R.id.shezhi_service_toggle);
		switchButton.setChecked(SettingsManager.getInstance().isServiceToggled());

		if (AppConfig.isNewsModeEnabled()) {
			newsModeLayout = (LinearLayout) findViewById(R.id.newsmode_row);
			newsModeLayout.setVisibility(View.VISIBLE);
			newsModeValue = (TextView) findViewById(R.id.newsmode_text);
			newsModeValue.setVisibility(View.VISIBLE);
			newsModeNames = ResourceHelper.getStringArray(R.array.newsmode_labels);
			newsModeValues = ResourceHelper.getIntArray(R.array.newsmode_values);
			// Finds the position of AppConfig.newsMode in the values array; if nothing matches,
			// newsModeIndex keeps its earlier value (0 at first), so the first label is shown.
			for (int i = 0; i < newsModeValues.length; i++) {
				if (newsModeValues[i] == AppConfig.newsMode) {
					newsModeIndex = i;
					break;
				}
			}
			newsModeValue.setText(newsModeNames[newsModeIndex]);
		}

		// Milliseconds map to fixed positions, for example 15000 gives index 2 and
		// refreshOptions[2] is shown; the refresh interval label array must list 5s, 10s, 15s, 30s
		// in that order. Any other stored value leaves refreshIndex unchanged, which is 0 on first
		// load.
		switch (SettingsManager.getInstance().getRefreshInterval()) {
			case 5000:
				refreshIndex = 0;
				break;
			case 10000:
				refreshIndex = 1;
				break;
			case 15000:
				refreshIndex = 2;
				break;
			case 30000:
				refreshIndex = 3;
				break;
			default:
				break;
		}
		refreshValue.setText(refreshOptions[refreshIndex]);

		// Same mapping for the trade timeout: 60000 gives 0, 180000 gives 1, 300000 gives 2,
		// 600000 gives 3. Other values keep the previous index.
		switch (SettingsManager.getInstance().getTradeTimeout()) {
			case 60000:
				timeoutIndex = 0;
				break;
			case 180000:
				timeoutIndex = 1;
				break;
			case 300000:
				timeoutIndex = 2;
				break;
			case 600000:
				timeoutIndex = 3;
				break;
			default:
				break;
		}
		timeoutValue.setText(timeoutOptions[timeoutIndex]);

		refreshLayout.setOnClickListener(clickListener);
		timeoutLayout.setOnClickListener(clickListener);
		infoLayout.setOnClickListener(clickListener);
		featureLayout.setOnClickListener(clickListener);
		aboutLayout.setOnClickListener(clickListener);
		toggleLayout.setOnClickListener(clickListener);
		switchButton.setOnClickListener(clickListener);
		// newsModeLayout is only looked up when news mode is enabled, so it stays null otherwise.
		if (newsModeLayout != null) {
			newsModeLayout.setOnClickListener(clickListener);
		}
	}

	/**
	 * Field initializers run when the object is created, before initViews, so this listener
	 * already exists when the rows are wired.
	 */
	private View.OnClickListener clickListener = new SettingsClickListener(this);

	protected final void showNetworkDialog() {
		String title = ResourceHelper.getString(R.string.shezhi_switch_server_title);
		String regtip_success = AppConfig.switchTip;

		// Shows a confirm dialog with an empty body, the switch tip from AppConfig and OK/cancel
		// labels, and hands requestCallback to it.
		DialogUtil.show(
				title,
				"", // content
				ResourceHelper.getString(R.string.btn_ok),
				regtip_success,
				ResourceHelper.getString(R.string.btn_cancel), requestCallback);
	}

	/**
	 * The activity is passed twice, as both arguments.
	 */
	private ServerSwitchCallback requestCallback = new ServerSwitchCallback(this, this);

	@Override
	protected void onPause() {
		// Dismisses any loading indicator before the page is paused, so it is not left showing.
		this.dismissLoading();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.initTitleView();
	}
}
