/*
 * Pairs a code string at tag 0 with an int type at tag 1. Both are read with the flag false, and
 * writeTo omits tag 0 when the string is null but always writes the int.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

// 证券代码结构
public final class NIS_StkCode extends JceStruct
{
    // 统一代码
    public String uniCode = "";

    public int codeType = 0;

    public NIS_StkCode()
    {
    }

    /**
     * Stores both arguments as given; a null uniCode is allowed because writeTo guards it.
     */
    public NIS_StkCode(String uniCode, int codeType)
    {
        this.uniCode = uniCode;
        this.codeType = codeType;
    }

    @Override
    public void readFrom(JceInputStream jis)
    {
        jis.startRead();
        // Neither tag is read with true, so an encoded struct may carry either field alone.
        this.uniCode = jis.readString(0, false);
        this.codeType = jis.read(this.codeType, 1, false);
        _jce_double_precision_ = jis.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        if (null != this.uniCode) {
            jos.write(this.uniCode, 0);
        }
        // codeType is a primitive and goes out as tag 1 every time, 0 included.
        jos.write(this.codeType, 1);
        jos.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // do nothing
    }
}
