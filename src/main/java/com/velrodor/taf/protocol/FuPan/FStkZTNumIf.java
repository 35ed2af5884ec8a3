/*
 * Ties one StkInfo to an int count nZTNum and encodes both as JceStruct tags 0 and 1. It is the
 * element type of FStkNatureZTNum.vecStk.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStkZTNumIf extends JceStruct {

	static StkInfo cache_stk = new StkInfo();
	public StkInfo	stk		 = null;
	public int		nZTNum	 = 0;
	public FStkZTNumIf() {

	}

	@Override
	public void readFrom(JceInputStream inputStream) {
		inputStream.startRead();
		stk = (StkInfo)inputStream.read(cache_stk, 0, false);
		nZTNum = inputStream.read(nZTNum, 1, false);
		_jce_double_precision_ = inputStream.isDoublePrecision();
	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

	@Override
	public void writeTo(JceBuffer buffer) {
		buffer.setDoublePrecision(_jce_double_precision_);
		// A null stk is omitted, but nZTNum is written on every call, so tag 1 is present in every
		// encoding.
		if(stk != null) {
			buffer.write(stk, 0);
		}
		buffer.write(nZTNum, 1);
		buffer.endWrite();
	}

	public FStkZTNumIf(StkInfo stk, int nZTNum) {
		this.stk = stk;
		this.nZTNum = nZTNum;
	}
}
