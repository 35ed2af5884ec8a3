/*
 * Serializes a short-line strategy message: type, time, serial id, stock id, message text, market
 * and code under tags 1 to 7. readFrom reads them in tag order, and writeTo writes them in the
 * same order, skipping a null message or code. SPushShortLineData groups arrays of these under
 * Integer keys.
 */
package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * <p>类型:SShortLineStrategyNew</p>
**/
@SuppressWarnings("ALL")
public final class SShortLineStrategyNew extends JceStruct
{
	/**
	 * 消息类型
	**/
	public int m_uMsgType = 0;

	/**
	 * 日志时间
	**/
	public int m_nTime = 0;

	/**
	 * 日志序号
	**/
	public int m_nSerialId = 0;

	/**
	 * 股票ID
	**/
	public int m_dwStockID = 0;

	/**
	 * 消息内容
	**/
	public String m_strMsg = "";

	/**
	 * 市场
	**/
	public short shtMarket = 0;

	/**
	 * 代码
	**/
	public String sCode = "";

	public SShortLineStrategyNew()
	{
	}

	@Override
	public void readFrom(JceReader _is)
	{
		_is.beginRead();
		this.m_uMsgType = _is.read(this.m_uMsgType, 1, false);
		this.m_nTime = _is.read(this.m_nTime, 2, false);
		this.m_nSerialId = _is.read(this.m_nSerialId, 3, false);
		this.m_dwStockID = _is.read(this.m_dwStockID, 4, false);
		this.m_strMsg = _is.readString(5, false);
		// shtMarket is a short, so passing it picks the short overload; tag 6 must match the tag
		// in writeTo.
		this.shtMarket = _is.read(this.shtMarket, 6, false);
		this.sCode = _is.readString(7, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os)
	{
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.m_uMsgType, 1);
		_os.write(this.m_nTime, 2);
		_os.write(this.m_nSerialId, 3);
		_os.write(this.m_dwStockID, 4);
		// Null strings at tags 5 and 7 are left out; the four ints and the short are always
		// written.
		if (this.m_strMsg != null)
		{
			_os.write(this.m_strMsg, 5);
		}
		_os.write(this.shtMarket, 6);
		if (this.sCode != null)
		{
			_os.write(this.sCode, 7);
		}
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
	}

	/**
	 * Stores the seven values as given, with no checks.
	 */
	public SShortLineStrategyNew(final int m_uMsgType, final int m_nTime, final int m_nSerialId, final int m_dwStockID, final String m_strMsg, final short shtMarket, final String sCode)
	{
		this.m_uMsgType = m_uMsgType;
		this.m_nTime = m_nTime;
		this.m_nSerialId = m_nSerialId;
		this.m_dwStockID = m_dwStockID;
		this.m_strMsg = m_strMsg;
		this.shtMarket = shtMarket;
		this.sCode = sCode;
	}

}
