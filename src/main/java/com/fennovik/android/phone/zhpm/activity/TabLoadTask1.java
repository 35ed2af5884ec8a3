/*
 * Passes the fixed argument 1 to CYBTabLoadTask for a CYBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class TabLoadTask1 extends CYBTabLoadTask {
	TabLoadTask1(CYBActivity a) { super(a, 1); }
}
