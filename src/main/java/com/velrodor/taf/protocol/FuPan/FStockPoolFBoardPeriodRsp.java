/*
 * Wraps a single array of FStockPoolFBoardPeriodInfo at tag 0 and converts it to and from
 * JceStruct's tagged form. Each element in turn carries one FStockUnique and its FBoardPeriod.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockPoolFBoardPeriodRsp extends JceStruct {

	static FStockPoolFBoardPeriodInfo[]	cache_vecStBoardPeriodData = new FStockPoolFBoardPeriodInfo[1];
	static {
		// The one pre-built element is the prototype that read uses for array entries, and it is
		// shared by every instance of this class.
		cache_vecStBoardPeriodData[0] = new FStockPoolFBoardPeriodInfo();
	}

	public FStockPoolFBoardPeriodInfo[]	vecStBoardPeriodData   = null;
	public FStockPoolFBoardPeriodRsp() {

	}

	@Override
	public void readFrom(JceInputStream inputStream) {
		inputStream.startRead();
		vecStBoardPeriodData = (FStockPoolFBoardPeriodInfo[])inputStream.read(cache_vecStBoardPeriodData, 0, false);
		_jce_double_precision_ = inputStream.isDoublePrecision();
	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

	@Override
	public void writeTo(JceBuffer buffer) {
		buffer.setDoublePrecision(_jce_double_precision_);
		// A null array is skipped, in which case the encoded form holds no field tags.
		if(vecStBoardPeriodData != null) {
			buffer.write(vecStBoardPeriodData, 0);
		}
		buffer.endWrite();
	}

	public FStockPoolFBoardPeriodRsp(FStockPoolFBoardPeriodInfo vecStBoardPeriodData[]) {
		this.vecStBoardPeriodData = vecStBoardPeriodData;
	}
}
