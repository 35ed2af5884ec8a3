/*
 * Describes one listed instrument: code, market, name, type, a flag, a transaction status and
 * pinyin strings, under tags 1 through 7. Primitive fields are always written, while the code,
 * name and pinyin array are skipped when null. Every field is optional on read and decoded in
 * ascending tag order before the double-precision setting. MarketStockRsp decodes its array into
 * instances of this type.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MarketStock extends JceStruct {
    /**
     * Declared short, so tag 5 goes through readShort and writeShort.
     */
    public short bFlag = 0;
    public byte bTransactionStatus = 0;
    public String sCode = "";
    public String sName = "";
    public short shtMarket = 0;
    public short shtType = 0;
    /**
     * Shared sample with one empty string, passed to readStringArray for tag 7.
     */
    static String[] cache_vPinyin = new String[1];
    public String[] vPinyin = null;

    static {
        cache_vPinyin[0] = "";
    }

    public MarketStock() {
    }

    /**
     * Parameter order follows tags 1 to 7, not the order in which the fields are declared.
     */
    public MarketStock(String sCode, short shtMarket, String sName, short shtType, short bFlag, byte bTransactionStatus,
            String[] vPinyin) {
        this.sCode = sCode;
        this.shtMarket = shtMarket;
        this.sName = sName;
        this.shtType = shtType;
        this.bFlag = bFlag;
        this.bTransactionStatus = bTransactionStatus;
        this.vPinyin = vPinyin;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sCode = jceInputStream.readString(1, false);
        this.shtMarket = jceInputStream.readShort(this.shtMarket, 2, false);
        this.sName = jceInputStream.readString(3, false);
        this.shtType = jceInputStream.readShort(this.shtType, 4, false);
        this.bFlag = jceInputStream.readShort(this.bFlag, 5, false);
        this.bTransactionStatus = jceInputStream.readByte(this.bTransactionStatus, 6, false);
        this.vPinyin = jceInputStream.readStringArray(cache_vPinyin, 7, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        if (this.sCode != null) {
            jceBuffer.writeString(this.sCode, 1);
        }
        jceBuffer.writeShort(this.shtMarket, 2);
        if (this.sName != null) {
            jceBuffer.writeString(this.sName, 3);
        }
        jceBuffer.writeShort(this.shtType, 4);
        jceBuffer.writeShort(this.bFlag, 5);
        // The byte field uses writeByte under tag 6, matching readByte in readFrom.
        jceBuffer.writeByte(this.bTransactionStatus, 6);
        if (this.vPinyin != null) {
            jceBuffer.writeArray(this.vPinyin, 7);
        }
        jceBuffer.endWrite();
    }
}
