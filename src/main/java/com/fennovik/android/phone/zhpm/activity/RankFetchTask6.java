/*
 * Passes the fixed argument 6 to ZXBRankFetchTask for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankFetchTask6 extends ZXBRankFetchTask {
	RankFetchTask6(ZXBActivity a) { super(a, 6); }
}
