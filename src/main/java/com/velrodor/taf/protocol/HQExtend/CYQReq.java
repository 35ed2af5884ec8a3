/*
 * Requests chip-distribution data for one stock, encoded as tags 0 to 6 in field order. eType
 * takes the E_CYQ_TYPE values, iNum defaults to 30, and bSimpleChip defaults to true. stHeader is
 * optional and is omitted from the output when null. readFrom uses the current field values as
 * fallbacks, so a freshly built request that lacks tag 3 decodes with iNum 30.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//筹码分布数据请求
public final class CYQReq extends JceStruct {

	static int cache_eType;
	static HeaderInfo cache_stHeader = new HeaderInfo();

	//市场代码
	public short shtMarket = 0;
	//股票代码
	public String sCode = "";
	//E_CYQ_AVERAGE=0均价筹码, E_CYQ_TRIANGLE=1三角筹码, E_CYQ_RTMIN=2分时筹码
	public int eType = 0;
	//参数N
	public int iNum = 30;
	//用于分时筹码复权，如果为null，则不复权
	public HeaderInfo stHeader = null;
	//用于分时筹码
	public int iDate = 0;
	//是否请求简单结构
	public boolean bSimpleChip = true;

	public CYQReq () {

	}
	
	@Override
	public void display(StringBuilder sb, int level) {

	}
	
	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.shtMarket = _is.read(this.shtMarket, 0, false);
		this.sCode = _is.readString(1, false);
		this.eType = _is.read(this.eType, 2, false);
		this.iNum = _is.read(this.iNum, 3, false);
		this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 4, false);
		this.iDate = _is.read(this.iDate, 5, false);
		this.bSimpleChip = _is.read(this.bSimpleChip, 6, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.shtMarket, 0);
		if (null != this.sCode) {
			_os.write(this.sCode, 1);
		}
		_os.write(this.eType, 2);
		_os.write(this.iNum, 3);
		if (null != this.stHeader) {
			_os.write(this.stHeader, 4);
		}
		// iDate and bSimpleChip are primitives and are always written, even at their defaults, so
		// this encoder never leaves tags 5 and 6 absent.
		_os.write(this.iDate, 5);
		_os.write(this.bSimpleChip, 6);
		_os.endWrite();
	}
	
	public CYQReq(short shtMarket, String sCode, int eType, int iNum, HeaderInfo stHeader, int iDate, boolean bSimpleChip) {
		this.shtMarket = shtMarket;
		this.sCode = sCode;
		this.eType = eType;
		this.iNum = iNum;
		this.stHeader = stHeader;
		this.iDate = iDate;
		this.bSimpleChip = bSimpleChip;
	}

}
