/*
 * Bundles an int count at tag 0 with an array of NewsRecom OneDynamicData records at tag 1.
 * Decoding hands the static one-element cache_vDynamicData array to the stream as the sample for
 * tag 1 and casts the result back to the array type. Encoding skips tag 1 when the array is null.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

// 数据流
public final class DynamicData extends JceStruct
{
    // 数据个数
    public int dataCount = 0;

    // 数据列表
    static com.velrodor.taf.protocol.NewsRecom.OneDynamicData[] cache_vDynamicData = new com.velrodor.taf.protocol.NewsRecom.OneDynamicData[1];
    /**
     * Builds the single sample element once when the class loads; every readFrom call shares it,
     * and it is never the decoded data itself.
     */
    static
    {
        cache_vDynamicData[0] = new com.velrodor.taf.protocol.NewsRecom.OneDynamicData();
    }

    /**
     * Stays null until it is set or decoded; nothing here checks dataCount against this array's
     * length, so the two can disagree.
     */
    public com.velrodor.taf.protocol.NewsRecom.OneDynamicData[] vDynamicData = null;

    public DynamicData()
    {
    }

    public DynamicData(int dataCount, com.velrodor.taf.protocol.NewsRecom.OneDynamicData[] vDynamicData)
    {
        this.dataCount = dataCount;
        this.vDynamicData = vDynamicData;
    }

    @Override
    public void readFrom(JceInputStream jis)
    {
        jis.startRead();
        this.dataCount = jis.read(this.dataCount, 0, false);
        this.vDynamicData = (com.velrodor.taf.protocol.NewsRecom.OneDynamicData[]) jis.read(cache_vDynamicData, 1, false);
        _jce_double_precision_ = jis.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        jos.write(this.dataCount, 0);
        // With no array set, only tag 0 is written, and a reader then gets no tag 1.
        if (null != this.vDynamicData) {
            jos.write(this.vDynamicData, 1);
        }
        jos.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // do nothing
    }
}
