package xmpp.model;

public class ClientInfo {
	
	private String clientIp;

	/**
	 * @return the clientIp
	 */
	public String getClientIp() {
		return clientIp;
	}

	/**
	 * @param clientIp the clientIp to set
	 */
	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	/**
	 * These setters accept parsed attributes and drop them. Only clientIp is stored.
	 */
	public void setErrorCode(String attributeValue) {
		
	}

	public void setResource(String attributeValue) {
		
	}

	public void setVersion(String attributeValue) {
		
	}

}
