/*
 * Passes the fixed argument 4 to ZXBRankFetchTask for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankFetchTask4 extends ZXBRankFetchTask {
	RankFetchTask4(ZXBActivity a) { super(a, 4); }
}
