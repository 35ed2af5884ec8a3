/*
 * Parses the agent video witness result IQ and keeps its reason, param and room-id attributes in a
 * static bean. The provider fills that bean on each parse and returns an empty IQ. Listeners then
 * read the values through getBean.
 */
package com.evvirio.vchat.packet;

import com.evvirio.vchat.bean.AgentVideoWitnessBean;
import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 主动约见的状态返回
 */
public class AgentVideoWitness extends IQ {

	public static final String ELEMENT_NAME = "agentvideowitness-result";
	public static final String NAMESPACE = "http://selmelin.com.cn/xmpp/extend-protocol/fastpath/agent-video-witness";
	/**
	 * This field is static, so every instance shares it. Each parse replaces it, and getBean on
	 * any instance returns the most recently parsed result.
	 */
	public static AgentVideoWitnessBean bean;

	public static class Provider implements IQProvider {

		@Override
		public AgentVideoWitness parseIQ(XmlPullParser parser) throws XmlPullParserException, IOException, SmackException {
			// Only attributes of the element the parser currently sits on are read. The parser is
			// not advanced into child elements.
			bean = new AgentVideoWitnessBean();
			bean.setReason(parser.getAttributeValue("", "reason"));
			bean.setParam(parser.getAttributeValue("", "param"));
			bean.setRoomId(parser.getAttributeValue("", "room-id"));

			LogUtils.d("reason::" + parser.getAttributeValue("", "reason"));
			return new AgentVideoWitness();
		}

	}

	public AgentVideoWitnessBean getBean() {
		return bean;
	}

	@Override
	public CharSequence getChildElementXML() {
		return null;
	}

	@Override
	public CharSequence toXML() {
		return null;
	}

}
