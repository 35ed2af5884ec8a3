/*
 * Describes one entry of an SDK server list as optional JCE tags 0 to 8: version, company and OEM
 * names, a type code, a token, a string array, a server name, an address list string and a
 * wildcard flag. readFrom and writeTo walk the tags in the same ascending order. writeTo leaves
 * out null strings and a null array, while the int and boolean tags are always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSDKServerListInfo extends JceStruct {
    static int cacheESDKType = 0;
    /**
     * Template for decoding tag 5: the static block stores an empty string at index 0 so the
     * stream knows the array holds strings.
     */
    static String[] cacheVecIPWhiteList = new String[1];
    public String sVersion = "";
    public String sCompanyName = "";
    public int eSDKType = 0;
    public String sOEMName = "";
    public String sToken = "";
    public String[] vecIPWhiteList = null;
    public String sServerName = "";
    public String sAddrList = "";
    public boolean bIpWildCard = false;

    public HSDKServerListInfo() {
    }

    @Override
    public void readFrom(JceInputStream _jis) {
        _jis.resetDoublePrecision();
        this.sVersion = _jis.readString(0, false);
        this.sCompanyName = _jis.readString(1, false);
        this.eSDKType = _jis.read(this.eSDKType, 2, false);
        this.sOEMName = _jis.readString(3, false);
        this.sToken = _jis.readString(4, false);
        // No cast is needed here, unlike the struct arrays in this package, because the overload
        // taking a String[] template already yields String[].
        this.vecIPWhiteList = _jis.read(cacheVecIPWhiteList, 5, false);
        this.sServerName = _jis.readString(6, false);
        this.sAddrList = _jis.readString(7, false);
        this.bIpWildCard = _jis.read(this.bIpWildCard, 8, false);
        this._jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _jos) {
        _jos.setDoublePrecision(this._jce_double_precision_);
        if (this.sVersion != null) {
            _jos.write(this.sVersion, 0);
        }
        if (this.sCompanyName != null) {
            _jos.write(this.sCompanyName, 1);
        }
        _jos.write(this.eSDKType, 2);
        if (this.sOEMName != null) {
            _jos.write(this.sOEMName, 3);
        }
        if (this.sToken != null) {
            _jos.write(this.sToken, 4);
        }
        if (this.vecIPWhiteList != null) {
            _jos.write(this.vecIPWhiteList, 5);
        }
        if (this.sServerName != null) {
            _jos.write(this.sServerName, 6);
        }
        if (this.sAddrList != null) {
            _jos.write(this.sAddrList, 7);
        }
        _jos.write(this.bIpWildCard, 8);
        _jos.resetDoublePrecision();
    }

    @Override
    public void display(StringBuilder _out, int _level) {
    }

    /**
     * Stores every argument as given. The array is kept by reference, so later changes by the
     * caller show up in this object and in what writeTo emits.
     */
    public HSDKServerListInfo(String sVersion, String sCompanyName, int eSDKType, String sOEMName, String sToken, String[] vecIPWhiteList, String sServerName, String sAddrList, boolean bIpWildCard) {
        this.sVersion = sVersion;
        this.sCompanyName = sCompanyName;
        this.eSDKType = eSDKType;
        this.sOEMName = sOEMName;
        this.sToken = sToken;
        this.vecIPWhiteList = vecIPWhiteList;
        this.sServerName = sServerName;
        this.sAddrList = sAddrList;
        this.bIpWildCard = bIpWildCard;
    }

    static {
        cacheVecIPWhiteList[0] = "";
    }
}
