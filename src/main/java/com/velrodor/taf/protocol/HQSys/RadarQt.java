/*
 * Holds one stock's real-time radar strength record and converts it to and from a tagged JCE
 * struct. readFrom fills each field from tags 1 through 9, and writeTo emits the same fields under
 * the same tags in ascending order. The two methods must keep matching tag numbers and types,
 * because a peer finds each value by its tag, not by its position. The double-precision flag read
 * from the input stream is kept on the instance and handed back to the output buffer on the next
 * write.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>雷达实时强弱指数结构</p>
 * 此类为jce struct
 */
public final class RadarQt extends JceStruct {
	static int cache_eChgFlag;
	static int cache_eStarsLevel;
	/**
	 * 股票id
	 */
	public int iStockID = 0;
	/** 
	 * 时间
	 */
	public int iTime = 0;
	/** 
	 * 指标得分
	 */
	public double dblStrength = 0.0;
	/** 
	 * 星级
	 */
	public int eStarsLevel = 0;
	/** 
	 * 买盘强弱
	 */
	public long lStrengthBuy = 0;
	/** 
	 * 卖盘强弱
	 */
	public long lStrengthSell = 0;
	/** 
	 * 涨跌标识
	 */
	public int eChgFlag = 0;
	/** 
	 * 现价
	 */
	public double dNowPrice = 0.0;
	/** 
	 * 前一价格
	 */
	public double dPrevPrice = 0.0;

	public RadarQt() {
	}

	/**
	 * Sets all nine fields as given, with no range or consistency check, for example between
	 * dNowPrice and dPrevPrice or between the buy and sell strengths.
	 */
	public RadarQt(int iStockID, int iTime, double dblStrength, int eStarsLevel, long lStrengthBuy, long lStrengthSell, int eChgFlag, double dNowPrice,
			double dPrevPrice) {
		this.iStockID = iStockID;
		this.iTime = iTime;
		this.dblStrength = dblStrength;
		this.eStarsLevel = eStarsLevel;
		this.lStrengthBuy = lStrengthBuy;
		this.lStrengthSell = lStrengthSell;
		this.eChgFlag = eChgFlag;
		this.dNowPrice = dNowPrice;
		this.dPrevPrice = dPrevPrice;
	}

	@Override
	public void display(StringBuilder sb, int iLevel) {
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.iStockID = _is.read(this.iStockID, 1, false);
		this.iTime = _is.read(this.iTime, 2, false);
		this.dblStrength = _is.read(this.dblStrength, 3, false);
		this.eStarsLevel = _is.read(this.eStarsLevel, 4, false);
		this.lStrengthBuy = _is.read(this.lStrengthBuy, 5, false);
		this.lStrengthSell = _is.read(this.lStrengthSell, 6, false);
		this.eChgFlag = _is.read(this.eChgFlag, 7, false);
		this.dNowPrice = _is.read(this.dNowPrice, 8, false);
		this.dPrevPrice = _is.read(this.dPrevPrice, 9, false);
		this._jce_double_precision_ = _is.isDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(this._jce_double_precision_);
		_os.write(this.iStockID, 1);
		_os.write(this.iTime, 2);
		_os.write(this.dblStrength, 3);
		_os.write(this.eStarsLevel, 4);
		_os.write(this.lStrengthBuy, 5);
		_os.write(this.lStrengthSell, 6);
		_os.write(this.eChgFlag, 7);
		_os.write(this.dNowPrice, 8);
		_os.write(this.dPrevPrice, 9);
		_os.endWrite();
	}

}
