/*
 * Checks how KActivityMgr turns page ids and class names into started screens. The base class maps
 * id 5000 to InitActivity and forwards the bundle. An override of openActivity changes one id
 * while other ids fall through, and an unknown id starts nothing. switchWindow finds a class named
 * under one package prefix at the other, and a true finish flag closes the caller when the class
 * is found but not when it is missing.
 */
package com.fennovik.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fennovik.android.phone.init.InitImageGuideActivity;
import com.fennovik.common.android.phone.ActivityCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KActivityMgrTest {

	/** Overrides page 5000 as MyKActivityMgr does, with another screen. */
	static class AppMgr extends KActivityMgr {
		@Override
		public void openActivity(ActivityCallback cb, int aid, Bundle data, int reqCode, boolean notUseExists) {
			if (aid == 5000) {
				// Ids other than 5000 reach the base mapping, as ids 10 and 4242 show.
				startActivity(cb, InitImageGuideActivity.class, data, reqCode, notUseExists);
			} else {
				super.openActivity(cb, aid, data, reqCode, notUseExists);
			}
		}
	}

	private static String started(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		// getNextStartedActivity takes the intent off the queue, so each call sees only starts not
		// yet read, and null when there are none.
		return i == null ? null : i.getComponent().getClassName();
	}

	@Test
	public void pageIdOpensItsScreenAndTheAppOverrideWins() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		Bundle data = new Bundle();
		data.putString("HQ_STOCKCODE", "600000");
		new KActivityMgr().startPage(a, 5000, data, -1, false);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals("com.fennovik.android.phone.activity.InitActivity", i.getComponent().getClassName());
		assertEquals("600000", i.getStringExtra("HQ_STOCKCODE"));

		KActivityMgr app = new AppMgr();
		app.startPage(a, 5000, null, -1, false);
		assertEquals(InitImageGuideActivity.class.getName(), started(a));
		app.startPage(a, 10, null, -1, false);
		assertEquals("kds.szkingdom.modemain.android.phone.UserMainActivity", started(a));
		// 4242 has no mapping, so nothing starts.
		app.startPage(a, 4242, null, -1, false);
		assertNull(started(a));
	}

	@Test
	public void aClassNameUnderTheOtherPrefixIsFoundAndFinishClosesTheCaller() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		KActivityMgr.switchWindow(a, "kds.fennovik.modeinit.android.activity.login.UserLoginFragmentActivity", null, false);
		assertEquals("kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity", started(a));
		assertFalse(a.isFinishing());

		// A missing class starts nothing and leaves the caller open despite the true flag.
		KActivityMgr.switchWindow(a, "kds.fennovik.no.SuchActivity", null, true);
		assertNull(started(a));
		assertFalse(a.isFinishing());
		KActivityMgr.switchWindow(a, InitImageGuideActivity.class, null, true);
		assertTrue(a.isFinishing());
	}
}
