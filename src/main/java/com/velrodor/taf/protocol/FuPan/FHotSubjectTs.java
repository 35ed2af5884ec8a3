/*
 * Groups the ordered leader sectors and all hot sectors with their time data for one date, encoded
 * as JCE tags 0 to 2. Tag 0 is an array of FHotBlockInfoTop30Ts and tag 1 an array of
 * FHotBlockInfoDwsjTs. The static block fills one-element template arrays so that readFrom knows
 * each element type.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 *
 * 主题投资-时序
 *
 */
public final class FHotSubjectTs extends JceStruct {

	/**
	 * The array is created here, but its only slot is filled in the static block below.
	 */
	static FHotBlockInfoTop30Ts[] cache_vecTop30Blk = new FHotBlockInfoTop30Ts[1];
	/*****************龙头板块，有序*****************/
	public FHotBlockInfoTop30Ts[] vecTop30Blk = null;

	/**
	 * Created in the static block rather than here.
	 */
	static FHotBlockInfoDwsjTs[] cache_vecBlkWithDWSJ;
	/*****************所有热点板块*****************/
	public FHotBlockInfoDwsjTs[] vecBlkWithDWSJ = null;

	/*****************日期*****************/
	public int nDate = 0;

	static {
		final FHotBlockInfoTop30Ts top30Info = new FHotBlockInfoTop30Ts();
		cache_vecTop30Blk[0] = top30Info;
		cache_vecBlkWithDWSJ = new FHotBlockInfoDwsjTs[1];
		final FHotBlockInfoDwsjTs dwsjInfo = new FHotBlockInfoDwsjTs();
		cache_vecBlkWithDWSJ[0] = dwsjInfo;
	}

	public FHotSubjectTs() {
	}

	public FHotSubjectTs(final FHotBlockInfoTop30Ts[] vecTop30Blk, final FHotBlockInfoDwsjTs[] vecBlkWithDWSJ, final int nDate) {
		this.vecTop30Blk = vecTop30Blk;
		this.vecBlkWithDWSJ = vecBlkWithDWSJ;
		this.nDate = nDate;
	}

	@Override
	public void writeTo(final JceBuffer os) {
		os.setDoublePrecision(_jce_double_precision_);
		// Each array is written only when non-null, while nDate at tag 2 is always written.
		if (null != vecTop30Blk) {
			os.write(vecTop30Blk, 0);
		}
		if (null != vecBlkWithDWSJ) {
			os.write(vecBlkWithDWSJ, 1);
		}
		os.write(nDate, 2);
		os.endWrite();
	}

	@Override
	public void display(final StringBuilder display, final int level) {

	}

	@Override
	public void readFrom(final JceInputStream is) {
		is.startRead();
		// The cast matches the template's element type. Reading each element runs that element
		// class's own readFrom for its nested tags.
		vecTop30Blk = (FHotBlockInfoTop30Ts[]) is.read(cache_vecTop30Blk, 0, false);
		vecBlkWithDWSJ = (FHotBlockInfoDwsjTs[]) is.read(cache_vecBlkWithDWSJ, 1, false);
		nDate = is.read(nDate, 2, false);
		_jce_double_precision_ = is.isDoublePrecision();
	}
}
