/*
 * Adds a typeex attribute after the message element's standard attributes when the message is
 * written as XML.
 */
package com.evvirio.vchat.api;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * 坐席消息：message 元素上多带一个扩展类型 typeex（如 agentvideowitness）
 */
public class ExpandMessage extends Message {

    private String typeEx;

    public void setTypeEx(String typeEx) {
        this.typeEx = typeEx;
    }

    @Override
    protected void addCommonAttributes(XmlStringBuilder xml) {
        super.addCommonAttributes(xml);
        // optAttribute leaves the attribute out while typeEx is null.
        xml.optAttribute("typeex", typeEx);
    }
}
