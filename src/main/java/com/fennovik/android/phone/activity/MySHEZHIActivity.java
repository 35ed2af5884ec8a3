/*
 * Builds the settings page: initViews looks up each settings row, fills its text from
 * SettingsManager, AppConfig, UserManager and resource arrays, and routes every row click to one
 * shared SettingsClickListener. The static helpers open single-choice dialogs for refresh
 * interval, trade timeout and news mode. Their listeners receive this activity and read its label
 * arrays and index fields, so initViews must have set those fields before any dialog opens. The
 * auto-refresh status and toggle helpers write straight back to SettingsManager. The title bar is
 * reattached on every resume, and onPause dismisses any loading dialog.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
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
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * 设置界面
 */
public class MySHEZHIActivity extends KdsBaseActivity {
	
	private LinearLayout refreshIntervalRow; // 自动刷新 - 时间间隔
	TextView refreshIntervalText;
	private LinearLayout timeoutRow; // 超时设置
	TextView timeoutText;
	
	private LinearLayout pushRow;
	private LinearLayout refreshSwitchRow;
	private LinearLayout cacheRow;

	private LinearLayout statusRow;
	TextView statusText;
	
	LinearLayout newsModeRow; // 资讯模式
	TextView newsModeText;
	/**
	 * newsModeLabels and newsModeValues are parallel arrays, and newsModeIndex points into both;
	 * they stay null when AppConfig hides news mode.
	 */
	String[] newsModeLabels;
	int[] newsModeValues;
	int newsModeIndex = 0;
	
	ToggleButton autoRefreshToggle; // 自动刷新

	LinearLayout logoutRow;

	TextView loginStateText;
	
	public MySHEZHIActivity() {
		pageId = 21;
		
		disableBottomBar();
		setNavBarEnabled(false);
	}

	// --------------------------------------------------------------------------------------------
	
	/**
	 * 按钮点击事件监听器
	 */
	private View.OnClickListener clickListener = new SettingsClickListener(this);

	// 显示客服电话与服务网址
	static void showServiceInfoDialog(Activity activity, String title) {
		// The parent is null because the dialog, not a layout, takes ownership of this view.
		View view = View.inflate(activity, R.layout.shezhi_service_info, null);
		TextView infoText = (TextView) view.findViewById(R.id.service_info_text);
		infoText.setText(Html.fromHtml("客服电话：<a href='tel:4001234567'>4001234567</a><br />服务网址：<a href='http://www.broker.example'>http://www.broker.example</a><br />"));
		// Without LinkMovementMethod the link spans from Html.fromHtml render, but tapping them
		// does nothing.
		infoText.setMovementMethod(LinkMovementMethod.getInstance());
		new AlertDialog.Builder(activity).setTitle(title).setView(view).setPositiveButton(android.R.string.ok, null)
				.setIcon(R.drawable.shezhi_service_icon).show();
	}

	/**
	 * The preselected item is refreshIndex as set by initViews; picking an item and confirming are
	 * handled by the two listener classes, which both get this activity.
	 */
	static void showRefreshIntervalDialog(MySHEZHIActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("行情刷新")
				.setSingleChoiceItems(activity.refreshIntervalLabels, activity.refreshIndex, new RefreshIntervalChoiceListener(activity));
		builder.setPositiveButton("确定", new RefreshIntervalConfirmListener(activity));
		builder.create().show();
	}

	static void showTimeoutDialog(MySHEZHIActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("交易超时")
				.setSingleChoiceItems(activity.timeoutLabels, activity.timeoutIndex, new TimeoutChoiceListener(activity));
		builder.setPositiveButton("确定", new TimeoutConfirmListener(activity));
		builder.create().show();
	}

	static void showNewsModeDialog(MySHEZHIActivity activity) {
		// The labels are null when news mode is hidden, and an empty array would give an empty
		// list, so in both cases no dialog opens.
		if (activity.newsModeLabels != null && activity.newsModeLabels.length != 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("资讯模式")
					.setSingleChoiceItems(activity.newsModeLabels, activity.newsModeIndex, new NewsModeChoiceListener(activity));
			builder.setPositiveButton("确定", new NewsModeConfirmListener(activity));
			builder.create().show();
		}
	}

