package com.fennovik.android.phone.view;

import android.content.DialogInterface;

/** Scrolls the bars one to the left while the button is held. */
class ScrollLeftTask implements Runnable {
	final KLine line;

	ScrollLeftTask(KLine line) {
		this.line = line;
	}

	public void run() {
		KLine.access$000(line);
		line.invalidate();
	}
}

/** Scrolls the bars one to the right while the button is held. */
class ScrollRightTask implements Runnable {
	final KLine line;

	ScrollRightTask(KLine line) {
		this.line = line;
	}

	public void run() {
		KLine.access$500(line);
		line.invalidate();
	}
}

/** Hides the crosshair some time after the last touch. */
class ResetTouchTask implements Runnable {
	final KLine line;

	ResetTouchTask(KLine line) {
		this.line = line;
	}

	public void run() {
		KLine.access$1000(line);
		line.invalidate();
	}
}

/** A choice in the indicator dialog (its items are indicatorShortNames). */
class IndicatorChoiceListener implements DialogInterface.OnClickListener {
	final KLine line;

	IndicatorChoiceListener(KLine line) {
		this.line = line;
	}

	public void onClick(DialogInterface dialog, int which) {
		line.setIndicatorType(line.indicatorCycleTypes[which]);
	}
}

/** The indicator dialog's confirm: the chart is drawn with the chosen indicator. */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final KLine line;

	ConfirmDialogListener(KLine line) {
		this.line = line;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		line.invalidate();
	}
}
