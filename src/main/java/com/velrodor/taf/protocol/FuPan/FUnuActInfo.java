/*
 * Holds a time span, a limit-up count and a ratio as four primitive fields at tags 0 to 3, so it
 * needs no cached samples. readFrom passes each field's current value to read and then copies the
 * stream's double precision. writeTo sets that precision on the buffer and writes all four fields
 * unconditionally, in tag order, before endWrite.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 行为结构
 */
public final class FUnuActInfo extends JceStruct
{
	public long lStartTime = 0; // 行为开始时间
	public long lEndTime = 0; // 行为结束时间
	public int iZTStkCount = 0;	// 涨停股数
	public double dUpRatio = 0; // 连板晋级率
	
	public FUnuActInfo()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) 
	{
		jceInputStream.beginRead();
		this.lStartTime = jceInputStream.read(this.lStartTime, 0, false);
		this.lEndTime = jceInputStream.read(this.lEndTime, 1, false);
		this.iZTStkCount = jceInputStream.read(this.iZTStkCount, 2, false);
		this.dUpRatio = jceInputStream.read(this.dUpRatio, 3, false);
		this._jce_double_precision_ = jceInputStream.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer jceBuffer) 
	{
		jceBuffer.setDoublePrecision(_jce_double_precision_);
		jceBuffer.write(lStartTime, 0);
		jceBuffer.write(lEndTime, 1);
		jceBuffer.write(iZTStkCount, 2);
		jceBuffer.write(dUpRatio, 3);
		jceBuffer.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		
	}
	
	/**
	 * The arguments arrive in tag order and are stored as given, with no range checks.
	 */
	public FUnuActInfo(long lStartTime, long lEndTime, int iZTStkCount, double dUpRatio)
	{
		this.lStartTime = lStartTime;
		this.lEndTime = lEndTime;
		this.iZTStkCount = iZTStkCount;
		this.dUpRatio = dUpRatio;
	}
}