	/**
	 * Flips the status text between the two labels and stores the same label string as the
	 * setting; any other text leaves both the view and the setting unchanged.
	 */
	static void toggleAutoRefreshStatus(MySHEZHIActivity activity) {
		String text = (String) activity.statusText.getText();
		if (text.equals("关闭")) {
			activity.statusText.setText("开启");
			SettingsManager.getInstance().setAutoRefreshStatus("开启");
		} else if (text.equals("开启")) {
			activity.statusText.setText("关闭");
			SettingsManager.getInstance().setAutoRefreshStatus("关闭");
		}
	}

	/**
	 * Stores the toggle's current checked state as a boolean setting.
	 */
	static void saveAutoRefresh(MySHEZHIActivity activity) {
		if (activity.autoRefreshToggle.isChecked()) {
			SettingsManager.getInstance().setAutoRefresh(true);
		} else {
			SettingsManager.getInstance().setAutoRefresh(false);
		}
	}

	// --------------------------------------------------------------------------------------------

	String[]	refreshIntervalLabels	= ResourceHelper.getStringArray(R.array.refreshintervallabels);
	/**
	 * Parallel to refreshIntervalLabels; the timeout arrays below follow the same pattern.
	 */
	int			refreshIntervalValues[]	= ResourceHelper.getIntArray(R.array.refreshintervalvalues);
	protected int			refreshIntervalDefault	= -1;

	String[]	timeoutLabels			= ResourceHelper.getStringArray(R.array.timeoutlabels);
	int			timeoutValues[]			= ResourceHelper.getIntArray(R.array.timeoutvalues);
	protected int			timeoutDefault			= -1;

	/**
	 * Both start at 0, so they always index a valid label until initViews maps the stored values.
	 */
	int refreshIndex, timeoutIndex;

