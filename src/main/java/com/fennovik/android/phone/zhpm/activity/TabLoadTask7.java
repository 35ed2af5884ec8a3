/*
 * Passes the fixed argument 7 to CYBTabLoadTask for a CYBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class TabLoadTask7 extends CYBTabLoadTask {
	TabLoadTask7(CYBActivity a) { super(a, 7); }
}
