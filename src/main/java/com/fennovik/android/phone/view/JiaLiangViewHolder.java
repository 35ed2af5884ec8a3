/*
 * A plain field bag with no logic; the adapter fills and reads these five text views directly.
 */
package com.fennovik.android.phone.view;

import android.widget.TextView;

/** The views of a futures tick row (QHJiaLiangAdapter). */
class JiaLiangViewHolder {
	TextView timeView;
	TextView priceView;
	TextView volumeView;
	TextView totalPositionView;
	TextView positionTypeView;
}
