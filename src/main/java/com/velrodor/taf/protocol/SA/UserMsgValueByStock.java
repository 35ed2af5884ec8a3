/*
 * Holds a two-level array of MsgDetailInfo at tag 1, with no field at tag 0. readFrom decodes it
 * through readObject with the nested template and casts it to MsgDetailInfo[][], while writeTo
 * passes it to writeArray only when it is not null.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class UserMsgValueByStock extends JceStruct {

	/**
	 * Both dimensions start at 1; the static block then replaces the inner array with one that
	 * holds a real element.
	 */
	static MsgDetailInfo[][] cache_vMsgDetails = new MsgDetailInfo[1][1];

	static {
		// sample element that tells the reader the nested array's element type
		MsgDetailInfo[] tmp_v = new MsgDetailInfo[1];

		tmp_v[0] = new MsgDetailInfo();

		cache_vMsgDetails[0] = tmp_v;
	}

	public MsgDetailInfo[][] vMsgDetails;

	public UserMsgValueByStock() {
		vMsgDetails = null;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.vMsgDetails = (MsgDetailInfo[][]) _is.readObject((Object) cache_vMsgDetails, 1, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		if (this.vMsgDetails != null) {
			_os.writeArray(this.vMsgDetails, 1);
		}
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public UserMsgValueByStock(MsgDetailInfo[][] vMsgDetails) {
		this.vMsgDetails = vMsgDetails;
	}
}
