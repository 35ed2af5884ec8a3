/*
 * Describes one index by market number and code, with a time-price series and the previous close,
 * encoded as JCE tags 0 to 3. The series uses a static one-element FTimePrice array as the
 * decoding template.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FIndexPrice extends JceStruct {

	/** 市场号 */
	public int iMarket = 0;

	/** 指数代码 */
	public String sCode = "";

	/**
	 * One slot, filled by the static block right below, gives is.read the FTimePrice element type.
	 */
	static FTimePrice[] cache_vecPrice = new FTimePrice[1];
	static {
		final FTimePrice timePrice = new FTimePrice();
		cache_vecPrice[0] = timePrice;
	}
	/** 指数价格 */
	public FTimePrice[] vecPrice = null;

	/** 昨收 */
	public double dPreClose = 0.0d;

	public FIndexPrice() {
	}

	public FIndexPrice(final int iMarket, final String sCode, final FTimePrice[] vecPrice, final double dPreClose) {
		this.iMarket = iMarket;
		this.sCode = sCode;
		this.vecPrice = vecPrice;
		this.dPreClose = dPreClose;
	}

	@Override
	public void writeTo(final JceBuffer os) {
		os.setDoublePrecision(_jce_double_precision_);
		os.write(iMarket, 0);
		// sCode defaults to an empty string, but a null assigned through the constructor leaves
		// tag 1 out.
		if (null != sCode) {
			os.write(sCode, 1);
		}
		if (null != vecPrice) {
			os.write(vecPrice, 2);
		}
		os.write(dPreClose, 3);
		os.endWrite();
	}

	@Override
	public void display(final StringBuilder display, final int level) {
	}

	@Override
	public void readFrom(final JceInputStream is) {
		is.startRead();
		iMarket = is.read(iMarket, 0, false);
		// Strings use readString with no template or default argument, unlike the other fields.
		sCode = is.readString(1, false);
		vecPrice = (FTimePrice[]) is.read(cache_vecPrice, 2, false);
		dPreClose = is.read(dPreClose, 3, false);
		_jce_double_precision_ = is.isDoublePrecision();
	}
}
