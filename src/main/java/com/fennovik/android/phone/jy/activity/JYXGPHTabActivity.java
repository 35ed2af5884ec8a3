/*
 * Tab screen for the allotment-number queries, with three custom buttons that mirror the TabHost
 * tabs. XGPHTabManager builds the tabs. Button clicks go to TabButtonClickListener. Each tab
 * change calls onTabSwitched, which clears all three buttons and selects the one matching the tab
 * id. An unknown id leaves the current selection as it is.
 */
package com.fennovik.android.phone.jy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseTabActivity;
import com.fennovik.android.phone.activity.tabs.XGPHTabManager;

/**
 * 交易 - 配号查询选项卡界面(主界面)
 */
public class JYXGPHTabActivity extends KdsBaseTabActivity {

	/** TAB_PHCX 选项卡按钮 */
	Button tabPhButton;
	/** TAB_ZQCX 选项卡按钮 */
	Button tabZqButton;
	/** TAB_EDCX 选项卡按钮 */
	Button tabEdButton;

	private TabHost tabHost;

	// /////////////////// 监听器 //////////////////////////////

	/** 选项卡按钮的点击监听器 */
	private View.OnClickListener tabClickListener = new TabButtonClickListener(this);

	/** 选项卡切换后的监听器 */
	private TabHost.OnTabChangeListener tabChangeListener = new TabChangeListener(this);

	// /////////////////////////////////////////////////////

	/** 选项卡切换后，选中对应的选项卡按钮 */
	void onTabSwitched(String tabId) {
		// tabId must be non-null, since equals is called on it.
		if (tabId.equals("TAB_PHCX")) {
			resetTabButtons();
			tabPhButton.setSelected(true);
		} else if (tabId.equals("TAB_ZQCX")) {
			resetTabButtons();
			tabZqButton.setSelected(true);
		} else if (tabId.equals("TAB_EDCX")) {
			resetTabButtons();
			tabEdButton.setSelected(true);
		}
	}

	/** 取消所有选项卡按钮的选中状态 */
	final void resetTabButtons() {
		tabPhButton.setSelected(false);
		tabZqButton.setSelected(false);
		tabEdButton.setSelected(false);
	}

	@Override
	protected final void releaseTabResources() {
		super.releaseTabResources();
	}

	// /////////////////////////////////////////////////////

	/** 初始化选项卡 */
	@Override
    protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before findViewById and getTabHost can find the buttons and the
		// host.
		setContentView(R.layout.jy_xgph_tab);

		tabPhButton = (Button) findViewById(R.id.jy_btn_ph);
		tabPhButton.setOnClickListener(tabClickListener);

		tabZqButton = (Button) findViewById(R.id.jy_btn_zq);
		tabZqButton.setOnClickListener(tabClickListener);

		tabEdButton = (Button) findViewById(R.id.jy_btn_ed);
		tabEdButton.setOnClickListener(tabClickListener);

		tabHost = getTabHost();
		// The listener is registered before setupTabs, so any tab change made during setup also
		// reaches onTabSwitched.
		tabHost.setOnTabChangedListener(tabChangeListener);
		XGPHTabManager.getInstance().setupTabs(this, tabHost);

		// Resources are released only after the tabs have been set up.
		super.releaseTabResources();
	}
}
