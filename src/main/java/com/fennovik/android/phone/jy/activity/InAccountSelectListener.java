/*
 * Reuses OutAccountSelectListener but writes the chosen index to inAccountIndex instead.
 */
package com.fennovik.android.phone.jy.activity;

class InAccountSelectListener extends OutAccountSelectListener {
	InAccountSelectListener(JY_DKHDYH_ZJHZActivity screen) {
		super(screen);
	}

	@Override
	void select(int which) {
		screen.inAccountIndex = which;
	}
}
