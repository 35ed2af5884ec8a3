/*
 * Runs FetchRunnable at step 8, which falls to the default case and calls subscribeRank7.
 */
package com.fennovik.android.phone.zhpm.activity;

class FetchRunnable8 extends FetchRunnable {
	FetchRunnable8(HAGActivity a) { super(a, 8); }
}
