/*
 * Shows two server rows, each with a label, radio button, status text, progress bar and button,
 * and marks the row saved in SettingsManager as selected. Rows and buttons share one click
 * listener and the radios share one checked-change listener. startProbe records a start time,
 * shows the first progress bar and runs the probe task.
 */
package com.fennovik.android.phone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SettingsManager;
import com.fennovik.common.android.base.ResourceHelper;

/**
 *  服务器选择器
 * 
 */
public class ServerSelectActivity extends KdsBaseActivity {
	public ServerSelectActivity() {
		pageId = 40;
	}

	static void noOp() {
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.server_select_layout;	  // 服务器选择
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The labels array needs at least two entries, because entries 0 and 1 fill the two rows.
		labels = ResourceHelper.getStringArray(R.array.server_select_labels);
		selectedServer = SettingsManager.getInstance().getServerIndex();

		firstRow = (RelativeLayout) findViewById(R.id.server_first_row);
		secondRow = (RelativeLayout) findViewById(R.id.server_second_row);

		primaryRadio = (RadioButton) findViewById(R.id.server_first_radio);
		secondaryRadio = (RadioButton) findViewById(R.id.server_second_radio);

		TextView label1 = (TextView) findViewById(R.id.server_first_label);
		TextView label2 = (TextView) findViewById(R.id.server_second_label);

		firstStatus = (TextView) findViewById(R.id.server_first_status);
		secondStatus = (TextView) findViewById(R.id.server_second_status);

		firstProgress = (ProgressBar) findViewById(R.id.server_first_progress);
		secondProgress = (ProgressBar) findViewById(R.id.server_second_progress);

		firstButton = (Button) findViewById(R.id.server_first_btn);
		secondButton = (Button) findViewById(R.id.server_second_btn);

		label1.setText(labels[0]);
		label2.setText(labels[1]);

		// Only indexes 0 and 1 check a radio; any other saved value leaves both unchecked.
		switch (selectedServer) {
			case 0:
				primaryRadio.setChecked(true);
				secondaryRadio.setChecked(false);
				break;
			case 1:
				secondaryRadio.setChecked(true);
				primaryRadio.setChecked(false);
				break;
			default:
				break;
		}

		firstButton.setOnClickListener(clickListener);
		secondButton.setOnClickListener(clickListener);
		primaryRadio.setOnCheckedChangeListener(checkListener);
		secondaryRadio.setOnCheckedChangeListener(checkListener);
		firstRow.setOnClickListener(clickListener);
		secondRow.setOnClickListener(clickListener);
	}

	/**
	 * started is set by startProbe.
	 */
	boolean started = false;
	boolean finished = false;

	RelativeLayout firstRow;
	RelativeLayout secondRow;

	private String[] labels;
	RadioButton primaryRadio;
	RadioButton secondaryRadio;
	private TextView firstStatus;
	private TextView secondStatus;
	private ProgressBar firstProgress;
	private ProgressBar secondProgress;
	Button firstButton;
	Button secondButton;
	/**
	 * These hold the visibility constants used to hide and show the status and progress views.
	 */
	private int hiddenVisibility = View.GONE;

	private int shownVisibility = View.VISIBLE;

	/**
	 * Set to the wall-clock millisecond time when startProbe begins.
	 */
	private long startTime;

	private int selectedServer;

	private View.OnClickListener clickListener = new ServerClickListener(this);

	private CompoundButton.OnCheckedChangeListener checkListener = new ServerCheckedListener(this);

	private Runnable probeTask = new ServerProbeTask(this);

	/**
	 * 开始探测
	 */
	synchronized final void startProbe() {
		// Synchronized, so two calls cannot interleave updating the start time and flags.
		// probeTask.run() runs the task right away on the calling thread; it does not start a new
		// thread.
		startTime = System.currentTimeMillis();
		firstProgress.setVisibility(shownVisibility);
		started = true;
		probeTask.run();
	}
}
