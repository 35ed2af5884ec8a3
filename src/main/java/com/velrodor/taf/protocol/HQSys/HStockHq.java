/*
 * Aggregates one record made of two numbers and two strings at tags 0 to 3, followed by eighteen
 * optional nested objects and one Integer-keyed map at tags 4 to 22. readFrom decodes each tag in
 * ascending order, passing a static prototype for every nested object and for the map. writeTo
 * emits the same tags in the same order and skips any reference field that is null. Because the
 * nested fields start null, a new instance writes only tags 0 to 3.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HStockHq extends JceStruct {
    /**
     * shtPrecise is an int and shtSetcode a short, so they use the int and short overloads at tags
     * 0 and 1; changing either type changes the overload chosen.
     */
    public int shtPrecise = 0;
    public short shtSetcode = 0;
    /**
     * Both strings start empty rather than null, so writeTo emits tags 2 and 3 even for a new
     * instance; setting them to null leaves those tags out.
     */
    public String sCode = "";
    public String sName = "";
    /**
     * The nested fields have no initializer and start null; each one is written only after it has
     * been set.
     */
    public HStockSimHq stSimHq ;
    public HStockExHq stExHq ;
    public HStockQhHq stQhHq ;
    public HTolMoneyFlow stMF ;
    public HDDERank stDDE ;
    public HBlockIndexHq stBlockHq ;
    public HStockDeriveHqNew stDeriveHq ;
    public HStockCwHq stCwHq ;
    public HStockZQHq stZQhq ;
    /**
     * Five fields of the same type occupy tags 13 to 17, each with its own static prototype; only
     * their position in readFrom and writeTo ties each field to its tag.
     */
    public HTolMoneyFlow st3MinMF ;
    public HTolMoneyFlow st5MinMF ;
    public HTolMoneyFlow st10MinMF ;
    public HTolMoneyFlow st30MinMF ;
    public HTolMoneyFlow st60MinMF ;
    public HStockTB stTB ;
    public HTolMoneyFlowSet stDayMF ;
    public HOptionHq stOpt ;
    public Map<Integer, HSimpleMoneyFlow> mapSimMf = null;
    public HStockHK stHK ;

    public HStockHq() {
    }

    /**
     * Reads tags 0 to 22 in ascending order with the optional flag; each nested read is cast to
     * the field's type, and the map read goes through an unchecked cast.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.shtPrecise = _is.read(this.shtPrecise, 0, false);
        this.shtSetcode = _is.read(this.shtSetcode, 1, false);
        this.sCode = _is.readString(2, false);
        this.sName = _is.readString(3, false);
        this.stSimHq = (HStockSimHq) _is.read(cache_stSimHq, 4, false);
        this.stExHq = (HStockExHq) _is.read(cache_stExHq, 5, false);
        this.stQhHq = (HStockQhHq) _is.read(cache_stQhHq, 6, false);
        this.stMF = (HTolMoneyFlow) _is.read(cache_stMF, 7, false);
        this.stDDE = (HDDERank) _is.read(cache_stDDE, 8, false);
        this.stBlockHq = (HBlockIndexHq) _is.read(cache_stBlockHq, 9, false);
        this.stDeriveHq = (HStockDeriveHqNew) _is.read(cache_stDeriveHq, 10, false);
        this.stCwHq = (HStockCwHq) _is.read(cache_stCwHq, 11, false);
        this.stZQhq = (HStockZQHq) _is.read(cache_stZQhq, 12, false);
        this.st3MinMF = (HTolMoneyFlow) _is.read(cache_st3MinMF, 13, false);
        this.st5MinMF = (HTolMoneyFlow) _is.read(cache_st5MinMF, 14, false);
        this.st10MinMF = (HTolMoneyFlow) _is.read(cache_st10MinMF, 15, false);
        this.st30MinMF = (HTolMoneyFlow) _is.read(cache_st30MinMF, 16, false);
        this.st60MinMF = (HTolMoneyFlow) _is.read(cache_st60MinMF, 17, false);
        this.stTB = (HStockTB) _is.read(cache_stTB, 18, false);
        this.stDayMF = (HTolMoneyFlowSet) _is.read(cache_stDayMF, 19, false);
        this.stOpt = (HOptionHq) _is.read(cache_stOpt, 20, false);
        // The cast to Object binds the call to the general read overload, which receives the
        // one-entry prototype map.
        this.mapSimMf = (Map<Integer, HSimpleMoneyFlow>) _is.read((Object) cache_mapSimMf, 21, false);
        this.stHK = (HStockHK) _is.read(cache_stHK, 22, false);
        // The precision is captured after the last tag so that writeTo can restore it before the
        // first one.
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    /**
     * Worked case: on a new instance with only stExHq and stHK set, the output holds tags 0, 1, 2,
     * 3, 5 and 22 and nothing for the other nested tags.
     */
    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.shtPrecise, 0);
        _os.write(this.shtSetcode, 1);
        if(this.sCode != null) {
            _os.write(this.sCode, 2);
        }
        if(this.sName != null) {
            _os.write(this.sName, 3);
        }
        if(this.stSimHq != null) {
            _os.write(this.stSimHq, 4);
        }
        if(this.stExHq != null) {
            _os.write(this.stExHq, 5);
        }
        if(this.stQhHq != null) {
            _os.write(this.stQhHq, 6);
        }
        if(this.stMF != null) {
            _os.write(this.stMF, 7);
        }
        if(this.stDDE != null) {
            _os.write(this.stDDE, 8);
        }
        if(this.stBlockHq != null) {
            _os.write(this.stBlockHq, 9);
        }
        if(this.stDeriveHq != null) {
            _os.write(this.stDeriveHq, 10);
        }
        if(this.stCwHq != null) {
            _os.write(this.stCwHq, 11);
        }
        if(this.stZQhq != null) {
            _os.write(this.stZQhq, 12);
        }
        if(this.st3MinMF != null) {
            _os.write(this.st3MinMF, 13);
        }
        if(this.st5MinMF != null) {
            _os.write(this.st5MinMF, 14);
        }
        if(this.st10MinMF != null) {
            _os.write(this.st10MinMF, 15);
        }
        if(this.st30MinMF != null) {
            _os.write(this.st30MinMF, 16);
        }
        if(this.st60MinMF != null) {
            _os.write(this.st60MinMF, 17);
        }
        if(this.stTB != null) {
            _os.write(this.stTB, 18);
        }
        if(this.stDayMF != null) {
            _os.write(this.stDayMF, 19);
        }
        if(this.stOpt != null) {
            _os.write(this.stOpt, 20);
        }
        if(this.mapSimMf != null) {
            _os.write(this.mapSimMf, 21);
        }
        if(this.stHK != null) {
            _os.write(this.stHK, 22);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
    /**
     * These static prototypes are shared by all instances and all reads. They sit below the
     * methods, but class initialization runs these initializers and the static block in textual
     * order before any instance can exist, so none is null when readFrom runs.
     */
    static HStockSimHq cache_stSimHq  = new HStockSimHq();
    static HStockExHq cache_stExHq  = new HStockExHq();
    static HStockQhHq cache_stQhHq  = new HStockQhHq();
    static HTolMoneyFlow cache_stMF  = new HTolMoneyFlow();
    static HDDERank cache_stDDE  = new HDDERank();
    static HBlockIndexHq cache_stBlockHq  = new HBlockIndexHq();
    static HStockDeriveHqNew cache_stDeriveHq  = new HStockDeriveHqNew();
    static HStockCwHq cache_stCwHq  = new HStockCwHq();
    static HStockZQHq cache_stZQhq  = new HStockZQHq();
    static HTolMoneyFlow cache_st3MinMF  = new HTolMoneyFlow();
    static HTolMoneyFlow cache_st5MinMF  = new HTolMoneyFlow();
    static HTolMoneyFlow cache_st10MinMF  = new HTolMoneyFlow();
    static HTolMoneyFlow cache_st30MinMF  = new HTolMoneyFlow();
    static HTolMoneyFlow cache_st60MinMF  = new HTolMoneyFlow();
    static HStockTB cache_stTB  = new HStockTB();
    static HTolMoneyFlowSet cache_stDayMF  = new HTolMoneyFlowSet();
    static HOptionHq cache_stOpt  = new HOptionHq();
    /**
     * This one-entry map, key 0 to a fresh HSimpleMoneyFlow, is the prototype passed for tag 21.
     */
    static Map<Integer, HSimpleMoneyFlow> cache_mapSimMf  = new HashMap<>();
    static HStockHK cache_stHK ;
    static {
        cache_mapSimMf.put(0, new HSimpleMoneyFlow());
        cache_stHK = new HStockHK();
    }

    /**
     * Stores every argument by reference, nested objects and the map included, so a caller who
     * keeps and changes them changes what this object later writes; null arguments leave the
     * matching tags out of writeTo.
     */
    public HStockHq(int shtPrecise, short shtSetcode, String sCode, String sName, HStockSimHq stSimHq, HStockExHq stExHq, HStockQhHq stQhHq, HTolMoneyFlow stMF, HDDERank stDDE, HBlockIndexHq stBlockHq, HStockDeriveHqNew stDeriveHq, HStockCwHq stCwHq, HStockZQHq stZQhq, HTolMoneyFlow st3MinMF, HTolMoneyFlow st5MinMF, HTolMoneyFlow st10MinMF, HTolMoneyFlow st30MinMF, HTolMoneyFlow st60MinMF, HStockTB stTB, HTolMoneyFlowSet stDayMF, HOptionHq stOpt, Map<Integer, HSimpleMoneyFlow> mapSimMf, HStockHK stHK) {
        this.shtPrecise = shtPrecise;
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.stSimHq = stSimHq;
        this.stExHq = stExHq;
        this.stQhHq = stQhHq;
        this.stMF = stMF;
        this.stDDE = stDDE;
        this.stBlockHq = stBlockHq;
        this.stDeriveHq = stDeriveHq;
        this.stCwHq = stCwHq;
        this.stZQhq = stZQhq;
        this.st3MinMF = st3MinMF;
        this.st5MinMF = st5MinMF;
        this.st10MinMF = st10MinMF;
        this.st30MinMF = st30MinMF;
        this.st60MinMF = st60MinMF;
        this.stTB = stTB;
        this.stDayMF = stDayMF;
        this.stOpt = stOpt;
        this.mapSimMf = mapSimMf;
        this.stHK = stHK;
    }
}
