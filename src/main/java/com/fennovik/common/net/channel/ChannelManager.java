package com.fennovik.common.net.channel;

import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 频道：1认证 2资讯 4行情 8交易 16系统，各为一种服务器类型（204/203/202/201/204）的站点；
 * 512为网页资讯，只有设过时才有。设过的频道优先于设置里的站点
 */
public class ChannelManager {

	private static final ChannelManager instance = new ChannelManager();

	private final Map<Integer, ChannelInfo> channels = new HashMap<Integer, ChannelInfo>();

	public static ChannelManager getInstance() {
		return instance;
	}

	private static int serverType(int id) {
		switch (id) {
		case 1:
		case 16:
			return 204;
		case 2:
			return 203;
		case 4:
			return 202;
		case 8:
			return 201;
		default:
			return 0;
		}
	}

	/** 频道的站点列表 */
	public List<ChannelInfo> getChannels(int id) {
		List<ChannelInfo> list = new ArrayList<ChannelInfo>();
		for (ServerInfo si : ServerInfoMgr.getInstance().getServerInfoList(serverType(id))) {
			list.add(new ChannelInfo(id, si.getServerType(), si.getServerName(), si.getServerFlag(), si.getUrl(), false));
		}
		return list;
	}

	/** 频道当前的站点，没有时为null */
	public synchronized ChannelInfo getChannel(int id) {
		ChannelInfo c = channels.get(id);
		ServerInfo si = c != null || serverType(id) == 0 ? null
				: ServerInfoMgr.getInstance().getDefaultServerInfo(serverType(id));
		return si == null ? c : new ChannelInfo(id, si.getServerType(), si.getServerName(), si.getServerFlag(), si.getUrl(), true);
	}

	public synchronized void setChannel(int id, ChannelInfo channel) {
		channels.put(id, channel);
	}

	/** 选定站点：之后该类型的请求都发往它 */
	public synchronized void selectChannel(ChannelInfo channel) {
		channels.put(channel.id, channel);
		if (serverType(channel.id) != 0) {
			ServerInfoMgr.getInstance().setDefaultServerInfo(
					new ServerInfo(channel.flag, serverType(channel.id), channel.getName(), channel.getAddress(), true, 0));
		}
	}
}
