/*
 * JCE struct for one dated point in a series, holding a numeric value and a string value under
 * tags 1, 2 and 3.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SeriesIndexFieldValue extends JceStruct {
	

	public int date = 0;

	public double dValue = 0.0;

	/**
	 * Defaults to the empty string, not null, so writeTo sends tag 3 unless a caller sets it to
	 * null.
	 */
	public String sValue = "";

	public SeriesIndexFieldValue() {

	}

	public SeriesIndexFieldValue(int date, double dValue, String sValue) {

		this.date = date;

		this.dValue = dValue;

		this.sValue = sValue;
	}

	@Override
	public void readFrom(JceInputStream jceis) {

		jceis.beginRead();

		date = jceis.read(date, 1, false);

		dValue = jceis.read(dValue, 2, false);

		// Strings use the tag-only read overload, so no current value is passed as a fallback,
		// unlike the date and number reads.
		sValue = jceis.read(3, false);

		_jce_double_precision_ = jceis.readDoublePrecision();

	}

	@Override
	public void writeTo(JceBuffer jceos) {

		jceos.writeDoublePrecision(_jce_double_precision_);

		jceos.write(date, 1);

		jceos.write(dValue, 2);

		if (null != sValue) {
			jceos.write(sValue, 3);
		}

		jceos.endWrite();

	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

}
