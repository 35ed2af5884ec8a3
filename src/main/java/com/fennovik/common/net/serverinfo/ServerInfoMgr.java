package com.fennovik.common.net.serverinfo;

import android.content.Context;
import android.content.res.Resources;

import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 站点管理：各服务器类型的站点列表来自资源 kds_serverinfo_&lt;类型&gt;，默认站点按类型保存
 */
public class ServerInfoMgr {

	/** 资源中配置了站点的服务器类型 */
	private static final int[] TYPES = {204, 203, 202, 201, 205, 206, 207};

	private static ServerInfoMgr instance;

	private final Map<Integer, List<ServerInfo>> servers = new HashMap<Integer, List<ServerInfo>>();
	private final Map<Integer, ServerInfo> defaults = new HashMap<Integer, ServerInfo>();

	public static synchronized ServerInfoMgr getInstance() {
		if (instance == null) {
			instance = new ServerInfoMgr();
		}
		if (instance.servers.isEmpty()) {
			// Context可能晚于第一次调用才设置（StockServices.init）
			instance.addFromDBToCache();
		}
		return instance;
	}

	/** 从资源里的站点表重新读入各类型的站点列表 */
	public synchronized void addFromDBToCache() {
		Context ctx = OriginalContext.context;
		if (ctx == null) {
			return;
		}
		Resources res = ctx.getResources();
		int[] ids = {R.array.kds_serverinfo_204, R.array.kds_serverinfo_203, R.array.kds_serverinfo_202,
				R.array.kds_serverinfo_201, R.array.kds_serverinfo_205, R.array.kds_serverinfo_206,
				R.array.kds_serverinfo_207};
		int httpsPort = res.getIntArray(R.array.defaulthttpsport)[0];
		for (int i = 0; i < TYPES.length; i++) {
			List<ServerInfo> list = new ArrayList<ServerInfo>();
			for (String url : res.getStringArray(ids[i])) {
				list.add(new ServerInfo(url, TYPES[i], url, url, true, httpsPort));
			}
			servers.put(TYPES[i], list);
		}
	}

	/** 所有站点（测速、站点选择用） */
	public synchronized List<ServerInfo> getServerInfoList() {
		List<ServerInfo> all = new ArrayList<ServerInfo>();
		for (int type : TYPES) {
			all.addAll(getServerInfoList(type));
		}
		return all;
	}

	public synchronized List<ServerInfo> getServerInfoList(int serverType) {
		List<ServerInfo> list = servers.get(serverType);
		return list == null ? new ArrayList<ServerInfo>() : new ArrayList<ServerInfo>(list);
	}

	/** 某类型的站点，没有时为null */
	public synchronized List<ServerInfo> getServerInfos(int serverType) {
		List<ServerInfo> list = servers.get(serverType);
		return list == null || list.isEmpty() ? null : new ArrayList<ServerInfo>(list);
	}

	/** 地址相同的各类型站点 */
	public synchronized List<ServerInfo> getServerInfosByUrl(String url) {
		List<ServerInfo> result = new ArrayList<ServerInfo>();
		for (ServerInfo si : getServerInfoList()) {
			if (si.getAddress().equals(url)) {
				result.add(si);
			}
		}
		return result;
	}

	/** 某类型的默认站点：已选的，否则列表中的第一个，都没有时为null */
	public synchronized ServerInfo getDefaultServerInfo(int serverType) {
		ServerInfo si = defaults.get(serverType);
		if (si == null) {
			List<ServerInfo> list = servers.get(serverType);
			if (list != null && !list.isEmpty()) {
				si = list.get(0);
			}
		}
		return si == null ? null : si.copy();
	}

	/** 按站点的服务器类型设为默认（保存副本，调用方可继续改动原对象） */
	public synchronized void setDefaultServerInfo(ServerInfo si) {
		defaults.put(si.getServerType(), si.copy());
	}

	/** 用指定站点替换某类型的站点列表并设为默认（测试地址） */
	public synchronized void setIP(int serverType, ServerInfo si) {
		List<ServerInfo> list = new ArrayList<ServerInfo>();
		list.add(si);
		servers.put(serverType, list);
		defaults.put(serverType, si.copy());
	}
}
