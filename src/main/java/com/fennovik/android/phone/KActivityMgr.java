/*
 * Static and instance helpers that turn a page id, a Class or a class name into an Intent and
 * start it from the caller's Activity, which activityOf finds. Page ids go through the PAGES
 * table, filled once from a flat id/name list, and getInstance returns MyKActivityMgr when that
 * class loads. Shortcut intents go to their own component, the trade screen, a function screen or
 * the main screen. Every path ends in start, which picks startActivity or startActivityForResult
 * by reqCode and finishes the caller when asked. Static fields also carry the market table and
 * flags between screens.
 */
package com.fennovik.android.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.android.phone.ActivityCallback;
import com.fennovik.common.android.phone.ISubTabView;

/**
 * Opens screens: by page id through the page table (MyKActivityMgr overrides single ids), or by
 * class / class name. A caller is an Activity, an ActivityCallback or an ISubTabView.
 */
public class KActivityMgr {

	/**
	 * Values for mainActivityStatus, which nothing in this class sets or reads.
	 */
	public enum ActivityStatus { ON_RESUME, ON_PAUSE, ON_DESTROY }

	/** Lifecycle state of the main screen. */
	public static ActivityStatus mainActivityStatus;
	/** True while a trade screen is in front. */
	public static boolean isActionJiaoYiMode;
	/** The quote list a stock detail screen pages through, and the row it shows. */
	public static String[][] marketTable;
	/**
	 * Row into marketTable. setMarketIndex, setCurrentIndex and setSelectedIndex all write it, and
	 * reset sets it back to 0.
	 */
	public static int marketIndex;

