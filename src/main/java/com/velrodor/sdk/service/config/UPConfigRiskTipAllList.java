/*
 * Outer container for risk tips: tag 1 holds a list of UPConfigRiskTipList groups, each of which
 * holds UPConfigRiskTipInfo entries. ConfigLoader.loadRiskTips delivers this type to its listener.
 */
package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险提示全部列表
 */
public final class UPConfigRiskTipAllList extends JceStruct {

    /**
     * 风险提示列表
     */
    public List<UPConfigRiskTipList> infos;

    public UPConfigRiskTipAllList() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // the single element serves as the prototype for decoding list entries
        List<UPConfigRiskTipList> list = new ArrayList<>(1);
        list.add(new UPConfigRiskTipList());
        // The cast to Object selects the generic read overload, and the result is cast back
        // unchecked to the group list.
        this.infos = (List<UPConfigRiskTipList>) jceInputStream.read((Object) list, 1, false);
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        if (this.infos != null && !this.infos.isEmpty()) {
            jceBuffer.write(this.infos, 1);
        }
    }

    public UPConfigRiskTipAllList(List<UPConfigRiskTipList> infos) {
        this.infos = infos;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
