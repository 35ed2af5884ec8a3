/*
 * JCE struct holding one list of dated series values under tag 1, with no tag 0. readFrom reads
 * the array as optional using a one-element template. writeTo writes the array only when it is
 * non-null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SeriesIndexField extends JceStruct {
	/**
	 * One-element array whose element is filled in the static block, so the reader learns both the
	 * array type and the element type.
	 */
	static SeriesIndexFieldValue[] cache_valueList = new SeriesIndexFieldValue[1];

	public SeriesIndexFieldValue[] valueList = null;

	static {
		cache_valueList[0] = new SeriesIndexFieldValue();
	}

	public SeriesIndexField() {

	}

	public SeriesIndexField(SeriesIndexFieldValue[] valueList) {

		this.valueList = valueList;
	}

	@Override
	public void readFrom(JceInputStream jceis) {

		jceis.beginRead();

		// The list uses tag 1; writeTo must use the same tag for a round trip.
		valueList = (SeriesIndexFieldValue[]) jceis.read(cache_valueList, 1, false);

		_jce_double_precision_ = jceis.readDoublePrecision();

	}

	@Override
	public void writeTo(JceBuffer jceos) {

		jceos.writeDoublePrecision(_jce_double_precision_);

		if (null != valueList) {
			jceos.write(valueList, 1);
		}

		jceos.endWrite();

	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

}
