/*
 * Small struct pairing a short set code with a code and a name, encoded under tags 0, 1 and 2, all
 * optional on read.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptionUnderlyingDictInfo extends JceStruct {
	public short shtSetcode = 0;

	public String sCode = "";

	public String sName = "";

	public HOptionUnderlyingDictInfo() {
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.shtSetcode = _is.read(this.shtSetcode, 0, false);
		this.sCode = _is.readString(1, false);
		this.sName = _is.readString(2, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.shtSetcode, 0);
		// The strings start empty but can be set to null through the constructor; a null string is
		// left out of the encoding rather than written.
		if (this.sCode != null) {
			_os.write(this.sCode, 1);
		}
		if (this.sName != null) {
			_os.write(this.sName, 2);
		}
		_os.endWrite();
	}

	public HOptionUnderlyingDictInfo(short shtSetcode, String sCode,
			String sName) {
		this.shtSetcode = shtSetcode;
		this.sCode = sCode;
		this.sName = sName;
	}

}
