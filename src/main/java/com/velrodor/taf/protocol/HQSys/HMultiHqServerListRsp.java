/*
 * Carries a two-level map from Integer keys to Integer keys to HFunctionType2Info at tag 0, plus a
 * boolean at tag 1 that defaults to true. A null map is left out on write, while the boolean is
 * written every time.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HMultiHqServerListRsp extends JceStruct {
    public Map<Integer, Map<Integer, HFunctionType2Info>> mSvr = null;
    public boolean bUseSDK = true;

    public HMultiHqServerListRsp() {
    }

    public HMultiHqServerListRsp(Map<Integer, Map<Integer, HFunctionType2Info>> mSvr, boolean bUseSDK) {
        this.mSvr = mSvr;
        this.bUseSDK = bUseSDK;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);

        if (null != this.mSvr) {
            jceBuffer.write(this.mSvr, 0);
        }

        jceBuffer.write(this.bUseSDK, 1);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        // Casting the template to Object sends the call to the generic read overload, and the raw
        // Map result is assigned to the typed field unchecked.
        this.mSvr = (Map) jceInputStream.read((Object) cache_mSvr, 0, false);
        this.bUseSDK = jceInputStream.read(this.bUseSDK, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    static Map<Integer, Map<Integer, HFunctionType2Info>> cache_mSvr;

    static {
        // The template map holds one entry with key 0, whose inner map maps 0 to a blank
        // HFunctionType2Info, which gives read the key and value types at both levels.
        cache_mSvr = new HashMap<>();
        Integer inte = 0;
        Map<Integer, HFunctionType2Info> innerMap = new HashMap<>();
        innerMap.put(inte, new HFunctionType2Info());
        cache_mSvr.put(inte, innerMap);
    }
}
