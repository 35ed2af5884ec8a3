/*
 * Runs FetchRunnable at step 5, which calls subscribeRank13 for the page.
 */
package com.fennovik.android.phone.zhpm.activity;

class FetchRunnable5 extends FetchRunnable {
	FetchRunnable5(HAGActivity a) { super(a, 5); }
}
