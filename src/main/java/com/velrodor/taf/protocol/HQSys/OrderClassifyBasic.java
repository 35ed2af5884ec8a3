/*
 * Pairs a stock with an order-type code and a traded count in lots, and encodes them as tags 0 to
 * 2. All three tags are optional on read, and the stock is left out of the output when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 以小单大单类型分类的 成交量统计
 */
public final class OrderClassifyBasic extends JceStruct {

    /**
     * 股票
     */
    public HStockUnique stock = null;

    /**
     * 成交类型
     */
    public int iOrderType = 0;

    /**
     * 成交手数
     */
    public int count = 0;

    public OrderClassifyBasic() {
    }

    public OrderClassifyBasic(HStockUnique stock, int iOrderType, int count) {
        this.stock = stock;
        this.iOrderType = iOrderType;
        this.count = count;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.stock = (HStockUnique) _is.read(OrderClassifyBasic.cache_stock, 0, false);
        this.iOrderType = _is.read(this.iOrderType, 1, false);
        this.count = _is.read(this.count, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // A null stock leaves out tag 0, while iOrderType and count are always written, zeros
        // included.
        if (this.stock != null) {
            _os.write(this.stock, 0);
        }
        _os.write(this.iOrderType, 1);
        _os.write(this.count, 2);
        _os.endWrite();
    }

    /**
     * Shared prototype that tells the reader which structure tag 0 holds.
     */
    static HStockUnique cache_stock = new HStockUnique();

    @Override
    public void display(StringBuilder _ps, int _level) {
    }
}
