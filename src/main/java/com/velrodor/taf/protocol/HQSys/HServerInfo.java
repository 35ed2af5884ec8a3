/*
 * Describes one quote server entry: its address, port, service and servant names, market list,
 * free-form key/value settings and three int-coded types. readFrom and writeTo use the same tags 1
 * to 9 in the same order, so an object keeps its values through a round trip. The static cache_
 * values serve only as type samples for the stream when it decodes the array and map fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 行情ip服信息
 */
public final class HServerInfo extends JceStruct {

	/**
	 * ip
	 */
	public String sIP = "";

	/**
	 * 端口
	 */
	public int iPort = 0;

	/**
	 * 服务名
	 */
	public String sServerName = "";

	/**
	 * servant名字
	 */
	public String sServantName = "";

	/**
	 * 市场
	 */
	public short[] vMarket = null;

	/**
	 * 其他配置信息
	 */
	public Map<String, String> mData = null;

	/**
	 * 服务器信息所属类型
	 */
	public int eServerInfoType = 0;

	/**
	 * 消息等级
	 */
	public int eLevelType = 0;

	/**
	 * 这个服务器的功能类型
	 */
	public int eFunctionType = 0;

	public HServerInfo() {
	}

	public HServerInfo(String sIP, int iPort, String sServerName, String sServantName, short[] vMarket, Map<String, String> mData, int eServerInfoType,
			int eLevelType, int eFunctionType) {
		this.sIP = sIP;
		this.iPort = iPort;
		this.sServerName = sServerName;
		this.sServantName = sServantName;
		this.vMarket = vMarket;
		this.mData = mData;
		this.eServerInfoType = eServerInfoType;
		this.eLevelType = eLevelType;
		this.eFunctionType = eFunctionType;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		_is.beginRead();
        // Numeric reads pass the field's current value as the default, so a tag missing from the
        // stream leaves that field unchanged. The string reads pass no default.
        this.sIP = _is.readString(1, false);
		this.iPort = _is.read(this.iPort, 2, false);
		this.sServerName = _is.readString(3, false);
		this.sServantName = _is.readString(4, false);
		// cache_vMarket and cache_mData are passed only as samples of the types to decode, not as
		// the result.
		this.vMarket = _is.read(cache_vMarket, 5, false);
		this.mData = (Map<String, String>)_is.read((Object) cache_mData, 6, false);
		this.eServerInfoType = _is.read(this.eServerInfoType, 7, false);
		this.eLevelType = _is.read(this.eLevelType, 8, false);
		this.eFunctionType = _is.read(this.eFunctionType, 9, false);
		// The setting returned by endRead is kept so that writeTo can hand it back to beginWrite.
		_jce_double_precision_ = _is.endRead();
	}

	@Override
	public void writeTo(JceBuffer _os) {
		_os.beginWrite(_jce_double_precision_);
        // Null reference fields are left off the wire. The int fields at tags 2, 7, 8 and 9 are
        // always written.
        if (this.sIP != null) {
            _os.write(this.sIP, 1);
        }
		_os.write(this.iPort, 2);
        if (null != this.sServerName) {
            _os.write(this.sServerName, 3);
        }
        if (null != this.sServantName) {
            _os.write(this.sServantName, 4);
        }
        if (null != this.vMarket) {
            _os.write(this.vMarket, 5);
        }
        if (null != this.mData) {
            _os.write(this.mData, 6);
        }
		_os.write(this.eServerInfoType, 7);
		_os.write(this.eLevelType, 8);
		_os.write(this.eFunctionType, 9);
		_os.endWrite();
	}

	@Override
	public void display(StringBuilder sb, int level) {
	}

	static short[] cache_vMarket = new short[1];
	static {
		short s0 = 0;
		cache_vMarket[0] = s0;
	}

	static Map<String, String> cache_mData;
	static {
		cache_mData = new HashMap<String, String>();
		String s0 = "";
		String s1 = "";
		cache_mData.put(s0, s1);
	}

	static int cache_eServerInfoType = 0;

	static int cache_eLevelType = 0;

	static int cache_eFunctionType = 0;
}
