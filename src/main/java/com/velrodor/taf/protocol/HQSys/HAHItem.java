/*
 * Record of ten fields for one item, held twice by HAHStock in stAItem and stHItem. readFrom and
 * writeTo both walk tags 0 through 9 in order, pairing each field with a fixed tag. The two string
 * fields are the only ones that can be left out of the output; every numeric field is always
 * written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HAHItem extends JceStruct
{

	public short shtMarket = 0;
	public String sCode = "";
	public String sName = "";
	/**
	 * Fields prefixed f are declared double, not float, so they are read and written through the
	 * double overloads just like dChangeValue.
	 */
	public double fNowPrice = 0.0D;
	public double fChg = 0.0D;
	public double fCurMarketValue = 0.0D;
	public double fTurnoverRate = 0.0D;
	public int iTotalHand = 0;
	public short shtOwnIndustry = 0;
	public double dChangeValue = 0.0D;

	
	public HAHItem()
	{
	}

	@Override
	public void readFrom(JceInputStream _jis)
	{
		_jis.beginRead();
		shtMarket = _jis.read(shtMarket, 0, false);
		sCode = _jis.readString(1, false);
		sName = _jis.readString(2, false);
		fNowPrice = _jis.read(fNowPrice, 3, false);
		fChg = _jis.read(fChg, 4, false);
		fCurMarketValue = _jis.read(fCurMarketValue, 5, false);
		fTurnoverRate = _jis.read(fTurnoverRate, 6, false);
		// iTotalHand is an int, so the int overload of read is chosen from the type of the current
		// value.
		iTotalHand = _jis.read(iTotalHand, 7, false);
		shtOwnIndustry = _jis.read(shtOwnIndustry, 8, false);
		dChangeValue = _jis.read(dChangeValue, 9, false);
		_jce_double_precision_ = _jis.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _jos)
	{
		_jos.setDoublePrecision(_jce_double_precision_);
		_jos.write(shtMarket, 0);
		// Null strings are skipped, so an item with sName set to null writes tags 0, 1 and 3 to 9
		// but no tag 2.
		if (sCode != null)
		{
			_jos.write(sCode, 1);
		}
		if (sName != null)
		{
			_jos.write(sName, 2);
		}
		_jos.write(fNowPrice, 3);
		_jos.write(fChg, 4);
		_jos.write(fCurMarketValue, 5);
		_jos.write(fTurnoverRate, 6);
		_jos.write(iTotalHand, 7);
		_jos.write(shtOwnIndustry, 8);
		_jos.write(dChangeValue, 9);
		_jos.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public HAHItem(short shtMarket, String sCode, String sName, double fNowPrice, double fChg, double fCurMarketValue,
			double fTurnoverRate, int iTotalHand, short shtOwnIndustry, double dChangeValue)
	{
		this.shtMarket = shtMarket;
		this.sCode = sCode;
		this.sName = sName;
		this.fNowPrice = fNowPrice;
		this.fChg = fChg;
		this.fCurMarketValue = fCurMarketValue;
		this.fTurnoverRate = fTurnoverRate;
		this.iTotalHand = iTotalHand;
		this.shtOwnIndustry = shtOwnIndustry;
		this.dChangeValue = dChangeValue;
	}

    
}
