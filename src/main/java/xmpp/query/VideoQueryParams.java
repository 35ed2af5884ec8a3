/*
 * An immutable carrier of nine string parameters, each set once by the constructor and read back
 * through its matching getter.
 */
package xmpp.query;

/**
 * 视频房间查询的参数
 */
public class VideoQueryParams {

	private final String mode;
	private final String id;
	private final String record;
	private final String ip;
	private final String twowayvideo;
	private final String role;
	private final String videodesc;
	private final String videotype;
	private final String clientVersion;

	/**
	 * Every argument is a String in a fixed order, so swapped arguments still compile; nothing is
	 * validated, and null or empty values pass straight through to the getters.
	 */
	public VideoQueryParams(String mode, String id, String record, String ip, String twowayvideo,
			String role, String videodesc, String videotype, String clientVersion) {
		this.mode = mode;
		this.id = id;
		this.record = record;
		this.ip = ip;
		this.twowayvideo = twowayvideo;
		this.role = role;
		this.videodesc = videodesc;
		this.videotype = videotype;
		this.clientVersion = clientVersion;
	}

	public String getMode() {
		return mode;
	}

	public String getId() {
		return id;
	}

	public String getRecord() {
		return record;
	}

	public String getIp() {
		return ip;
	}

	public String getTwowayvideo() {
		return twowayvideo;
	}

	public String getRole() {
		return role;
	}

	public String getVideodesc() {
		return videodesc;
	}

	public String getVideotype() {
		return videotype;
	}

	public String getClientVersion() {
		return clientVersion;
	}
}
