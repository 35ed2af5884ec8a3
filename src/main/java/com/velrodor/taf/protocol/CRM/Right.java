/*
 * Describes one permission entry as an ID plus start and end times, three strings under tags 0, 1
 * and 2; RightInfo carries arrays of these.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 权限详情
 */
public final class Right extends com.velrodor.taf.wup.jce.JceStruct {

    public String sMid = "";
    
    // 开始时间
    public String sStartTime = "";
    
    // 结束时间
    public String sEndTime = "";

    public Right() {
    }

    public Right(String sMid, String sStartTime, String sEndTime) {
        this.sMid = sMid;
        this.sStartTime = sStartTime;
        this.sEndTime = sEndTime;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // All three are written without null checks, matching readFrom, which reads each as a
        // required tag; each field starts as an empty string.
        jceBuffer.write(this.sMid, 0);
        jceBuffer.write(this.sStartTime, 1);
        jceBuffer.write(this.sEndTime, 2);
        jceBuffer.endStruct();
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();
        this.sMid = jceInputStream.readString(0, true);
        this.sStartTime = jceInputStream.readString(1, true);
        this.sEndTime = jceInputStream.readString(2, true);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
