/*
 * Request struct with an optional header, an order type, a push flag, an int array of order types,
 * a data type and an array of HStockUnique entries under tags 0 to 5. Every tag is optional on
 * read, so a missing one leaves the field at its current value. writeTo always writes the three
 * ints and writes the header and the two arrays only when they are non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderClassifyReq extends JceStruct {
	static HeaderInfo defaultStHeader = new HeaderInfo();

	static int defaultEPushFlag = 0;

	static int[] defaultVOrderTypes;

	static HStockUnique[] defaultVStocks;

	public HeaderInfo stHeader = null;

	public int iOrderType = 0;

	public int ePushFlag = 0;

	public int[] vOrderTypes = null;

	/**
	 * Starts at 1, unlike the other ints, and is always written, so an instance from the no-arg
	 * constructor sends 1 under tag 4.
	 */
	public int dataType = 1;

	public HStockUnique[] vStocks = null;

	public HOrderClassifyReq() {
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	static {
		// Each default array holds one element so the stream has an element template when decoding
		// tags 3 and 5.
		defaultVOrderTypes = new int[1];
		defaultVOrderTypes[0] = (int) (0);
		defaultVStocks = new HStockUnique[1];
		defaultVStocks[0] = new HStockUnique();
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.stHeader = (HeaderInfo) _is.read(defaultStHeader, 0, false);
		this.iOrderType = _is.read(this.iOrderType, 1, false);
		this.ePushFlag = _is.read(this.ePushFlag, 2, false);
		this.vOrderTypes = _is.read(defaultVOrderTypes, 3, false);
		this.dataType = _is.read(this.dataType, 4, false);
		this.vStocks = (HStockUnique[]) _is.read(defaultVStocks, 5, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		if (this.stHeader != null) {
			_os.write(this.stHeader, 0);
		}
		_os.write(this.iOrderType, 1);
		_os.write(this.ePushFlag, 2);
		if (this.vOrderTypes != null) {
			_os.write(this.vOrderTypes, 3);
		}
		_os.write(this.dataType, 4);
		if (this.vStocks != null) {
			_os.write(this.vStocks, 5);
		}
		_os.endWrite();
	}

	public HOrderClassifyReq(HeaderInfo stHeader, int iOrderType,
			int ePushFlag, int[] vOrderTypes, int dataType,
			HStockUnique[] vStocks) {
		this.stHeader = stHeader;
		this.iOrderType = iOrderType;
		this.ePushFlag = ePushFlag;
		this.vOrderTypes = vOrderTypes;
		this.dataType = dataType;
		this.vStocks = vStocks;
	}

}
