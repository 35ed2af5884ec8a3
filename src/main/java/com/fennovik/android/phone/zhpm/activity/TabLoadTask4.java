/*
 * Passes the fixed argument 4 to CYBTabLoadTask for a CYBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class TabLoadTask4 extends CYBTabLoadTask {
	TabLoadTask4(CYBActivity a) { super(a, 4); }
}
