package com.fennovik.android.phone.activity;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.config.SettingsManager;
import com.fennovik.android.phone.util.UserManager;

import custom.android.widget.ToastUtil;

/** The settings rows (MySHEZHIActivity). */
class SettingsClickListener implements View.OnClickListener {
	final MySHEZHIActivity activity;

	SettingsClickListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int id = v.getId();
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
			activity.autoRefreshToggle.toggle();
			MySHEZHIActivity.saveAutoRefresh(activity);
		} else if (id == R.id.push_row) {
			MySHEZHIActivity.showServiceInfoDialog(activity, "客户服务");
		} else if (id == R.id.cleancache_row) {
			new WebView(activity).clearCache(true);
			ToastUtil.show(activity, "缓存已清除");
		} else if (id == R.id.login_row) {
			if (!UserManager.hasLogin()) {
				activity.navigateTo(5008, null, false);
			}
		} else if (id == R.id.logout_row) {
			activity.showConfirmDialog();
		}
	}
}

class SettingsBackClickListener implements View.OnClickListener {
	final MySHEZHIActivity activity;

	SettingsBackClickListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBack();
	}
}

/** A choice in the refresh dialog waits for 确定. */
class RefreshIntervalChoiceListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	RefreshIntervalChoiceListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.refreshIntervalDefault = which;
	}
}

class RefreshIntervalConfirmListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	RefreshIntervalConfirmListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (activity.refreshIntervalDefault != -1) {
			activity.refreshIndex = activity.refreshIntervalDefault;
			SettingsManager.getInstance().setRefreshInterval(activity.refreshIntervalValues[activity.refreshIndex]);
			activity.refreshIntervalText.setText(activity.refreshIntervalLabels[activity.refreshIndex]);
		}
	}
}

class TimeoutChoiceListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	TimeoutChoiceListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.timeoutDefault = which;
	}
}

class TimeoutConfirmListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	TimeoutConfirmListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (activity.timeoutDefault != -1) {
			activity.timeoutIndex = activity.timeoutDefault;
			SettingsManager.getInstance().setTimeout(activity.timeoutValues[activity.timeoutIndex]);
			activity.timeoutText.setText(activity.timeoutLabels[activity.timeoutIndex]);
		}
	}
}

class NewsModeChoiceListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	NewsModeChoiceListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.newsModeIndex = which;
	}
}

class NewsModeConfirmListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	NewsModeConfirmListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		AppConfig.newsMode = activity.newsModeValues[activity.newsModeIndex];
		activity.newsModeText.setText(activity.newsModeLabels[activity.newsModeIndex]);
	}
}

/** 确认退出登录: forgets the stored password. */
class LogoutDialogListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	LogoutDialogListener(MySHEZHIActivity owner, MySHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		UserManager um = UserManager.getInstance();
		um.setAccount(um.getUserName(), "");
		activity.loginStateText.setText("关闭");
	}
}
