/*
 * Builds the customer-info extension element that goes into an outgoing packet. The room id
 * becomes an attribute, and the processed customer info becomes the element's text content.
 */
package com.evvirio.vchat.packet;

import com.evvirio.vchat.api.XmlUtil;

import org.jivesoftware.smack.packet.PacketExtension;

/**
 * 客户信息扩展元素
 */
public class CustomerInfo implements PacketExtension {

	public static final String ELEMENT_NAME = "agentvideowitness-customer-info";
	public static final String NAMESPACE = "http://selmelin.com.cn/xmpp/extend-protocol/fastpath/agent-video-witness";
	/**
	 * Both values are optional. toXML leaves each one out when it is null or empty.
	 */
	public String roomId;
	public String customerInfo;

	public void setCustomerInfo(String customerInfo) {
		this.customerInfo = customerInfo;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	@Override
	public CharSequence toXML() {

		StringBuilder sb = new StringBuilder();
		// The start tag is left open here, and the room-id branch below writes its closing ">".
		sb.append("<agentvideowitness-customer-info xmlns=\"" + NAMESPACE + "\" ");
		if (roomId != null && !"".equals(roomId)) {
			sb.append(" room-id=\"" + roomId + "\">");
		}
		if (customerInfo != null && !"".equals(customerInfo)) {
			// The customer info is not appended directly but is first passed through
			// XmlUtil.getNewString.
			sb.append(XmlUtil.getNewString(customerInfo));
		}
		sb.append("</agentvideowitness-customer-info>");

		return sb.toString();
	}

	@Override
	public String getElementName() {
		return ELEMENT_NAME;
	}

	@Override
	public String getNamespace() {
		return NAMESPACE;
	}

}
