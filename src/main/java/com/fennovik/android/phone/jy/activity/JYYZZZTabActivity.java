/*
 * Main tab screen for bank-securities transfer, with four custom buttons that mirror the TabHost
 * tabs. YZZZTabManager builds the tabs. Button clicks go to TabSwitchClickListener. Each tab
 * change calls onTabSwitched, which clears all four buttons and then selects the one whose tab id
 * matches. An unknown id leaves the buttons unchanged.
 */
package com.fennovik.android.phone.jy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseTabActivity;
import com.fennovik.android.phone.activity.tabs.YZZZTabManager;

/**
 * 交易 - 银证转账选项卡界面(银证转账主界面)
 */
public class JYYZZZTabActivity extends KdsBaseTabActivity {

	/** 银证转账 */
	Button yzzTabButton;
	/** 证银转账 */
	Button zzyTabButton;
	/** 转账查询 */
	Button zzcxTabButton;
	/** 银行余额 */
	Button yhyeTabButton;

	private TabHost tabHost;

	// ////////////////监听器////////////////////////
	/** 选项卡按钮的点击监听器 */
	private View.OnClickListener tabClickListener = new TabSwitchClickListener(this);
	/** 选项卡切换后的监听器 */
	private TabHost.OnTabChangeListener tabChangeListener = new TabSwitchListener(this);
	// ////////////////////////////////////////////

	/** 选项卡切换后，选中对应的选项卡按钮 */
	void onTabSwitched(String tabId) {
		// tabId must be non-null; each match first clears every button so only one stays selected.
		if (tabId.equals("TAB_YZZ")) {
			resetTabButtons();
			yzzTabButton.setSelected(true);
		} else if (tabId.equals("TAB_ZZY")) {
			resetTabButtons();
			zzyTabButton.setSelected(true);
		} else if (tabId.equals("TAB_ZZCX")) {
			resetTabButtons();
			zzcxTabButton.setSelected(true);
		} else if (tabId.equals("TAB_YHYE")) {
			resetTabButtons();
			yhyeTabButton.setSelected(true);
		}
	}

	/** 取消所有选项卡按钮的选中状态 */
	final void resetTabButtons() {
		// Clears all four buttons so that onTabSwitched can select exactly one.
		yzzTabButton.setSelected(false);
		zzyTabButton.setSelected(false);
		zzcxTabButton.setSelected(false);
		yhyeTabButton.setSelected(false);
	}

	@Override
	protected final void releaseTabResources() {
		super.releaseTabResources();
	}

	// ////////////////////////////////////////////

	/*
     * 初始化选项卡界面
     */
	@Override
    protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the buttons and the TabHost can be found.
		setContentView(R.layout.jy_yzzz_tab);
		// Here resources are released before the tabs are set up.
		super.releaseTabResources();

		// 选项卡按钮
		yzzTabButton = (Button) findViewById(R.id.yzz_tab_advance);
		yzzTabButton.setOnClickListener(tabClickListener);
		zzyTabButton = (Button) findViewById(R.id.yzz_tab_qq);
		zzyTabButton.setOnClickListener(tabClickListener);
		zzcxTabButton = (Button) findViewById(R.id.yzz_tab_wb);
		zzcxTabButton.setOnClickListener(tabClickListener);
		yhyeTabButton = (Button) findViewById(R.id.yzz_tab_yhye);
		yhyeTabButton.setOnClickListener(tabClickListener);

		// 获取选项卡Host对象
		tabHost = getTabHost();
		// The listener is registered before setupTabs, so any tab change made during setup also
		// updates the buttons.
		tabHost.setOnTabChangedListener(tabChangeListener);
		YZZZTabManager.getInstance().setupTabs(this, tabHost);
	}
}
