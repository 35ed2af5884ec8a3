/*
 * Request struct with four fields, every one of them read as optional. The ints at tags 0 and 3
 * are always written, while the strings at tags 1 and 2 are written only when non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class getAppIconMoreReq extends JceStruct {
	public int iType = 0;
	public String sXua = "";
	public String sUpId = "";
	public int iFlag = 0;

	@Override
	public void writeTo(JceBuffer _jce_os) {
		_jce_os.setDoublePrecision(_jce_double_precision_);
		_jce_os.writeInt(this.iType, 0);
		// Tags 1 and 2 are skipped when null, so a reply may have tag 3 without them.
		if (null != this.sXua) {
			_jce_os.writeString(this.sXua, 1);
		}
		if (null != this.sUpId) {
			_jce_os.writeString(this.sUpId, 2);
		}
		// iFlag is written at tag 3 even when the two strings before it were skipped.
		_jce_os.writeInt(this.iFlag, 3);
		_jce_os.finishWrite();
	}

	@Override
	public void display(StringBuilder __builder, int __l) {
	}

	@Override
	public void readFrom(JceInputStream _jce_is) {
		_jce_is.beginRead();
		// Every read here passes false as the required flag, unlike the required reads in the
		// account structs above. The int reads also pass the field's current value.
		this.iType = _jce_is.readInt(this.iType, 0, false);
		this.sXua = _jce_is.readString(1, false);
		this.sUpId = _jce_is.readString(2, false);
		this.iFlag = _jce_is.readInt(this.iFlag, 3, false);
		this._jce_double_precision_ = _jce_is.getDoublePrecision();
	}

	public getAppIconMoreReq() {
	}

	public getAppIconMoreReq(int iType, String sXua, String sUpId, int iFlag) {
		this.iType = iType;
		this.sXua = sXua;
		this.sUpId = sUpId;
		this.iFlag = iFlag;
	}
}
