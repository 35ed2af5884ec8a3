/*
 * Holds four int counts on tags 0 to 3. Because every field is primitive, writeTo always writes
 * all four, and readFrom falls back to each field's current value when a tag is missing.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 实时涨停跌停数据
 */
public final class FZTDTCurrent extends JceStruct {
    
    /**
     * 涨停数
     */
    public int iZTNum = 0;
    
    /**
     * 炸板数
     */
    public int iNoOneBNum = 0;
    
    /**
     * 跌停数
     */
    public int iDTNum = 0;

    /**
     * Tag 3. Being an int, it is always written, even when 0.
     */
    public int iOneBoardNum = 0;

    public FZTDTCurrent() {
    }

    public FZTDTCurrent(int iZTNum, int iNoOneBNum, int iDTNum, int iOneBoardNum) {
        this.iZTNum = iZTNum;
        this.iNoOneBNum = iNoOneBNum;
        this.iDTNum = iDTNum;
        this.iOneBoardNum = iOneBoardNum;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginStruct();
        this.iZTNum = _is.read(iZTNum, 0, false);
        this.iNoOneBNum = _is.read(iNoOneBNum, 1, false);
        this.iDTNum = _is.read(iDTNum, 2, false);
        this.iOneBoardNum = _is.read(iOneBoardNum, 3, false);
        _jce_double_precision_ = _is.endStruct();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginStruct(_jce_double_precision_);
        _os.write(iZTNum, 0);
        _os.write(iNoOneBNum, 1);
        _os.write(iDTNum, 2);
        _os.write(iOneBoardNum, 3);
        _os.endStruct();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

}
