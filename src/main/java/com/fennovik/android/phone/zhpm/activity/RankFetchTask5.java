/*
 * Passes the fixed argument 5 to ZXBRankFetchTask for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankFetchTask5 extends ZXBRankFetchTask {
	RankFetchTask5(ZXBActivity a) { super(a, 5); }
}
