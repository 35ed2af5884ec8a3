/*
 * Holds the state of one site row for the ping code. The bar and task drive the animation, the
 * start time feeds the elapsed ping, and the name prefixes the result in the radio's text.
 */
package com.fennovik.android.phone.activity;

import android.widget.ProgressBar;
import android.widget.RadioButton;

/** One site row: its name, radio button, ping bar and the ping under way. */
class ServerItemHolder {
	private String name;
	private ProgressBar progressBar;
	private RadioButton radioButton;
	private PingProgressTask pingTask;
	private long pingStartTime;

	/**
	 * Arguments are not stored; every field starts null or 0 until its setter runs.
	 */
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
