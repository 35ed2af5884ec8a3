/*
 * Keeps a static trade-login timer on the main looper. start marks the session active and arms the
 * timer, and touch re-arms it only while active. When the delay passes, timeoutRunnable calls
 * logout, which clears the flag, cancels any pending run and clears TradeAccount. The remaining
 * methods read account fields and build query dates.
 */
package com.fennovik.common.account.session;

import android.os.Handler;
import android.os.Looper;

import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.common.android.base.prefs.TimedPreferences;
import com.fennovik.common.trade.account.TradeAccount;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 交易会话：登录后开始计时，每次交易请求重新计时；超过设置的交易超时（毫秒，默认3分钟）
 * 没有请求就退出登录
 */
public class TradeSession {

	/** 交易超时设置的保存位置 */
	public static final String PREF_NAME = "TRADE_SETTINGS";
	public static final String KEY_TIMEOUT = "TRADE_TIMEOUT";
	public static final int DEFAULT_TIMEOUT = 180000;

	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final Runnable timeoutRunnable = new Runnable() {
		@Override
		public void run() {
			logout();
		}
	};
	private static boolean active;

	/** 登录成功后开始计时 */
	public static synchronized void start() {
		active = true;
		touch();
	}

	/** 有交易操作：重新计时 */
	public static synchronized void touch() {
		if (active) {
			// Removing first keeps at most one pending timeout, so each touch pushes the deadline
			// back instead of adding a second one.
			handler.removeCallbacks(timeoutRunnable);
			// The timeout is read on every touch, so a changed setting applies from the next
			// request.
			handler.postDelayed(timeoutRunnable, getTimeout());
		}
	}

	public static int getTimeout() {
		Object t = TimedPreferences.get(PREF_NAME, KEY_TIMEOUT, DEFAULT_TIMEOUT);
		return t instanceof Integer ? (Integer) t : DEFAULT_TIMEOUT;
	}

	public static boolean isActive() {
		return active;
	}

	/** 退出交易：停止计时并清空账户 */
	public static synchronized void logout() {
		// The flag is cleared first, so a later touch cannot re-arm the timer after logout.
		active = false;
		handler.removeCallbacks(timeoutRunnable);
		TradeAccount.clear();
	}

	/** 清掉缓存的查询数据（交易查询不留缓存；会话和计时不动） */
	public static void clearCache() {
	}

	public static String getCpid() {
		return AppConfig.cpId;
	}

	public static String getAccountId() {
		return TradeAccount.getAccountId();
	}

	public static String getAccountCode() {
		return TradeAccount.getAccountCode();
	}

	/** 查询起始日：一个月前（yyyyMMdd） */
	public static String getBeginDate() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -1);
		// Locale.US keeps ASCII digits whatever the device language; Calendar clamps the day when
		// the previous month is shorter.
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
	}

	/** 查询截止日：今天 */
	public static String getEndDate() {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().getTime());
	}
}
