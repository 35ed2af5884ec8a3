/*
 * Struct holding a double price, three long counts and an int status under tags 0 to 4. Every
 * field is optional on read and always written, so each encoding of this struct carries all five
 * tags.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderQueuePrice extends JceStruct {
	static int defaultEStatus = 0;

	public double dPrice = (double) 0;

	public long lSumVol = 0;

	public long lBigVol = 0;

	public long lTotalOrder = 0;

	public int eStatus = 0;

	public HOrderQueuePrice() {
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Fields are read in ascending tag order matching writeTo; an absent tag leaves its field
		// unchanged, which for a new instance means zero.
		_is.beginRead();
		this.dPrice = _is.read(this.dPrice, 0, false);
		this.lSumVol = _is.read(this.lSumVol, 1, false);
		this.lBigVol = _is.read(this.lBigVol, 2, false);
		this.lTotalOrder = _is.read(this.lTotalOrder, 3, false);
		this.eStatus = _is.read(this.eStatus, 4, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.dPrice, 0);
		_os.write(this.lSumVol, 1);
		_os.write(this.lBigVol, 2);
		_os.write(this.lTotalOrder, 3);
		_os.write(this.eStatus, 4);
		_os.endWrite();
	}

	public HOrderQueuePrice(double dPrice, long lSumVol, long lBigVol,
			long lTotalOrder, int eStatus) {
		this.dPrice = dPrice;
		this.lSumVol = lSumVol;
		this.lBigVol = lBigVol;
		this.lTotalOrder = lTotalOrder;
		this.eStatus = eStatus;
	}

}
