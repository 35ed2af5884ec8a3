/*
 * JCE struct for the payload that RegStockIndexTask parses from "stRsp": bus type, type, a stock
 * description, mode and a list of StockIndexItem under tags 1 to 5. There is no header and no tag
 * 0. readFrom reads each tag as optional, with cache_stock and cache_vData as type templates.
 * writeTo writes the ints always and the object fields only when non-null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockIndexData extends JceStruct {
	static int cache_eBusType;

	static IndexStockInfo cache_stock = new IndexStockInfo();

	static int cache_mode = 0;

	static StockIndexItem[] cache_vData = new StockIndexItem[1];

	public int eBusType = 0;

	public int iType = 0;

	public IndexStockInfo stock = null;

	public int mode = 1;

	public StockIndexItem[] vData = null;

	static {
		// The template array gets a real element, so the reader knows the items are StockIndexItem
		// structs.
		cache_vData[0] = new StockIndexItem();
	}

	public StockIndexData() {

	}

	public StockIndexData(int eBusType, int iType, IndexStockInfo stock,
			int mode, StockIndexItem[] vData) {

		this.eBusType = eBusType;

		this.iType = iType;

		this.stock = stock;

		this.mode = mode;

		this.vData = vData;
	}

	@Override
	public void readFrom(JceInputStream jceis) {

		jceis.beginRead();

		eBusType = jceis.read(eBusType, 1, false);

		iType = jceis.read(iType, 2, false);

		stock = (IndexStockInfo) jceis.read(cache_stock, 3, false);

		mode = jceis.read(mode, 4, false);

		// A missing tag 5 is read as optional, so the cast result must be checked for null before
		// use.
		vData = (StockIndexItem[]) jceis.read(cache_vData, 5, false);

		_jce_double_precision_ = jceis.readDoublePrecision();

	}

	@Override
	public void writeTo(JceBuffer jceos) {

		jceos.writeDoublePrecision(_jce_double_precision_);

		jceos.write(eBusType, 1);

		jceos.write(iType, 2);

		if (null != stock) {
			jceos.write(stock, 3);
		}

		jceos.write(mode, 4);

		// An empty payload can be sent by leaving vData null, which drops tag 5 entirely.
		if (null != vData) {
			jceos.write(vData, 5);
		}

		jceos.endWrite();

	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

}
