/*
 * Holds four index ratios (Shanghai, SSE 50, ChiNext, Shenzhen) as doubles under JCE tags 0 to 3.
 * FIndexTrend uses arrays of these as its data points.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FIndexCurrent extends JceStruct {

	/** 上证 */
	public double dSHRatio = 0.0d;

	/** 上证50 */
	public double dSH50Ratio = 0.0d;

	/** 创业板 */
	public double dCYRatio = 0.0d;

	/** 深指 */
	public double dSZRatio = 0.0d;

	public FIndexCurrent() {
	}

	public FIndexCurrent(final double dSHRatio, final double dSH50Ratio, final double dCYRatio, final double dSZRatio) {
		this.dSHRatio = dSHRatio;
		this.dSH50Ratio = dSH50Ratio;
		this.dCYRatio = dCYRatio;
		this.dSZRatio = dSZRatio;
	}

	@Override
	public void writeTo(final JceBuffer os) {
		os.setDoublePrecision(_jce_double_precision_);
		// All four fields are primitives, so every tag from 0 to 3 is always written, with no null
		// checks.
		os.write(dSHRatio, 0);
		os.write(dSH50Ratio, 1);
		os.write(dCYRatio, 2);
		os.write(dSZRatio, 3);
		os.endWrite();
	}

	@Override
	public void display(final StringBuilder display, final int level) {

	}

	@Override
	public void readFrom(final JceInputStream is) {
		is.startRead();
		// Each read gets the field's current value together with its tag, and the tags match the
		// write order exactly.
		dSHRatio = is.read(dSHRatio, 0, false);
		dSH50Ratio = is.read(dSH50Ratio, 1, false);
		dCYRatio = is.read(dCYRatio, 2, false);
		dSZRatio = is.read(dSZRatio, 3, false);
		// Recorded so a later writeTo keeps the decoded precision.
		_jce_double_precision_ = is.isDoublePrecision();
	}
}
