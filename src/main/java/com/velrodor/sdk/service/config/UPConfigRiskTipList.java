/*
 * Groups UPConfigRiskTipInfo entries under an int type at tags 1 and 2, and forms the middle level
 * between UPConfigRiskTipAllList and the individual tips.
 */
package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险提示列表
 */
public final class UPConfigRiskTipList extends JceStruct {

    /**
     * 类型
     */
    public int type;
    /**
     * 风险提示信息列表
     */
    public List<UPConfigRiskTipInfo> infos;

    public UPConfigRiskTipList() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.type = jceInputStream.read(this.type, 1, false);
        // the single element serves as the prototype for decoding list entries
        List<UPConfigRiskTipInfo> list = new ArrayList<>(1);
        list.add(new UPConfigRiskTipInfo());
        // The Object cast selects the generic read overload; its result replaces infos even if the
        // constructor had set it.
        this.infos = (List<UPConfigRiskTipInfo>) jceInputStream.read((Object) list, 2, false);
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.write(this.type, 1);
        // type is always written, while a null or empty infos list is left out, so those two cases
        // encode identically.
        if (this.infos != null && !this.infos.isEmpty()) {
            jceBuffer.write(this.infos, 2);
        }
    }

    public UPConfigRiskTipList(int type, List<UPConfigRiskTipInfo> infos) {
        this.type = type;
        this.infos = infos;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
