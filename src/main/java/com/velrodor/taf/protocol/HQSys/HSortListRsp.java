/*
 * Sort response holding the ordered stock list as an HStockUnique array at tag 0. writeTo leaves a
 * null list off the wire. readFrom reads it as optional, using the one-element cache_vStock to
 * give the stream the element type.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 排序应答
 */
public final class HSortListRsp extends JceStruct {

	/**
	 * 股票列表
	 */
	public HStockUnique[] vStock = null;

	public HSortListRsp() {
	}

	public HSortListRsp(HStockUnique[] vStock) {
		this.vStock = vStock;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.vStock = (HStockUnique[]) _is.read(cache_vStock, 0, false);
		_jce_double_precision_ = _is.endRead();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.beginWrite(_jce_double_precision_);
		if (null != this.vStock) {
			_os.write(this.vStock, 0);
		}
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	static HStockUnique[] cache_vStock;
	static {
		cache_vStock = new HStockUnique[1];
		cache_vStock[0] = new HStockUnique();
	}
}
