/*
 * Holds four doubles at tags 0 to 3: two settlement values followed by two reference values, each
 * pair in buy-then-sell order. With only primitives, writeTo sends all four tags every time, and
 * readFrom treats each tag as optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGGTMarketRate extends JceStruct
{

    public HGGTMarketRate()
    {
        dSettlementBuy = 0.0D;
        dSettlementSell = 0.0D;
        dReferenceBuy = 0.0D;
        dReferenceSell = 0.0D;
    }

    public void readFrom(JceInputStream inputStream)
    {
        inputStream.startRead();
        dSettlementBuy = inputStream.read(dSettlementBuy, 0, false);
        dSettlementSell = inputStream.read(dSettlementSell, 1, false);
        dReferenceBuy = inputStream.read(dReferenceBuy, 2, false);
        dReferenceSell = inputStream.read(dReferenceSell, 3, false);
        _jce_double_precision_ = inputStream.getDoublePrecision();
    }

    /**
     * The precision taken from the last read is set first, since every tag written here is a
     * double.
     */
    public void writeTo(JceBuffer buffer)
    {
        buffer.setDoublePrecision(_jce_double_precision_);
        buffer.write(dSettlementBuy, 0);
        buffer.write(dSettlementSell, 1);
        buffer.write(dReferenceBuy, 2);
        buffer.write(dReferenceSell, 3);
        buffer.endWrite();
    }

    /**
     * Argument order equals tag order, from settlementBuy at tag 0 through referenceSell at tag 3.
     */
    public HGGTMarketRate(double settlementBuy, double settlementSell, double referenceBuy, double referenceSell)
    {
        dSettlementBuy = 0.0D;
        dSettlementSell = 0.0D;
        dReferenceBuy = 0.0D;
        dReferenceSell = 0.0D;
        dSettlementBuy = settlementBuy;
        dSettlementSell = settlementSell;
        dReferenceBuy = referenceBuy;
        dReferenceSell = referenceSell;
    }

    public double dSettlementBuy;
    public double dSettlementSell;
    public double dReferenceBuy;
    public double dReferenceSell;

	public void display(StringBuilder builder, int i) {
	}
}
