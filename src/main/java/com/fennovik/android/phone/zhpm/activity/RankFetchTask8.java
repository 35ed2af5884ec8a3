/*
 * Passes the fixed argument 8 to ZXBRankFetchTask for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankFetchTask8 extends ZXBRankFetchTask {
	RankFetchTask8(ZXBActivity a) { super(a, 8); }
}
