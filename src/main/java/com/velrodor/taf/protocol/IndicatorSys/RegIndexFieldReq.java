/*
 * JCE struct for a field registration request: a header, a list of stock strings, a list of field
 * strings, a mode and a push flag under tags 0 to 4. readFrom reads every tag as optional and uses
 * the static cache_ values as type templates for the stream. writeTo writes the same tags and
 * leaves out any object field that is null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RegIndexFieldReq extends JceStruct {
	/**
	 * Static templates shared by all instances; readFrom passes them to tell the stream which type
	 * to decode for each tag.
	 */
	static IndexHeaderInfo cache_stHeader = new IndexHeaderInfo();

	static String[] cache_vStock = new String[1];

	static String[] cache_vField;

	static int cache_mode;

	static int cache_ePushFlag;

	public IndexHeaderInfo stHeader = null;

	public String[] vStock = null;

	public String[] vField = null;

	/**
	 * A new instance has mode 1, while cache_mode is 0; readFrom passes the current mode as the
	 * fallback for tag 3, not cache_mode.
	 */
	public int mode = 1;

	public int ePushFlag = 0;

	static {
		cache_vStock[0] = "";

		cache_vField = new String[1];

		cache_vField[0] = "";

		cache_mode = 0;

		cache_ePushFlag = 0;
	}

	public RegIndexFieldReq() {

	}

	public RegIndexFieldReq(IndexHeaderInfo stHeader, String[] vStock,
			String[] vField, int mode, int ePushFlag) {

		this.stHeader = stHeader;

		this.vStock = vStock;

		this.vField = vField;

		this.mode = mode;

		this.ePushFlag = ePushFlag;
	}

	@Override
	public void readFrom(JceInputStream jceis) {

		jceis.beginRead();

		stHeader = (IndexHeaderInfo) jceis.read(cache_stHeader, 0, false);

		vStock = jceis.read(cache_vStock, 1, false);

		vField = jceis.read(cache_vField, 2, false);

		mode = jceis.read(mode, 3, false);

		ePushFlag = jceis.read(ePushFlag, 4, false);

		_jce_double_precision_ = jceis.readDoublePrecision();

	}

	@Override
	public void writeTo(JceBuffer jceos) {

		jceos.writeDoublePrecision(_jce_double_precision_);

		// Null object fields are left off the wire rather than written empty; readFrom treats tags
		// 0 to 2 as optional, so the omission still decodes.
		if (null != stHeader) {
			jceos.write(stHeader, 0);
		}

		if (null != vStock) {
			jceos.write(vStock, 1);
		}

		if (null != vField) {
			jceos.write(vField, 2);
		}

		jceos.write(mode, 3);

		jceos.write(ePushFlag, 4);

		jceos.endWrite();

	}

	@Override
	public void display(StringBuilder builder, int i) {

	}

}
