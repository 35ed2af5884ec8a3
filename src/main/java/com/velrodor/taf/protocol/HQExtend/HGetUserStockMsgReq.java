/*
 * Requests the user's own posts tied to a stock, with client info, a required user GUID, platform,
 * an optional HStock, a paging timestamp and a count at tags 0 to 5. The stock at tag 3 pushes
 * start and count to tags 4 and 5, so this layout differs from HGetUserMsgReq on the wire. The
 * defaults are platform 3, start 0, and 20 posts.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//获取用户本人帖子列表
public final class HGetUserStockMsgReq extends JceStruct {

	static HClientInfo cache_stClient = new HClientInfo();
	static int cache_ePlatform = 0;
	static HStock cache_stStock = new HStock();

	//客户端信息
	public HClientInfo stClient = null;
	//用户GUID
	public String sUid = "";
	//请求帖子平台
	public int ePlatform = 3;
	//任一相关股票
	public HStock stStock = null;
	//查询帖子时间戳，从0开始分页传递
	public long iStart = 0L;
	//请求的帖子条数
	public int iNum = 20;

	public HGetUserStockMsgReq () {

	}
	
	@Override
	public void display(StringBuilder sb, int level) {

	}
	
	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.stClient = (HClientInfo) _is.read(cache_stClient, 0, false);
		// This is a required read, so a missing tag 1 fails the decode. The matching write has no
		// null check, so sUid must be set.
		this.sUid = _is.readString(1, true);
		this.ePlatform = _is.read(this.ePlatform, 2, false);
		// The stock is optional and is decoded using the shared HStock template. writeTo skips a
		// null stStock.
		this.stStock = (HStock) _is.read(cache_stStock, 3, false);
		this.iStart = _is.read(this.iStart, 4, false);
		this.iNum = _is.read(this.iNum, 5, false);
		_jce_double_precision_ = _is.getDoublePrecision();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.setDoublePrecision(_jce_double_precision_);
		if (null != this.stClient) {
			_os.write(this.stClient, 0);
		}
		_os.write(this.sUid, 1);
		_os.write(this.ePlatform, 2);
		if (null != this.stStock) {
			_os.write(this.stStock, 3);
		}
		_os.write(this.iStart, 4);
		_os.write(this.iNum, 5);
		_os.endWrite();
	}
	
	public HGetUserStockMsgReq(HClientInfo stClient, String sUid, int ePlatform, HStock stStock, long iStart, int iNum) {
		this.stClient = stClient;
		this.sUid = sUid;
		this.ePlatform = ePlatform;
		this.stStock = stStock;
		this.iStart = iStart;
		this.iNum = iNum;
	}

}
