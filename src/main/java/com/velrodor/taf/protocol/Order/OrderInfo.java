/*
 * Carries one order record as a tagged struct. readFrom fills each field from a numbered tag, and
 * writeTo emits the same fields under the same tag numbers, so the two methods must stay in step.
 * Strings and the nested CancelInfo are skipped on write when null, while int fields are always
 * written. The nested CancelInfo is decoded through one shared static template instance. The
 * stream's double precision is captured on read and put back on the buffer on write.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OrderInfo extends JceStruct {

    /**
     * Defaults used by the no-argument constructor are empty strings, zero ints and a null
     * CancelInfo.
     */
    public String orderid = "";
    public String username = "";
    public String productid = "";
    public int count = 0;
    public int totaldays = 0;
    public int totalprice = 0;
    public String mobile = "";
    public int status = 0;
    public int isrefund = 0;
    public int bustype = 0;
    public int source = 0;
    public int plat = 0;
    public int ch = 0;
    public String couponid = "";
    public String ip = "";
    public CancelInfo cancelinfo = null;
    public int ctime = 0;
    public String ext1 = "";
    public int producttype = 0;
    public String flag = "";
    public int otime = 0;
    public String productname = "";

    public OrderInfo() {

    }

    @Override
    public void display(StringBuilder displayer, int indent) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // startRead is called before any tag is read, and every field after it is read with the
        // flag false.
        jceInputStream.startRead();

        orderid = jceInputStream.readString(0, false);
        username = jceInputStream.readString(1, false);
        productid = jceInputStream.readString(2, false);
        // For int fields the current value is passed in along with the tag, and the returned value
        // replaces it.
        count = jceInputStream.read(count, 3, false);
        totaldays = jceInputStream.read(totaldays, 4, false);
        totalprice = jceInputStream.read(totalprice, 5, false);
        mobile = jceInputStream.readString(6, false);
        status = jceInputStream.read(status, 7, false);
        isrefund = jceInputStream.read(isrefund, 8, false);
        bustype = jceInputStream.read(bustype, 9, false);
        source = jceInputStream.read(source, 10, false);
        plat = jceInputStream.read(plat, 11, false);
        ch = jceInputStream.read(ch, 12, false);
        couponid = jceInputStream.readString(13, false);
        ip = jceInputStream.readString(14, false);
        // cache_cancelinfo is passed as the template for tag 15 and the result is cast back to
        // CancelInfo. The same static instance is shared by every OrderInfo read.
        cancelinfo = (CancelInfo) jceInputStream.read(cache_cancelinfo, 15, false);
        ctime = jceInputStream.read(ctime, 16, false);
        ext1 = jceInputStream.readString(17, false);
        producttype = jceInputStream.read(producttype, 18, false);
        // Tag numbering jumps from 18 to 20 here. Tag 19 is neither read nor written, and writeTo
        // keeps the same gap.
        flag = jceInputStream.readString(20, false);
        otime = jceInputStream.read(otime, 21, false);
        productname = jceInputStream.readString(22, false);
        // The precision reported by the stream is kept in the inherited field so writeTo can set
        // it on the output buffer.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer out) {

        // Precision is applied to the buffer before any field is written.
        out.setDoublePrecision(_jce_double_precision_);
        // Each String and the CancelInfo are written only when non-null, so a null field leaves
        // its tag out of the output rather than writing a placeholder.
        if (orderid != null) {
            out.write(orderid, 0);
        }
        if (username != null) {
            out.write(username, 1);
        }
        if (productid != null) {
            out.write(productid, 2);
        }
        // int fields have no null state, so they are written on every call, including when they
        // are zero.
        out.write(count, 3);
        out.write(totaldays, 4);
        out.write(totalprice, 5);
        if (mobile != null) {
            out.write(mobile, 6);
        }
        out.write(status, 7);
        out.write(isrefund, 8);
        out.write(bustype, 9);
        out.write(source, 10);
        out.write(plat, 11);
        out.write(ch, 12);
        if (couponid != null) {
            out.write(couponid, 13);
        }
        if (ip != null) {
            out.write(ip, 14);
        }
        if (cancelinfo != null) {
            out.write(cancelinfo, 15);
        }
        out.write(ctime, 16);
        if (ext1 != null) {
            out.write(ext1, 17);
        }
        out.write(producttype, 18);
        if (flag != null) {
            out.write(flag, 20);
        }
        out.write(otime, 21);
        if (productname != null) {
            out.write(productname, 22);
        }
        // finishWrite closes the struct after the last tag, which is tag 22.
        out.finishWrite();
    }

    /**
     * Assigns all 22 fields exactly as passed, with no checks. Null Strings or a null cancelinfo
     * are accepted here and later dropped by writeTo.
     */
    public OrderInfo(String orderid, String username, String productid, int count, int totaldays, int totalprice,
            String mobile, int status, int isrefund, int bustype, int source, int plat, int ch, String couponid,
            String ip, CancelInfo cancelinfo, int ctime, String ext1, int producttype, String flag, int otime,
            String productname) {
        this.orderid = orderid;
        this.username = username;
        this.productid = productid;
        this.count = count;
        this.totaldays = totaldays;
        this.totalprice = totalprice;
        this.mobile = mobile;
        this.status = status;
        this.isrefund = isrefund;
        this.bustype = bustype;
        this.source = source;
        this.plat = plat;
        this.ch = ch;
        this.couponid = couponid;
        this.ip = ip;
        this.cancelinfo = cancelinfo;
        this.ctime = ctime;
        this.ext1 = ext1;
        this.producttype = producttype;
        this.flag = flag;
        this.otime = otime;
        this.productname = productname;
    }

    /**
     * Static template handed to readFrom for tag 15. It is created once, when the class loads.
     */
    static CancelInfo cache_cancelinfo = new CancelInfo();
}
