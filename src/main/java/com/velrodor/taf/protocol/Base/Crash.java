/*
 * Records one crash: a thread id and name, total and available memory, a type, stack and message
 * string, a raw dump byte array and an occurrence count, under tags 0 to 8. Every tag is read with
 * the flag false. writeTo skips null strings and a null dump but always writes the numeric fields.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Crash extends JceStruct {

    public Crash() {
    }

    public int iTid = 0;
    public String sTname = "";
    public long lTotalMemory = 0;
    public long lAvailableMemory = 0;
    public String sType = "";
    public String stack = "";
    public String sMessage = "";
    public byte[] vtDump = null;
    public int iCount = 0;

    @Override
    public void readFrom(JceInputStream input) {
        // Tags must match writeTo one for one, from tag 0 for iTid through tag 8 for iCount, in
        // the same order.
        iTid = input.read(iTid, 0, false);
        sTname = input.readString(1, false);
        lTotalMemory = input.read(lTotalMemory, 2, false);
        lAvailableMemory = input.read(lAvailableMemory, 3, false);
        sType = input.readString(4, false);
        stack = input.readString(5, false);
        sMessage = input.readString(6, false);
        vtDump = input.read(cache_vtDump, 7, false);
        iCount = input.read(iCount, 8, false);
    }

    @Override
    public void writeTo(JceBuffer b) {
        b.write(iTid, 0);
        if (sTname != null) {
            b.write(sTname, 1);
        }
        b.write(lTotalMemory, 2);
        b.write(lAvailableMemory, 3);
        if (sType != null) {
            b.write(sType, 4);
        }
        if (stack != null) {
            b.write(stack, 5);
        }
        if (sMessage != null) {
            b.write(sMessage, 6);
        }
        // vtDump starts as null, so a Crash built with the no-arg constructor writes no tag 7
        // until a dump array is set.
        if (vtDump != null) {
            b.write(vtDump, 7);
        }
        // iCount is an int and is always written, so tag 8 is present even when the count is 0.
        b.write(iCount, 8);
    }

    @Override
    public void display(StringBuilder builder, int t) {
    }

    public Crash(int _iTid, String _sTname, long _lTotalMemory, long _lAvailableMemory, String _sType, String _stack, String _sMessage, byte[] _l_vtDump, int _iCount) {
        this.iTid = _iTid;
        this.sTname = _sTname;
        this.lTotalMemory = _lTotalMemory;
        this.lAvailableMemory = _lAvailableMemory;
        this.sType = _sType;
        this.stack = _stack;
        this.sMessage = _sMessage;
        this.vtDump = _l_vtDump;
        this.iCount = _iCount;
    }

    static byte[] cache_vtDump = new byte[1];

    static {
        cache_vtDump[0] = 0;
    }
}
