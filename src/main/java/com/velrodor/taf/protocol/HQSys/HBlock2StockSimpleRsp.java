/*
 * Holds one map from string keys to HType2StockSimpleRsp values and serializes it under tag 1.
 * writeTo puts the map into a JceBuffer between startWrite and finishWrite. readFrom pulls it back
 * from a JceInputStream with the static one-entry map as the template.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class  HBlock2StockSimpleRsp extends JceStruct {

    /**
     * Built once in the static block with a single default HType2StockSimpleRsp entry; it is only
     * passed to read as a template and is never written out.
     */
    static Map<String, HType2StockSimpleRsp> cache_mStockList;


    static {

        cache_mStockList = new HashMap<String, HType2StockSimpleRsp>();

        HType2StockSimpleRsp stockRsp = new HType2StockSimpleRsp();

        cache_mStockList.put("", stockRsp);

    }

    public Map<String, HType2StockSimpleRsp> mStockList = null;


    public HBlock2StockSimpleRsp() {

    }


    @Override
    public void writeTo(JceBuffer _os) {

        _os.startWrite(_jce_double_precision_);

        // A null map leaves tag 1 out of the output entirely, while an empty map is still written.
        if ((null != mStockList)) {

            _os.write(mStockList, 1);

        }

        _os.finishWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    @Override
    public void readFrom(JceInputStream _is) {

        _is.startRead();

        mStockList = (Map<String, HType2StockSimpleRsp>) _is.read((Object) cache_mStockList, 1, false);

        // The value finishRead returns is kept in the inherited field and handed to startWrite the
        // next time this object is written.
        _jce_double_precision_ = _is.finishRead();

    }


    public HBlock2StockSimpleRsp(Map<String, HType2StockSimpleRsp> mStockList) {

        this.mStockList = mStockList;

    }

}
