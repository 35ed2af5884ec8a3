/*
 * Holds the version-check reply. CheckVersion.Provider fills client_ip, errorCode, resource and
 * version from attributes of the reply element and leaves updateurl null. The getters and setters
 * follow the field names, underscores included.
 */
package com.evvirio.vchat.bean;

public class CheckVersionBean {

	public String client_ip;
	public String version;
	public String updateurl;
	public String resource;
	public String errorCode;
	
	
	public String getClient_ip() {
		return client_ip;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public String getResource() {
		return resource;
	}
	public String getUpdateurl() {
		return updateurl;
	}
	public String getVersion() {
		return version;
	}
	public void setClient_ip(String client_ip) {
		this.client_ip = client_ip;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setResource(String resource) {
		this.resource = resource;
	}
	public void setUpdateurl(String updateurl) {
		this.updateurl = updateurl;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	
}
