/*
 * Describes one option contract in 24 fields on contiguous tags 0 to 23 and converts it to and
 * from the JCE tagged format. readFrom and writeTo visit the tags in the same ascending order, so
 * a field's tag in one must match the other. The five strings, at tags 1 to 4 and 22, are written
 * only when non-null, and every numeric field is always written. The precision value returned by
 * endRead is stored in the inherited field and passed to startWrite.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptionBaseInfo extends JceStruct {
    /**
     * Unlike the sibling classes, this one starts at tag 0, with a short, so the short read and
     * write overloads carry it.
     */
    public short market;
    public String sCode;
    public String sName;
    public String sUnderlyingCode;
    public String sUnerlyingName;
    /**
     * The byte fields at tags 5-6 and 17-20 use the byte overloads; changing any of these fields'
     * Java types would change which overload handles it.
     */
    public byte cOptionType;
    public byte cCallOrPut;
    public int iContractMutiplierUnit;
    public double dExercisePrice;
    public int iEndDate;
    public int iExerciseDate;
    public double dPreClose;
    public double dPreSettlPrice;
    public double dUpLimit;
    public double dDownLimit;
    public int iRoundLot;
    /**
     * The only float field; it goes through the float overloads at tag 16.
     */
    public float fTickSize;
    public byte cTradeFlag;
    public byte cTradePhase;
    public byte cExpireStatus;
    public byte cChangeStatus;
    public int iDaysLeft;
    public String sContractType;
    /**
     * Declared int, so tag 23 uses the int overloads like the other int fields.
     */
    public int usUnderlyingMarket;

    /**
     * The no-arg form gives zero for every number and empty text for every string, so all five
     * strings are written out by default.
     */
    public HOptionBaseInfo() {
        this.market = 0;
        this.sCode = "";
        this.sName = "";
        this.sUnderlyingCode = "";
        this.sUnerlyingName = "";
        this.cOptionType = 0;
        this.cCallOrPut = 0;
        this.iContractMutiplierUnit = 0;
        this.dExercisePrice = 0.0;
        this.iEndDate = 0;
        this.iExerciseDate = 0;
        this.dPreClose = 0.0;
        this.dPreSettlPrice = 0.0;
        this.dUpLimit = 0.0;
        this.dDownLimit = 0.0;
        this.iRoundLot = 0;
        this.fTickSize = 0.0f;
        this.cTradeFlag = 0;
        this.cTradePhase = 0;
        this.cExpireStatus = 0;
        this.cChangeStatus = 0;
        this.iDaysLeft = 0;
        this.sContractType = "";
        this.usUnderlyingMarket = 0;
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Every read is optional and passes the field's current value as its first argument, so
        // Java overload resolution picks the read that matches each field's type.
        this.market = jceInputStream.read(this.market, 0, false);
        this.sCode = jceInputStream.readString(1, false);
        this.sName = jceInputStream.readString(2, false);
        this.sUnderlyingCode = jceInputStream.readString(3, false);
        this.sUnerlyingName = jceInputStream.readString(4, false);
        // Tags 5 and 6 are single bytes; tag 7 is an int, and tags 8 to 14 mix ints and doubles in
        // declaration order.
        this.cOptionType = jceInputStream.read(this.cOptionType, 5, false);
        this.cCallOrPut = jceInputStream.read(this.cCallOrPut, 6, false);
        this.iContractMutiplierUnit = jceInputStream.read(this.iContractMutiplierUnit, 7, false);
        this.dExercisePrice = jceInputStream.read(this.dExercisePrice, 8, false);
        this.iEndDate = jceInputStream.read(this.iEndDate, 9, false);
        this.iExerciseDate = jceInputStream.read(this.iExerciseDate, 10, false);
        this.dPreClose = jceInputStream.read(this.dPreClose, 11, false);
        this.dPreSettlPrice = jceInputStream.read(this.dPreSettlPrice, 12, false);
        this.dUpLimit = jceInputStream.read(this.dUpLimit, 13, false);
        this.dDownLimit = jceInputStream.read(this.dDownLimit, 14, false);
        this.iRoundLot = jceInputStream.read(this.iRoundLot, 15, false);
        // Tag 16 is read into a float; tags 17 to 20 are bytes and tag 21 an int.
        this.fTickSize = jceInputStream.read(this.fTickSize, 16, false);
        this.cTradeFlag = jceInputStream.read(this.cTradeFlag, 17, false);
        this.cTradePhase = jceInputStream.read(this.cTradePhase, 18, false);
        this.cExpireStatus = jceInputStream.read(this.cExpireStatus, 19, false);
        this.cChangeStatus = jceInputStream.read(this.cChangeStatus, 20, false);
        this.iDaysLeft = jceInputStream.read(this.iDaysLeft, 21, false);
        // The last string sits at tag 22, after the numeric block, and is followed by the int at
        // tag 23.
        this.sContractType = jceInputStream.readString(22, false);
        this.usUnderlyingMarket = jceInputStream.read(this.usUnderlyingMarket, 23, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        // market is always written, even when 0, since only the string fields are guarded.
        jceBuffer.write(this.market, 0);
        // A null string at tags 1 to 4 or 22 is omitted, so a reader finds that tag absent.
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 1);
        }
        if (this.sName != null) {
            jceBuffer.write(this.sName, 2);
        }
        if (this.sUnderlyingCode != null) {
            jceBuffer.write(this.sUnderlyingCode, 3);
        }
        if (this.sUnerlyingName != null) {
            jceBuffer.write(this.sUnerlyingName, 4);
        }
        jceBuffer.write(this.cOptionType, 5);
        jceBuffer.write(this.cCallOrPut, 6);
        jceBuffer.write(this.iContractMutiplierUnit, 7);
        jceBuffer.write(this.dExercisePrice, 8);
        jceBuffer.write(this.iEndDate, 9);
        jceBuffer.write(this.iExerciseDate, 10);
        jceBuffer.write(this.dPreClose, 11);
        jceBuffer.write(this.dPreSettlPrice, 12);
        jceBuffer.write(this.dUpLimit, 13);
        jceBuffer.write(this.dDownLimit, 14);
        jceBuffer.write(this.iRoundLot, 15);
        jceBuffer.write(this.fTickSize, 16);
        jceBuffer.write(this.cTradeFlag, 17);
        jceBuffer.write(this.cTradePhase, 18);
        jceBuffer.write(this.cExpireStatus, 19);
        jceBuffer.write(this.cChangeStatus, 20);
        jceBuffer.write(this.iDaysLeft, 21);
        if (this.sContractType != null) {
            jceBuffer.write(this.sContractType, 22);
        }
        // The last write is tag 23, matching the last read, before endWrite closes the struct.
        jceBuffer.write(this.usUnderlyingMarket, 23);
        jceBuffer.endWrite();
    }

    /**
     * Appends nothing to sb at any level, so these fields never show up in display output.
     */
    @Override
    public void display(final StringBuilder sb, final int level) {
    }

    /**
     * Takes all 24 fields in tag order, resets them to the no-arg defaults, then assigns each
     * argument, so no default survives.
     */
    public HOptionBaseInfo(final short market, final String sCode, final String sName, final String sUnderlyingCode, final String sUnerlyingName, final byte cOptionType, final byte cCallOrPut, final int iContractMutiplierUnit, final double dExercisePrice, final int iEndDate, final int iExerciseDate, final double dPreClose, final double dPreSettlPrice, final double dUpLimit, final double dDownLimit, final int iRoundLot, final float fTickSize, final byte cTradeFlag, final byte cTradePhase, final byte cExpireStatus, final byte cChangeStatus, final int iDaysLeft, final String sContractType, final int usUnderlyingMarket) {
        this.market = 0;
        this.sCode = "";
        this.sName = "";
        this.sUnderlyingCode = "";
        this.sUnerlyingName = "";
        this.cOptionType = 0;
        this.cCallOrPut = 0;
        this.iContractMutiplierUnit = 0;
        this.dExercisePrice = 0.0;
        this.iEndDate = 0;
        this.iExerciseDate = 0;
        this.dPreClose = 0.0;
        this.dPreSettlPrice = 0.0;
        this.dUpLimit = 0.0;
        this.dDownLimit = 0.0;
        this.iRoundLot = 0;
        this.fTickSize = 0.0f;
        this.cTradeFlag = 0;
        this.cTradePhase = 0;
        this.cExpireStatus = 0;
        this.cChangeStatus = 0;
        this.iDaysLeft = 0;
        this.sContractType = "";
        this.usUnderlyingMarket = 0;
        this.market = market;
        this.sCode = sCode;
        this.sName = sName;
        this.sUnderlyingCode = sUnderlyingCode;
        this.sUnerlyingName = sUnerlyingName;
        this.cOptionType = cOptionType;
        this.cCallOrPut = cCallOrPut;
        this.iContractMutiplierUnit = iContractMutiplierUnit;
        this.dExercisePrice = dExercisePrice;
        this.iEndDate = iEndDate;
        this.iExerciseDate = iExerciseDate;
        this.dPreClose = dPreClose;
        this.dPreSettlPrice = dPreSettlPrice;
        this.dUpLimit = dUpLimit;
        this.dDownLimit = dDownLimit;
        this.iRoundLot = iRoundLot;
        this.fTickSize = fTickSize;
        this.cTradeFlag = cTradeFlag;
        this.cTradePhase = cTradePhase;
        this.cExpireStatus = cExpireStatus;
        this.cChangeStatus = cChangeStatus;
        this.iDaysLeft = iDaysLeft;
        this.sContractType = sContractType;
        this.usUnderlyingMarket = usUnderlyingMarket;
    }
}
