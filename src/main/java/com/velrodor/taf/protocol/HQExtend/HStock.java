/*
 * Identifies a stock by market, code and name at tags 1, 2 and 3. Tag 0 is unused, and this
 * numbering must be kept wherever the struct is embedded. The market is always written, while a
 * null code or name is omitted. readFrom keeps the current market value when tag 1 is absent.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//股票信息
public final class HStock extends JceStruct {

	//市场代码
	public short shtMarket = 0;
	//股票代码
	public String sCode = "";
	//股票名称
	public String sName = "";

	public HStock () {

	}
	
	@Override
	public void display(StringBuilder sb, int level) {

	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.shtMarket = _is.read(this.shtMarket, 1, false);
		this.sCode = _is.readString(2, false);
		this.sName = _is.readString(3, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		_os.write(this.shtMarket, 1);
		if (null != this.sCode) {
			_os.write(this.sCode, 2);
		}
		if (null != this.sName) {
			_os.write(this.sName, 3);
		}
		_os.endWrite();
	}
	
	public HStock(short shtMarket, String sCode, String sName) {
		this.shtMarket = shtMarket;
		this.sCode = sCode;
		this.sName = sName;
	}

}
