/*
 * Flat record pairing a double at tag 0 with a short at tag 1 and a code string at tag 2. It has
 * no nested structs and so needs no template fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class H5AverageVolData extends JceStruct
{

	public double d5AveVol = 0.0D;
	public short shtSetcode = 0;
	public String sCode = "";

	public H5AverageVolData()
	{
	}

	@Override
	public void readFrom(JceInputStream _jis)
	{
		_jis.beginRead();
		d5AveVol = _jis.read(d5AveVol, 0, false);
		shtSetcode = _jis.read(shtSetcode, 1, false);
		sCode = _jis.readString(2, false);
		_jce_double_precision_ = _jis.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _jos)
	{
		_jos.setDoublePrecision(_jce_double_precision_);
		// Both primitives are written every time, even at their 0 defaults, and only sCode is
		// skipped when null. For example, new H5AverageVolData(0.0, (short) 0, null) still writes
		// tags 0 and 1 but omits tag 2.
		_jos.write(d5AveVol, 0);
		_jos.write(shtSetcode, 1);
		if (sCode != null)
		{
			_jos.write(sCode, 2);
		}
		_jos.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public H5AverageVolData(double d5AveVol, short shtSetcode, String sCode)
	{
		this.d5AveVol = d5AveVol;
		this.shtSetcode = shtSetcode;
		this.sCode = sCode;
	}


}
