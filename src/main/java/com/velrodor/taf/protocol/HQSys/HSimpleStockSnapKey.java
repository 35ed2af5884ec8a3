/*
 * Stock key made of a market number and a code, encoded at tags 0 and 1. Keys are ordered by
 * market first, then by code, so they can sort lists or serve as keys in sorted collections. A
 * null code is left off the wire.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceUtil;

/**
 * 简易版类，复用个股简单行情
 */
public final class HSimpleStockSnapKey extends JceStruct implements Comparable<HSimpleStockSnapKey> {

	/**
	 * 市场
	 */
	public short shtMarket = 0;

	/**
	 * 股票代码
	 */
	public String sCode = "";

	public HSimpleStockSnapKey() {
	}

	public HSimpleStockSnapKey(short shtMarket, String sCode) {
		this.shtMarket = shtMarket;
		this.sCode = sCode;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.shtMarket = _is.read(this.shtMarket, 0, false);
		this.sCode = _is.readString(1, false);
		_jce_double_precision_ = _is.endRead();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.beginWrite(_jce_double_precision_);
		_os.write(this.shtMarket, 0);
		if (null != this.sCode) {
			_os.write(this.sCode, 1);
		}
		_os.endWrite();
	}

	@Override
	public int compareTo(HSimpleStockSnapKey o) {
        int[] cmpList = new int[2];
        cmpList[0] = JceUtil.compare(this.shtMarket, o.shtMarket);
        cmpList[1] = JceUtil.compare(this.sCode, o.sCode);
        for (int i = 0; i < cmpList.length; i++) {
            if (cmpList[i] != 0) {
                return cmpList[i];
            }
        }
        return 0;
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}
}
