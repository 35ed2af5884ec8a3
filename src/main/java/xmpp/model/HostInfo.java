/*
 * Holds server fields read from a video query reply. Host name, label and IP address are stored,
 * while the local IP, netmask, MAC and gateway setters discard their values.
 */
package xmpp.model;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostInfo {
	
	private String ipAddress;
	private String label;

	public String getIpAddress() {
		return ipAddress;
	}
	
	/**
	 * Resolves hostName, which VideoQueryProvider fills from server-ip. The lookup may block on
	 * DNS. Returns null if hostName cannot be resolved.
	 */
	public String resolveHostAddress(){
		InetAddress address = null;
		try {
			// A null hostName is not rejected here; InetAddress.getByName treats null as the
			// loopback address.
			address = InetAddress.getByName(hostName);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			return null;
		}
		return address.getHostAddress().toString();
	}

	public String getLabel() {
		return label;
	}

	private String hostName;

	public void setHostName(String attributeValue) {
		this.hostName = attributeValue;
		
	}

	public void setLabel(String attributeValue) {
		this.label = attributeValue;
		
	}
	

	/**
	 * VideoQueryIQ passes the data-port attribute here, so getIpAddress returns that text.
	 */
	public void setIpAddress(String attributeValue) {
		this.ipAddress = attributeValue;

	}

	public void setLocalIp(String attributeValue) {
		
	}

	public void setNetmask(String attributeValue) {
		
	}

	public void setMac(String attributeValue) {
		
	}

	public void setGateway(String attributeValue) {
		
	}

	

}
