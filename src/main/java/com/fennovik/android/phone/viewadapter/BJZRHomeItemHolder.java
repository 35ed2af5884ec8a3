/*
 * Holds a row's single label view and has no logic of its own.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

class BJZRHomeItemHolder {
	TextView label;
}
