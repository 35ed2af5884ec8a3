/*
 * Holds one record of twenty-seven fields: a set code, code, name, price, change, time and type,
 * followed by twenty numeric values. The fields sit at tags 0 to 26, and readFrom and writeTo walk
 * them in the same ascending order with matching Java types, so a written record reads back field
 * for field. Every read is optional, so a sender may omit any tag and the receiver keeps that
 * field's existing value.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HL2Monit extends JceStruct {
    public short shtSetcode = 0;
    public String sCode = "";
    public String sName = "";
    /**
     * fPrice is a double while fChg beside it is a float; the stream reads and writes each with
     * its own type, so changing either type changes how it is encoded.
     */
    public double fPrice = 0.0;
    public float fChg = 0.0F;
    public int iTime = 0;
    public int iType = 0;
    /**
     * The ten doubles from djb to dbs take tags 7 to 16, in the order declared here.
     */
    public double djb = 0.0;
    public double djs = 0.0;
    public double tljb = 0.0;
    public double tljs = 0.0;
    public double dbcb = 0.0;
    public double dbcs = 0.0;
    public double cdb = 0.0;
    public double cds = 0.0;
    public double dbb = 0.0;
    public double dbs = 0.0;
    /**
     * The four ints fzt to dkdt use tags 17 to 20, then ydb and yds take tags 21 and 22, and hjfs
     * to gtts take tags 23 to 26.
     */
    public int fzt = 0;
    public int dkzt = 0;
    public int fdt = 0;
    public int dkdt = 0;
    public double ydb = 0.0;
    public double yds = 0.0;
    public int hjfs = 0;
    public int jsxd = 0;
    public int ksft = 0;
    public int gtts = 0;

    public HL2Monit() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtSetcode = jceInputStream.read(this.shtSetcode, 0, false);
        // The strings are the only fields read without a fallback value; numeric reads keep the
        // current field when their tag is absent, so a default-constructed object yields 0 for
        // each.
        this.sCode = jceInputStream.readString(1, false);
        this.sName = jceInputStream.readString(2, false);
        this.fPrice = jceInputStream.read(this.fPrice, 3, false);
        this.fChg = jceInputStream.read(this.fChg, 4, false);
        this.iTime = jceInputStream.read(this.iTime, 5, false);
        this.iType = jceInputStream.read(this.iType, 6, false);
        this.djb = jceInputStream.read(this.djb, 7, false);
        this.djs = jceInputStream.read(this.djs, 8, false);
        this.tljb = jceInputStream.read(this.tljb, 9, false);
        this.tljs = jceInputStream.read(this.tljs, 10, false);
        this.dbcb = jceInputStream.read(this.dbcb, 11, false);
        this.dbcs = jceInputStream.read(this.dbcs, 12, false);
        this.cdb = jceInputStream.read(this.cdb, 13, false);
        this.cds = jceInputStream.read(this.cds, 14, false);
        this.dbb = jceInputStream.read(this.dbb, 15, false);
        this.dbs = jceInputStream.read(this.dbs, 16, false);
        this.fzt = jceInputStream.read(this.fzt, 17, false);
        this.dkzt = jceInputStream.read(this.dkzt, 18, false);
        this.fdt = jceInputStream.read(this.fdt, 19, false);
        this.dkdt = jceInputStream.read(this.dkdt, 20, false);
        this.ydb = jceInputStream.read(this.ydb, 21, false);
        this.yds = jceInputStream.read(this.yds, 22, false);
        this.hjfs = jceInputStream.read(this.hjfs, 23, false);
        this.jsxd = jceInputStream.read(this.jsxd, 24, false);
        this.ksft = jceInputStream.read(this.ksft, 25, false);
        this.gtts = jceInputStream.read(this.gtts, 26, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.shtSetcode, 0);
        // Null strings are left out instead of written, so a record built with a null name
        // produces no tag 2.
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 1);
        }
        if (this.sName != null) {
            jceBuffer.write(this.sName, 2);
        }
        // Each tag number here must match its counterpart in readFrom; renumbering a field on one
        // side only would put its value into a different field on decode.
        jceBuffer.write(this.fPrice, 3);
        jceBuffer.write(this.fChg, 4);
        jceBuffer.write(this.iTime, 5);
        jceBuffer.write(this.iType, 6);
        jceBuffer.write(this.djb, 7);
        jceBuffer.write(this.djs, 8);
        jceBuffer.write(this.tljb, 9);
        jceBuffer.write(this.tljs, 10);
        jceBuffer.write(this.dbcb, 11);
        jceBuffer.write(this.dbcs, 12);
        jceBuffer.write(this.cdb, 13);
        jceBuffer.write(this.cds, 14);
        jceBuffer.write(this.dbb, 15);
        jceBuffer.write(this.dbs, 16);
        jceBuffer.write(this.fzt, 17);
        jceBuffer.write(this.dkzt, 18);
        jceBuffer.write(this.fdt, 19);
        jceBuffer.write(this.dkdt, 20);
        jceBuffer.write(this.ydb, 21);
        jceBuffer.write(this.yds, 22);
        jceBuffer.write(this.hjfs, 23);
        jceBuffer.write(this.jsxd, 24);
        jceBuffer.write(this.ksft, 25);
        jceBuffer.write(this.gtts, 26);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
    /**
     * Takes all twenty-seven values in tag order, so the positional arguments line up with tags 0
     * to 26.
     */
    public HL2Monit(short shtSetcode, String sCode, String sName, double fPrice, float fChg, int iTime, int iType, double djb, double djs, double tljb, double tljs, double dbcb, double dbcs, double cdb, double cds, double dbb, double dbs, int fzt, int dkzt, int fdt, int dkdt, double ydb, double yds, int hjfs, int jsxd, int ksft, int gtts) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.fPrice = fPrice;
        this.fChg = fChg;
        this.iTime = iTime;
        this.iType = iType;
        this.djb = djb;
        this.djs = djs;
        this.tljb = tljb;
        this.tljs = tljs;
        this.dbcb = dbcb;
        this.dbcs = dbcs;
        this.cdb = cdb;
        this.cds = cds;
        this.dbb = dbb;
        this.dbs = dbs;
        this.fzt = fzt;
        this.dkzt = dkzt;
        this.fdt = fdt;
        this.dkdt = dkdt;
        this.ydb = ydb;
        this.yds = yds;
        this.hjfs = hjfs;
        this.jsxd = jsxd;
        this.ksft = ksft;
        this.gtts = gtts;
    }
}
