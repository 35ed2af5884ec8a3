/*
 * Builds a stock-pool query from a HQSys HeaderInfo at tag 0, followed by seven scalar options at
 * tags 1 to 7: eStockType, bGetDetail, iBeg, iWantNum, iDate, lRefreshTime and bGetKcbStk.
 * readFrom and writeTo list the tags in the same order, and only the header can be absent from the
 * output.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockPoolReq extends JceStruct {

	static com.velrodor.taf.protocol.HQSys.HeaderInfo	cache_stHeader	 = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
	static int			cache_eStockType = 0;

	public com.velrodor.taf.protocol.HQSys.HeaderInfo	stHeader	   = null;
	public int			eStockType	   = 0;
	public boolean		bGetDetail	   = false;
	public int			iBeg		   = 0;
	/**
	 * iWantNum defaults to -1 rather than 0, so a request built with the no-argument constructor
	 * sends -1 at tag 4 unless the caller changes it.
	 */
	public int			iWantNum	   = -1;
	public int			iDate		   = 0;
	/**
	 * lRefreshTime is a long, so it goes through the long overloads of read and write, unlike the
	 * int fields around it.
	 */
	public long			lRefreshTime   = 0;
	public boolean		bGetKcbStk	   = false;
	public FStockPoolReq() {

	}

	@Override
	public void readFrom(JceInputStream inputStream) {
		inputStream.startRead();
		stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo)inputStream.read(cache_stHeader, 0, false);
		eStockType = inputStream.read(eStockType, 1, false);
		bGetDetail = inputStream.read(bGetDetail, 2, false);
		iBeg = inputStream.read(iBeg, 3, false);
		iWantNum = inputStream.read(iWantNum, 4, false);
		iDate = inputStream.read(iDate, 5, false);
		lRefreshTime = inputStream.read(lRefreshTime, 6, false);
		bGetKcbStk = inputStream.read(bGetKcbStk, 7, false);
		_jce_double_precision_ = inputStream.isDoublePrecision();
	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

	@Override
	public void writeTo(JceBuffer buffer) {
		buffer.setDoublePrecision(_jce_double_precision_);
		// Every scalar is written even at its default. For example, a fresh request encodes
		// eStockType 0, bGetDetail false, iBeg 0, iWantNum -1, iDate 0, lRefreshTime 0 and
		// bGetKcbStk false, and adds tag 0 only if stHeader was set.
		if(stHeader != null) {
			buffer.write(stHeader, 0);
		}
		buffer.write(eStockType, 1);
		buffer.write(bGetDetail, 2);
		buffer.write(iBeg, 3);
		buffer.write(iWantNum, 4);
		buffer.write(iDate, 5);
		buffer.write(lRefreshTime, 6);
		buffer.write(bGetKcbStk, 7);
		buffer.endWrite();
	}

	public FStockPoolReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, int eStockType, boolean bGetDetail, int iBeg, int iWantNum, int iDate, long lRefreshTime, boolean bGetKcbStk) {
		this.stHeader = stHeader;
		this.eStockType = eStockType;
		this.bGetDetail = bGetDetail;
		this.iBeg = iBeg;
		this.iWantNum = iWantNum;
		this.iDate = iDate;
		this.lRefreshTime = lRefreshTime;
		this.bGetKcbStk = bGetKcbStk;
	}
}
