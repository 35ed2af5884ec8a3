/*
 * Runs FetchRunnable at step 1, which calls fetchRank8 for the page.
 */
package com.fennovik.android.phone.zhpm.activity;

class FetchRunnable1 extends FetchRunnable {
	FetchRunnable1(HAGActivity a) { super(a, 1); }
}
