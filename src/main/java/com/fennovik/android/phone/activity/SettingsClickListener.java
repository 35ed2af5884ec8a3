/*
 * Routes clicks on settings rows to one of two settings screens, chosen by which constructor built
 * the listener. When old is set, every click goes to onOldClick and the newer screen's branches
 * are never reached; otherwise activity is used. Most branches hand off to static helpers on the
 * screen class, so dialog and preference logic lives there and not here.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.webkit.WebView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.util.UserManager;

import custom.android.widget.ToastUtil;

/** The settings rows (MySHEZHIActivity, or the older SHEZHIActivity). */
class SettingsClickListener implements View.OnClickListener {
	/**
	 * Null when built for the older screen; the old check in onClick returns before it could be
	 * dereferenced.
	 */
	final MySHEZHIActivity activity;
	SHEZHIActivity old;

	SettingsClickListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	SettingsClickListener(SHEZHIActivity old) {
		this.activity = null;
		this.old = old;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (old != null) {
			onOldClick(id);
			return;
		}
		if (id == R.id.refreshinterval_row) {
			MySHEZHIActivity.showRefreshIntervalDialog(activity);
		} else if (id == R.id.timeoutsetting_row) {
			MySHEZHIActivity.showTimeoutDialog(activity);
		} else if (id == R.id.newsmode_row) {
			MySHEZHIActivity.showNewsModeDialog(activity);
		} else if (id == R.id.auto_refresh_status) {
			MySHEZHIActivity.toggleAutoRefreshStatus(activity);
		} else if (id == R.id.autorefresh_toggle) {
			MySHEZHIActivity.saveAutoRefresh(activity);
		} else if (id == R.id.refresh_switch_row) {
			// The row click flips the switch first, so saveAutoRefresh stores the new state rather
			// than the old one.
			activity.autoRefreshToggle.toggle();
			MySHEZHIActivity.saveAutoRefresh(activity);
		} else if (id == R.id.push_row) {
			MySHEZHIActivity.showServiceInfoDialog(activity, "客户服务");
		} else if (id == R.id.cleancache_row) {
			// A throwaway WebView is made only to call clearCache(true), which also removes the
			// cache files kept on disk.
			new WebView(activity).clearCache(true);
			ToastUtil.show(activity, "缓存已清除");
		} else if (id == R.id.login_row) {
			// Page 5008 opens only when no user is logged in; a click while logged in does
			// nothing.
			if (!UserManager.hasLogin()) {
				activity.navigateTo(5008, null, false);
			}
		} else if (id == R.id.logout_row) {
			activity.showConfirmDialog();
		}
	}

	private void onOldClick(int id) {
		if (id == R.id.refreshinterval_row) {
			SHEZHIActivity.showRefreshDialog(old);
		} else if (id == R.id.timeoutsetting_row) {
			SHEZHIActivity.showTimeoutDialog(old);
		} else if (id == R.id.newsmode_row) {
			SHEZHIActivity.showNewsModeDialog(old);
		} else if (id == R.id.shezhi_toggle_row) {
			SHEZHIActivity.switchToggleText(old);
		} else if (id == R.id.shezhi_service_toggle) {
			SHEZHIActivity.saveServiceToggle(old);
		} else if (id == R.id.shezhi_info_row) {
			old.showNetworkDialog();
		} else if (id == R.id.shezhi_feature_row) {
			KActivityMgr.startActivity(old, ImageGuideActivity.class, null, -1, false);
		} else if (id == R.id.shezhi_about_row) {
			MySHEZHIActivity.showServiceInfoDialog(old, "关于");
		}
	}
}
