/*
 * Container holding a list of message categories under tag 1; decoding goes two levels deeper,
 * since each category entry decodes its own UPConfigMessageInfo list.
 */
package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息分类列表
 */
public final class UPConfigMessageCategoryList extends JceStruct {

    /**
     * 分类列表
     */
    public List<UPConfigMessageCategoryInfo> categories;

    public UPConfigMessageCategoryList() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // the single element serves as the prototype for decoding list entries
        List<UPConfigMessageCategoryInfo> list = new ArrayList<>(1);
        list.add(new UPConfigMessageCategoryInfo());
        // The only field uses tag 1, and the cast to Object routes the call to the generic read
        // overload.
        this.categories = (List<UPConfigMessageCategoryInfo>) jceInputStream.read((Object) list, 1, false);
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // With a null or empty list nothing is written, so the encoded struct carries no fields at
        // all.
        if (this.categories != null && !this.categories.isEmpty()) {
            jceBuffer.write(this.categories, 1);
        }
    }

    public UPConfigMessageCategoryList(List<UPConfigMessageCategoryInfo> categories) {
        this.categories = categories;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
