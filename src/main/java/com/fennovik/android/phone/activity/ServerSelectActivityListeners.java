package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SettingsManager;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.channel.ChannelInfo;
import com.fennovik.common.net.channel.ChannelManager;
import com.fennovik.common.net.sender.RequestSender;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.ping.PINGProtocol;
import com.fennovik.common.protocol.service.ANetReceiveUIListener;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.task.RequestTask;

import custom.android.widget.ToastUtil;

import java.util.List;

/** 测速 probes the servers, 返回 leaves; a row checks its server. */
class ServerClickListener implements View.OnClickListener {
	final ServerSelectActivity activity;

	ServerClickListener(ServerSelectActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v == activity.firstButton) {
			if (!activity.started) {
				activity.startProbe();
			}
		} else if (v == activity.secondButton) {
			activity.goBack();
		} else if (v == activity.firstRow) {
			activity.primaryRadio.setChecked(true);
		} else if (v == activity.secondRow) {
			activity.secondaryRadio.setChecked(true);
		}
	}
}

/** One server checked at a time; the choice is kept. */
class ServerCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ServerSelectActivity activity;

	ServerCheckedListener(ServerSelectActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			boolean first = button == activity.primaryRadio;
			(first ? activity.secondaryRadio : activity.primaryRadio).setChecked(false);
			SettingsManager.getInstance().setServerIndex(first ? 0 : 1);
		}
	}
}

/** Pings the first two sites of the first site group; each row shows its time or 超时. */
class ServerProbeTask implements Runnable {
	final ServerSelectActivity activity;

	ServerProbeTask(ServerSelectActivity activity) {
		this.activity = activity;
	}

	public void run() {
		List<ChannelInfo> sites = ChannelManager.getInstance().getChannels(1);
		for (int i = 0; i < 2; i++) {
			int status = i == 0 ? R.id.server_first_status : R.id.server_second_status;
			int progress = i == 0 ? R.id.server_first_progress : R.id.server_second_progress;
			if (sites == null || i >= sites.size()) {
				((TextView) activity.findViewById(status)).setText("超时");
				activity.findViewById(progress).setVisibility(View.GONE);
				continue;
			}
			activity.findViewById(progress).setVisibility(View.VISIBLE);
			String tag = "ping_" + i;
			RequestSender.getInstance().send(new RequestTask(tag, ConnectMode.normal, new PINGProtocol(tag),
					sites.get(i).getConnInfo(), false, new ProbeListener(activity, status, progress)));
		}
		activity.started = false;
	}
}

class ProbeListener extends ANetReceiveUIListener {
	private final long start = System.currentTimeMillis();
	private final int status;
	private final int progress;

	ProbeListener(ServerSelectActivity activity, int status, int progress) {
		super(activity);
		this.status = status;
		this.progress = progress;
	}

	@Override
	public void onShowStatus(int code, NetMsg msg) {
		activity.findViewById(progress).setVisibility(View.GONE);
		((TextView) activity.findViewById(status)).setText(code == 0
				? (System.currentTimeMillis() - start) + "ms" : "超时");
		((ServerSelectActivity) activity).finished = true;
	}
}

class SuperUserBackListener implements View.OnClickListener {
	final SuperUserAdminActivity activity;

	SuperUserBackListener(SuperUserAdminActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBack();
	}
}

/** 确定 saves valid addresses; 重置 clears the fields. */
class SuperUserClickListener implements View.OnClickListener {
	final SuperUserAdminActivity activity;

	SuperUserClickListener(SuperUserAdminActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		SuperUserAdminActivity a = activity;
		if (v == a.confirmButton) {
			if (SuperUserAdminActivity.validate(a)) {
				SuperUserAdminActivity.saveAddresses(new String[] { a.newsInput.getText().toString().trim(),
						a.quoteInput.getText().toString().trim(), a.tradeInput.getText().toString().trim(),
						a.systemInput.getText().toString().trim() });
				ToastUtil.show(a, "保存成功");
				a.goBack();
			}
		} else {
			a.serverInput.setText("");
			a.newsInput.setText("");
			a.quoteInput.setText("");
			a.tradeInput.setText("");
			a.systemInput.setText("");
		}
	}
}
