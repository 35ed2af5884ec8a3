/*
 * JCE struct for one dated entry of raw bytes, with the date under tag 1 and the byte payload
 * under tag 2.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockIndexItem extends JceStruct {
	/**
	 * A one-byte template whose only job is to tell the reader that tag 2 is a byte array.
	 */
	static byte[] cache_data = new byte[1];

	public int iDate = 0;

	public byte[] data = null;

	static {
		cache_data[0] = 0;
	}

	public StockIndexItem() {

	}

	public StockIndexItem(int iDate, byte[] data) {

		this.iDate = iDate;

		this.data = data;
	}

	@Override
	public void readFrom(JceInputStream jceis) {

		jceis.beginRead();

		iDate = jceis.read(iDate, 1, false);

		data = jceis.read(cache_data, 2, false);

		_jce_double_precision_ = jceis.readDoublePrecision();

	}

	@Override
	public void writeTo(JceBuffer jceos) {

		jceos.writeDoublePrecision(_jce_double_precision_);

		jceos.write(iDate, 1);

		// The payload is written only when non-null; the date is always written, even when 0.
		if (null != data) {
			jceos.write(data, 2);
		}

		jceos.endWrite();

	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

}
