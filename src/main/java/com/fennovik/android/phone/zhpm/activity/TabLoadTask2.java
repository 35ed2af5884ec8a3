/*
 * Passes the fixed argument 2 to CYBTabLoadTask for a CYBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class TabLoadTask2 extends CYBTabLoadTask {
	TabLoadTask2(CYBActivity a) { super(a, 2); }
}
