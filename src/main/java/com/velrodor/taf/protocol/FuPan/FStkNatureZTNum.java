/*
 * Carries an nDate value and an array of FStkZTNumIf entries, and moves them to and from
 * JceStruct's tagged form with nDate at tag 0 and the array at tag 1.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStkNatureZTNum extends JceStruct {

	static FStkZTNumIf[] cache_vecStk = new FStkZTNumIf[1];
	static {
		// The single element gives read a prototype for the array's entries.
		cache_vecStk[0] = new FStkZTNumIf();
	}

	public int				nDate  = 0;
	public FStkZTNumIf[]	vecStk = null;
	public FStkNatureZTNum() {

	}

	@Override
	public void readFrom(JceInputStream inputStream) {
		inputStream.startRead();
		nDate = inputStream.read(nDate, 0, false);
		vecStk = (FStkZTNumIf[])inputStream.read(cache_vecStk, 1, false);
		_jce_double_precision_ = inputStream.isDoublePrecision();
	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

	@Override
	public void writeTo(JceBuffer buffer) {
		buffer.setDoublePrecision(_jce_double_precision_);
		// nDate is always written, even when it is still 0, while a null vecStk is left out so
		// that no tag 1 is written.
		buffer.write(nDate, 0);
		if(vecStk != null) {
			buffer.write(vecStk, 1);
		}
		buffer.endWrite();
	}

	public FStkNatureZTNum(int nDate, FStkZTNumIf vecStk[]) {
		this.nDate = nDate;
		this.vecStk = vecStk;
	}
}
