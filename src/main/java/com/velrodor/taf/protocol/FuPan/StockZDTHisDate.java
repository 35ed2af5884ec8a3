/*
 * Serializes one stock's market, code and four int arrays as JCE tags 0 to 5, and reads them back
 * with the same tags. writeTo always writes market but skips a null string or array, and readFrom
 * treats every tag as optional. The static one-element arrays are passed to read as templates for
 * the int array type. The double-precision flag read from the stream is stored so that a later
 * writeTo applies it to the buffer.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockZDTHisDate extends JceStruct {
	public int market = 0;

	public String sCode = "";

	/**
	 * Each of the four arrays has its own tag, 2 to 5; a null array is left out of the output
	 * entirely.
	 */
	public int[] setZtDays = null;

	public int[] setOneZtDays = null;

	public int[] setDtDays = null;

	public int[] setOneDtDays = null;

	public StockZDTHisDate() {
	}

	public StockZDTHisDate(int market, String sCode, int[] setZtDays, int[] setOneZtDays, int[] setDtDays,
			int[] setOneDtDays) {
		this.market = market;
		this.sCode = sCode;
		this.setZtDays = setZtDays;
		this.setOneZtDays = setOneZtDays;
		this.setDtDays = setDtDays;
		this.setOneDtDays = setOneDtDays;
	}

	@Override
	public void writeTo(JceBuffer jd) {
		jd.setDoublePrecision(this._jce_double_precision_);
		jd.write(this.market, 0);
		if (null != this.sCode) {
			jd.write(this.sCode, 1);
		}
		if (null != this.setZtDays) {
			jd.write(this.setZtDays, 2);
		}
		if (null != this.setOneZtDays) {
			jd.write(this.setOneZtDays, 3);
		}
		if (null != this.setDtDays) {
			jd.write(this.setDtDays, 4);
		}
		if (null != this.setOneDtDays) {
			jd.write(this.setOneDtDays, 5);
		}
		jd.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	@Override
	public void readFrom(JceInputStream jis) {
		jis.beginRead();
		this.market = jis.read(this.market, 0, false);
		this.sCode = jis.readString(1, false);
		// The cache array is shared by all instances and serves as the type template for tag 2.
		this.setZtDays = jis.read(cache_setZtDays, 2, false);
		this.setOneZtDays = jis.read(cache_setOneZtDays, 3, false);
		this.setDtDays = jis.read(cache_setDtDays, 4, false);
		this.setOneDtDays = jis.read(cache_setOneDtDays, 5, false);
		this._jce_double_precision_ = jis.isDoublePrecision();
	}

	/**
	 * Static initializers run when the class loads, so these template arrays are set before any
	 * readFrom call.
	 */
	static int[] cache_setZtDays = null;

	static {
		cache_setZtDays = new int[1];
		cache_setZtDays[0] = 0;
	}

	static int[] cache_setOneZtDays = null;

	static {
		cache_setOneZtDays = new int[1];
		cache_setOneZtDays[0] = 0;
	}

	static int[] cache_setDtDays = null;

	static {
		cache_setDtDays = new int[1];
		cache_setDtDays[0] = 0;
	}

	static int[] cache_setOneDtDays = null;

	static {
		cache_setOneDtDays = new int[1];
		cache_setOneDtDays[0] = 0;
	}
}
