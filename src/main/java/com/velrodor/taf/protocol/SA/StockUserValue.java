/*
 * Maps string keys to Integer values at tag 0. The map is read through readObject with the shared
 * sample map as its template and written with writeMap only when it is not null.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class StockUserValue extends JceStruct {

	static Map<String, Integer> cache_mUids = new HashMap<String, Integer>();

	static {
		// sample entry that tells the reader the map's key and value types
		int iVal = 0;
		// The int is boxed to Integer by put, which gives the template map the same value type as
		// the field.
		cache_mUids.put("", iVal);
	}

	public Map<String, Integer> mUids;

	public StockUserValue() {
		mUids = null;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.mUids = (Map<String, Integer>) _is.readObject((Object) cache_mUids, 0, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		if (this.mUids != null) {
			_os.writeMap(this.mUids, 0);
		}
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public StockUserValue(Map<String, Integer> mUids) {
		this.mUids = mUids;
	}
}
