/*
 * Wraps a type, a display type and a list of UPConfigAnnouncementInfo entries for tagged
 * serialization, using tags 1, 2 and 3 in both directions.
 */
package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表
 */
public final class UPConfigAnnouncementList extends JceStruct {

    /**
     * 类型
     */
    public int type;
    /**
     * 显示类型
     */
    public int showType;
    /**
     * 公告列表
     */
    public List<UPConfigAnnouncementInfo> announcements;

    public UPConfigAnnouncementList() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.type = jceInputStream.read(this.type, 1, false);
        this.showType = jceInputStream.read(this.showType, 2, false);
        // the single element serves as the prototype for decoding list entries
        List<UPConfigAnnouncementInfo> list = new ArrayList<>(1);
        list.add(new UPConfigAnnouncementInfo());
        // The cast to Object selects the stream's generic read overload, and the returned object
        // is then cast back unchecked to the typed list; tag 3 holds the entries.
        this.announcements = (List<UPConfigAnnouncementInfo>) jceInputStream.read((Object) list, 3, false);
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.write(this.type, 1);
        jceBuffer.write(this.showType, 2);
        // A null list and an empty list are both skipped, so they encode identically and a reader
        // cannot tell them apart.
        if (this.announcements != null && !this.announcements.isEmpty()) {
            jceBuffer.write(this.announcements, 3);
        }
    }

    public UPConfigAnnouncementList(int type, int showType, List<UPConfigAnnouncementInfo> announcements) {
        this.type = type;
        this.showType = showType;
        this.announcements = announcements;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
