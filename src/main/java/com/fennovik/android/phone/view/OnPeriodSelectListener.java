/*
 * Same shape as OnKTypeChangeListener, but for the landscape chart; the code arrives as a short.
 */
package com.fennovik.android.phone.view;

/** The landscape K-line's period was changed (type: the K-line type code). */
public interface OnPeriodSelectListener {
	void onPeriodSelected(short type);
}
