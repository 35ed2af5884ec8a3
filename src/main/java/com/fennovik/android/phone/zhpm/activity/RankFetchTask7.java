/*
 * Passes the fixed argument 7 to ZXBRankFetchTask for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankFetchTask7 extends ZXBRankFetchTask {
	RankFetchTask7(ZXBActivity a) { super(a, 7); }
}
