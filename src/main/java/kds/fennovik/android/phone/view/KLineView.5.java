package kds.fennovik.android.phone.view;

import android.view.View;
import com.fennovik.android.phone.cache.CacheUtils;
import com.fennovik.android.phone.cache.KlineCacheUtil;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.hq.HQQHKXZHProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.MarketTypeUtil;

/**
 * Chart view that holds the K-line series as parallel arrays, one entry per bar. Futures data
 * comes from qhpt; the other market types come from kxProtocol.
 */
public class KLineView extends View {
	/** 期货k线 */
	public HQQHKXZHProtocol qhpt;
	/** 股指k线 和 股票 */
	public HQKXProtocol kxProtocol;

	// 当前要显示的KX类型
	//
	// 股指 和 股票 共用
	//
	public boolean isStockIndex = false;
	public boolean isPersonalStock = false;
	//
	// 期货 独有
	//
	public boolean isFutures = false;
	public boolean isHGTStocks = false;
	public boolean isSGTStocks = false;
	public boolean isB2HStocks = false;
	public boolean isHKStocks = false;
	public boolean isHKIndex = false;
	public boolean isGovernmentLoan = false;
	public boolean isNewSanBan = false;
	public boolean isFUND = false;
	public boolean isFXJS = false;
	public boolean isTSZL = false;
	public boolean isOPTION = false;

	public float[] nFloatTech1;
	public float[] nFloatTech2;
	public float[] nFloatTech3;
	public float[] mCursorPointX;
	public KFloat kfZrsp;
	public int[] nKTech1_s;
	public int[] nKTech2_s;
	public int[] nKTech3_s;

	public int[] maLines_one;
	public int[] maLines_two;
	public int[] maLines_three;

	public int mOrientation = 0;
	public int[] nDate_s = null;
	public int[] nTime_s = null;
	public int[] YClose_s = null;
	public int[] nOpen_s = null;
	public int[] nZgcj_s = null;
	public int[] nZdcj_s = null;
	public int[] nClose_s = null;
	public int wCount = 0;

	public int[] nZdf_s = null;
	public int nZd = 0;
	// 成交金额
	public int[] nCjje_s = null;
	// 成交手数
	public int[] nCjss_s;
	// 昨收
	public int[] nYClose_s;
	public int[] nPhze_s;
	public int[] nPhzl_s;

