/*
 * Groups four String-keyed maps, each with its own value struct (FBlockZTData, FBlockTimeTrail,
 * FBlockStockTrail, FBlockZTStatic), under tags 0 to 3. Every map is optional: readFrom accepts
 * any of them missing, and writeTo leaves out any that is null. The four maps share String keys,
 * but nothing here checks that their key sets match.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

import java.util.HashMap;
import java.util.Map;

public final class FBlockAllData extends JceStruct {

    public Map<String, FBlockZTData> ztBlock = null;

    public Map<String, FBlockTimeTrail> ztTimeTrail = null;

    public Map<String, FBlockStockTrail> ztStockTrail = null;

    public Map<String, FBlockZTStatic> ztStatic = null;

    public FBlockAllData() {
    }

    public FBlockAllData(Map<String, FBlockZTData> ztBlock, Map<String, FBlockTimeTrail> ztTimeTrail, Map<String, FBlockStockTrail> ztStockTrail, Map<String, FBlockZTStatic> ztStatic) {
        this.ztBlock = ztBlock;
        this.ztTimeTrail = ztTimeTrail;
        this.ztStockTrail = ztStockTrail;
        this.ztStatic = ztStatic;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Each map is read through the Object overload with a one-entry template map that tells
        // read which value struct to build. The tags here match those in writeTo, and changing a
        // tag on one side only would put values into the wrong map or leave it empty.
        this.ztBlock = (Map<String, FBlockZTData>) jceInputStream.read((Object) cache_ztBlock, 0, false);
        this.ztTimeTrail = (Map<String, FBlockTimeTrail>) jceInputStream.read((Object) cache_ztTimeTrail, 1, false);
        this.ztStockTrail = (Map<String, FBlockStockTrail>) jceInputStream.read((Object) cache_ztStockTrail, 2, false);
        this.ztStatic = (Map<String, FBlockZTStatic>) jceInputStream.read((Object) cache_ztStatic, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.ztBlock != null) {
            jceBuffer.write(this.ztBlock, 0);
        }
        if (this.ztTimeTrail != null) {
            jceBuffer.write(this.ztTimeTrail, 1);
        }
        if (this.ztStockTrail != null) {
            jceBuffer.write(this.ztStockTrail, 2);
        }
        if (this.ztStatic != null) {
            jceBuffer.write(this.ztStatic, 3);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    static Map<String, FBlockZTData> cache_ztBlock = new HashMap<String, FBlockZTData>();

    static Map<String, FBlockTimeTrail> cache_ztTimeTrail = new HashMap<String, FBlockTimeTrail>();

    static Map<String, FBlockStockTrail> cache_ztStockTrail = new HashMap<String, FBlockStockTrail>();

    static Map<String, FBlockZTStatic> cache_ztStatic = new HashMap<String, FBlockZTStatic>();

    static {
        cache_ztBlock.put("", new FBlockZTData());
        cache_ztTimeTrail.put("", new FBlockTimeTrail());
        cache_ztStockTrail.put("", new FBlockStockTrail());
        cache_ztStatic.put("", new FBlockZTStatic());
    }
}