	/**
	 * Loaded by name in getInstance; when it is absent, this class itself is used.
	 */
	private static final String MY_MGR = "com.fennovik.android.phone.MyKActivityMgr";
	/**
	 * Where a shortcut with SwitchType 2 goes.
	 */
	private static final String TRADE_MODE = "kds.szkingdom.jiaoyi.android.phone.activity.jy.JiaoYiModeActivity";
	/**
	 * Prefixes that shorten the class names in the page table.
	 */
	private static final String A = "com.fennovik.android.phone.activity.";
	private static final String JY = "com.fennovik.android.phone.jy.activity.";
	private static final String JJ = "com.fennovik.android.phone.jj.activity.";
	/** Page id to screen, from the ids the screens give themselves and navigate to. */
	private static final SparseArray<String> PAGES = new SparseArray<String>();
	static {
		// Flat pairs, each an id as a decimal string followed by a class name. The list must keep
		// an even length, or table[i + 1] runs past the end. A non-numeric id makes parseInt fail,
		// and with it the class's static setup.
		String[] table = {
			"9", A + "MainTabActivity", "10", "kds.szkingdom.modemain.android.phone.UserMainActivity", "11", A + "HomeActivity", "12", A + "HomeUserStockActivity",
			"13", A + "HomeZiXunActivity", "21", A + "SHEZHIActivity", "22", A + "HomeEditTabActivity",
			"23", A + "HomeItemListActivity", "30", A + "YAOYIYAOActivity", "40", A + "ServerSelectActivity",
			"100", A + "UserStockActivity", "101", A + "UserStockEditActivity", "102", A + "HQNewBrowseActivity",
			"106", A + "HQDaPanActivity", "501", A + "HQBanKuaiLevel2Activity", "502", A + "HQBanKuaiContentActivity",
			"107", A + "HQShiChangActivity", "111", A + "HQStockDataInfoActivity", "201", A + "HQGangGuActivity",
			"301", A + "HQQiHuoActivity", "401", A + "HQQuanQiuGuZhiActivity", "601", A + "HQWaihuiActivity",
			"701", "com.fennovik.android.phone.zhpm.activity.HAGActivity",
			"702", "com.fennovik.android.phone.zhpm.activity.SAGActivity",
			"703", "com.fennovik.android.phone.zhpm.activity.HSAGActivity",
			"704", "com.fennovik.android.phone.zhpm.activity.ZXBActivity",
			"705", "com.fennovik.android.phone.zhpm.activity.CYBActivity",
			"888", A + "SuperUserAdminActivity", "1000", JY + "JYHomeActivity", "1001", JY + "JYLoginActivity",
			"1020", JY + "JYCCCXActivity", "1040", JY + "JYWTCXActivity", "1041", JY + "JYWTCXListActivity",
			"1050", JY + "JYCJCXActivity", "1051", JY + "JYLSCJCXListActivity",
			"1070", JY + "JYPHCXActivity", "1073", JY + "JYEDCXActivity", "1080", JY + "JYGHZHActivity", "1090", JY + "JYXGMMActivity", "1091", JY + "JY_BJZR_HomeActivity",
			"1201", JY + "JYYZZActivity", "1202", JY + "JYZZYActivity", "1212", JY + "JY_DKHDYH_YZZActivity",
			"1213", JY + "JY_DKHDYH_ZZYActivity", "1214", JY + "JY_DKHDYH_ZZCXActivity",
			"1215", JY + "JY_DKHDYH_ZJYEActivity", "1216", JY + "JY_DKHDYH_ZJGJActivity",
			"1217", JY + "JY_DKHDYH_ZJHZActivity", "1218", JY + "JY_DKHDYH_HZCXActivity",
			"1219", JY + "JY_BJZR_YXDCXActivity", "1220", JY + "JY_BJZR_MoreActivity",
			"1229", JY + "JY_RZRQ_LoginActivity", "1230", JY + "JY_RZRQ_HomeActivity",
			"1232", JY + "JY_RZRQ_WTCXActivity", "1233", JY + "JY_RZRQ_WTCXListActivity",
			"2000", JJ + "FundHomeActivity", "2001", JJ + "FundRGActivity", "2002", JJ + "FundRGConfirmActivity",
			"2003", JJ + "FundSGActivity", "2004", JJ + "FundSGConfirmActivity", "2005", JJ + "FundSHActivity",
			"2006", JJ + "FundSHConfirmActivity", "2007", JJ + "FundCDActivity", "2009", JJ + "FundChangeActivity",
			"2010", JJ + "FundChangeConfirmActivity", "2016", JJ + "FundFHSZActivity",
			"2017", JJ + "FundFHSZConfirmActivity", "2018", JJ + "FundCXActivity", "2019", JJ + "FundFECXActivity",
			"2020", JJ + "FundWTCXActivity", "2022", JJ + "FundCJCXActivity", "2023", JJ + "FundDMCXActivity",
			"2024", JJ + "FundCompanyQryActivity", "2025", JJ + "FundDSDEActivity", "2026", JJ + "FundDTCXActivity",
			"2027", JJ + "FundDTSQActivity", "2028", JJ + "FundLoginActivity", "2029", JJ + "FundDQLCMXCXActivity",
			"4001", A + "WebSiteViewActivity", "5000", A + "InitActivity", "5008", A + "UserLoginActivity",
			"5009", A + "UserRegistActivity", "5010", A + "UserCenterActivity",
			"5200", "com.fennovik.android.phone.news.activity.YJXXNewsActivity",
			"5201", "com.fennovik.android.phone.news.activity.WDZXNewsActivity",
			"5202", "com.fennovik.android.phone.news.activity.XXTZNewsActivity",
			"5300", "com.fennovik.android.phone.stockwarning.activity.TJYJActivity",
			"5301", "com.fennovik.android.phone.stockwarning.activity.GPYJActivity",
			"5401", JY + "wisdom.JYTradeActivity", "5402", JY + "wisdom.JYMoreActivity",
			"5403", JY + "wisdom.JYStockHolderActivity",
		};
		for (int i = 0; i < table.length; i += 2) {
			// Steps by two; an id listed twice keeps the later name, since put replaces the
			// earlier one.
			PAGES.put(Integer.parseInt(table[i]), table[i + 1]);
		}
	}

