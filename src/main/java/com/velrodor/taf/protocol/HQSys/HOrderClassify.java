/*
 * Struct carrying a short set code, a code, a name, two int values and a nested HOrderUnit, all
 * optional on read and encoded under tags 1 to 6 with no tag 0 in use. writeTo always writes the
 * short and the two ints and skips the strings and the unit when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderClassify extends JceStruct {
	static HOrderUnit defaultStOrderUnit = new HOrderUnit();

	public short shtSetcode = 0;

	public String sCode = "";

	public String sName = "";

	public int iOrderTime = 0;

	public int iShtType = 0;

	public HOrderUnit stOrderUnit = null;

	public HOrderClassify() {
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		// Numbering begins at 1 here; readFrom and writeTo must keep the same numbers for an
		// encoding to round-trip.
		this.shtSetcode = _is.read(this.shtSetcode, 1, false);
		this.sCode = _is.readString(2, false);
		this.sName = _is.readString(3, false);
		this.iOrderTime = _is.read(this.iOrderTime, 4, false);
		this.iShtType = _is.read(this.iShtType, 5, false);
		// The static HOrderUnit is only the template for tag 6, and the decoded value is cast back
		// to HOrderUnit.
		this.stOrderUnit = (HOrderUnit) _is.read(defaultStOrderUnit, 6, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.shtSetcode, 1);
		if (this.sCode != null) {
			_os.write(this.sCode, 2);
		}
		if (this.sName != null) {
			_os.write(this.sName, 3);
		}
		_os.write(this.iOrderTime, 4);
		_os.write(this.iShtType, 5);
		// A null order unit is skipped, so tag 6 is simply absent from the output.
		if (this.stOrderUnit != null) {
			_os.write(this.stOrderUnit, 6);
		}
		_os.endWrite();
	}

	public HOrderClassify(short shtSetcode, String sCode, String sName,
			int iOrderTime, int iShtType, HOrderUnit stOrderUnit) {
		this.shtSetcode = shtSetcode;
		this.sCode = sCode;
		this.sName = sName;
		this.iOrderTime = iOrderTime;
		this.iShtType = iShtType;
		this.stOrderUnit = stOrderUnit;
	}

}
