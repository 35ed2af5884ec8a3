/*
 * Groups three lists of FRecommendStockInfo under one int date, at tags 0 to 3. readFrom decodes
 * each list against its own one-element template array. writeTo writes the date unconditionally
 * but emits each list only when it is non-null, so any subset of the three lists can be absent
 * from the encoded form. Each list keeps the same tag in both methods, and changing one side alone
 * would misplace that list on decode.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputBuffer;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FRecommendStockPool extends JceStruct {
    public int nDate = 0;
    public FRecommendStockInfo[] vecStock1 = null;
    public FRecommendStockInfo[] vecStock2 = null;
    public FRecommendStockInfo[] vecStock3 = null;

    public FRecommendStockPool() {
    }

    public FRecommendStockPool(int nDate, FRecommendStockInfo[] vecStock1, FRecommendStockInfo[] vecStock2, FRecommendStockInfo[] vecStock3) {
        this.nDate = nDate;
        this.vecStock1 = vecStock1;
        this.vecStock2 = vecStock2;
        this.vecStock3 = vecStock3;
    }

    @Override
    public void readFrom(JceInputBuffer _ib) {
        _ib.beginRead();
        this.nDate = _ib.read(this.nDate, 0, false);
        // The three reads are identical apart from tag and template, so vecStock1, vecStock2 and
        // vecStock3 are told apart only by their tags 1, 2 and 3.
        this.vecStock1 = (FRecommendStockInfo[]) _ib.read(cache_vecStock1, 1, false);
        this.vecStock2 = (FRecommendStockInfo[]) _ib.read(cache_vecStock2, 2, false);
        this.vecStock3 = (FRecommendStockInfo[]) _ib.read(cache_vecStock3, 3, false);
        this._jce_double_precision_ = _ib.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.nDate, 0);
        if (null != this.vecStock1) {
            _os.write(this.vecStock1, 1);
        }
        if (null != this.vecStock2) {
            _os.write(this.vecStock2, 2);
        }
        if (null != this.vecStock3) {
            _os.write(this.vecStock3, 3);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    /**
     * Three separate template arrays, each seeded with a default FRecommendStockInfo in the static
     * block below.
     */
    static FRecommendStockInfo[] cache_vecStock1 = new FRecommendStockInfo[1];
    static FRecommendStockInfo[] cache_vecStock2 = new FRecommendStockInfo[1];
    static FRecommendStockInfo[] cache_vecStock3 = new FRecommendStockInfo[1];

    static {
        cache_vecStock1[0] = new FRecommendStockInfo();
        cache_vecStock2[0] = new FRecommendStockInfo();
        cache_vecStock3[0] = new FRecommendStockInfo();
    }
}
