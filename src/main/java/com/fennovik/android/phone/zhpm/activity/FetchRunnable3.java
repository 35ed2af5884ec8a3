/*
 * Runs FetchRunnable at step 3, which calls subscribeRank14 for the page.
 */
package com.fennovik.android.phone.zhpm.activity;

class FetchRunnable3 extends FetchRunnable {
	FetchRunnable3(HAGActivity a) { super(a, 3); }
}
