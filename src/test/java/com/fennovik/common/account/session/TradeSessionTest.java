/*
 * Checks the idle timeout of TradeSession. The timeout is stored in TimedPreferences before login,
 * and time is advanced with idleFor. PAUSED looper mode makes idleFor move the clock and run only
 * the tasks that fall due, so the boundary can be hit to the millisecond.
 */
package com.fennovik.common.account.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.prefs.TimedPreferences;
import com.fennovik.common.protocol.trade.TradeLoginProtocol;
import com.fennovik.common.trade.account.TradeAccount;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** 交易会话：超时无请求即退出登录，每次请求重新计时 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TradeSessionTest {

	@Before
	public void setUp() {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		// The session is static, so it is logged out after every test.
		TradeSession.logout();
	}

	/**
	 * Records the account and its login first, then starts the session timer, which needs an
	 * active login to watch.
	 */
	private static void login() {
		TradeAccount.setCurrentAccount("10086", "pw");
		TradeAccount.onLogin("Z", new TradeLoginProtocol("t"));
		TradeSession.start();
	}

	private static void pass(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void idleSessionLogsOutAfterTheTimeout() {
		// 60000 ms is stored before login.
		TimedPreferences.put(TradeSession.PREF_NAME, TradeSession.KEY_TIMEOUT, 60000);
		login();

		pass(59000);
		assertTrue(TradeAccount.isLoggedIn());
		// 59000 + 1000 reaches exactly 60000 ms, so one more millisecond is not needed.
		pass(1000);
		assertFalse(TradeAccount.isLoggedIn());
		assertFalse(TradeSession.isActive());
	}

	@Test
	public void aRequestRestartsTheTimer() {
		TimedPreferences.put(TradeSession.PREF_NAME, TradeSession.KEY_TIMEOUT, 60000);
		login();

		pass(50000);
		// touch at 50 s restarts the count: logged in at 100 s, out at 110 s, which is 60 s after
		// the touch.
		TradeSession.touch();
		pass(50000);
		assertTrue(TradeAccount.isLoggedIn());
		pass(10000);
		assertFalse(TradeAccount.isLoggedIn());
	}
}
