package com.fennovik.android.phone.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fennovik.android.phone.R;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.ANetReceiveUIListener;
import com.fennovik.common.protocol.service.NetMsg;

/** One site row: its name, radio button, ping bar and the ping under way. */
class ServerItemHolder {
	private String name;
	private ProgressBar progressBar;
	private RadioButton radioButton;
	private PingProgressTask pingTask;
	private long pingStartTime;

	ServerItemHolder(MyServerSelectActivity activity, byte unused) {
	}

	String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	ProgressBar getProgressBar() {
		return progressBar;
	}

	void setProgressBar(ProgressBar bar) {
		progressBar = bar;
	}

	RadioButton getRadioButton() {
		return radioButton;
	}

	void setRadioButton(RadioButton radio) {
		radioButton = radio;
	}

	PingProgressTask getPingTask() {
		return pingTask;
	}

	void setPingTask(PingProgressTask task) {
		pingTask = task;
	}

	long getPingStartTime() {
		return pingStartTime;
	}

	void setPingStartTime(long time) {
		pingStartTime = time;
	}
}

/** Moves a site's ping bar on until the reply comes. */
class PingProgressTask implements Runnable {
	private final ProgressBar bar;
	private boolean running;

	PingProgressTask(MyServerSelectActivity activity, ProgressBar bar) {
		this.bar = bar;
	}

	boolean isRunning() {
		return running;
	}

	void setRunning(boolean running) {
		this.running = running;
		if (!running) {
			bar.removeCallbacks(this);
			bar.setVisibility(View.GONE);
			bar.setProgress(1);
		}
	}

	public void run() {
		if (running) {
			bar.setProgress(bar.getProgress() % 100 + 5);
			bar.postDelayed(this, 100);
		}
	}
}

/** A ping reply (tag ping_<holder id>): the site shows its time, or 超时 on failure. */
class PingResponseListener extends ANetReceiveUIListener {
	private final MyServerSelectActivity activity;

	PingResponseListener(MyServerSelectActivity owner, MyServerSelectActivity activity) {
		super(activity);
		this.activity = activity;
	}

	private void done(NetMsg msg, String result) {
		int id = Integer.parseInt(msg.getMsgFlag().substring(5));
		ServerItemHolder holder = MyServerSelectActivity.findPingHolder(activity, id);
		if (holder.getPingTask() != null) {
			holder.getPingTask().setRunning(false);
		}
		holder.getRadioButton().setText(String.format("%s(%s)", holder.getName(), result));
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		done(msg, (System.currentTimeMillis() - MyServerSelectActivity.findPingHolder(activity,
				Integer.parseInt(msg.getMsgFlag().substring(5))).getPingStartTime()) + "ms");
	}

	@Override
	public void onServerError(NetMsg msg) {
		done(msg, "超时");
	}

	@Override
	public void onParseError(NetMsg msg) {
		done(msg, "超时");
	}

	@Override
	public void onConnError(NetMsg msg) {
		done(msg, "超时");
	}

	@Override
	public void onNetError(NetMsg msg) {
		done(msg, "超时");
	}

	@Override
	public void onSentTimeout(NetMsg msg) {
		done(msg, "超时");
	}
}

/** The checked site of a group (group id = mode) is the one shown checked next time. */
class ServerCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final MyServerSelectActivity activity;

	ServerCheckedChangeListener(MyServerSelectActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int index = checkedId - group.getId() * 100;
		if (group.getId() == 1) {
			activity.savedFirstIndex = index;
		} else if (group.getId() == 4) {
			activity.savedSecondIndex = index;
		} else if (group.getId() == 8) {
			activity.savedThirdIndex = index;
		}
	}
}

/** Site tabs switch the group and ping its sites; 确定 keeps the checked site, 取消 leaves. */
class ServerSelectClickListener implements View.OnClickListener {
	final MyServerSelectActivity activity;

	ServerSelectClickListener(MyServerSelectActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.button_ok) {
			MyServerSelectActivity.saveSelectedServer(activity);
			activity.goBack();
		} else if (id == R.id.button_cancel) {
			activity.goBack();
		} else {
			activity.mode = id == R.id.site_text_two ? 4 : id == R.id.site_text_three ? 8 : 1;
			activity.siteTextOne.setTextColor(activity.mode == 1 ? Color.BLACK : Color.WHITE);
			activity.siteTextTwo.setTextColor(activity.mode == 4 ? Color.BLACK : Color.WHITE);
			activity.siteTextThree.setTextColor(activity.mode == 8 ? Color.BLACK : Color.WHITE);
			activity.buildServerList();
			MyServerSelectActivity.pingServers(activity, activity.mode);
		}
	}
}

class ServerSelectBackClickListener implements View.OnClickListener {
	final MyServerSelectActivity activity;

	ServerSelectBackClickListener(MyServerSelectActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBack();
	}
}
