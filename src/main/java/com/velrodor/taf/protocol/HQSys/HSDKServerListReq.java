/*
 * Request for an SDK server list, carrying a HeaderInfo and the caller's version, company, type,
 * OEM name, token and server name as JCE tags 0 to 6. Its fields match those of
 * HSDKServerListInfo, but each tag is shifted by one because tag 0 here holds the header.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSDKServerListReq extends JceStruct {
    /**
     * Static prototype passed to the stream to decode tag 0; it is shared by all instances.
     */
    static HeaderInfo cacheStHeader = new HeaderInfo();
    static int cacheESDKType = 0;
    public HeaderInfo stHeader = null;
    public String sVersion = "";
    public String sCompanyName = "";
    public int eSDKType = 0;
    public String sOEMName = "";
    public String sToken = "";
    public String sServerName = "";

    public HSDKServerListReq() {
    }

    @Override
    public void readFrom(JceInputStream _jis) {
        _jis.resetDoublePrecision();
        // Marked required (true), unlike tags 1 to 6, which all pass false.
        this.stHeader = (HeaderInfo) _jis.read(cacheStHeader, 0, true);
        this.sVersion = _jis.readString(1, false);
        this.sCompanyName = _jis.readString(2, false);
        this.eSDKType = _jis.read(this.eSDKType, 3, false);
        this.sOEMName = _jis.readString(4, false);
        this.sToken = _jis.readString(5, false);
        this.sServerName = _jis.readString(6, false);
        this._jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _jos) {
        _jos.setDoublePrecision(this._jce_double_precision_);
        // Written with no null check, unlike the string fields below. The no-arg constructor
        // leaves stHeader null, so a header is expected to be set before writeTo is called.
        _jos.write(this.stHeader, 0);
        if (this.sVersion != null) {
            _jos.write(this.sVersion, 1);
        }
        if (this.sCompanyName != null) {
            _jos.write(this.sCompanyName, 2);
        }
        _jos.write(this.eSDKType, 3);
        if (this.sOEMName != null) {
            _jos.write(this.sOEMName, 4);
        }
        if (this.sToken != null) {
            _jos.write(this.sToken, 5);
        }
        if (this.sServerName != null) {
            _jos.write(this.sServerName, 6);
        }
        _jos.resetDoublePrecision();
    }

    @Override
    public void display(StringBuilder _out, int _level) {
    }

    public HSDKServerListReq(HeaderInfo stHeader, String sVersion, String sCompanyName, int eSDKType, String sOEMName, String sToken, String sServerName) {
        this.stHeader = stHeader;
        this.sVersion = sVersion;
        this.sCompanyName = sCompanyName;
        this.eSDKType = eSDKType;
        this.sOEMName = sOEMName;
        this.sToken = sToken;
        this.sServerName = sServerName;
    }
}
