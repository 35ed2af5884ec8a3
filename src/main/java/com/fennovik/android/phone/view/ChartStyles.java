/*
 * Copies ViewParams' rise and fall colours into the static colour fields of KLine, KLineLandscape
 * and MinuteView, so every chart drawn afterwards uses them.
 */
package com.fennovik.android.phone.view;

import android.content.Context;

import com.fennovik.android.phone.ViewParams;

/** Gives page 111's charts the app's rise and fall colours. */
public class ChartStyles {

	public static void apply(Context context) {
		KLine.riseColor = KLineLandscape.upColor = MinuteView.riseColor = ViewParams.riseColor;
		KLine.fallColor = KLineLandscape.downColor = MinuteView.fallColor = ViewParams.fallColor;
	}
}
