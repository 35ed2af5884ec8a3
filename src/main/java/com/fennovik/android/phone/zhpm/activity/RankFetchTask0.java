/*
 * Passes the fixed argument 0 to ZXBRankFetchTask for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankFetchTask0 extends ZXBRankFetchTask {
	RankFetchTask0(ZXBActivity a) { super(a, 0); }
}
