/*
 * Pairs a stock record at tag 0 with an FLastCaUnuActTypeInfo at tag 1 and converts the pair to
 * and from JceStruct's tagged form. Either part may be absent, because a null part is skipped when
 * writing.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStkLastCaUnuAct extends JceStruct {

	static StkSimpInfo cache_stk = new StkSimpInfo();
	static FLastCaUnuActTypeInfo cache_lastCaTypeInfo = new FLastCaUnuActTypeInfo();
	public StkSimpInfo				stk				  = null;
	public FLastCaUnuActTypeInfo	lastCaTypeInfo	  = null;
	public FStkLastCaUnuAct() {

	}

	@Override
	public void readFrom(JceInputStream inputStream) {
		inputStream.startRead();
		// The static cache objects serve only as the prototypes handed to read, and each result is
		// cast back to the field's type.
		stk = (StkSimpInfo)inputStream.read(cache_stk, 0, false);
		lastCaTypeInfo = (FLastCaUnuActTypeInfo)inputStream.read(cache_lastCaTypeInfo, 1, false);
		_jce_double_precision_ = inputStream.isDoublePrecision();
	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

	@Override
	public void writeTo(JceBuffer buffer) {
		buffer.setDoublePrecision(_jce_double_precision_);
		if(stk != null) {
			buffer.write(stk, 0);
		}
		if(lastCaTypeInfo != null) {
			buffer.write(lastCaTypeInfo, 1);
		}
		buffer.endWrite();
	}

	public FStkLastCaUnuAct(StkSimpInfo stk, FLastCaUnuActTypeInfo lastCaTypeInfo) {
		this.stk = stk;
		this.lastCaTypeInfo = lastCaTypeInfo;
	}
}
