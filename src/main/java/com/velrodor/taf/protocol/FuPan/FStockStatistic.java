/*
 * Holds an nDate and an array of FMarketStockStatistic, encoded at tags 0 and 1 through JceStruct,
 * in the same date-plus-array layout as FStkNatureZTNum.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockStatistic extends JceStruct {

	static FMarketStockStatistic[]	cache_vecMktStkStat    = new FMarketStockStatistic[1];
	static {
		// The prototype array's single element is handed to read as the model for each entry.
		cache_vecMktStkStat[0] = new FMarketStockStatistic();
	}

	public int						nDate				   = 0;
	public FMarketStockStatistic[]	vecMktStkStat		   = null;
	public FStockStatistic() {

	}

	@Override
	public void readFrom(JceInputStream inputStream) {
		inputStream.startRead();
		nDate = inputStream.read(nDate, 0, false);
		vecMktStkStat = (FMarketStockStatistic[])inputStream.read(cache_vecMktStkStat, 1, false);
		_jce_double_precision_ = inputStream.isDoublePrecision();
	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

	@Override
	public void writeTo(JceBuffer buffer) {
		buffer.setDoublePrecision(_jce_double_precision_);
		// nDate is written unconditionally, so a record with a null array still encodes its date
		// at tag 0.
		buffer.write(nDate, 0);
		if(vecMktStkStat != null) {
			buffer.write(vecMktStkStat, 1);
		}
		buffer.endWrite();
	}

	public FStockStatistic(int nDate, FMarketStockStatistic vecMktStkStat[]) {
		this.nDate = nDate;
		this.vecMktStkStat = vecMktStkStat;
	}
}
