/*
 * Page fragment base that keeps its activity and action bar from onAttach and passes stack
 * switching, progress and UI updates to the host, which must be a BaseSherlockFragmentActivity.
 * onResumeInit runs on each resume of a visible page and again when a hidden page is shown,
 * because onHiddenChanged replays onPause and onResume. Action bar buttons arrive through
 * onMenuItemAction and become menu items for onOptionsItemSelected.
 */
package com.fennovik.activity.basephone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.keyboardelf.KDS_SearchActivity;
import com.fennovik.android.phone.keyboardelf.KdsSearchActivity;
import com.fennovik.common.android.base.Res;

import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.ThemeInfo;

/**
 * A page of a BaseSherlockFragmentActivity: onResumeInit each time it comes to front (the place
 * to set up the action bar), timed refresh, request progress, and the activity's page stack.
 */
public class BaseSherlockFragment extends SherlockFragment {
	/**
	 * Set in onAttach. The cast needs a SherlockFragmentActivity host, and host() needs the
	 * narrower BaseSherlockFragmentActivity.
	 */
	public SherlockFragmentActivity mActivity;
	public ActionBar mActionBar;
	private Intent intent;
	private ProgressDialog netReqDialog;
	public boolean currentRefreshIsAuto;
	/**
	 * Calls autoRefresh on each tick; postAutoRefresh starts it and onPause stops it.
	 */
	private final AutoRefresher autoRefresher = new AutoRefresher() {
		@Override
		void refresh() {
			autoRefresh();
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = (SherlockFragmentActivity) activity;
		mActionBar = mActivity.getSupportActionBar();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, the framework never calls onCreateOptionsMenu for the page.
		setHasOptionsMenu(true);
	}

	/** A hidden page (switched away from) is resumed with its screen, but sets up nothing of it until shown. */
	@Override
	public void onResume() {
		super.onResume();
		if (!isHidden()) {
			onResumeInit();
		}
	}

	@Override
	public void onPause() {
		// Posting null removes the pending run. Resuming does not restart it, so a page that wants
		// it again must post it anew.
		autoRefresher.post(null);
		super.onPause();
	}

	/** The host hides a page it switches away from and shows it again: as a pause and a resume of the page. */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only a resumed page is paused or resumed here, so hiding a page that has not been
		// resumed triggers nothing.
		if (isResumed()) {
			if (hidden) {
				onPause();
			} else {
				onResume();
			}
		}
	}

	/** The screen the page was attached to; it stays the host while the page waits in the back stack. */
	private BaseSherlockFragmentActivity host() {
		return (BaseSherlockFragmentActivity) mActivity;
	}

	/** Runs each time the page comes to front. */
	public void onResumeInit() {
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Drops the inflater, so pages override the one-argument form.
		onCreateOptionsMenu(menu);
	}

	public void onCreateOptionsMenu(Menu menu) {
	}

	public Context getContext() {
		return getActivity();
	}

	/** The intent the page was given, else its activity's. */
	public Intent getIntent() {
		// An intent given through setIntent wins over the activity's, so a page can carry extras
		// apart from its host's.
		return intent != null ? intent : getActivity().getIntent();
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	/** The back key: true when the page handled it, else the host goes back. */
	public boolean backKeyCallBack() {
		return false;
	}

	/** The action bar's back button; by default as the back key. */
	public void backHomeCallBack() {
		// With the host's default backHomeCallBack, home goes from the host to this page's
		// onOptionsItemSelected, then here, then to the host's backKeyCallBack.
		host().backKeyCallBack();
	}

	/**
	 * The action bar's home item is its back button (backHomeCallBack), unless a page gives it another
	 * action; where a page does not handle them itself, its search item opens the stock search
	 * (showAddUserStockDialog) and its skin item switches to the next skin.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			backHomeCallBack();
			return true;
		} else if (item.getItemId() == R.id.search) {
			showAddUserStockDialog();
			return true;
		} else if (item.getItemId() == R.id.skin_switch) {
			List<ThemeInfo> skins = SkinManager.getThemeList(mActivity);
			int i = 0;
			// Finds the current skin's place; if no key matches, i ends at skins.size().
			while (i < skins.size() && !skins.get(i).SkinKey.equals(SkinManager.getCurSkinType())) {
				i++;
			}
			// Takes the next skin and wraps around: with three skins and the current one at 2, (2
			// + 1) % 3 picks skin 0.
			SkinManager.getInstance(mActivity).setCurSkinType(skins.get((i + 1) % skins.size()).SkinKey);
			SkinManager.getInstance(mActivity).updateCurSkin();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void finishActivity() {
		getActivity().finish();
	}

	public void refresh() {
	}

	public void autoRefresh() {
	}

	/** An action bar button; the refresh button refreshes the page, the others reach onOptionsItemSelected as the item of their id. */
	public void onMenuItemAction(View view) {
		if (mActionBar != null && mActionBar.getActionBarView().isRefreshButton(view)) {
			refresh();
		} else {
			// A button becomes a menu item carrying the view's id, so a search button takes the
			// same path as the search menu item.
			onOptionsItemSelected(new ActionMenuItem(mActivity, 0, view.getId(), 0, 0, null));
		}
	}

	/** Opens the stock search, where a stock is added to the watchlist. */
	public void showAddUserStockDialog() {
		// The boolean resource picks which search screen opens; the caller stays open.
		KActivityMgr.switchWindow(mActivity, Res.getBoolean(R.bool.kconfigs_isSupport_keyboard_v2_0) ? KDS_SearchActivity.class : KdsSearchActivity.class, false);
	}

	/** Starts timed autoRefresh on view; null stops it. */
	public void postAutoRefresh(View view) {
		autoRefresher.post(view);
	}

	public void setCanAutoRefresh(boolean can) {
		// Only stops the refresh calls; the timer keeps rescheduling, so passing true again
		// resumes them at the next tick.
		autoRefresher.enabled = can;
	}

	public void setCurrentRefreshIsAuto(boolean auto) {
		currentRefreshIsAuto = auto;
	}

	public boolean getCurrentRefreshIsAuto() {
		return currentRefreshIsAuto;
	}

	public void hideKdsKeyboard() {
		mActionBar.hideKeyboard();
	}

	public void onUpdateActivityUi(Object obj) {
		host().onUpdateActivityUi(obj);
	}

	public void showNetReqProgress() {
		host().showNetReqProgress();
	}

	public void hideNetReqProgress() {
		host().hideNetReqProgress();
	}

	/** A waiting dialog over activity until hideNetReqDialog. */
	public void showNetReqDialog(Activity activity) {
		// Built once with the first activity given and reused after that, so later calls show that
		// same dialog whatever activity they pass. Being cancelable lets the back key dismiss it.
		if (netReqDialog == null) {
			netReqDialog = new ProgressDialog(activity);
			netReqDialog.setCancelable(true);
		}
		netReqDialog.show();
	}

	public void hideNetReqDialog() {
		// Does nothing if no dialog was ever shown.
		if (netReqDialog != null) {
			netReqDialog.dismiss();
		}
	}

	public void setWindowBackgroundColor(int color) {
		getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(color));
	}

	public void switchFragmentForStack(Fragment fragment) {
		host().switchFragmentForStack(fragment);
	}

	public void switchFragmentForStack(String className) {
		host().switchFragmentForStack(className);
	}

	public void switchWebViewForStack(Fragment fragment) {
		host().switchWebViewForStack(fragment);
	}
}