	private static KActivityMgr instance;

	/** The app's manager: MyKActivityMgr when it is built in, else this one. */
	public static synchronized KActivityMgr getInstance() {
		// Created once under the class lock; newInstance needs a public no-argument constructor.
		if (instance == null) {
			try {
				instance = (KActivityMgr) Class.forName(MY_MGR).newInstance();
			} catch (Exception e) {
				instance = new KActivityMgr();
			}
		}
		return instance;
	}

	// ---- page ids ----

	/** Opens the screen of page id aid; an id with no screen does nothing. */
	public void openActivity(ActivityCallback cb, int aid, Bundle data, int reqCode, boolean notUseExists) {
		// An id missing from PAGES gives null, and nothing opens, without an error.
		String name = PAGES.get(aid);
		if (name != null) {
			Activity from = cb.getActivity();
			// setClassName takes the caller's package, so the named class is looked up in this
			// app's package.
			start(from, intent(new Intent().setClassName(from, name), data, notUseExists), reqCode, false);
		}
	}

	/** Opens page pageId; finishCurrent closes the caller (a login handing over to its target). */
	public void startPage(Object from, int pageId, Bundle data, int reqCode, boolean finishCurrent) {
		// Always passes notUseExists as false, so a running instance of the page is brought to
		// front. The caller is finished only after the new start.
		openActivity(callbackOf(from), pageId, data, reqCode, false);
		if (finishCurrent) {
			activityOf(from).finish();
		}
	}

	public void gotoActivity(Object from, int pageId, Bundle data, int reqCode, boolean notUseExists) {
		// Same as startPage, but keeps the caller open and lets the caller choose notUseExists.
		openActivity(callbackOf(from), pageId, data, reqCode, notUseExists);
	}

	/**
	 * Starts cls with data as extras; a reqCode of 0 or more asks for a result. Unless
	 * notUseExists, a running instance of cls is brought to front instead of a new one.
	 */
	public static void startActivity(ActivityCallback cb, Class<?> cls, Bundle data, int reqCode, boolean notUseExists) {
		Activity from = cb.getActivity();
		start(from, intent(new Intent(from, cls), data, notUseExists), reqCode, false);
	}

	/**
	 * Shared by the id-based and class-based starts: copies data into the extras and adds the
	 * reorder flag unless notUseExists is set.
	 */
	private static Intent intent(Intent intent, Bundle data, boolean notUseExists) {
		if (data != null) {
			intent.putExtras(data);
		}
		if (!notUseExists) {
			// Brings an existing instance of the target in the task to the front instead of
			// stacking another one.
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		}
		return intent;
	}

	public static boolean isTradePage(int pageId) {
		// For example, 1001 and 2028 are trade pages, 3000 is not, and 5401 to 5403 also count.
		return (pageId >= 1000 && pageId < 3000) || (pageId >= 5401 && pageId <= 5403);
	}

	public static boolean isPortfolioPage(int pageId) {
		return pageId == 100 || pageId == 101 || pageId == 12;
	}

	/** Settings, server, account and site pages (the "more" entry). */
	public static boolean isMorePage(int pageId, boolean withAccount) {
		// withAccount adds the login, register and user centre ids, 5008 to 5010.
		return pageId == 21 || pageId == 40 || pageId == 888 || pageId == 4001
				|| (withAccount && pageId >= 5008 && pageId <= 5010);
	}

	/** Quote list pages, shown under the quote tabs. */
	public static boolean isTabPage(int pageId) {
		return pageId == 106 || pageId == 107 || pageId == 201 || pageId == 301
				|| pageId == 401 || pageId == 501 || pageId == 502 || pageId == 601;
	}

	public static boolean hasTopTabs(int pageId) {
		return isTabPage(pageId);
	}

