/*
 * Requests hot posts for a list of stocks, with client info, user GUID, platform, a paging
 * timestamp and a count at tags 0 to 4. The client struct is decoded through the shared
 * HClientInfo template, and it is skipped on write when null, as is a null user id. iStart begins
 * at 0 and is passed back to fetch later pages, and iNum defaults to 5 stocks.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//请求股票列表热帖
public final class HGetStockSortMsgReq extends JceStruct {

	static HClientInfo cache_stClient = new HClientInfo();
	static int cache_ePlatform = 0;

	//客户端标识
	public HClientInfo stClient = null;
	//用户GUID
	public String sUid = "";
	//申请帖子平台,E_PLATFORM
	public int ePlatform = 0;
	//查询个股与本股票分时走势相关帖子的时间戳，同时用于分页，从0开始分页传递
	public long iStart = 0L;
	//请求的股票个数
	public int iNum = 5;

	public HGetStockSortMsgReq () {

	}
	
	@Override
	public void display(StringBuilder sb, int level) {

	}
	
	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.stClient = (HClientInfo) _is.read(cache_stClient, 0, false);
		this.sUid = _is.readString(1, false);
		this.ePlatform = _is.read(this.ePlatform, 2, false);
		this.iStart = _is.read(this.iStart, 3, false);
		this.iNum = _is.read(this.iNum, 4, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		if (null != this.stClient) {
			_os.write(this.stClient, 0);
		}
		if (null != this.sUid) {
			_os.write(this.sUid, 1);
		}
		// Platform, start and count are always written, so the receiver gets ePlatform 0 unless a
		// caller sets one of the E_PLATFORM values.
		_os.write(this.ePlatform, 2);
		_os.write(this.iStart, 3);
		_os.write(this.iNum, 4);
		_os.endWrite();
	}
	
	public HGetStockSortMsgReq(HClientInfo stClient, String sUid, int ePlatform, long iStart, int iNum) {
		this.stClient = stClient;
		this.sUid = sUid;
		this.ePlatform = ePlatform;
		this.iStart = iStart;
		this.iNum = iNum;
	}

}
