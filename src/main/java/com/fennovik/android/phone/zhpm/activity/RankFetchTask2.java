/*
 * Passes the fixed argument 2 to ZXBRankFetchTask for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankFetchTask2 extends ZXBRankFetchTask {
	RankFetchTask2(ZXBActivity a) { super(a, 2); }
}
