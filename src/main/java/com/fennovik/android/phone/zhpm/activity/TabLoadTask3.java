/*
 * Passes the fixed argument 3 to CYBTabLoadTask for a CYBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class TabLoadTask3 extends CYBTabLoadTask {
	TabLoadTask3(CYBActivity a) { super(a, 3); }
}
