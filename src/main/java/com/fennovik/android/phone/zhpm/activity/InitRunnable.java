/*
 * Passes the fixed argument 0 to FetchRunnable for a HAGActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class InitRunnable extends FetchRunnable {
	InitRunnable(HAGActivity a) { super(a, 0); }
}
