/*
 * A single callback; implementers receive only the new code, not the previous one.
 */
package com.fennovik.android.phone.view;

/** The portrait K-line's period was changed (period: the K-line type code). */
public interface OnKTypeChangeListener {
	void onKTypeChanged(short period);
}
