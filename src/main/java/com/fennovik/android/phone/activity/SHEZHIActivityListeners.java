package com.fennovik.android.phone.activity;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.config.SettingsManager;
import com.fennovik.android.phone.util.UserManager;

import custom.android.widget.ToastUtil;

/** The settings rows (MySHEZHIActivity, or the older SHEZHIActivity). */
class SettingsClickListener implements View.OnClickListener {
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

	SHEZHIActivity old;

	TimeoutChoiceListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	TimeoutChoiceListener(SHEZHIActivity old) {
		this.activity = null;
		this.old = old;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (old != null) {
			old.pendingTimeoutIndex = which;
		} else {
			activity.timeoutDefault = which;
		}
	}
}

class TimeoutConfirmListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	SHEZHIActivity old;

	TimeoutConfirmListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	TimeoutConfirmListener(SHEZHIActivity old) {
		this.activity = null;
		this.old = old;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (old != null && old.pendingTimeoutIndex != -1) {
			old.timeoutIndex = old.pendingTimeoutIndex;
			SettingsManager.getInstance().setTimeout(old.timeoutValues[old.timeoutIndex]);
			old.timeoutValue.setText(old.timeoutOptions[old.timeoutIndex]);
		} else if (old == null && activity.timeoutDefault != -1) {
			activity.timeoutIndex = activity.timeoutDefault;
			SettingsManager.getInstance().setTimeout(activity.timeoutValues[activity.timeoutIndex]);
			activity.timeoutText.setText(activity.timeoutLabels[activity.timeoutIndex]);
		}
	}
}

class NewsModeChoiceListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	SHEZHIActivity old;

	NewsModeChoiceListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	NewsModeChoiceListener(SHEZHIActivity old) {
		this.activity = null;
		this.old = old;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (old != null) {
			old.newsModeIndex = which;
		} else {
			activity.newsModeIndex = which;
		}
	}
}

class NewsModeConfirmListener implements DialogInterface.OnClickListener {
	final MySHEZHIActivity activity;

	SHEZHIActivity old;

	NewsModeConfirmListener(MySHEZHIActivity activity) {
		this.activity = activity;
	}

	NewsModeConfirmListener(SHEZHIActivity old) {
		this.activity = null;
		this.old = old;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (old != null) {
			AppConfig.newsMode = old.newsModeValues[old.newsModeIndex];
			old.newsModeValue.setText(old.newsModeNames[old.newsModeIndex]);
			return;
		}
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

class SettingsBackListener implements View.OnClickListener {
	final SHEZHIActivity activity;

	SettingsBackListener(SHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBack();
	}
}

/** A choice in the older screen's refresh dialog waits for 确定. */
class RefreshChoiceListener implements DialogInterface.OnClickListener {
	final SHEZHIActivity activity;

	RefreshChoiceListener(SHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.pendingRefreshIndex = which;
	}
}

class RefreshConfirmListener implements DialogInterface.OnClickListener {
	final SHEZHIActivity activity;

	RefreshConfirmListener(SHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (activity.pendingRefreshIndex != -1) {
			activity.refreshIndex = activity.pendingRefreshIndex;
			SettingsManager.getInstance().setRefreshInterval(activity.refreshValues[activity.refreshIndex]);
			activity.refreshValue.setText(activity.refreshOptions[activity.refreshIndex]);
		}
	}
}

/** 确定 in the network dialog: the server choice page (40). */
class ServerSwitchCallback implements DialogInterface.OnClickListener {
	final SHEZHIActivity activity;

	ServerSwitchCallback(SHEZHIActivity owner, SHEZHIActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.navigateTo(40, null, false);
	}
}
