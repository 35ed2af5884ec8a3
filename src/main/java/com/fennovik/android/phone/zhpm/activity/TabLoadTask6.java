/*
 * Passes the fixed argument 6 to CYBTabLoadTask for a CYBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class TabLoadTask6 extends CYBTabLoadTask {
	TabLoadTask6(CYBActivity a) { super(a, 6); }
}
