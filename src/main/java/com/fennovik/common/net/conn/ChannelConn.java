package com.fennovik.common.net.conn;

/**
 * 按通道号取连接：通道 1认证、2资讯、4行情、8交易、16系统，对应服务器类型 204、203、202、201、204
 */
public final class ChannelConn {

	private ChannelConn() {
	}

	public static int serverType(int channel) {
		switch (channel) {
		case 2:
			return 203;
		case 4:
			return 202;
		case 8:
			return 201;
		default:
			return 204;
		}
	}

	public static ConnInfo of(int channel) {
		return ConnInfo.newConnectionInfoSockePost(serverType(channel), "");
	}
}
