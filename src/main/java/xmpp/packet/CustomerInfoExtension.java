/*
 * Packet extension that carries customer content for a room. toXML wraps the content in an element
 * with an optional room-id attribute.
 */
package xmpp.packet;

import org.jivesoftware.smack.packet.PacketExtension;

import com.evvirio.vchat.api.XmlUtil;

public class CustomerInfoExtension implements PacketExtension {

	public static final String NAME_SPACE="http://selmelin.com.cn/xmpp/extend-protocol/fastpath/agent-video-witness";
	private String content;
	private String roomId;
	
	public void setContent(String content) {
		this.content = content;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	@Override
	public CharSequence toXML() {
		StringBuilder sb=new StringBuilder();
		// This namespace literal repeats NAME_SPACE, so a change to one must also be made to the
		// other.
		sb.append("<agentvideowitness-customer-info xmlns=\"http://selmelin.com.cn/xmpp/extend-protocol/fastpath/agent-video-witness\" ");
		if (this.roomId != null && !"".equals(roomId)) {
			sb.append(" room-id=\"" + roomId
					+ "\"");
		}
		sb.append(">");
		// Example: roomId 7 with empty content yields the start tag with room-id="7", followed
		// directly by the closing tag.
		if (this.content != null && !"".equals(content)) {
			sb.append(XmlUtil.getNewString(content));
		}
		sb.append("</agentvideowitness-customer-info>");
		// Returns the StringBuilder itself as the CharSequence.
		return sb;
	}

	@Override
	public String getElementName() {
		return "agentvideowitness-customer-info";
	}

	@Override
	public String getNamespace() {
		return NAME_SPACE;
	}

}