	@Override
	protected final int getLayoutId() {
		return R.layout.my_shezhi_layout;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// titleView is inflated only once; onResume calls this again, and the cached view is
		// simply reattached.
		if (titleView == null) {
			// Passing the decor view as parent with attachToRoot false gives the view layout
			// params without attaching it.
			titleView = getLayoutInflater().inflate(R.layout.left_back_title_bar_layout, (ViewGroup) getWindow().getDecorView(), false);
			((TextView) titleView.findViewById(R.id.title_text)).setText("设置");
			((Button) titleView.findViewById(R.id.firstbtn)).setOnClickListener(new SettingsBackClickListener(this));
			((Button) titleView.findViewById(R.id.secondbtn)).setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}

	@Override
	protected final void initViews() {
		super.initViews();

		refreshIntervalRow = (LinearLayout) findViewById(R.id.refreshinterval_row);
		refreshIntervalText = (TextView) findViewById(R.id.refresh_interval_text);
		timeoutRow = (LinearLayout) findViewById(R.id.timeoutsetting_row);
		timeoutText = (TextView) findViewById(R.id.timeout_text);
		
		pushRow = (LinearLayout) findViewById(R.id.push_row);
		refreshSwitchRow = (LinearLayout) findViewById(R.id.refresh_switch_row);
		cacheRow = (LinearLayout) findViewById(R.id.cleancache_row);
		logoutRow = (LinearLayout) findViewById(R.id.logout_row);

		logoutRow.setVisibility(View.VISIBLE);
		// A resource flag of "0" hides the refresh-switch row, although it still gets the click
		// listener below.
		if (ResourceHelper.getString(R.string.kds_IsUseselectedRefresh).equals("0")) {
			refreshSwitchRow.setVisibility(View.GONE);
		}
		
		statusRow = (LinearLayout) findViewById(R.id.auto_refresh_status);
		statusText = (TextView) findViewById(R.id.auto_refresh_status_num);
		// The status row gets its saved text but is then hidden; its click listener is still set
		// later.
		statusText.setText(SettingsManager.getInstance().getAutoRefreshStatus());
		statusRow.setVisibility(View.GONE);
		if (ResourceHelper.getString(R.string.useAutoRefresh).equals("0")) {
			findViewById(R.id.autorefresh_row).setVisibility(View.GONE);
		}
		autoRefreshToggle = (ToggleButton) findViewById(R.id.autorefresh_toggle);
		autoRefreshToggle.setChecked(SettingsManager.getInstance().isAutoRefresh());

		LinearLayout loginStateRow = (LinearLayout) findViewById(R.id.login_row);
		loginStateText = (TextView) findViewById(R.id.login_state_text);

		loginStateRow.setVisibility(View.VISIBLE);
		// The login row reads "开启" when a user is logged in and "关闭" otherwise.
		if (UserManager.hasLogin()) {
			loginStateText.setText("开启");
		}
		else {
			loginStateText.setText("关闭");
		}
		
		loginStateRow.setOnClickListener(clickListener);
		
		// 行情资讯设置
		if (AppConfig.isNewsModeVisible()) {
			
			newsModeRow = (LinearLayout) findViewById(R.id.newsmode_row);
			newsModeRow.setVisibility(View.VISIBLE);
			
			newsModeText = (TextView) findViewById(R.id.newsmode_text);
			newsModeText.setVisibility(View.VISIBLE);
			
			newsModeLabels = ResourceHelper.getStringArray(R.array.newsmode_labels);
			newsModeValues = ResourceHelper.getIntArray(R.array.newsmode_values);

			// Linear search for the configured mode; for example, with values {0,1,2} and newsMode
			// 2 the index becomes 2. With no match the index stays 0 and the first label shows.
			for (int i = 0; i < newsModeValues.length; i++) {
				if (newsModeValues[i] == AppConfig.newsMode) {
					newsModeIndex = i;
					break;
				}
			}
			newsModeText.setText(newsModeLabels[newsModeIndex]);
		}

		// Maps the stored milliseconds to positions 0–3, so the label resource must list intervals
		// in the same order; 10000 gives index 1 and refreshIntervalLabels[1]. An unlisted value
		// keeps the previous index, which is 0 on first entry.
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
		refreshIntervalText.setText(refreshIntervalLabels[refreshIndex]);

		// Same mapping for timeouts: 3 * 60000 = 180000 ms gives index 1; unlisted values keep the
		// current index.
		switch (SettingsManager.getInstance().getTimeout()) {
		case 60000:
			timeoutIndex = 0;
			break;
		case 3 * 60000:
			timeoutIndex = 1;
			break;
		case 5 * 60000:
			timeoutIndex = 2;
			break;
		case 10 * 60000:
			timeoutIndex = 3;
			break;
		default:
			break;
		}
		timeoutText.setText(timeoutLabels[timeoutIndex]);

		refreshIntervalRow.setOnClickListener(clickListener);
		timeoutRow.setOnClickListener(clickListener);
		
		pushRow.setOnClickListener(clickListener);
		refreshSwitchRow.setOnClickListener(clickListener);
		cacheRow.setOnClickListener(clickListener);
		statusRow.setOnClickListener(clickListener);
		autoRefreshToggle.setOnClickListener(clickListener);
		logoutRow.setOnClickListener(clickListener);
		
		// newsModeRow is only looked up when news mode is visible, so it may be null here.
		if (null != newsModeRow)
			newsModeRow.setOnClickListener(clickListener);
	}

	// --------------------------------------------------------------------------------------------

	protected final void showConfirmDialog() {
		// The logout confirmation passes AppConfig.serverUrl to DialogUtil.show, and
		// confirmListener handles the chosen button.
		String title = ResourceHelper.getString(R.string.s_user_logoutconfirm);
		String url = AppConfig.serverUrl;
		
		DialogUtil.show(title, "", ResourceHelper.getString(R.string.btn_ok), url, ResourceHelper.getString(R.string.btn_cancel), confirmListener);
	}

	/**
	 * This activity is passed twice, once as the owner of the listener and once as its context.
	 */
	private LogoutDialogListener confirmListener = new LogoutDialogListener(this, this);

	// --------------------------------------------------------------------------------------------

	@Override
	protected void onPause() {
		// Dismissing before the pause keeps a loading dialog from staying over the paused page.
		dismissLoading();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reattaches the title bar each time the page returns to the front.
		initTitleView();
	}
	
}
