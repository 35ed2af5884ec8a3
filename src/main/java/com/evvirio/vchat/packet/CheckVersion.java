/*
 * Sends a version check built from CheckVersionParam and parses the reply's attributes into a
 * static CheckVersionBean. The outgoing element carries only the non-empty version, hash and
 * resource. The provider returns an empty CheckVersion, and callers read the result through
 * getBean.
 */
package com.evvirio.vchat.packet;

import com.evvirio.vchat.bean.CheckVersionBean;
import com.evvirio.vchat.param.CheckVersionParam;
import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 版本检查
 */
public class CheckVersion extends IQ {

	public static final String ELEMENT_NAME = "checkVersion";
	public static final String NAMESPACE = "jabbe:iq:checkVersion";
	/**
	 * The bean is static and shared by all instances, and it is replaced on every parse.
	 */
	public static CheckVersionBean bean;
	public CheckVersionParam param;

	/**
	 * Used for outgoing checks; getChildElementXML needs a non-null param.
	 */
	public CheckVersion(CheckVersionParam param) {
		this.param = param;
	}

	public static class Provider implements IQProvider {

		@Override
		public CheckVersion parseIQ(XmlPullParser parser) throws XmlPullParserException, IOException, SmackException {
			CheckVersion checkVersion = new CheckVersion();
			// Reads attributes of the current element only and does not advance the parser.
			bean = new CheckVersionBean();
			bean.setClient_ip(parser.getAttributeValue("", "client-ip"));
			bean.setErrorCode(parser.getAttributeValue("", "errorCode"));
			bean.setResource(parser.getAttributeValue("", "resource"));
			bean.setVersion(parser.getAttributeValue("", "version"));

			LogUtils.d("bean.getClient_ip()::" + bean.getClient_ip());
			return checkVersion;
		}

	}

	/**
	 * Used by the provider for replies. Its param stays null, so it cannot build outgoing XML.
	 */
	public CheckVersion() {
	}

	public CheckVersionBean getBean() {
		return bean;
	}

	/**
	 * Empty or null values are skipped. For example, version "1.0", hash empty and resource
	 * "android" give <checkVersion xmlns="jabbe:iq:checkVersion" version="1.0"
	 * resource="android"/>.
	 */
	@Override
	public CharSequence getChildElementXML() {
		String version = param.getVersion();
		String hash = param.getHash();
		String resource = param.getResource();
		StringBuilder sb = new StringBuilder();
		sb.append("<checkVersion xmlns=\"" + NAMESPACE + "\"");

		if (version != null && !"".equals(version)) {
			sb.append(" version=\"" + version + "\" ");
		}
		if (hash != null && !"".equals(hash)) {
			sb.append(" hash=\"" + hash + "\" ");
		}
		if (resource != null && !"".equals(resource)) {
			sb.append(" resource=\"" + resource + "\"");
		}
		sb.append("/>");
		return sb.toString();
	}

}
