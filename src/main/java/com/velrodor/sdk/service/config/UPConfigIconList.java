package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 获得图标信息列表
 */
public final class UPConfigIconList extends JceStruct {

    /**
     * 图标类型
     */
    public String type;
    /**
     * 信息列表
     */
    public List<UPConfigIconInfo> icons;

    public UPConfigIconList() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.type = jceInputStream.read(this.type, 1, false);
        // the single element serves as the prototype for decoding list entries
        List<UPConfigIconInfo> list = new ArrayList<>(1);
        list.add(new UPConfigIconInfo());
        // The tag number is 2 here, and it must stay in step with writeTo below.
        this.icons = (List<UPConfigIconInfo>) jceInputStream.read((Object) list, 2, false);
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // type is optional, like the strings in the other structs, so it is written only when set.
        if (this.type != null) {
            jceBuffer.write(this.type, 1);
        }
        if (this.icons != null && !this.icons.isEmpty()) {
            jceBuffer.write(this.icons, 2);
        }
    }

    public UPConfigIconList(String type, List<UPConfigIconInfo> icons) {
        this.type = type;
        this.icons = icons;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
