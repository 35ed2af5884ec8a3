/*
 * Wraps a map from Integer keys to arrays of FEarnMoneyEffectInfo under tag 0. readFrom decodes it
 * with a static template, and writeTo emits it only when non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FEarnMoneyEffect extends JceStruct {
    /**
     * The template holds one entry, key 0 mapped to a one-element array, which gives the reader
     * the key type, the array type and its element type.
     */
    static Map<Integer, FEarnMoneyEffectInfo[]> cache_mapMakeMoney = new HashMap<>();
    public Map<Integer, FEarnMoneyEffectInfo[]> mapMakeMoney = null;

    static {
        Integer integer = 0;
        FEarnMoneyEffectInfo[] infos = {new FEarnMoneyEffectInfo()};
        cache_mapMakeMoney.put(integer, infos);
    }

    @Override
    public void readFrom(JceInputStream jceis) {
        jceis.beginRead();
        // The raw cast depends on the template to fix what the decoded keys and values are.
        this.mapMakeMoney = (Map) jceis.read((Object) cache_mapMakeMoney, 0, false);
        this._jce_double_precision_ = jceis.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceos) {
        jceos.beginWrite(this._jce_double_precision_);
        if (this.mapMakeMoney != null) {
            jceos.write(this.mapMakeMoney, 0);
        }
        jceos.endWrite();
    }

    public FEarnMoneyEffect() {
    }

    public FEarnMoneyEffect(Map<Integer, FEarnMoneyEffectInfo[]> mapMakeMoney) {
        this.mapMakeMoney = mapMakeMoney;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
