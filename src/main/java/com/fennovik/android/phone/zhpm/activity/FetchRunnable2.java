/*
 * Runs FetchRunnable at step 2, which calls subscribeRank9 for the page.
 */
package com.fennovik.android.phone.zhpm.activity;

class FetchRunnable2 extends FetchRunnable {
	FetchRunnable2(HAGActivity a) { super(a, 2); }
}
