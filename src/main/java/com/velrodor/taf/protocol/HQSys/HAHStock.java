/*
 * Pairs a double at tag 1 with two HAHItem records at tags 2 and 3, and no tag 0 is read or
 * written. Both items share one struct type, but each uses its own template object.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HAHStock extends JceStruct
{

	public double fPremiumRate = 0.0D;
	public HAHItem stAItem = null;
	public HAHItem stHItem = null;

	
	 /**
	  * Separate templates serve tags 2 and 3. They are static, so every HAHStock reads against the
	  * same two objects.
	  */
	 static HAHItem cache_stAItem = new HAHItem();
	 static HAHItem cache_stHItem = new HAHItem();

	public HAHStock()
	{
	}

	@Override
	public void readFrom(JceInputStream _jis)
	{
		_jis.beginRead();

		fPremiumRate = _jis.read(fPremiumRate, 1, false);
		stAItem = (HAHItem) _jis.read(cache_stAItem, 2, false);
		stHItem = (HAHItem) _jis.read(cache_stHItem, 3, false);
		_jce_double_precision_ = _jis.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _jos)
	{
		_jos.setDoublePrecision(_jce_double_precision_);
		
		// The double goes out first and unconditionally, keeping the tags in rising order 1, 2, 3,
		// the same order readFrom uses.
		_jos.write(fPremiumRate, 1);
		if (stAItem != null)
		{
			_jos.write(stAItem, 2);
		}
		if (stHItem != null)
		{
			_jos.write(stHItem, 3);
		}
		_jos.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	public HAHStock(double fPremiumRate, HAHItem stAItem, HAHItem stHItem)
	{
		this.fPremiumRate = fPremiumRate;
		this.stAItem = stAItem;
		this.stHItem = stHItem;
	}

    
}
