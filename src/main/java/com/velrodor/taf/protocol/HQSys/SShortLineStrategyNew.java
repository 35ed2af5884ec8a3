/*
 * Carries one message record through the JCE tagged format at tags 1 to 7: a type number, a time,
 * a serial id, a stock id, a message string, a market and a code. All tags are optional on read,
 * and writeTo emits them in the same order. Only the two strings can be null, and a null one is
 * skipped rather than written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SShortLineStrategyNew extends JceStruct {
    public int m_uMsgType = 0;
    public int m_nTime = 0;
    public int m_nSerialId = 0;
    public int m_dwStockID = 0;
    public String m_strMsg = "";
    public short shtMarket = 0;
    public String sCode = "";

    @Override
    public void display(StringBuilder _os, int iLevel) {}

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Each numeric read is given the field's current value, so a tag absent from the input
        // leaves the field as it was, which is 0 for a freshly built instance.
        m_uMsgType = _is.read(m_uMsgType, 1, false);
        m_nTime = _is.read(m_nTime, 2, false);
        m_nSerialId = _is.read(m_nSerialId, 3, false);
        m_dwStockID = _is.read(m_dwStockID, 4, false);
        m_strMsg = _is.read(5, false);
        shtMarket = _is.read(shtMarket, 6, false);
        sCode = _is.read(7, false);
        _jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // The writes follow ascending tag numbers, the same order in which readFrom reads them.
        _os.write(m_uMsgType, 1);
        _os.write(m_nTime, 2);
        _os.write(m_nSerialId, 3);
        _os.write(m_dwStockID, 4);
        if (m_strMsg != null) {
            _os.write(m_strMsg, 5);
        }
        _os.write(shtMarket, 6);
        if (sCode != null) {
            _os.write(sCode, 7);
        }
        _os.endWrite();
    }

    public SShortLineStrategyNew() {
    }

    /**
     * Copies all seven values as given, with no checks; an m_strMsg or sCode set to null is simply
     * left out on write.
     */
    public SShortLineStrategyNew(
        int m_uMsgType,
        int m_nTime,
        int m_nSerialId,
        int m_dwStockID,
        String m_strMsg,
        short shtMarket,
        String sCode
    ) {
        this.m_uMsgType = m_uMsgType;
        this.m_nTime = m_nTime;
        this.m_nSerialId = m_nSerialId;
        this.m_dwStockID = m_dwStockID;
        this.m_strMsg = m_strMsg;
        this.shtMarket = shtMarket;
        this.sCode = sCode;
    }
}
