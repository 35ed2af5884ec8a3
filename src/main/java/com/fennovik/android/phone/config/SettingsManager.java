/*
 * Singleton facade over settings kept in different places. The refresh interval lives in
 * KdsSysConfig. The trade timeout is read from TradeSession but written through TimedPreferences,
 * and the rest are keys in the "user_data" preferences. Several pairs are aliases of one another:
 * getTradeTimeout of getTimeout, the service toggle of auto refresh, and the toggle text of the
 * auto refresh status. Both names of a pair read and write the same key.
 */
package com.fennovik.android.phone.config;

import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.base.prefs.TimedPreferences;

/**
 * Settings of the older screens, kept in the "user_data" preferences: quote refresh (see KdsSysConfig),
 * trade timeout (TradeSession), auto refresh, the chosen first site; and whether the minute page
 * asks for today's trend.
 */
public class SettingsManager {
	private static final SettingsManager instance = new SettingsManager();
	private static final String PREFS = "user_data";
	/**
	 * Starts true, and nothing in this class changes it.
	 */
	private boolean enabled = true;

	public static SettingsManager getInstance() {
		return instance;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Quote refresh interval in milliseconds. */
	public int getRefreshInterval() {
		return KdsSysConfig.hqRefreshTimes;
	}

	public void setRefreshInterval(int millis) {
		KdsSysConfig.setHqRefreshTimes(millis);
	}

	/** Trade timeout in milliseconds (the one TradeSession counts). */
	public int getTimeout() {
		return TradeSession.getTimeout();
	}

	public int getTradeTimeout() {
		return getTimeout();
	}

	public void setTimeout(int millis) {
		// Stores under TradeSession's own preference name and key rather than a "user_data" key.
		TimedPreferences.put(TradeSession.PREF_NAME, TradeSession.KEY_TIMEOUT, millis);
	}

	public boolean isAutoRefresh() {
		// Defaults to true when nothing is stored.
		return SharedPreferenceUtils.getPreference(PREFS, "auto_refresh", true);
	}

	public void setAutoRefresh(boolean on) {
		SharedPreferenceUtils.setPreference(PREFS, "auto_refresh", on);
	}

	public boolean isServiceToggled() {
		return isAutoRefresh();
	}

	public void setServiceToggled(boolean on) {
		setAutoRefresh(on);
	}

	/** "开启" or "关闭". */
	public String getAutoRefreshStatus() {
		// Defaults to "开启" when nothing is stored; the setter keeps whatever string it is given.
		return SharedPreferenceUtils.getPreference(PREFS, "auto_refresh_status", "开启");
	}

	public void setAutoRefreshStatus(String status) {
		SharedPreferenceUtils.setPreference(PREFS, "auto_refresh_status", status);
	}

	public String getToggleText() {
		return getAutoRefreshStatus();
	}

	public void setToggleText(String status) {
		setAutoRefreshStatus(status);
	}

	/** The chosen site of the first site group. */
	public int getServerIndex() {
		// Defaults to 0 when nothing is stored.
		return SharedPreferenceUtils.getPreference(PREFS, "server_index", 0);
	}

	public void setServerIndex(int index) {
		SharedPreferenceUtils.setPreference(PREFS, "server_index", index);
	}
}
