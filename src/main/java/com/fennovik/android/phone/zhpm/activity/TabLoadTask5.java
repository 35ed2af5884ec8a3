/*
 * Passes the fixed argument 5 to CYBTabLoadTask for a CYBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class TabLoadTask5 extends CYBTabLoadTask {
	TabLoadTask5(CYBActivity a) { super(a, 5); }
}
