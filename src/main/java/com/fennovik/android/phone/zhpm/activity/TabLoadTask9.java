/*
 * A CYBTabLoadTask for the given activity, constructed with the number 9.
 */
package com.fennovik.android.phone.zhpm.activity;

class TabLoadTask9 extends CYBTabLoadTask {
	TabLoadTask9(CYBActivity a) { super(a, 9); }
}
