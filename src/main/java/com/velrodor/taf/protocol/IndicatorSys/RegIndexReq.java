/*
 * JCE struct for an index registration request: a header, then bus type, type, mode, push flag and
 * date as ints under tags 0 to 5. readFrom reads each tag as optional, using cache_stHeader as the
 * template for the header and each field's current value as the fallback for the ints. writeTo
 * mirrors these tags.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RegIndexReq extends JceStruct {
    static IndexHeaderInfo cache_stHeader = new IndexHeaderInfo();

    static int cache_eBusType = 0;

    static int cache_mode = 0;

    static int cache_ePushFlag = 0;

    /**
     * The header is the only field that can be left out; it is written only when non-null.
     */
    public IndexHeaderInfo stHeader = null;

    public int eBusType = 0;

    public int iType = 0;

    /**
     * Starts at 1 on a new instance, so a decoded request without tag 3 keeps 1.
     */
    public int mode = 1;

    public int ePushFlag = 0;

    public int iDate = 0;

    public RegIndexReq() {

    }

    public RegIndexReq(IndexHeaderInfo stHeader, int eBusType, int iType, int mode, int ePushFlag, int iDate) {

        this.stHeader = stHeader;

        this.eBusType = eBusType;

        this.iType = iType;

        this.mode = mode;

        this.ePushFlag = ePushFlag;

        this.iDate = iDate;
    }

    @Override
    public void readFrom(JceInputStream jceis) {

        jceis.beginRead();

        stHeader = (IndexHeaderInfo) jceis.read(cache_stHeader, 0, false);

        eBusType = jceis.read(eBusType, 1, false);

        iType = jceis.read(iType, 2, false);

        mode = jceis.read(mode, 3, false);

        ePushFlag = jceis.read(ePushFlag, 4, false);

        // The tag numbers here must match the peer's definition; RegStockIndexReq puts mode and
        // push flag under different tags.
        iDate = jceis.read(iDate, 5, false);

        _jce_double_precision_ = jceis.readDoublePrecision();

    }

    @Override
    public void writeTo(JceBuffer jceos) {

        jceos.writeDoublePrecision(_jce_double_precision_);

        if (null != stHeader) {
            jceos.write(stHeader, 0);
        }

        jceos.write(eBusType, 1);

        jceos.write(iType, 2);

        jceos.write(mode, 3);

        jceos.write(ePushFlag, 4);

        jceos.write(iDate, 5);

        jceos.endWrite();

    }

    @Override
    public void display(StringBuilder builder, int i) {

    }

}
