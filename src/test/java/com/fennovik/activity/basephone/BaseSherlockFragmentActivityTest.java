/*
 * Drives the fragment stack of BaseSherlockFragmentActivity through a host activity. Two pages are
 * pushed, the action bar's menu request reaches the top page, and the bottom bar is shown through
 * the action bar. Back then pops one page and, with one page left, finishes the activity.
 */
package com.fennovik.activity.basephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fennovik.android.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseSherlockFragmentActivityTest {

	public static class Host extends BaseSherlockFragmentActivity {
		@Override
		protected void onCreate(android.os.Bundle savedInstanceState) {
			// ActionBarSherlock needs a Sherlock theme, so it is set before super.onCreate builds
			// the action bar.
			setTheme(com.actionbarsherlock.R.style.Theme_Sherlock_Light);
			super.onCreate(savedInstanceState);
		}
	}

	/** Records that the action bar asked it for its menu. */
	public static class Page extends BaseSherlockFragment {
		boolean menuAsked;

		@Override
		public void onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
			menuAsked = true;
		}
	}

	@Test
	public void pagesStackUpAndBackTakesThemOffThenCloses() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		BaseSherlockFragment first = new BaseSherlockFragment();
		Page second = new Page();
		// initFragmentForStack places the first page and switchFragmentForStack pushes the second;
		// after idling, both count as back stack entries.
		host.initFragmentForStack(first);
		host.switchFragmentForStack(second);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, host.getBackStackEntryCount());
		// getCurrentFragmentClassName returns the fragment object itself, as assertSame shows.
		assertSame(second, host.getCurrentFragmentClassName());
		assertSame(host, second.mActivity);
		// the library reaches the fragments through FragmentActivity.mFragments.mAdded
		host.supportInvalidateOptionsMenu();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(second.menuAsked);

		View bottomBar = host.findViewById(R.id.kds_bottom_area);
		assertEquals(View.GONE, bottomBar.getVisibility());
		host.getSupportActionBar().showBottomBar();
		assertEquals(View.VISIBLE, bottomBar.getVisibility());

		// The first back pops to the first page without finishing; the second back, with one page
		// left, finishes the activity.
		host.backKeyCallBack();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(first, host.getCurrentFragmentClassName());
		assertFalse(host.isFinishing());
		host.backKeyCallBack();
		assertTrue(host.isFinishing());
	}
}
