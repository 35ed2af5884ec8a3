/*
 * Describes one stock by a market number, a code, a name and a group number at tags 0 to 3, and is
 * nested in several other structs of this package, each of which keeps a shared default instance
 * of it as its read template. Both integers are always written; the two strings are written only
 * when not null.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class StockInfo extends JceStruct {

	public int iMarket;

	public String sGPCode;

	public String sGPName;

	public int iGroupId;

	/**
	 * Zero and empty strings are also what the shared template instances in the other structs
	 * hold.
	 */
	public StockInfo() {
		iMarket = 0;

		sGPCode = "";

		sGPName = "";

		iGroupId = 0;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginStruct();

		this.iMarket = _is.readInt(this.iMarket, 0, false);

		this.sGPCode = _is.readString(1, false);

		this.sGPName = _is.readString(2, false);

		this.iGroupId = _is.readInt(this.iGroupId, 3, false);

		this._jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);

		_os.writeInt(this.iMarket, 0);

		if (this.sGPCode != null) {
			_os.writeString(this.sGPCode, 1);
		}

		if (this.sGPName != null) {
			_os.writeString(this.sGPName, 2);
		}

		_os.writeInt(this.iGroupId, 3);
		_os.endStruct();
	}

	@Override
	public void display(StringBuilder _os, int _level) {
	}

	public StockInfo(int iMarket, String sGPCode, String sGPName, int iGroupId) {
		this.iMarket = iMarket;

		this.sGPCode = sGPCode;

		this.sGPName = sGPName;

		this.iGroupId = iGroupId;
	}
}
