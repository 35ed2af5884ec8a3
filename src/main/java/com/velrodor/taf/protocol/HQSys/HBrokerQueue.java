/*
 * Pairs a short set code and a string code with two maps, one for the buy side and one for the
 * sell side, each from an Integer key to an HBrokerData array. writeTo emits tags 0 through 3,
 * skipping the code and either map when null. readFrom reads the maps through static one-entry
 * templates, whose value type is an array holding one default HBrokerData.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.Map;

public final class  HBrokerQueue extends JceStruct {

    /**
     * These two maps are templates only: each holds a single key-0 entry mapping to a one-element
     * HBrokerData array, and neither is ever serialized.
     */
    static Map<Integer, HBrokerData[]> cache_buySide;
    static Map<Integer, HBrokerData[]> cache_sellSide;


    static {

        // The buy and sell templates are built the same way but as separate maps and arrays, so
        // the two sides share no objects.
        Integer buyKey = 0;

        HBrokerData[] buyDatas = new HBrokerData[1];
    
        HBrokerData buyData = new HBrokerData();
    
        buyDatas[0] = buyData;
        cache_buySide = new java.util.HashMap<Integer, HBrokerData[]>();

        cache_buySide.put(buyKey, buyDatas);

        Integer sellKey = 0;

        HBrokerData[] sellDatas = new HBrokerData[1];
    
        HBrokerData sellData = new HBrokerData();
    
        sellDatas[0] = sellData;
        cache_sellSide = new java.util.HashMap<Integer, HBrokerData[]>();

        cache_sellSide.put(sellKey, sellDatas);

    }

    public  short shtSetcode = 0;

    public String sCode = "";

    public Map<Integer, HBrokerData[]> buySide = null;

    public Map<Integer, HBrokerData[]> sellSide = null;


    public HBrokerQueue() {

    }


    @Override
    public void writeTo(JceBuffer _os) {

        _os.startWrite(_jce_double_precision_);

        _os.write(shtSetcode, 0);

        if ((null != sCode)) {

            _os.write(sCode, 1);

        }

        // A null side map omits its tag, so a queue with only sell data still writes tags 0, 1 and
        // 3.
        if ((null != buySide)) {

            _os.write(buySide, 2);

        }

        if ((null != sellSide)) {

            _os.write(sellSide, 3);

        }

        _os.finishWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    @Override
    public void readFrom(JceInputStream _is) {

        _is.startRead();

        shtSetcode = _is.read(shtSetcode, 0, false);

        sCode = _is.readString(1, false);

        // The unchecked casts rely on the templates having the same Integer-to-HBrokerData-array
        // shape as the fields.
        buySide = (Map<Integer, HBrokerData[]>) _is.read((Object) cache_buySide, 2, false);

        sellSide = (Map<Integer, HBrokerData[]>) _is.read((Object) cache_sellSide, 3, false);

        _jce_double_precision_ = _is.finishRead();

    }


    /**
     * Keeps the given maps by reference, with no copy and no null checks.
     */
    public HBrokerQueue(short shtSetcode, String sCode, Map<Integer, HBrokerData[]> buySide, Map<Integer, HBrokerData[]> sellSide) {

        this.shtSetcode = shtSetcode;

        this.sCode = sCode;

        this.buySide = buySide;

        this.sellSide = sellSide;

    }

}
