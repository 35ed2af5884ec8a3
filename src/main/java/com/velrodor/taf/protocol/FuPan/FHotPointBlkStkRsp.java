/*
 * Response to FHotPointBlkStkReq carrying an array of FHotPointBlkRspInfo under tag 0 and a
 * refresh time under tag 1. Reading it decodes each array element as a FHotPointBlkRspInfo, which
 * in turn decodes its own stock list.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FHotPointBlkStkRsp extends JceStruct {

	/**
	 * One-element template array; the static block below puts a prototype element in it for
	 * is.read.
	 */
	static FHotPointBlkRspInfo[] cache_vecHotPointBlkStk = new FHotPointBlkRspInfo[1];
	static {
		cache_vecHotPointBlkStk[0] = new FHotPointBlkRspInfo();
	}
	public FHotPointBlkRspInfo vecHotPointBlkStk[];
	/**行情刷新时间*/
	public long lRefreshTime;

	/**
	 * 空构造函数
	 */
	public FHotPointBlkStkRsp() {
		this.vecHotPointBlkStk = null;
		this.lRefreshTime = 0L;
	}

	/**
	 * 可指定参数的构造函数
	 * @param vecHotPointBlkStk 热点板块及相关股票列表
	 * @param lRefreshTime 行情刷新时间
	 */
	public FHotPointBlkStkRsp(FHotPointBlkRspInfo[] vecHotPointBlkStk, long lRefreshTime) {
		this.vecHotPointBlkStk = vecHotPointBlkStk;
		this.lRefreshTime = lRefreshTime;
	}

	@Override
	public void writeTo(JceBuffer os) {
		os.setDoublePrecision(_jce_double_precision_);
		// A null array is omitted, so tag 0 is absent rather than an empty list. The refresh time
		// is always sent.
		if (vecHotPointBlkStk != null) {
			os.write(vecHotPointBlkStk, 0);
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
		vecHotPointBlkStk = (FHotPointBlkRspInfo[]) is.read(cache_vecHotPointBlkStk, 0, false);
		lRefreshTime = is.read(lRefreshTime, 1, false);
		// Captured so the response can be re-encoded with the precision it was decoded with.
		_jce_double_precision_ = is.isDoublePrecision();
	}
}
