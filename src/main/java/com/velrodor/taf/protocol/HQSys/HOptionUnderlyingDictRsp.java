/*
 * Response struct holding a map from Integer keys to arrays of HOptionUnderlyingDictInfo under tag
 * 0; the map is optional on read and omitted on write while null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HOptionUnderlyingDictRsp extends JceStruct {
	static Map<Integer, HOptionUnderlyingDictInfo[]> defaultMapDict;

	public Map<Integer, HOptionUnderlyingDictInfo[]> mapDict = null;

	public HOptionUnderlyingDictRsp() {
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	static {
		// The default map holds one entry, key 0 with a one-element array, so the stream has a key
		// template and a value template for decoding.
		defaultMapDict = new HashMap<Integer, HOptionUnderlyingDictInfo[]>();
		HOptionUnderlyingDictInfo[] infos = new HOptionUnderlyingDictInfo[1];
		infos[0] = new HOptionUnderlyingDictInfo();
		defaultMapDict.put(0, infos);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		// The stream's result is cast to the generic map type without a compile-time check, so the
		// key and element types rest on what was decoded.
		this.mapDict = (Map<Integer, HOptionUnderlyingDictInfo[]>) _is
				.read((Object) defaultMapDict, 0, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		if (this.mapDict != null) {
			_os.write(this.mapDict, 0);
		}
		_os.endWrite();
	}

	public HOptionUnderlyingDictRsp(
			Map<Integer, HOptionUnderlyingDictInfo[]> mapDict) {
		this.mapDict = mapDict;
	}

}
