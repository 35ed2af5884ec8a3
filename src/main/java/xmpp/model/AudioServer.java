/*
 * Holds the domain and name of one audio server read from a list reply; setIp discards its value.
 */
package xmpp.model;

public class AudioServer {
	
	private String domain;
	private String name;
	public String getDomain() {
		return domain;
	}
	public String getName() {
		return name;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setIp(String nextText) {
		
	}

}
