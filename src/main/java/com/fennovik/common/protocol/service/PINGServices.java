/*
 * Builds ping request messages without sending them. Each method creates a ping protocol packet
 * and writes a sub-function URL onto the caller's ServerInfo. It then wraps that ServerInfo in
 * connection info and returns a NetMsg flagged for GET. The two methods differ only in the
 * protocol class they use. Because setSubFunUrl changes the passed ServerInfo, that path stays on
 * the object for any later request that reuses it.
 */
package com.fennovik.common.protocol.service;

import c.p.b.i.UrlUtil;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.ping.PINGProtocol;
import com.fennovik.common.protocol.ping.PINGProtocolNew;

/**
 * ping 服务:
 * 
 */
public class PINGServices {

	/**
	 *  ping 服务:
	 * @param msgName
	 * @param serverInfo
	 * @param funName
	 * @param onNetReceiveListener
	 * @param msgLevel
	 * @param netFlag
	 * @param isVerServer true 为通见-版本服务器请求方式
	 */
	public static NetMsg mf_test(String msgName,
			ServerInfo serverInfo,String funName,INetReceiveListener onNetReceiveListener,EMsgLevel msgLevel,boolean netFlag,boolean isVerServer) {
		AProtocol dataPacket;
		dataPacket = new PINGProtocol(msgName);
		//组装URL某些接口可能形式以下形式，需要特殊处理
		if(isVerServer){//通见-版本库
			// The version-server path joins three parts: the packet's base path, the server
			// address encoded as a single path segment, and funName, with a "/" after each of the
			// last two.
			serverInfo.setSubFunUrl(dataPacket.subFunUrl +UrlUtil.encodePathSegment(serverInfo.getAddress())+"/"+funName+"/");
		}else{
			// Plain form: if subFunUrl is "x/" and funName is "y", the path becomes "x/y/".
			serverInfo.setSubFunUrl(dataPacket.subFunUrl +funName+"/");
		}
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(serverInfo);
		NetMsg netMsg = new NetMsg(msgName, msgLevel, dataPacket,
				connInfo, netFlag,false, onNetReceiveListener);
		// The GET flag is set after construction, so it does not depend on what the NetMsg
		// constructor sets.
		netMsg.sendByGet = true;
		return netMsg;
	}
	
	/**
	 * Same steps as mf_test, but the URL starts from PINGProtocolNew's subFunUrl.
	 */
	public static NetMsg mf_testNew(String msgName,
			ServerInfo serverInfo,String funName,INetReceiveListener onNetReceiveListener,EMsgLevel msgLevel,boolean netFlag,boolean isVerServer) {
		AProtocol dataPacket;
		dataPacket = new PINGProtocolNew(msgName);
		//组装URL某些接口可能形式以下形式，需要特殊处理
		if(isVerServer){//通见-版本库
			serverInfo.setSubFunUrl(dataPacket.subFunUrl +UrlUtil.encodePathSegment(serverInfo.getAddress())+"/"+funName+"/");
		}else{
			serverInfo.setSubFunUrl(dataPacket.subFunUrl +funName+"/");
		}
		ConnInfo connInfo = ConnInfo.newConnectionInfoSockePost(serverInfo);
		NetMsg netMsg = new NetMsg(msgName, msgLevel, dataPacket,
				connInfo, netFlag,false, onNetReceiveListener);
		netMsg.sendByGet = true;
		return netMsg;
	}
	
}