	/** Whether a "GO" target (where to go after a login) is waiting. */
	public static boolean hasGoState() {
		// Checks only the key, so any stored value, 0 or -1 included, counts as waiting.
		return PreferenceHelper.bundle.containsKey("GO");
	}

	/** Whether the screen being resumed was recreated from saved state (set by ActivityStackMgr). */
	public static boolean restored;

	public static boolean isRestored() {
		// isRestored and isRecreated return the same flag.
		return restored;
	}

	public static boolean isRecreated() {
		return restored;
	}

	public static String[][] getMarketTable() {
		return marketTable;
	}

	public static void setMarketIndex(int index) {
		marketIndex = index;
	}

	public static void setCurrentIndex(int index) {
		marketIndex = index;
	}

	public static void setSelectedIndex(int index) {
		marketIndex = index;
	}

	public static void reset() {
		// Clears the table the detail screen pages through, and its row.
		marketTable = null;
		marketIndex = 0;
	}

	// ---- by class or class name ----

	public static void switchWindow(Object from, Class<?> cls) {
		// A reqCode of -1 means a plain start that returns no result.
		switchWindow(from, cls, null, -1, false);
	}

	public static void switchWindow(Object from, Class<?> cls, boolean finish) {
		switchWindow(from, cls, null, -1, finish);
	}

	public static void switchWindow(Object from, Class<?> cls, Bundle data, boolean finish) {
		switchWindow(from, cls, data, -1, finish);
	}

	/** Starts cls (for a result when reqCode is 0 or more); finish closes the caller. */
	public static void switchWindow(Object from, Class<?> cls, Bundle data, int reqCode, boolean finish) {
		// Unlike the page-id path, this adds no intent flags.
		Activity act = activityOf(from);
		Intent intent = new Intent(act, cls);
		if (data != null) {
			intent.putExtras(data);
		}
		start(act, intent, reqCode, finish);
	}

	public static void switchWindow(Object from, String className, Bundle data, boolean finish) {
		switchWindow(from, className, data, -1, finish);
	}

	/** As above, by class name; a name not found under kds.szkingdom / kds.fennovik is tried under the other. */
	public static void switchWindow(Object from, String className, Bundle data, int reqCode, boolean finish) {
		Class<?> cls = classOf(className);
		// A name that resolves under neither prefix opens nothing, without an error.
		if (cls != null) {
			switchWindow(from, cls, data, reqCode, finish);
		}
	}

	public static void switchWindowForResult(Object from, String className, Bundle data, int reqCode, boolean finish) {
		switchWindow(from, className, data, reqCode, finish);
	}

	public static void switchWindowForResult(Object from, Class<?> cls, Bundle data, int reqCode, boolean finish) {
		switchWindow(from, cls, data, reqCode, finish);
	}

	public static void openActivity(Object from, Class<?> cls) {
		switchWindow(from, cls);
	}

	public static void gotoActivity(Object from, Class<?> cls) {
		switchWindow(from, cls);
	}

	public static void switchActivity(Object from, Class<?> cls) {
		switchWindow(from, cls);
	}

	public static void switchTo(Object from, Class<?> cls) {
		switchWindow(from, cls);
	}

	/** An H5 page: the web screen cls gets the title, the login flag and the url. */
	public static void webClickSwitch(Object from, Class<?> cls, String title, String loginFlag, String url) {
		Bundle data = new Bundle();
		data.putString("title", title);
		data.putString("webViewLoginFlag", loginFlag);
		data.putString("url", url);
		switchWindow(from, cls, data, false);
	}

	/** A shortcut as an intent: the function key and stock, for shortcutClickSwitch. */
	public static Intent getIntentInstance(String key, String stockCode, int stockType) {
		Intent intent = new Intent();
		intent.putExtra("InputContentKey", key);
		// A null code is stored as an empty string, so stockCode is never null in this intent.
		intent.putExtra("stockCode", stockCode == null ? "" : stockCode);
		intent.putExtra("stockType", stockType);
		return intent;
	}

