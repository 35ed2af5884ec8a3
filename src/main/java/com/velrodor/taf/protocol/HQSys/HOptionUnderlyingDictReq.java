/*
 * Request struct with an optional header under tag 0 and an int array under tag 1. Both fields
 * start as null and writeTo omits them while null, so an instance from the no-arg constructor
 * encodes with neither tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptionUnderlyingDictReq extends JceStruct {
	static HeaderInfo defaultStHeader = new HeaderInfo();

	static int[] defaultVecMarket;

	public HeaderInfo stHeader = null;

	public int[] vecMarket = null;

	public HOptionUnderlyingDictReq() {
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	static {
		// The single zero element makes this array the int-array template handed to the stream
		// when tag 1 is read.
		defaultVecMarket = new int[1];
		defaultVecMarket[0] = (int) (0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.stHeader = (HeaderInfo) _is.read(defaultStHeader, 0, false);
		this.vecMarket = _is.read(defaultVecMarket, 1, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		if (this.stHeader != null) {
			_os.write(this.stHeader, 0);
		}
		if (this.vecMarket != null) {
			_os.write(this.vecMarket, 1);
		}
		_os.endWrite();
	}

	public HOptionUnderlyingDictReq(HeaderInfo stHeader, int[] vecMarket) {
		this.stHeader = stHeader;
		this.vecMarket = vecMarket;
	}

}
