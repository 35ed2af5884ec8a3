/*
 * Uses TitleRightClickListener's click behavior for this screen without change.
 */
package com.fennovik.android.phone.jj.activity;

/** 下一步：检查后去确认页 */
class FundFHSZButtonListener extends TitleRightClickListener {
	FundFHSZButtonListener(FundFHSZActivity screen) {
		super(screen);
	}
}
