/*
 * Passes the fixed argument 3 to ZXBRankFetchTask for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankFetchTask3 extends ZXBRankFetchTask {
	RankFetchTask3(ZXBActivity a) { super(a, 3); }
}
