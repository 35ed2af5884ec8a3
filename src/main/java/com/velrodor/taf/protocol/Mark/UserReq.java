/*
 * Request struct naming a user by token, client type, mark type and a ClientInfo, read and written
 * as JCE tags 0 to 3, with true passed for every tag on read.
 */
package com.velrodor.taf.protocol.Mark;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class UserReq extends JceStruct {
    public String sToken = "";
    public int sClientType = 0;
    public int sMarkType = 0;
    public ClientInfo stClient = null;



    static int cache_sClientType;
    static int cache_sMarkType;
    /**
     * Shared ClientInfo instance passed to ois.read for tag 3; the result is cast to ClientInfo.
     */
    static ClientInfo cache_stClient = new ClientInfo();

    public UserReq() {

    }

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.sToken = ois.readString(0, true);
        this.sClientType = ois.read(this.sClientType, 1, true);
        this.sMarkType = ois.read(this.sMarkType, 2, true);
        this.stClient = (ClientInfo)ois.read(cache_stClient, 3, true);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.sToken, 0);
        os.write(this.sClientType, 1);
        os.write(this.sMarkType, 2);
        // stClient defaults to null and is written without a null check, as are the other three
        // fields.
        os.write(this.stClient, 3);
        os.endWrite();
    }

    public UserReq(String sToken, int sClientType, int sMarkType, ClientInfo stClient) {
        this.sToken = sToken;
        this.sClientType = sClientType;
        this.sMarkType = sMarkType;
        this.stClient = stClient;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
