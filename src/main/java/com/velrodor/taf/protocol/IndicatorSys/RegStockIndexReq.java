/*
 * JCE struct for a per-stock index registration: header, bus type, type, a stock description, a
 * start and end date, mode and push flag under tags 0 to 7. readFrom reads every tag as optional,
 * using cache_stHeader and cache_stock as templates for the two object fields. writeTo writes all
 * eight tags and skips the two object fields when they are null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RegStockIndexReq extends JceStruct {
	static IndexHeaderInfo cache_stHeader = new IndexHeaderInfo();

	static int cache_eBusType = 0;

	/**
	 * Template for tag 3; it is shared statically and passed to jceis.read only to give the
	 * element type.
	 */
	static IndexStockInfo cache_stock = new IndexStockInfo();

	static int cache_mode = 0;

	static int cache_ePushFlag = 0;

	public IndexHeaderInfo stHeader = null;

	public int eBusType = 0;

	public int iType = 0;

	public IndexStockInfo stock = null;

	/**
	 * The start and end dates are two plain ints under tags 4 and 5, written even when 0.
	 */
	public int iStartDate = 0;

	public int iEndDate = 0;

	public int mode = 1;

	public int ePushFlag = 0;

	public RegStockIndexReq() {

	}

	public RegStockIndexReq(IndexHeaderInfo stHeader, int eBusType, int iType,
			IndexStockInfo stock, int iStartDate, int iEndDate, int mode,
			int ePushFlag) {

		this.stHeader = stHeader;

		this.eBusType = eBusType;

		this.iType = iType;

		this.stock = stock;

		this.iStartDate = iStartDate;

		this.iEndDate = iEndDate;

		this.mode = mode;

		this.ePushFlag = ePushFlag;
	}

	@Override
	public void readFrom(JceInputStream jceis) {

		jceis.beginRead();

		stHeader = (IndexHeaderInfo) jceis.read(cache_stHeader, 0, false);

		eBusType = jceis.read(eBusType, 1, false);

		iType = jceis.read(iType, 2, false);

		stock = (IndexStockInfo) jceis.read(cache_stock, 3, false);

		iStartDate = jceis.read(iStartDate, 4, false);

		iEndDate = jceis.read(iEndDate, 5, false);

		// Mode is tag 6 in this struct, not tag 3 as in RegIndexReq, because tags are numbered per
		// struct.
		mode = jceis.read(mode, 6, false);

		ePushFlag = jceis.read(ePushFlag, 7, false);

		_jce_double_precision_ = jceis.readDoublePrecision();

	}

	@Override
	public void writeTo(JceBuffer jceos) {

		jceos.writeDoublePrecision(_jce_double_precision_);

		if (null != stHeader) {
			jceos.write(stHeader, 0);
		}

		jceos.write(eBusType, 1);

		jceos.write(iType, 2);

		// The stock is written only when set, so a request without a stock sends no tag 3.
		if (null != stock) {
			jceos.write(stock, 3);
		}

		jceos.write(iStartDate, 4);

		jceos.write(iEndDate, 5);

		jceos.write(mode, 6);

		jceos.write(ePushFlag, 7);

		jceos.endWrite();

	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

}
