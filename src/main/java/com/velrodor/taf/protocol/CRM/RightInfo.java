/*
 * Bundles extended rights: an array of Right entries, a quote-rights string, an sRD string and a
 * unique-client flag, under tags 0, 1, 2 and 4, with tag 3 unused. All four are read as optional;
 * the array and both strings are written only when non-null, while the boolean is always written.
 */
package com.velrodor.taf.protocol.CRM;

/**
 * 扩展权限信息
 */
public final class RightInfo extends com.velrodor.taf.wup.jce.JceStruct {

    // 权限详情
    public Right[] stRights = null;
    
    // 行情权限
    public String sHqRights = "";
    
    public String sRD = "";
    
    // 是否单一客户端登录
    public boolean sUniqueClient = true;

    public RightInfo() {
    }

    public RightInfo(Right[] stRights, String sHqRights, String sRD, boolean sUniqueClient) {
        this.stRights = stRights;
        this.sHqRights = sHqRights;
        this.sRD = sRD;
        this.sUniqueClient = sUniqueClient;
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stRights) {
            jceBuffer.write(this.stRights, 0);
        }
        if (null != this.sHqRights) {
            jceBuffer.write(this.sHqRights, 1);
        }
        if (null != this.sRD) {
            jceBuffer.write(this.sRD, 2);
        }
        jceBuffer.write(this.sUniqueClient, 4);
        jceBuffer.endStruct();
    }

    /**
     * One-element array whose single element is a fresh Right, passed to read as the template for
     * tag 0; the static block below fills it when the class is initialised, before any readFrom
     * can run.
     */
    static Right[] cache_stRights;

    static {
        cache_stRights = new Right[1];
        cache_stRights[0] = new Right();
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream jceInputStream) {
        jceInputStream.beginStruct();

        this.stRights = (Right[]) jceInputStream.read(cache_stRights, 0, false);

        this.sHqRights = jceInputStream.readString(1, false);

        this.sRD = jceInputStream.readString(2, false);

        this.sUniqueClient = jceInputStream.read(this.sUniqueClient, 4, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
