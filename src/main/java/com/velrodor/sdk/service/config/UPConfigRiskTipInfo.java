/*
 * Holds one risk tip with a type, a task name, two switch ints and an array of RiskStock entries,
 * serialized under tags 1 to 5. UPConfigRiskTipList decodes its list with a blank instance of this
 * class as the prototype.
 */
package com.velrodor.sdk.service.config;

import com.velrodor.taf.protocol.DataCenter.RiskStock;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 风险提示
 */
public final class UPConfigRiskTipInfo extends JceStruct {

    /**
     * 风险股票列表
     */
    public RiskStock[] riskStock = null;
    /**
     * 类型
     */
    public int type;
    /**
     * 任务名称
     */
    public String taskName;
    /**
     * Written on every call at tag 3, between taskName and iJySwitch.
     */
    public int iSmSwitch;
    /**
     * 交易开关
     */
    public int iJySwitch;

    public UPConfigRiskTipInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.type = jceInputStream.read(this.type, 1, false);
        this.taskName = jceInputStream.read(this.taskName, 2, false);
        this.iSmSwitch = jceInputStream.read(this.iSmSwitch, 3, false);
        this.iJySwitch = jceInputStream.read(this.iJySwitch, 4, false);
        // riskStock is declared first but carries the last tag, 5. A one-element array is passed
        // so the read call resolves to the array overload, and the field is replaced by whatever
        // that call returns.
        this.riskStock = jceInputStream.read(new RiskStock[]{new RiskStock()}, 5, false);
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.write(this.type, 1);
        if (this.taskName != null) {
            jceBuffer.write(this.taskName, 2);
        }
        jceBuffer.write(this.iSmSwitch, 3);
        jceBuffer.write(this.iJySwitch, 4);
        if (this.riskStock != null && this.riskStock.length > 0) {
            jceBuffer.write(this.riskStock, 5);
        }
    }

    public UPConfigRiskTipInfo(int type, String taskName, int iSmSwitch, int iJySwitch, RiskStock[] riskStock) {
        this.type = type;
        this.taskName = taskName;
        this.iSmSwitch = iSmSwitch;
        this.iJySwitch = iJySwitch;
        this.riskStock = riskStock;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
