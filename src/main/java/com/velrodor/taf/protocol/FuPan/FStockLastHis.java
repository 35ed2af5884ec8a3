/*
 * Holds an iDate, a dRatio and an iZTNum as a flat JceStruct with tags 0 to 2 and no nested types,
 * so it needs no cache prototypes. It is the element type of FStockLastHisData.hisData.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockLastHis extends JceStruct {

	public int		iDate		 = 0;
	public double	dRatio		 = 0.0;
	public int		iZTNum		 = 0;
	public FStockLastHis() {

	}

	@Override
	public void readFrom(JceInputStream inputStream) {
		inputStream.startRead();
		iDate = inputStream.read(iDate, 0, false);
		dRatio = inputStream.read(dRatio, 1, false);
		iZTNum = inputStream.read(iZTNum, 2, false);
		_jce_double_precision_ = inputStream.isDoublePrecision();
	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

	@Override
	public void writeTo(JceBuffer buffer) {
		// With only primitive fields, every tag is written on each call. dRatio is encoded using
		// the precision flag in _jce_double_precision_, which readFrom sets from the stream.
		buffer.setDoublePrecision(_jce_double_precision_);
		buffer.write(iDate, 0);
		buffer.write(dRatio, 1);
		buffer.write(iZTNum, 2);
		buffer.endWrite();
	}

	public FStockLastHis(int iDate, double dRatio, int iZTNum) {
		this.iDate = iDate;
		this.dRatio = dRatio;
		this.iZTNum = iZTNum;
	}
}
