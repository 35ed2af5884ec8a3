/*
 * fragmentList is the back stack with its top at the end, and addedPages tracks what the fragment
 * manager holds. show pushes a page or replaces the top, then one transaction hides every other
 * added page and shows or adds the new top. A fragment can appear in fragmentList more than once,
 * so a pop removes a page from the manager only when no lower entry still holds it. fragmentCache
 * keeps one instance per class name for the string-based switches.
 */
package com.fennovik.framework.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A screen whose pages are fragments on a stack in one content area: a page switched to goes on
 * top, back takes the top one off, and the last one closes the screen. As a tab host does, a page
 * switched away stays attached, hidden; only back removes the page it takes off.
 */
public class KingDomFragmentActivity extends SherlockFragmentActivity {
	/**
	 * The back stack; its last element is the visible page.
	 */
	private final List<Fragment> fragmentList = new ArrayList<Fragment>();
	private final Map<String, Fragment> fragmentCache = new HashMap<String, Fragment>();
	/** The pages in the content area, shown or hidden. */
	private final List<Fragment> addedPages = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kds_base_activity);
	}

	/** The page on top, or null. */
	public Fragment getCurrentFragmentClassName() {
		return fragmentList.isEmpty() ? null : fragmentList.get(fragmentList.size() - 1);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<SherlockFragment> getFragmentList() {
		// Returns the live list itself after a cast, so a change made through it changes the
		// stack.
		return (List) fragmentList;
	}

	public int getBackStackEntryCount() {
		return fragmentList.size();
	}

	/** Shows fragment as the only page, with no back step. */
	public void initFragmentForStack(Fragment fragment) {
		// Clearing first makes show push rather than replace; older pages stay attached and that
		// show hides them.
		fragmentList.clear();
		show(fragment, false);
	}

	/** Puts fragment on top of the stack; back returns to the page under it. */
	public void switchFragmentForStack(Fragment fragment) {
		// Null is ignored, for example when fragmentOf failed, and so is the page already on top,
		// so a repeated tap adds no back step.
		if (fragment != null && fragment != getCurrentFragmentClassName()) {
			show(fragment, true);
		}
	}

	/** The page of this class (one instance per class name). */
	public void switchFragmentForStack(String className) {
		switchFragmentForStack(fragmentOf(className));
	}

	/** Creates the page of this class ahead of use, without showing it. */
	public void switchFragmentForStackNull(String className) {
		// Only builds and caches the instance; neither the stack nor the screen changes.
		fragmentOf(className);
	}

	/** Shows fragment in the top page's place, without a back step. */
	public void switchFragmentForStackNull(Fragment fragment) {
		// On an empty stack this pushes instead of replacing.
		show(fragment, false);
	}

	public void switchWebViewForStack(Fragment fragment) {
		switchFragmentForStack(fragment);
	}

	/** Shows fragment in the top page's place, without a back step. */
	public void switchWebViewForStackNull(Fragment fragment) {
		show(fragment, false);
	}

	/** Empties the stack; its pages stay attached until the next page shown hides them. */
	public void popBackAllStack() {
		// The next show pushes onto the empty stack, so that page becomes the only one and back on
		// it closes the screen.
		fragmentList.clear();
	}

	/** Back: the page under the top one, or the screen closes. */
	public void backKeyCallBack() {
		// A pop needs more than one page, which keeps popFragmentForStack from emptying the stack.
		if (fragmentList.size() > 1) {
			popFragmentForStack();
		} else {
			finish();
		}
	}

	/** Takes the top page off (it goes unless it is also further down) and shows the one under it. */
	public void popFragmentForStack() {
		// Expects a non-empty stack; on an empty one, remove throws IndexOutOfBoundsException.
		Fragment top = fragmentList.remove(fragmentList.size() - 1);
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		// Example: with stack A, B, A, popping the top A leaves A, B. A is still listed, so it
		// stays attached and is only hidden.
		if (!fragmentList.contains(top)) {
			addedPages.remove(top);
			t.remove(top);
		}
		// Uses the same transaction, so the removal and the showing of the new top commit
		// together.
		show(t, getCurrentFragmentClassName());
	}

	@Override
	public void onBackPressed() {
		backKeyCallBack();
	}

	/** The page of this class that switchFragmentForStack(className) shows, made on first use. */
	protected Fragment fragmentOf(String className) {
		Fragment f = fragmentCache.get(className);
		if (f == null) {
			try {
				// The class needs a public no-argument constructor. On any failure the error is
				// printed and null is returned; null is not cached, so the next call tries again.
				f = (Fragment) Class.forName(className).newInstance();
				fragmentCache.put(className, f);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return f;
	}

	private void show(Fragment fragment, boolean backStep) {
		// Example: from stack A, showing B with backStep false gives stack B; with backStep true
		// it gives A, B.
		if (backStep || fragmentList.isEmpty()) {
			fragmentList.add(fragment);
		} else {
			// The replaced page is not removed from the manager; it stays in addedPages and gets
			// hidden.
			fragmentList.set(fragmentList.size() - 1, fragment);
		}
		show(getSupportFragmentManager().beginTransaction(), fragment);
	}

	/** Commits t with fragment shown (added the first time) and the other pages hidden. */
	private void show(FragmentTransaction t, Fragment fragment) {
		// Hiding every other added page leaves exactly one page visible.
		for (Fragment page : addedPages) {
			if (page != fragment) {
				t.hide(page);
			}
		}
		if (addedPages.contains(fragment)) {
			t.show(fragment);
		} else {
			addedPages.add(fragment);
			// Adds into the kds_fragment_content container of the layout set in onCreate, so
			// onCreate must already have run.
			t.add(R.id.kds_fragment_content, fragment);
		}
		// Commits even after the state is saved; such a change can be lost if the activity is
		// recreated.
		t.commitAllowingStateLoss();
	}
}
