/*
 * Links one FStockUnique to one FBoardPeriod and encodes them as JceStruct tags 0 and 1. Arrays of
 * it form the payload of FStockPoolFBoardPeriodRsp.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockPoolFBoardPeriodInfo extends JceStruct {

	static FStockUnique cache_stock = new FStockUnique();
	static FBoardPeriod	cache_stBoard	 = new FBoardPeriod();
	public FStockUnique	stock			 = null;
	public FBoardPeriod	stBoard			 = null;
	public FStockPoolFBoardPeriodInfo() {

	}

	@Override
	public void readFrom(JceInputStream inputStream) {
		inputStream.startRead();
		stock = (FStockUnique)inputStream.read(cache_stock, 0, false);
		stBoard = (FBoardPeriod)inputStream.read(cache_stBoard, 1, false);
		_jce_double_precision_ = inputStream.isDoublePrecision();
	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

	@Override
	public void writeTo(JceBuffer buffer) {
		buffer.setDoublePrecision(_jce_double_precision_);
		// Both fields are references that default to null, so an object built with the no-argument
		// constructor writes no field tags at all.
		if(stock != null) {
			buffer.write(stock, 0);
		}
		if(stBoard != null) {
			buffer.write(stBoard, 1);
		}
		buffer.endWrite();
	}

	public FStockPoolFBoardPeriodInfo(FStockUnique stock, FBoardPeriod stBoard) {
		this.stock = stock;
		this.stBoard = stBoard;
	}
}
