/*
 * Requests a user's post list, carrying client info, user GUID, platform, a paging timestamp and a
 * count at tags 0 to 4. The defaults are platform 3, which is _E_JZB in E_PLATFORM, start 0, and
 * 20 posts.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//获取用户帖子列表
public final class HGetUserMsgReq extends JceStruct {

	static HClientInfo cache_stClient = new HClientInfo();
	static int cache_ePlatform = 0;

	//客户端标识
	public HClientInfo stClient = null;
	//用户GUID
	public String sUid = "";
	//申请帖子平台
	public int ePlatform = 3;
	//查询帖子时间戳，从0开始分页传递
	public long iStart = 0L;
	//请求的帖子个数
	public int iNum = 20;

	public HGetUserMsgReq () {

	}
	
	@Override
	public void display(StringBuilder sb, int level) {

	}
	
	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
		this.stClient = (HClientInfo) _is.read(cache_stClient, 0, false);
		// The user GUID is the only field read as required, so input without tag 1 is rejected
		// instead of falling back to a default.
		this.sUid = _is.readString(1, true);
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
		// sUid is written unconditionally to pair with the required read, so it must be set before
		// writeTo is called.
		_os.write(this.sUid, 1);
		_os.write(this.ePlatform, 2);
		_os.write(this.iStart, 3);
		_os.write(this.iNum, 4);
		_os.endWrite();
	}
	
	public HGetUserMsgReq(HClientInfo stClient, String sUid, int ePlatform, long iStart, int iNum) {
		this.stClient = stClient;
		this.sUid = sUid;
		this.ePlatform = ePlatform;
		this.iStart = iStart;
		this.iNum = iNum;
	}

}
