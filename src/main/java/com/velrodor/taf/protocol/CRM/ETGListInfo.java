/*
 * Holds a ListDetail array at tag 0 plus two ints, iTotal and iPage, at tags 1 and 2. All three
 * are required when decoded and written unconditionally in the same tag order.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ETGListInfo extends JceStruct {

    /**
     * Static one-element template built at class load. readFrom passes it so the reader builds
     * ListDetail elements for tag 0.
     */
    static ListDetail[] cache_stLists;
    public ListDetail[] stLists = null;
    public int iTotal = 0;
    public int iPage = 0;

    public ETGListInfo() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.begin();
        this.stLists = (ListDetail[]) input.read(cache_stLists, 0, true);
        this.iTotal = input.read(this.iTotal, 1, true);
        this.iPage = input.read(this.iPage, 2, true);
        _jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
        // stLists starts null and, unlike the optional fields elsewhere, has no null guard here.
        output.write(this.stLists, 0);
        output.write(this.iTotal, 1);
        output.write(this.iPage, 2);
        output.end();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }


    public ETGListInfo(ListDetail[] stLists, int iTotal, int iPage) {
        this.stLists = stLists;
        this.iTotal = iTotal;
        this.iPage = iPage;
    }

    static {
        cache_stLists = new ListDetail[1];
        cache_stLists[0] = new ListDetail();
    }
}
