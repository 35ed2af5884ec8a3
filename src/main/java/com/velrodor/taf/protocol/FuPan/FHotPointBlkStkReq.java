/*
 * Request for hot-sector stocks: a header plus a refresh time, encoded as JCE tags 0 and 1.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FHotPointBlkStkReq extends JceStruct {

	static HeaderInfo cache_stHeader = new HeaderInfo();
	/**基础参数*/
	public HeaderInfo stHeader;
	/**行情刷新时间*/
	public long lRefreshTime;

	/**
	 * 空构造函数
	 */
	public FHotPointBlkStkReq() {
		// Only the time is set here; stHeader stays null, so writeTo leaves tag 0 out until a
		// header is assigned.
		lRefreshTime = 0L;
	}

	/**
	 * 可指定参数的构造函数
	 * @param stHeader 基础参数
	 * @param lRefreshTime 行情刷新时间
	 */
	public FHotPointBlkStkReq(HeaderInfo stHeader, long lRefreshTime) {
		this.stHeader = stHeader;
		this.lRefreshTime = lRefreshTime;
	}

	@Override
	public void writeTo(JceBuffer os) {
		os.setDoublePrecision(_jce_double_precision_);
		// A null header is skipped, while lRefreshTime is a long and is always written under tag
		// 1.
		if (stHeader != null) {
			os.write(stHeader, 0);
		}
		os.write(lRefreshTime, 1);
		os.endWrite();
	}

	@Override
	public void display(final StringBuilder display, final int level) {
	}

	@Override
	public void readFrom(JceInputStream is) {
		is.startRead();
		// The static cache_stHeader instance is the template for decoding tag 0.
		stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
		lRefreshTime = is.read(lRefreshTime, 1, false);
		_jce_double_precision_ = is.isDoublePrecision();
	}
}
