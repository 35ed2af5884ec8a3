/*
 * Saves the checked radio's position per group. Button ids are the group id times 100 plus the
 * index, e.g. group 4 checking id 402 stores 2 in savedSecondIndex. Groups other than 1, 4 and 8
 * are ignored.
 */
package com.fennovik.android.phone.activity;

import android.widget.RadioGroup;

/** The checked site of a group (group id = mode) is the one shown checked next time. */
class ServerCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final MyServerSelectActivity activity;

	ServerCheckedChangeListener(MyServerSelectActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int index = checkedId - group.getId() * 100;
		if (group.getId() == 1) {
			activity.savedFirstIndex = index;
		} else if (group.getId() == 4) {
			activity.savedSecondIndex = index;
		} else if (group.getId() == 8) {
			activity.savedThirdIndex = index;
		}
	}
}
