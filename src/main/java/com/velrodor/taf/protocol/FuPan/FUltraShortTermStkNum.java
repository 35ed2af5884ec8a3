/*
 * Holds counts of rising and falling stocks, a map from an integer key to a stock count, and a
 * snapshot string, and moves them through the tagged stream format. readFrom fills the fields from
 * tags 0 to 3 in order and then copies the stream's double precision. writeTo applies that
 * precision to the buffer first, writes the same tags, and leaves out the map and the string when
 * they are null. Both int counts are written in every case.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

/**
 * 超短量能
 */
public final class FUltraShortTermStkNum extends JceStruct{

	public int iRiseStkNum = 0;					//上涨的股票数量
	public int iFallStkNum = 0;					//下跌股票的数量
	public Map<Integer, Integer> mapOriStkNum = null;//Map<连板数量,股票数量>
	public String sUltraShortMoodCopy = "";				//情绪快照

	/**
	 * This map is shared by every instance and is handed to read as the sample value for tag 2.
	 * The static block below gives it one Integer-to-Integer entry.
	 */
	static Map<Integer, Integer> cache_mapOriStkNum = new HashMap<Integer, Integer>();

	static {
		Integer tempV = 0;
		cache_mapOriStkNum.put(tempV, tempV);
	}

	public FUltraShortTermStkNum()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
		this.iRiseStkNum = jceInputStream.read(iRiseStkNum, 0, false);
		this.iFallStkNum = jceInputStream.read(iFallStkNum, 1, false);
		this.mapOriStkNum = (Map<Integer, Integer>)jceInputStream.read((Object) cache_mapOriStkNum, 2, false);
		this.sUltraShortMoodCopy = jceInputStream.readString(3, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer jceBuffer) {
		jceBuffer.setDoublePrecision(_jce_double_precision_);
		jceBuffer.write(iRiseStkNum, 0);
		jceBuffer.write(iFallStkNum, 1);
		if (this.mapOriStkNum != null) {
			jceBuffer.write(mapOriStkNum, 2);
		}
		if (null != this.sUltraShortMoodCopy) {
			jceBuffer.write(sUltraShortMoodCopy, 3);
		}

		jceBuffer.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level) {

	}

	public FUltraShortTermStkNum(int iRiseStkNum, int iFallStkNum, Map<Integer, Integer> mapOriStkNum, String sUltraShortMoodCopy)
	{
		this.iRiseStkNum = iRiseStkNum;
		this.iFallStkNum = iFallStkNum;
		this.mapOriStkNum = mapOriStkNum;
		this.sUltraShortMoodCopy = sUltraShortMoodCopy;
	}

}
