/*
 * Activity base that hands the action bar's back button and its other buttons to the top fragment
 * when that fragment is a BaseSherlockFragment. It runs its own timed autoRefresh and keeps top
 * tab groups by group key. It also serves as its own default ISubTabView with fixed answers.
 * refresh, autoRefresh, onUpdateActivityUi and showAddUserStockDialog are empty here.
 */
package com.fennovik.activity.basephone;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.framework.app.KingDomFragmentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens' base: the fragment page stack, the action bar with its back button and the
 * bottom bar, the request progress mark, timed refresh and the top tab groups.
 */
public class BaseSherlockFragmentActivity extends KingDomFragmentActivity implements ISubTabView {
	/**
	 * Keyed by group key; registering a group under a key already in use replaces the earlier
	 * group.
	 */
	private final Map<String, ActionBarTabSwitchMangger> tabManagers = new HashMap<String, ActionBarTabSwitchMangger>();
	private final AutoRefresher autoRefresher = new AutoRefresher() {
		@Override
		void refresh() {
			autoRefresh();
		}
	};
	/** The page that opens further screens; this screen unless a page takes over. */
	public ISubTabView currentSubTabView = this;
	/**
	 * Only stored, like autoRefresh24H; nothing in this class reads either of them.
	 */
	public int menuPriority;
	public boolean autoRefresh24H = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// a theme without an action bar has none to set up
		if (getSupportActionBar() != null) {
			// The layout must have kds_root_content as a LinearLayout and also kds_bottom_area;
			// the action bar is given both.
			getSupportActionBar().setRootContent((LinearLayout) findViewById(R.id.kds_root_content),
					findViewById(R.id.kds_bottom_area));
			initNaviMode();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the timer, so no run stays queued on the view after the screen ends.
		autoRefresher.post(null);
		super.onDestroy();
	}

	/** The action bar's back button goes to backHomeCallBack, its other buttons to onMenuItemAction. */
	public void initNaviMode() {
		getSupportActionBar().getActionBarView().setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backHomeCallBack();
			}
		});
		getSupportActionBar().getActionBarView().setOnMenuButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenuItemAction(v);
			}
		});
	}

	/** The action bar's back button, its home item: the top page's onOptionsItemSelected takes it, else as the back key. */
	public void backHomeCallBack() {
		// When a page leaves home to the base onOptionsItemSelected, the call comes back through
		// its backHomeCallBack to this activity's backKeyCallBack, so both branches end there by
		// default.
		Fragment top = getCurrentFragmentClassName();
		if (top instanceof BaseSherlockFragment) {
			((BaseSherlockFragment) top).onOptionsItemSelected(new ActionMenuItem(this, 0, android.R.id.home, 0, 0, null));
		} else {
			backKeyCallBack();
		}
	}

	public void showNetReqProgress() {
		getSupportActionBar().showNetReqProgress();
	}

	public void hideNetReqProgress() {
		getSupportActionBar().hideNetReqProgress();
	}

	/** Starts timed autoRefresh on view; null stops it. */
	public void postAutoRefresh(View view) {
		autoRefresher.post(view);
	}

	public void setCanAutoRefresh(boolean can) {
		autoRefresher.enabled = can;
	}

	public void setAutoRefresh24HFlag(boolean flag) {
		autoRefresh24H = flag;
	}

	public void setMenuPriority(int priority) {
		menuPriority = priority;
	}

	public void autoRefresh() {
	}

	public void refresh() {
	}

	/** An action bar button: the top page handles it. */
	public void onMenuItemAction(View view) {
		Fragment top = getCurrentFragmentClassName();
		// Buttons are ignored when the top fragment is not a BaseSherlockFragment.
		if (top instanceof BaseSherlockFragment) {
			((BaseSherlockFragment) top).onMenuItemAction(view);
		}
	}

	public void onUpdateActivityUi(Object obj) {
	}

	public void showAddUserStockDialog() {
	}

	/** Registers a top tab group under its group key. */
	public void initActionBarTabSwitchMangger(String groupFunKey, ActionBarTabSwitchMangger manager) {
		tabManagers.put(groupFunKey, manager);
	}

	/**
	 * The tab group of this group key, or the one holding a tab of this function key: a page asks
	 * by its own key, and its tab is then the current one.
	 */
	public ActionBarTabSwitchMangger getActionBarTabSwitchMangger(String key) {
		ActionBarTabSwitchMangger m = tabManagers.get(key);
		if (m == null) {
			// Falls back to a search by function key. If several groups hold the key, HashMap
			// order decides which one is returned.
			for (ActionBarTabSwitchMangger g : tabManagers.values()) {
				if (g.funkey2Index(key) >= 0) {
					// As a side effect, the found tab becomes the group's current tab, without
					// redrawing the row.
					g.current = g.funkey2Index(key);
					return g;
				}
			}
		}
		return m;
	}

	// ISubTabView

	public Activity getCurrentAct() {
		// Default ISubTabView answers: this screen, ids of 0, no fast trade, AddZixuan and
		// delZiXuan false, and goBack acting as the back key.
		return this;
	}

	public int getFromID() {
		return 0;
	}

	public int getModeID() {
		return 0;
	}

	public void fastTrade() {
	}

	public boolean isEnableFastTrade() {
		return false;
	}

	public void setCurrentSubView() {
	}

	public void goBack() {
		backKeyCallBack();
	}

	public boolean AddZixuan() {
		return false;
	}

	public boolean delZiXuan() {
		return false;
	}

	public void showOrHideAddStock(boolean show, boolean added) {
	}
}
