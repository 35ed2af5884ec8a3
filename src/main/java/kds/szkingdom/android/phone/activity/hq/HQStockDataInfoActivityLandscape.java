/*
 * Sets the global chart state in KlineUtils before the inherited screen is built, so that the
 * screen opens in the right mode.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.fennovik.android.phone.utils.KlineUtils;

import kds.szkingdom.android.phone.view.KLineView;

/**
 * 横屏个股详情：与竖屏详情相同的页面，固定横屏；DISPVIEW 为 "kLineView" 时打开K线（当前K线周期，未选过则日K），
 * 否则打开分时。当前实例记在 instance，转回竖屏时由传感器监听关闭。
 */
public class HQStockDataInfoActivityLandscape extends HQStockDataInfoFragmentActivity {
	public static HQStockDataInfoActivityLandscape instance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the inherited layout is built in landscape.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		Bundle extras = getIntent().getExtras();
		if (extras != null && "kLineView".equals(extras.getString("DISPVIEW"))) {
			// 0 means no K-line period has been chosen yet, and the first entry of
			// KLineView.klTypes is used then.
			if (KlineUtils.getKlineType() == 0) {
				KlineUtils.setKlineType(KLineView.klTypes[0]);
			}
		} else {
			// 0 selects time-share; the type is shared, so it also stays in effect for later
			// screens.
			KlineUtils.setKlineType((short) 0);
		}
		instance = this;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// Cleared only while it still points here, so a newer landscape page that has already
		// registered itself is not wiped.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
