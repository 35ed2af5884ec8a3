/*
 * Builds a JCE request from several parts: an optional HClientInfo (tag 0), required sUid,
 * shtMarket and sCode (tags 1 to 3), a required map from Integer keys to HSubAlarmValue entries
 * (tag 4), and an optional int eExpire (tag 5). readFrom passes true as the required flag for tags
 * 1 to 4, so the stream treats a missing one as an error rather than falling back. writeTo skips
 * only the client info when it is null and writes every other field.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HSubAlarmExReq extends JceStruct {

    public HClientInfo stClient;
    public String sUid;
    public short shtMarket;
    public String sCode;
    public Map<Integer, HSubAlarmValue> mParam;
    public int eExpire;

    static HClientInfo cache_stClient;
    /**
     * Prototype map holding one entry under key 0; the entry only tells read the key and value
     * types to decode for tag 4.
     */
    static Map<Integer, HSubAlarmValue> cache_mParam;
    static int cache_eExpire;

    static {
        cache_stClient = new HClientInfo();
        cache_mParam = new HashMap<Integer, HSubAlarmValue>();
        Integer integer = Integer.valueOf(0);
        cache_mParam.put(integer, new HSubAlarmValue());
        cache_eExpire = 0;
    }

    public HSubAlarmExReq() {
        stClient = null;
        sUid = "";
        shtMarket = 0;
        sCode = "";
        mParam = null;
        // eExpire defaults to 100, so an incoming stream without tag 5 leaves it at 100.
        eExpire = 100;
    }

    public HSubAlarmExReq(HClientInfo stClient, String sUid, short shtMarket, String sCode, Map<Integer, HSubAlarmValue> mParam, int eExpire)
    {
        this.stClient = stClient;
        this.sUid = sUid;
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.mParam = mParam;
        this.eExpire = eExpire;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        jceinputstream.startRead();
        stClient = (HClientInfo)jceinputstream.read(cache_stClient, 0, false);
        sUid = jceinputstream.readString(1, true);
        shtMarket = jceinputstream.read(shtMarket, 2, true);
        sCode = jceinputstream.readString(3, true);
        mParam = (Map<Integer, HSubAlarmValue>)jceinputstream.read((Object)cache_mParam, 4, true);
        eExpire = jceinputstream.read(eExpire, 5, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(_jce_double_precision_);
        if (stClient != null) {
            jcebuffer.write(stClient, 0);
        }
        jcebuffer.write(sUid, 1);
        jcebuffer.write(shtMarket, 2);
        jcebuffer.write(sCode, 3);
        jcebuffer.write(mParam, 4);
        jcebuffer.write(eExpire, 5);
        jcebuffer.endWrite();
    }

    public void display(StringBuilder stringbuilder, int i)
    {
    }
}
