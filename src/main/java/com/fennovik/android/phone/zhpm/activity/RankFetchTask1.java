/*
 * Passes the fixed argument 1 to ZXBRankFetchTask for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankFetchTask1 extends ZXBRankFetchTask {
	RankFetchTask1(ZXBActivity a) { super(a, 1); }
}
