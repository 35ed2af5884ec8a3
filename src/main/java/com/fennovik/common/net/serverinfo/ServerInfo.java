package com.fennovik.common.net.serverinfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 一个站点：地址（http://ip:port）、服务器类型（201交易 202行情 203资讯 204认证 205资讯2）及测速信息
 */
public class ServerInfo {

	private String serverFlag;
	private int serverType;
	private String serverName;
	private String url;
	private boolean enable;
	private int httpsPort;
	private int serverWeight;
	private int serverLoad;
	private String carrieroperator;
	private int priority;
	private String subFunUrl = "";
	private long startTime;
	private long serverSpeed;
	private List<String> functionList = new ArrayList<String>();
	private String sslPublicKeyPath;

	public ServerInfo(String serverFlag, int serverType, String serverName, String url, boolean enable, int httpsPort) {
		this.serverFlag = serverFlag;
		this.serverType = serverType;
		this.serverName = serverName;
		this.url = url;
		this.enable = enable;
		this.httpsPort = httpsPort;
	}

	/** 测速返回的站点 */
	public ServerInfo(String serverFlag, String serverName, String url, int serverWeight, int serverLoad,
			boolean enable, int httpsPort, String carrieroperator, int priority) {
		this(serverFlag, 0, serverName, url, enable, httpsPort);
		this.serverWeight = serverWeight;
		this.serverLoad = serverLoad;
		this.carrieroperator = carrieroperator;
		this.priority = priority;
	}

	public ServerInfo copy() {
		ServerInfo si = new ServerInfo(serverFlag, serverName, url, serverWeight, serverLoad, enable, httpsPort,
				carrieroperator, priority);
		si.serverType = serverType;
		si.subFunUrl = subFunUrl;
		si.startTime = startTime;
		si.serverSpeed = serverSpeed;
		si.functionList = new ArrayList<String>(functionList);
		si.sslPublicKeyPath = sslPublicKeyPath;
		return si;
	}

	public String getServerFlag() {
		return serverFlag;
	}

	public int getServerType() {
		return serverType;
	}

	public void setServerType(int serverType) {
		this.serverType = serverType;
	}

	public String getServerName() {
		return serverName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAddress() {
		return url;
	}

	public int getHttpsPort() {
		return httpsPort;
	}

	public int getServerWeight() {
		return serverWeight;
	}

	public String getCarrieroperator() {
		return carrieroperator;
	}

	public String getSubFunUrl() {
		return subFunUrl;
	}

	public void setSubFunUrl(String subFunUrl) {
		this.subFunUrl = subFunUrl == null ? "" : subFunUrl;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getServerSpeed() {
		return serverSpeed;
	}

	public void setServerSpeed(long serverSpeed) {
		this.serverSpeed = serverSpeed;
	}

	public List<String> getFunctionList() {
		return functionList;
	}

	public void setFunctionList(String[] functions) {
		functionList = functions == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(functions));
	}

	public void setSSLPublicKeyPath(String path) {
		this.sslPublicKeyPath = path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ServerInfo && url != null && url.equals(((ServerInfo) o).url);
	}

	@Override
	public int hashCode() {
		return url == null ? 0 : url.hashCode();
	}
}
