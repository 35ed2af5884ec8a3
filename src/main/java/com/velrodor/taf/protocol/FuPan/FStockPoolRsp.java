/*
 * Carries an array of FZDStockInfo at tag 0 plus iSize, lTime and iDate at tags 1 to 3, and
 * encodes and decodes them through JceStruct.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockPoolRsp extends JceStruct {

	static FZDStockInfo[] cache_vecStock = new FZDStockInfo[1];
	static {
		cache_vecStock[0] = new FZDStockInfo();
	}

	public FZDStockInfo[]	vecStock   = null;
	/**
	 * iSize is a separate field and is not derived from vecStock, so nothing in this class keeps
	 * it equal to vecStock.length.
	 */
	public int				iSize	   = 0;
	public long				lTime	   = 0;
	public int				iDate	   = 0;
	public FStockPoolRsp() {

	}

	@Override
	public void readFrom(JceInputStream inputStream) {
		inputStream.startRead();
		vecStock = (FZDStockInfo[])inputStream.read(cache_vecStock, 0, false);
		iSize = inputStream.read(iSize, 1, false);
		lTime = inputStream.read(lTime, 2, false);
		iDate = inputStream.read(iDate, 3, false);
		_jce_double_precision_ = inputStream.isDoublePrecision();
	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

	@Override
	public void writeTo(JceBuffer buffer) {
		buffer.setDoublePrecision(_jce_double_precision_);
		// vecStock is dropped when null, yet iSize, lTime and iDate are always written, so an
		// encoding can contain tag 1 without tag 0.
		if(vecStock != null) {
			buffer.write(vecStock, 0);
		}
		buffer.write(iSize, 1);
		buffer.write(lTime, 2);
		buffer.write(iDate, 3);
		buffer.endWrite();
	}

	public FStockPoolRsp(FZDStockInfo vecStock[], int iSize, long lTime, int iDate) {
		this.vecStock = vecStock;
		this.iSize = iSize;
		this.lTime = lTime;
		this.iDate = iDate;
	}
}
