/*
 * Groups a list of UPConfigMessageInfo entries under an int category, serialized as tag 1 for the
 * category and tag 2 for the messages. UPConfigMessageCategoryList in turn decodes lists of this
 * class by passing a blank instance.
 */
package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息分类信息
 */
public final class UPConfigMessageCategoryInfo extends JceStruct {

    /**
     * 分类
     */
    public int category;
    /**
     * 消息列表
     */
    public List<UPConfigMessageInfo> messages;

    public UPConfigMessageCategoryInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.category = jceInputStream.read(this.category, 1, false);
        // the single element serves as the prototype for decoding list entries
        List<UPConfigMessageInfo> list = new ArrayList<>(1);
        list.add(new UPConfigMessageInfo());
        // Casting the list to Object selects the generic read overload; the result is cast back
        // unchecked to the message list type.
        this.messages = (List<UPConfigMessageInfo>) jceInputStream.read((Object) list, 2, false);
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.write(this.category, 1);
        // category is always written, but messages are skipped when null or empty, so those two
        // cases encode the same.
        if (this.messages != null && !this.messages.isEmpty()) {
            jceBuffer.write(this.messages, 2);
        }
    }

    public UPConfigMessageCategoryInfo(int category, List<UPConfigMessageInfo> messages) {
        this.category = category;
        this.messages = messages;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
