/*
 * Uses the looper clock to check that JYTimer times out after the configured number of minutes,
 * counted from the last reset. With 5 minutes configured, 4 + 4 minutes around a reset give no
 * timeout, and one more minute gives exactly one.
 */
package com.fennovik.android.phone.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.common.android.base.OriginalContext;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 交易会话定时器：到了设置的超时分钟数才超时；网页有操作（reset）时重新计时 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JYTimerTest {

	@Test
	public void timesOutAfterTheConfiguredMinutesCountedFromTheLastReset() {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		// Sets the timeout to 5 minutes before start, so the timer runs with this value.
		KdsSysConfig.setJyOutTimes(5);
		final int[] timeouts = {0};
		// getInstance returns a shared timer, so the listener is set before start.
		JYTimer timer = JYTimer.getInstance();
		timer.setOnTimerOutListener(new OnTimerOutListener() {
			public void onTime() {
				timeouts[0]++;
			}
		});
		timer.start();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
		// The reset comes 4 minutes in and restarts the count; without it the next 4 minutes would
		// pass the 5-minute mark.
		timer.reset();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
		assertEquals(0, timeouts[0]);

		// Five minutes since the reset; the listener fires once, not twice.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertEquals(1, timeouts[0]);
	}
}
