/*
 * An immutable value object: the constructor stores the room JID, questionEx, version and external
 * video proxy strings exactly as given, with no checks, and the getters return them unchanged,
 * null included.
 */
package xmpp.query;

/**
 * 视频服务器列表请求的参数
 */
public class RoomQuery {

	private final String roomJid;
	private final String questionEx;
	private final String version;
	private final String externalVideoProxy;

	public RoomQuery(String roomJid, String questionEx, String version, String externalVideoProxy) {
		this.roomJid = roomJid;
		this.questionEx = questionEx;
		this.version = version;
		this.externalVideoProxy = externalVideoProxy;
	}

	public String getRoomJid() {
		return roomJid;
	}

	public String getQuestionEx() {
		return questionEx;
	}

	public String getVersion() {
		return version;
	}

	public String getExternalVideoProxy() {
		return externalVideoProxy;
	}
}
