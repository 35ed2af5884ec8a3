package com.fennovik.common.android.base.record;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/** The recently browsed stocks (comma-separated codes) and their market, kept in preferences. */
public class BrowseRecord {
	private static final String PREFS = "browse_record";
	private static final BrowseRecord instance = new BrowseRecord();

	public static BrowseRecord getInstance() {
		return instance;
	}

	/** 3: Shanghai and Shenzhen. */
	public int getMarketId() {
		return SharedPreferenceUtils.getPreference(PREFS, "market", 3);
	}

	public String getCode() {
		return SharedPreferenceUtils.getPreference(PREFS, "codes", "");
	}

	public void clear() {
		SharedPreferenceUtils.removePreference(PREFS, "codes");
	}
}
