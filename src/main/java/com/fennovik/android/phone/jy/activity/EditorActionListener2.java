/*
 * A ClickListener subclass with no additions, built for JY_DKHDYH_ZZYActivity.
 */
package com.fennovik.android.phone.jy.activity;

class EditorActionListener2 extends ClickListener {
	EditorActionListener2(JY_DKHDYH_ZZYActivity screen) {
		super(screen);
	}
}
