/*
 * Request struct for updating marks: a token, a mark type, a MarkInfo array, a ClientInfo and a
 * client type, carried as JCE tags 0 to 4. readFrom passes true for every tag, and writeTo writes
 * all five fields without null checks.
 */
package com.velrodor.taf.protocol.Mark;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class UpMarkReq extends JceStruct {
    public String sToken = "";
    public int sMarkType = 0;
    public MarkInfo[] sMarkList = null;
    public ClientInfo stClient = null;
    public int sClientType = 0;



    static int cache_sMarkType;
    /**
     * Static values shared by all instances and passed to ois.read for tags 2 and 3; readFrom
     * casts what each call returns.
     */
    static MarkInfo[] cache_sMarkList = new MarkInfo[1];
    static ClientInfo cache_stClient = new ClientInfo();

    static int cache_sClientType;

    static {
        cache_sMarkList[0] = new MarkInfo();
        cache_sClientType = 0;
    }

    public UpMarkReq() {}

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.sToken = ois.readString(0, true);
        this.sMarkType = ois.read(this.sMarkType, 1, true);
        MarkInfo[] arr = cache_sMarkList;
        this.sMarkList = (MarkInfo[]) ois.read(arr, 2, true);
        this.stClient = (ClientInfo)ois.read(cache_stClient, 3, true);
        this.sClientType = ois.read(this.sClientType, 4, true);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.sToken, 0);
        os.write(this.sMarkType, 1);
        // sMarkList and stClient are written with no null check, unlike MarkRsp, and both default
        // to null, which the no-argument constructor leaves unchanged.
        os.write(this.sMarkList, 2);
        os.write(this.stClient, 3);
        os.write(this.sClientType, 4);
        os.endWrite();
    }

    public UpMarkReq(String sToken, int sMarkType, MarkInfo[] sMarkList, ClientInfo stClient, int sClientType) {
        this.sToken = sToken;
        this.sMarkType = sMarkType;
        this.sMarkList = sMarkList;
        this.stClient = stClient;
        this.sClientType = sClientType;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
