/*
 * Holds a dated pool of predicted stocks grouped in a map, encoded as JCE tags 0 and 1. The map
 * template in the static block gives is.read both the key type and the array value type.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class FLBPredictPool extends JceStruct {

	/**日期*/
	public int nDate = 0;

	/**
	 * Template map with a single entry: key 0 mapped to a one-element FLBPredictStkInfo array.
	 * Only its types matter for decoding.
	 */
	static Map<Integer, FLBPredictStkInfo[]> cache_mapStk;
	static {
		cache_mapStk = new HashMap<Integer, FLBPredictStkInfo[]>();
		final Integer defaultKey = 0;
		final FLBPredictStkInfo[] defaultStocks = {new FLBPredictStkInfo()};
		cache_mapStk.put(defaultKey, defaultStocks);
	}
	/**预测股列表，key为板块id，value为股票信息列表*/
	public Map<Integer, FLBPredictStkInfo[]> mapStk = null;

	public FLBPredictPool() {
	}

	public FLBPredictPool(final int nDate, final Map<Integer, FLBPredictStkInfo[]> mapStk) {
		this.nDate = nDate;
		this.mapStk = mapStk;
	}

	@Override
	public void writeTo(final JceBuffer os) {
		os.setDoublePrecision(_jce_double_precision_);
		os.write(nDate, 0);
		// A null map omits tag 1. nDate is always written under tag 0.
		if (null != mapStk) {
			os.write(mapStk, 1);
		}
		os.endWrite();
	}

	@Override
	public void display(final StringBuilder display, final int level) {

	}

	@Override
	public void readFrom(final JceInputStream is) {
		is.startRead();
		nDate = is.read(nDate, 0, false);
		// The decoded map is cast to the generic map type. Element types come from the static
		// template rather than being checked here.
		mapStk = (Map<Integer, FLBPredictStkInfo[]>) is.read((Object) cache_mapStk, 1, false);
		_jce_double_precision_ = is.isDoublePrecision();
	}
}
