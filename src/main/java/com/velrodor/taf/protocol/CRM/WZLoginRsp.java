/*
 * A login reply struct. writeTo emits its eleven fields under tags 0 through 10 in ascending
 * order, and readFrom reads the same tags back in the same order. Only tags 0 and 1, the code and
 * the message, are read with the required flag set to true. writeTo leaves out each reference
 * field from tag 2 on when it is null, which matches readFrom treating those tags as optional.
 * Static cache instances are handed to readStruct and readArray for the nested UserInfo, RightInfo
 * and BindInfo fields.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class WZLoginRsp extends JceStruct {
	public int iRet = 0;
	public String sMsg = "";
	public UserInfo stUserInfo = null;
	public RightInfo stRightInfo = null;
	public String sToken = "";
	public String sRefreshToken = "";
	public long lSysTime = 0L;
	public long lTokenExpire = 0L;
	public long lRefreshTokenExpire = 0L;
	/**
	 * Starts as true. readFrom hands this current value to readBoolean for tag 9.
	 */
	public boolean bFirstLogin = true;
	public BindInfo[] stBindInfos = null;
	/**
	 * Shared static instances passed to readStruct for tags 2 and 3; the results are cast back to
	 * UserInfo and RightInfo.
	 */
	static UserInfo cache_stUserInfo = new UserInfo();
	static RightInfo cache_stRightInfo = new RightInfo();
	/**
	 * A one-element array whose slot is filled in the static block below, then passed to readArray
	 * for tag 10.
	 */
	static BindInfo[] cache_stBindInfos = new BindInfo[1];

	@Override
	public void writeTo(JceBuffer _jce_os) {
		// Copies this struct's double precision setting onto the buffer before the first field is
		// written.
		_jce_os.setDoublePrecision(_jce_double_precision_);
		_jce_os.writeInt(this.iRet, 0);
		_jce_os.writeString(this.sMsg, 1);
		// Null reference fields from here on are skipped rather than written.
		if (null != this.stUserInfo) {
			_jce_os.writeStruct(this.stUserInfo, 2);
		}
		if (null != this.stRightInfo) {
			_jce_os.writeStruct(this.stRightInfo, 3);
		}
		if (null != this.sToken) {
			_jce_os.writeString(this.sToken, 4);
		}
		if (null != this.sRefreshToken) {
			_jce_os.writeString(this.sRefreshToken, 5);
		}
		_jce_os.writeLong(this.lSysTime, 6);
		_jce_os.writeLong(this.lTokenExpire, 7);
		_jce_os.writeLong(this.lRefreshTokenExpire, 8);
		_jce_os.writeBoolean(this.bFirstLogin, 9);
		if (null != this.stBindInfos) {
			_jce_os.writeArray(this.stBindInfos, 10);
		}
		// Called once, after the highest tag, 10, has been written.
		_jce_os.finishWrite();
	}

	@Override
	public void display(StringBuilder __builder, int __l) {
	}

	@Override
	public void readFrom(JceInputStream _jce_is) {
		// beginRead here and the precision copy at the end bracket the reads, in the same way
		// setDoublePrecision and finishWrite bracket writeTo.
		_jce_is.beginRead();
		// Required read; the current field value is passed in along with tag 0.
		this.iRet = _jce_is.readInt(this.iRet, 0, true);
		this.sMsg = _jce_is.readString(1, true);
		this.stUserInfo = (UserInfo) _jce_is.readStruct(cache_stUserInfo, 2, false);
		this.stRightInfo = (RightInfo) _jce_is.readStruct(cache_stRightInfo, 3, false);
		// Tags 4 to 10 are all read with the required flag set to false.
		this.sToken = _jce_is.readString(4, false);
		this.sRefreshToken = _jce_is.readString(5, false);
		this.lSysTime = _jce_is.readLong(this.lSysTime, 6, false);
		this.lTokenExpire = _jce_is.readLong(this.lTokenExpire, 7, false);
		this.lRefreshTokenExpire = _jce_is.readLong(this.lRefreshTokenExpire, 8, false);
		this.bFirstLogin = _jce_is.readBoolean(this.bFirstLogin, 9, false);
		// The result of readArray is cast to BindInfo[], using the cached one-element array for
		// tag 10.
		this.stBindInfos = (BindInfo[]) _jce_is.readArray(cache_stBindInfos, 10, false);
		this._jce_double_precision_ = _jce_is.getDoublePrecision();
	}

	public WZLoginRsp() {
	}

	public WZLoginRsp(int iRet, String sMsg, UserInfo stUserInfo, RightInfo stRightInfo, String sToken,
			String sRefreshToken, long lSysTime, long lTokenExpire, long lRefreshTokenExpire, boolean bFirstLogin,
			BindInfo[] stBindInfos) {
		this.iRet = iRet;
		this.sMsg = sMsg;
		this.stUserInfo = stUserInfo;
		this.stRightInfo = stRightInfo;
		this.sToken = sToken;
		this.sRefreshToken = sRefreshToken;
		this.lSysTime = lSysTime;
		this.lTokenExpire = lTokenExpire;
		this.lRefreshTokenExpire = lRefreshTokenExpire;
		this.bFirstLogin = bFirstLogin;
		this.stBindInfos = stBindInfos;
	}

	static {
		// Puts a BindInfo into the cached array's only slot, so readArray gets a real element
		// object rather than a null one.
		cache_stBindInfos[0] = new BindInfo();
	}
}
