/*
 * Forms a request from a HeaderInfo in the HQSys package and an array of FStockUnique keys,
 * encoded at tags 0 and 1. Its array has the same element type as the stock field of each
 * FStockPoolFBoardPeriodInfo inside FStockPoolFBoardPeriodRsp.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockPoolFBoardPeriodReq extends JceStruct {

	/**
	 * The header prototype is referenced by its fully qualified name because HeaderInfo lives in
	 * the HQSys package and is not imported.
	 */
	static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader	= new com.velrodor.taf.protocol.HQSys.HeaderInfo();
	static FStockUnique[] cache_vecStock	= new FStockUnique[1];
	static {
		cache_vecStock[0] = new FStockUnique();
	}

	public com.velrodor.taf.protocol.HQSys.HeaderInfo		stHeader   = null;
	public FStockUnique[]	vecStock   = null;
	public FStockPoolFBoardPeriodReq() {
	}

	@Override
	public void readFrom(JceInputStream inputStream) {
		inputStream.startRead();
		stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo)inputStream.read(cache_stHeader, 0, false);
		vecStock = (FStockUnique[])inputStream.read(cache_vecStock, 1, false);
		_jce_double_precision_ = inputStream.isDoublePrecision();
	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

	@Override
	public void writeTo(JceBuffer buffer) {
		buffer.setDoublePrecision(_jce_double_precision_);
		if(stHeader != null) {
			buffer.write(stHeader, 0);
		}
		// Only null is checked here, so an empty array is still written, while a null array leaves
		// tag 1 out.
		if(vecStock != null) {
			buffer.write(vecStock, 1);
		}
		buffer.endWrite();
	}

	public FStockPoolFBoardPeriodReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, FStockUnique vecStock[]) {
		this.stHeader = stHeader;
		this.vecStock = vecStock;
	}
}
