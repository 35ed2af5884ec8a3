/*
 * Pairs a token string at tag 0 with a nested Client at tag 1. The nested Client is decoded using
 * the shared static cache_stClientInfo template. Each field is written only when it is non-null.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ClientToken extends JceStruct {

    public String sToken = "";
    /**
     * Null by default, so a ClientToken built with no arguments writes only tag 0.
     */
    public Client stClientInfo = null;

    public ClientToken() {

    }

    @Override
    public void display(StringBuilder displayer, int indent) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        sToken = jceInputStream.readString(0, false);
        stClientInfo = (Client) jceInputStream.read(cache_stClientInfo, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer out) {

        out.setDoublePrecision(_jce_double_precision_);
        if (sToken != null) {
            out.write(sToken, 0);
        }
        if (stClientInfo != null) {
            out.write(stClientInfo, 1);
        }
        out.finishWrite();
    }

    public ClientToken(String sToken, Client stClientInfo) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
    }

    /**
     * Template passed to readFrom for tag 1. One instance serves every read.
     */
    static Client cache_stClientInfo = new Client();
}
