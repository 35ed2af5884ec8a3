/*
 * Runs FetchRunnable at step 4, which calls fetchRank14 for the page.
 */
package com.fennovik.android.phone.zhpm.activity;

class FetchRunnable4 extends FetchRunnable {
	FetchRunnable4(HAGActivity a) { super(a, 4); }
}
