/*
 * Runs FetchRunnable at step 6, which calls subscribeRank12 for the page.
 */
package com.fennovik.android.phone.zhpm.activity;

class FetchRunnable6 extends FetchRunnable {
	FetchRunnable6(HAGActivity a) { super(a, 6); }
}
