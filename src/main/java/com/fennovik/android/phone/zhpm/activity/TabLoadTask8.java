/*
 * A CYBTabLoadTask for the given activity, constructed with the number 8.
 */
package com.fennovik.android.phone.zhpm.activity;

class TabLoadTask8 extends CYBTabLoadTask {
	TabLoadTask8(CYBActivity a) { super(a, 8); }
}
