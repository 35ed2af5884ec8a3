/*
 * Runs FetchRunnable at step 7, which calls fetchRank12 for the page.
 */
package com.fennovik.android.phone.zhpm.activity;

class FetchRunnable7 extends FetchRunnable {
	FetchRunnable7(HAGActivity a) { super(a, 7); }
}