	/**
	 * Copies the latest response into the bar arrays. It either replaces them outright or folds
	 * new bars into the ones already held, depending on market flag, server version, mOrientation
	 * and K-line type. At the end it resizes the drawing buffers to the result.
	 */
	public final void updateKlineData() {
		if (isFutures) {
			nTime_s = qhpt.resp_dwTime_s;
			nOpen_s = qhpt.resp_nOpen_s;
			nZgcj_s = qhpt.resp_nZgcj_s;
			nZdcj_s = qhpt.resp_nZdcj_s;
			nClose_s = qhpt.resp_nClose_s;
			wCount = nTime_s.length;

			nZdf_s = qhpt.resp_nZdf_s;
			nZd = qhpt.resp_nZd;
			nCjje_s = qhpt.resp_nCjje_s;

			YClose_s = qhpt.resp_nYClose_s;

			maLines_one = qhpt.resp_nMA1_s;
			maLines_two = qhpt.resp_nMA2_s;
			maLines_three = qhpt.resp_nMA3_s;
			kfZrsp = new KFloat(qhpt.resp_nZrsp);
			nYClose_s = qhpt.resp_nYClose_s;
			nCjss_s = qhpt.resp_nCjss_s;

			nKTech1_s = qhpt.resp_nTech1_s;
			nKTech2_s = qhpt.resp_nTech2_s;
			nKTech3_s = qhpt.resp_nTech3_s;

			// The futures path caches the first bar's date and time as both server date and
			// history date. nDate_s is never assigned in this branch, so it must already hold
			// data.
			CacheUtils.saveServerDate(nDate_s[0]);
			CacheUtils.saveHistoryServerDate(nDate_s[0]);
			CacheUtils.saveHistoryServerTime(nTime_s[0]);
		} else if ((isStockIndex || isPersonalStock || isHKStocks || isHKIndex || isGovernmentLoan
				|| isNewSanBan || isFUND || isFXJS || isTSZL || isOPTION || isHGTStocks
				|| isB2HStocks || isSGTStocks)) {
			// Without a response there is nothing to merge, so the method returns before the
			// buffers at the end are resized.
			if (kxProtocol == null) {
				return;
			}

			// 历史日期已被清零时，丢弃已存储的日期数组
			if (CacheUtils.getHistoryServerDate() == 0) {
				nDate_s = null;
			}

			// From server version 7, a full replacement happens only when no series is held. Later
			// responses are treated as increments and handled further down.
			if (kxProtocol.getCmdServerVersion() >= 7) {
				// The arrays are taken by reference, not copied. This makes the identity checks at
				// 178 and 294 skip merging for the same response that was just loaded.
				if (nDate_s == null) {
					nDate_s = kxProtocol.resp_dwDate_s;
					nTime_s = kxProtocol.resp_dwTime_s;
					nOpen_s = kxProtocol.resp_nOpen_s;
					kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
					nZgcj_s = kxProtocol.resp_nZgcj_s;
					nZdcj_s = kxProtocol.resp_nZdcj_s;
					nClose_s = kxProtocol.resp_nClose_s;
					nYClose_s = kxProtocol.resp_nYClose_s;

					wCount = nTime_s.length;

					nZdf_s = kxProtocol.resp_nZdf_s;
					nZd = kxProtocol.resp_nZd;
					nCjje_s = kxProtocol.resp_nCjje_s;
					YClose_s = kxProtocol.resp_nYClose_s;

					maLines_one = kxProtocol.resp_nMA1_s;
					maLines_two = kxProtocol.resp_nMA2_s;
					maLines_three = kxProtocol.resp_nMA3_s;
					nCjss_s = kxProtocol.resp_nCjss_s;
					nKTech1_s = kxProtocol.resp_nTech1_s;
					nKTech2_s = kxProtocol.resp_nTech2_s;
					nKTech3_s = kxProtocol.resp_nTech3_s;

					// The first bar's date and time are the earliest held, and they are cached as
					// the history start.
					CacheUtils.saveServerDate(nDate_s[0]);
					CacheUtils.saveHistoryServerDate(nDate_s[0]);
					CacheUtils.saveHistoryServerTime(nTime_s[0]);
				}
			} else {
				// Before version 7, every response replaces the whole series.
				nDate_s = kxProtocol.resp_dwDate_s;
				nTime_s = kxProtocol.resp_dwTime_s;
				nOpen_s = kxProtocol.resp_nOpen_s;
				kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
				nZgcj_s = kxProtocol.resp_nZgcj_s;
				nZdcj_s = kxProtocol.resp_nZdcj_s;
				nClose_s = kxProtocol.resp_nClose_s;
				nYClose_s = kxProtocol.resp_nYClose_s;

				wCount = nTime_s.length;

				nZdf_s = kxProtocol.resp_nZdf_s;
				nZd = kxProtocol.resp_nZd;
				nCjje_s = kxProtocol.resp_nCjje_s;
				YClose_s = kxProtocol.resp_nYClose_s;

				maLines_one = kxProtocol.resp_nMA1_s;
				maLines_two = kxProtocol.resp_nMA2_s;
				maLines_three = kxProtocol.resp_nMA3_s;
				nCjss_s = kxProtocol.resp_nCjss_s;
				nKTech1_s = kxProtocol.resp_nTech1_s;
				nKTech2_s = kxProtocol.resp_nTech2_s;
				nKTech3_s = kxProtocol.resp_nTech3_s;
			}

			if (kxProtocol.getCmdServerVersion() >= 7) {

			// A zero orientation always replaces the series wholesale instead of merging.
			if (mOrientation != 0) {

				// 按日期合并
				if (KlineCacheUtil.getInstance().getKlineType(getCurrentKltype()) == 0) {

					// The check compares references, not contents. A fresh load from 117 points at
					// the same array as the response, so it is not merged with itself.
					if ((null != nDate_s) && (nDate_s != kxProtocol.resp_dwDate_s)) {

						// 没有k线数据时不处理
						if(kxProtocol.resp_wKXDataCount == 0){
							return;
						}

						// If the last bar's date is unchanged, the response only revises the
						// latest bar, so each held array's last entry is overwritten in place.
						// Array lengths stay the same.
						if (!isLastValueChanged(nDate_s,
								kxProtocol.resp_dwDate_s)) {
							// 与最后一个字段无相关的情况
							copyLastValue(nDate_s,
									kxProtocol.resp_dwDate_s);
							copyLastValue(nTime_s,
									kxProtocol.resp_dwTime_s);
							copyLastValue(nOpen_s,
									kxProtocol.resp_nOpen_s);

							kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
							copyLastValue(nZgcj_s,
									kxProtocol.resp_nZgcj_s);
							copyLastValue(nZdcj_s,
									kxProtocol.resp_nZdcj_s);
							copyLastValue(nClose_s,
									kxProtocol.resp_nClose_s);
							copyLastValue(nYClose_s,
									kxProtocol.resp_nYClose_s);
							// Recomputed after every change to nTime_s, because mCursorPointX is
							// sized from wCount at the end.
							wCount = nTime_s.length;

							copyLastValue(nZdf_s,
									kxProtocol.resp_nZdf_s);
							copyLastValue(nCjje_s,
									kxProtocol.resp_nCjje_s);
							copyLastValue(YClose_s,
									kxProtocol.resp_nYClose_s);
							copyLastValue(maLines_one,
									kxProtocol.resp_nMA1_s);
							copyLastValue(maLines_two,
									kxProtocol.resp_nMA2_s);
							copyLastValue(maLines_three,
									kxProtocol.resp_nMA3_s);

							copyLastValue(nCjss_s,
									kxProtocol.resp_nCjss_s);
							copyLastValue(nKTech1_s,
									kxProtocol.resp_nTech1_s);
							copyLastValue(nKTech2_s,
									kxProtocol.resp_nTech2_s);
							copyLastValue(nKTech3_s,
									kxProtocol.resp_nTech3_s);

							// Only market types with Phz data carry these two arrays, so they are
							// touched only then.
							if (MarketTypeUtil.hasPhzData(kxProtocol.resp_wType)) {
								// nPhze_s
								copyLastValue(nPhze_s,
										kxProtocol.resp_nPhze_s);
								// nPhzl_s
								copyLastValue(nPhzl_s,
										kxProtocol.resp_nPhzl_s);
							}

						} else {
							// 与最后一个字段相关的情况
							nDate_s = mergeArrays(nDate_s,
									kxProtocol.resp_dwDate_s);
							nTime_s = mergeArrays(nTime_s,
									kxProtocol.resp_dwTime_s);
							nOpen_s = mergeArrays(nOpen_s,
									kxProtocol.resp_nOpen_s);

							kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
							nZgcj_s = mergeArrays(nZgcj_s,
									kxProtocol.resp_nZgcj_s);
							nZdcj_s = mergeArrays(nZdcj_s,
									kxProtocol.resp_nZdcj_s);
							nClose_s = mergeArrays(nClose_s,
									kxProtocol.resp_nClose_s);
							nYClose_s = mergeArrays(nYClose_s,
									kxProtocol.resp_nYClose_s);
							wCount = nTime_s.length;

							nZdf_s = mergeArrays(nZdf_s,
									kxProtocol.resp_nZdf_s);
							nCjje_s = mergeArrays(nCjje_s,
									kxProtocol.resp_nCjje_s);
							YClose_s = mergeArrays(YClose_s,
									kxProtocol.resp_nYClose_s);

							maLines_two = mergeArrays(maLines_two,
									kxProtocol.resp_nMA2_s);
							maLines_one = mergeArrays(maLines_one,
									kxProtocol.resp_nMA1_s);
							maLines_three = mergeArrays(maLines_three,
									kxProtocol.resp_nMA3_s);

							nCjss_s = mergeArrays(nCjss_s,
									kxProtocol.resp_nCjss_s);
							nKTech1_s = mergeArrays(nKTech1_s,
									kxProtocol.resp_nTech1_s);
							nKTech2_s = mergeArrays(nKTech2_s,
									kxProtocol.resp_nTech2_s);
							nKTech3_s = mergeArrays(nKTech3_s,
									kxProtocol.resp_nTech3_s);

							// Only the history date is refreshed here. The server date and time
							// cache keep their earlier values.
							CacheUtils.saveHistoryServerDate(nDate_s[0]);
							if (MarketTypeUtil.hasPhzData(kxProtocol.resp_wType)) {
								// nPhze_s
								nPhze_s = mergeArrays(nPhze_s,
										kxProtocol.resp_nPhze_s);
								// nPhzl_s
								nPhzl_s = mergeArrays(nPhzl_s,
										kxProtocol.resp_nPhzl_s);
							}
						}
					}
				// 按分钟时间合并
				} else if (KlineCacheUtil.getInstance().getKlineType(getCurrentKltype()) == 1) {

					// Minute K-lines are keyed on time. The same reference check as 178 skips a
					// response that was just loaded.
					if ((null != nTime_s) && (nTime_s != kxProtocol.resp_dwTime_s)) {

						// If the last dates differ, the response belongs to another day and is
						// merged whole, whatever the times say.
						if (nDate_s[nDate_s.length - 1] != kxProtocol.resp_dwDate_s[kxProtocol.resp_dwDate_s.length - 1]) {
							nDate_s = mergeArrays(nDate_s,
									kxProtocol.resp_dwDate_s);
							
							nTime_s = mergeArrays(nTime_s,
									kxProtocol.resp_dwTime_s);
							nOpen_s = mergeArrays(nOpen_s,
									kxProtocol.resp_nOpen_s);

							kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
							nZgcj_s = mergeArrays(nZgcj_s,
									kxProtocol.resp_nZgcj_s);
							nZdcj_s = mergeArrays(nZdcj_s,
									kxProtocol.resp_nZdcj_s);
							nClose_s = mergeArrays(nClose_s,
									kxProtocol.resp_nClose_s);
							nYClose_s = mergeArrays(nYClose_s,
									kxProtocol.resp_nYClose_s);
							wCount = nTime_s.length;

							nZdf_s = mergeArrays(nZdf_s,
									kxProtocol.resp_nZdf_s);
							nCjje_s = mergeArrays(nCjje_s,
									kxProtocol.resp_nCjje_s);
							YClose_s = mergeArrays(YClose_s,
									kxProtocol.resp_nYClose_s);

							maLines_two = mergeArrays(maLines_two,
									kxProtocol.resp_nMA2_s);
							maLines_one = mergeArrays(maLines_one,
									kxProtocol.resp_nMA1_s);
							maLines_three = mergeArrays(maLines_three,
									kxProtocol.resp_nMA3_s);

							nCjss_s = mergeArrays(nCjss_s,
									kxProtocol.resp_nCjss_s);
							nKTech1_s = mergeArrays(nKTech1_s,
									kxProtocol.resp_nTech1_s);
							nKTech2_s = mergeArrays(nKTech2_s,
									kxProtocol.resp_nTech2_s);
							nKTech3_s = mergeArrays(nKTech3_s,
									kxProtocol.resp_nTech3_s);

							CacheUtils.saveHistoryServerDate(nDate_s[0]);
							CacheUtils.saveHistoryServerTime(nTime_s[0]);

						} else if (!isLastValueChanged(nTime_s,
								kxProtocol.resp_dwTime_s)) {
							// 与最后一个字段无相关的情况
							copyLastValue(nTime_s,
									kxProtocol.resp_dwTime_s);
							copyLastValue(nOpen_s,
									kxProtocol.resp_nOpen_s);

							kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
							copyLastValue(nZgcj_s,
									kxProtocol.resp_nZgcj_s);
							copyLastValue(nZdcj_s,
									kxProtocol.resp_nZdcj_s);
							copyLastValue(nClose_s,
									kxProtocol.resp_nClose_s);
							copyLastValue(nYClose_s,
									kxProtocol.resp_nYClose_s);
							wCount = nTime_s.length;

							copyLastValue(nZdf_s,
									kxProtocol.resp_nZdf_s);
							copyLastValue(nCjje_s,
									kxProtocol.resp_nCjje_s);
							copyLastValue(YClose_s,
									kxProtocol.resp_nYClose_s);

							copyLastValue(maLines_one,
									kxProtocol.resp_nMA1_s);
							copyLastValue(maLines_two,
									kxProtocol.resp_nMA2_s);
							copyLastValue(maLines_three,
									kxProtocol.resp_nMA3_s);

							copyLastValue(nCjss_s,
									kxProtocol.resp_nCjss_s);
							copyLastValue(nKTech1_s,
									kxProtocol.resp_nTech1_s);
							copyLastValue(nKTech2_s,
									kxProtocol.resp_nTech2_s);
							copyLastValue(nKTech3_s,
									kxProtocol.resp_nTech3_s);
						} else {
							// The response ends on a later minute, so only its final bar is
							// appended. Each array grows by one.
							if (nTime_s[nTime_s.length-1] < kxProtocol.resp_dwTime_s[kxProtocol.resp_dwTime_s.length-1]) {
								nDate_s = appendLastValue(nDate_s,
										kxProtocol.resp_dwDate_s);
								nTime_s = appendLastValue(nTime_s,
										kxProtocol.resp_dwTime_s);
								nOpen_s = appendLastValue(nOpen_s,
										kxProtocol.resp_nOpen_s);

								kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
								nZgcj_s = appendLastValue(nZgcj_s,
										kxProtocol.resp_nZgcj_s);
								nZdcj_s = appendLastValue(nZdcj_s,
										kxProtocol.resp_nZdcj_s);
								nClose_s = appendLastValue(nClose_s,
										kxProtocol.resp_nClose_s);
								nYClose_s = appendLastValue(nYClose_s,
										kxProtocol.resp_nYClose_s);
								// wCount now equals the length after the append.
								wCount = nTime_s.length;

								nZdf_s = appendLastValue(nZdf_s,
										kxProtocol.resp_nZdf_s);
								nCjje_s = appendLastValue(nCjje_s,
										kxProtocol.resp_nCjje_s);
								YClose_s = appendLastValue(YClose_s,
										kxProtocol.resp_nYClose_s);

								maLines_two = appendLastValue(maLines_two,
										kxProtocol.resp_nMA2_s);
								maLines_one = appendLastValue(maLines_one,
										kxProtocol.resp_nMA1_s);
								maLines_three = appendLastValue(maLines_three,
										kxProtocol.resp_nMA3_s);

								nCjss_s = appendLastValue(nCjss_s,
										kxProtocol.resp_nCjss_s);
								nKTech1_s = appendLastValue(nKTech1_s,
										kxProtocol.resp_nTech1_s);
								nKTech2_s = appendLastValue(nKTech2_s,
										kxProtocol.resp_nTech2_s);
								nKTech3_s = appendLastValue(nKTech3_s,
										kxProtocol.resp_nTech3_s);

								CacheUtils.saveHistoryServerDate(nDate_s[0]);
								CacheUtils.saveHistoryServerTime(nTime_s[0]);

							} else {
								nDate_s = mergeArrays(nDate_s,
										kxProtocol.resp_dwDate_s);

								nTime_s = mergeArrays(nTime_s,
										kxProtocol.resp_dwTime_s);
								nOpen_s = mergeArrays(nOpen_s,
										kxProtocol.resp_nOpen_s);

								kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
								nZgcj_s = mergeArrays(nZgcj_s,
										kxProtocol.resp_nZgcj_s);
								nZdcj_s = mergeArrays(nZdcj_s,
										kxProtocol.resp_nZdcj_s);
								nClose_s = mergeArrays(nClose_s,
										kxProtocol.resp_nClose_s);
								nYClose_s = mergeArrays(nYClose_s,
										kxProtocol.resp_nYClose_s);
								wCount = nTime_s.length;

								nZdf_s = mergeArrays(nZdf_s,
										kxProtocol.resp_nZdf_s);
								nCjje_s = mergeArrays(nCjje_s,
										kxProtocol.resp_nCjje_s);
								YClose_s = mergeArrays(YClose_s,
										kxProtocol.resp_nYClose_s);

								maLines_two = mergeArrays(maLines_two,
										kxProtocol.resp_nMA2_s);
								maLines_one = mergeArrays(maLines_one,
										kxProtocol.resp_nMA1_s);
								maLines_three = mergeArrays(maLines_three,
										kxProtocol.resp_nMA3_s);

								nCjss_s = mergeArrays(nCjss_s,
										kxProtocol.resp_nCjss_s);
								nKTech1_s = mergeArrays(nKTech1_s,
										kxProtocol.resp_nTech1_s);
								nKTech2_s = mergeArrays(nKTech2_s,
										kxProtocol.resp_nTech2_s);
								nKTech3_s = mergeArrays(nKTech3_s,
										kxProtocol.resp_nTech3_s);

								CacheUtils.saveHistoryServerDate(nDate_s[0]);
								CacheUtils.saveHistoryServerTime(nTime_s[0]);
							}

						}
					}
				}

			} else {
				nDate_s = kxProtocol.resp_dwDate_s;
				nTime_s = kxProtocol.resp_dwTime_s;
				nOpen_s = kxProtocol.resp_nOpen_s;
				kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
				nZgcj_s = kxProtocol.resp_nZgcj_s;
				nZdcj_s = kxProtocol.resp_nZdcj_s;
				nClose_s = kxProtocol.resp_nClose_s;
				nYClose_s = kxProtocol.resp_nYClose_s;

				wCount = nTime_s.length;

				nZdf_s = kxProtocol.resp_nZdf_s;
				nCjje_s = kxProtocol.resp_nCjje_s;
				YClose_s = kxProtocol.resp_nYClose_s;

				maLines_one = kxProtocol.resp_nMA1_s;
				maLines_two = kxProtocol.resp_nMA2_s;
				maLines_three = kxProtocol.resp_nMA3_s;
				nCjss_s = kxProtocol.resp_nCjss_s;
				nKTech1_s = kxProtocol.resp_nTech1_s;
				nKTech2_s = kxProtocol.resp_nTech2_s;
				nKTech3_s = kxProtocol.resp_nTech3_s;
			}
			} else {
				// When version 7 is not reached, this replaces the whole series. It also takes the
				// Phz arrays when the market has them.
				nDate_s = kxProtocol.resp_dwDate_s;
				nTime_s = kxProtocol.resp_dwTime_s;
				nOpen_s = kxProtocol.resp_nOpen_s;
				kfZrsp = new KFloat(kxProtocol.resp_nZrsp);
				nZgcj_s = kxProtocol.resp_nZgcj_s;
				nZdcj_s = kxProtocol.resp_nZdcj_s;
				nClose_s = kxProtocol.resp_nClose_s;
				nYClose_s = kxProtocol.resp_nYClose_s;

				wCount = nTime_s.length;

				nZdf_s = kxProtocol.resp_nZdf_s;
				nCjje_s = kxProtocol.resp_nCjje_s;
				YClose_s = kxProtocol.resp_nYClose_s;

				maLines_one = kxProtocol.resp_nMA1_s;
				maLines_two = kxProtocol.resp_nMA2_s;
				maLines_three = kxProtocol.resp_nMA3_s;
				nCjss_s = kxProtocol.resp_nCjss_s;
				nKTech1_s = kxProtocol.resp_nTech1_s;
				nKTech2_s = kxProtocol.resp_nTech2_s;
				nKTech3_s = kxProtocol.resp_nTech3_s;
				if (MarketTypeUtil.hasPhzData(kxProtocol.resp_wType)) {
					nPhze_s = kxProtocol.resp_nPhze_s;
					nPhzl_s = kxProtocol.resp_nPhzl_s;
				}
			}

		}

		// The float buffers are rebuilt on every call, all three with the same length as
		// nKTech1_s.
		nFloatTech1 = new float[nKTech1_s.length];
		nFloatTech2 = new float[nKTech1_s.length];
		nFloatTech3 = new float[nKTech1_s.length];
		// There is one cursor x-position per bar, so the size follows the final wCount.
		mCursorPointX = new float[wCount];
		// The net change is always read from kxProtocol, whichever branch ran.
		nZd = kxProtocol.resp_nZd;
	}
}
