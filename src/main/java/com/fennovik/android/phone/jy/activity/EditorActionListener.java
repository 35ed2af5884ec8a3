/*
 * A FieldClickListener under another name, with identical behaviour on JY_DKHDYH_YZZActivity.
 */
package com.fennovik.android.phone.jy.activity;

class EditorActionListener extends FieldClickListener {
	EditorActionListener(JY_DKHDYH_YZZActivity screen) {
		super(screen);
	}
}
