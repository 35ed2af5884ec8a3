/*
 * Returns a status int at tag 0 and an optional array of ModuleInfo at tag 1. writeTo omits the
 * array when it is null. readFrom reads it with the flag set to false, passing a static
 * one-element template array and casting the result to ModuleInfo[].
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * module列表响应
 */
public final class ReadModuleRsp extends JceStruct {

    /**
     * 错误码
     */
    public int iRet = 0;
    /**
     * 模块列表
     */
    public ModuleInfo[] stModules = null;

    public ReadModuleRsp() {
    }

    public ReadModuleRsp(int iRet, ModuleInfo[] stModules) {
        this.iRet = iRet;
        this.stModules = stModules;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.writeInt(iRet, 0);
        if (null != stModules) {
            jceBuffer.writeArray(stModules, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iRet = jceInputStream.readInt(this.iRet, 0, true);
        this.stModules = (ModuleInfo[]) jceInputStream.readArray(cache_stModules, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

    static ModuleInfo[] cache_stModules = null;

    static {
        // Runs once when the class loads, replacing the null initializer above with an array that
        // holds one default ModuleInfo, before any readFrom can use it.
        cache_stModules = new ModuleInfo[1];
        cache_stModules[0] = new ModuleInfo();
    }
}
