/*
 * MinuteLandscapeView calls onChange when a touch is released in its top-right corner.
 */
package com.fennovik.android.phone.view;

/** The switch button of a landscape chart was pressed. */
public interface KLineChangeListener {
	void onChange();
}