	public static String getIntentString(String key, String stockCode) {
		// Returns the intent as an intent: scheme URI with stockType 0; the four-argument form
		// adds marketId.
		return getIntentInstance(key, stockCode, 0).toUri(Intent.URI_INTENT_SCHEME);
	}

	public static String getIntentString(String key, String stockCode, int stockType, int marketId) {
		Intent intent = getIntentInstance(key, stockCode, stockType);
		intent.putExtra("marketId", marketId);
		return intent.toUri(Intent.URI_INTENT_SCHEME);
	}

	/**
	 * Opens a shortcut: the screen the intent names; a trade function (SwitchType 2) in the trade
	 * screen at its JYUrl page; a function key with a screen of its own there (openFunction); any
	 * other function key in the main screen, which picks the tab.
	 */
	public static void shortcutClickSwitch(Object from, Intent shortcut) {
		Activity act = activityOf(from);
		// Works on a copy, so the caller's intent is left as it was.
		Intent intent = new Intent(shortcut);
		// An intent that already names a component is started as it is.
		if (intent.getComponent() == null) {
			Bundle extras = intent.getExtras();
			String target;
			// getInt gives 0 when SwitchType is absent, so only an explicit 2 picks the trade
			// screen.
			if (extras != null && extras.getInt("SwitchType") == 2) {
				target = TRADE_MODE;
				intent.putExtra("url", extras.getString("JYUrl"));
			} else if (openFunction(act, intent)) {
				return;
			} else {
				target = act.getString(R.string.Package_Class_UserMainActivity);
				// With both flags set, a main screen already in the task gets this intent, and the
				// screens above it are closed, instead of a new copy being made.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			}
			// Goes through classOf, so a name with the wrong prefix gets a second try.
			Class<?> cls = classOf(target);
			// A target that cannot be resolved ends the call without starting anything.
			if (cls == null) {
				return;
			}
			intent.setClass(act, cls);
		}
		act.startActivity(intent);
	}

	/**
	 * The function keys with a screen of their own: buy and sell open the trade screen (page 5401,
	 * through the trade login 1001 when no trade session is open) on the intent's stock, the
	 * warning key the user's alerts, the reverse-repo key the trade screen at its page (as
	 * HqOtherViewLoader opens it), the new-share keys the new-share calendar, and the account
	 * key of the watchlist's sync bar the login. False for any other key.
	 */
	private static boolean openFunction(Activity act, Intent intent) {
		// The key that a shortcut stored under InputContentKey, as getIntentInstance writes it.
		String key = intent.getStringExtra("InputContentKey");
		if ("KDS_Buy".equals(key) || "KDS_Sell".equals(key)) {
			// JY_MM records the side: 0 for KDS_Buy, 1 for KDS_Sell.
			PreferenceHelper.putInt("JY_MM", "KDS_Buy".equals(key) ? 0 : 1);
			PreferenceHelper.putString("HQ_STOCKCODE", intent.getStringExtra("stockCode"));
			PreferenceHelper.putString("HQ_STOCKNAME", intent.getStringExtra("stockName"));
			// Market id and stock type are stored as shorts, cast down from the int extras, which
			// default to 0.
			PreferenceHelper.bundle.putShort("HQ_MARKETID", (short) intent.getIntExtra("marketId", 0));
			PreferenceHelper.bundle.putShort("HQ_STOCKTYPE", (short) intent.getIntExtra("stockType", 0));
			boolean session = TradeSession.isActive();
			// With a session, GO is -1 and page 5401 opens directly. Without one, GO holds 5401
			// and login page 1001 opens instead.
			PreferenceHelper.putInt("GO", session ? -1 : 5401);
			getInstance().startPage(act, session ? 5401 : 1001, null, -1, false);
		} else if ("KDS_WarningSet".equals(key)) {
			ViewParams.bundle.putInt("warningFlag", 2);
			// A kds.szkingdom name; classOf also tries it under kds.fennovik.
			switchWindow(act, "kds.szkingdom.android.phone.activity.hq.GPYJActivity", null, false);
		} else if ("KDS_SM_GZNHG".equals(key)) {
			Bundle data = new Bundle();
			data.putString("JYUrl", "gznhg/home/home.html");
			data.putInt("hasRefresh", 1);
			data.putString("KeyFunType", key);
			switchWindow(act, "kds.szkingdom.jiaoyi.android.phone.activity.jy.JiaoYiLoginSherlockFragmentActivity", data, false);
		} else if ("KDS_SM_XGSG".equals(key) || "KDS_XinGuRiLi".equals(key)) {
			switchWindow(act, "com.fennovik.stocknews.activity.KDS_XGRLActivity", null, false);
		} else if ("KDS_Bind_ZJZH".equals(key)) {
			Bundle data = new Bundle();
			data.putString("from", "hq_zx");
			switchWindow(act, "kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity", data, false);
		} else {
			// Any other key, null included, falls through to the main screen in
			// shortcutClickSwitch.
			return false;
		}
		return true;
	}

	// ---- going back ----

	public static void back(Object from) {
		// back, goBack, popActivity and finishActivity all just finish the caller's Activity.
		activityOf(from).finish();
	}

	public static void goBack(Object from) {
		back(from);
	}

	public static void popActivity(Object from) {
		back(from);
	}

	public static void finishActivity(Object from) {
		back(from);
	}

	public static void finishAll(Object from) {
		// finishAffinity closes the caller and the screens under it in its task that share its
		// affinity.
		activityOf(from).finishAffinity();
	}

	// ----

	private static void start(Activity from, Intent intent, int reqCode, boolean finish) {
		if (reqCode >= 0) {
			// Only a reqCode of 0 or more asks for a result; the -1 from the short overloads never
			// does.
			from.startActivityForResult(intent, reqCode);
		} else {
			from.startActivity(intent);
		}
		// The caller is finished after the start call, so it is still alive when the new screen is
		// requested.
		if (finish) {
			from.finish();
		}
	}

	private static Class<?> classOf(String name) {
		if (name == null || name.length() == 0) {
			return null;
		}
		// Swaps the prefix, so kds.szkingdom.a.B becomes kds.fennovik.a.B, with 14 and 13 being
		// the lengths of the two prefixes. A name under neither prefix has no alternative.
		String other = name.startsWith("kds.fennovik.") ? "kds.szkingdom." + name.substring(13)
				: name.startsWith("kds.szkingdom.") ? "kds.fennovik." + name.substring(14) : null;
		ClassLoader loader = KActivityMgr.class.getClassLoader();
		try {
			// Passing false loads the class without running its static setup.
			return Class.forName(name, false, loader);
		} catch (ClassNotFoundException e) {
			try {
				return other == null ? null : Class.forName(other, false, loader);
			} catch (ClassNotFoundException e2) {
				return null;
			}
		}
	}

	private static Activity activityOf(Object from) {
		// Checked in this order; any other object must be an ISubTabView, or the cast fails.
		if (from instanceof Activity) {
			return (Activity) from;
		}
		if (from instanceof ActivityCallback) {
			return ((ActivityCallback) from).getActivity();
		}
		return ((ISubTabView) from).getCurrentAct();
	}

	private static ActivityCallback callbackOf(final Object from) {
		// Wraps a caller that is not a callback: the Activity is taken once, and the wrapper
		// reports stack level 0 and ignores back and visibility events.
		if (from instanceof ActivityCallback) {
			return (ActivityCallback) from;
		}
		final Activity act = activityOf(from);
		return new ActivityCallback() {
			public Activity getActivity() {
				return act;
			}

			public int getStackLevel() {
				return 0;
			}

			public void onBackKey() {
			}

			public void onVisibilityChanged(boolean newVisible, boolean oldVisible) {
			}
		};
	}
}
