/*
 * Struct for one message's two int module codes, id, time and an optional StockInfo at tags 0 to
 * 4. writeTo always sends the first four tags and sends tag 4 only when stStock is non-null.
 * readFrom reads all five as optional, with cache_stStock as the sample for the StockInfo type.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MsgDetailInfo extends JceStruct {
    static int cache_eModule;
    static int cache_eSubModule;
    static StockInfo cache_stStock;
    public int eModule = 0;
    public int eSubModule = 0;
    public long nMsgId = 0L;
    public long lMsgTime = 0L;
    /**
     * stStock starts as null, so a default instance writes tags 0 to 3 only.
     */
    public StockInfo stStock = null;

    public MsgDetailInfo() {
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        os.write(this.eModule, 0);
        os.write(this.eSubModule, 1);
        os.write(this.nMsgId, 2);
        os.write(this.lMsgTime, 3);
        if(this.stStock != null) {
            os.write(this.stStock, 4);
        }

        os.finish();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.begin();
        this.eModule = is.read(this.eModule, 0, false);
        this.eSubModule = is.read(this.eSubModule, 1, false);
        this.nMsgId = is.read(this.nMsgId, 2, false);
        this.lMsgTime = is.read(this.lMsgTime, 3, false);
        this.stStock = (StockInfo)is.read(cache_stStock, 4, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    /**
     * Fields are reset to their defaults and then overwritten, so the result holds exactly the
     * arguments, and passing null for stStock drops tag 4.
     */
    public MsgDetailInfo(int eModule, int eSubModule, long nMsgId, long lMsgTime, StockInfo stStock) {
        this.eModule = 0;
        this.eSubModule = 0;
        this.nMsgId = 0L;
        this.lMsgTime = 0L;
        this.stStock = null;
        this.eModule = eModule;
        this.eSubModule = eSubModule;
        this.nMsgId = nMsgId;
        this.lMsgTime = lMsgTime;
        this.stStock = stStock;
    }

    static {
        cache_eModule = 0;
        cache_eSubModule = 0;
        cache_stStock = new StockInfo();
    }
}
