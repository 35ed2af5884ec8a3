/*
 * Wire form of the channel list reply: an array of SiteInfo at tag 0, an array of SiteInfoEx at
 * tag 1 and the defaultTaf flag at tag 2, read and written in that order.
 */
package com.velrodor.taf.protocol.AT;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 交易通道地址列表；defaultTaf 为 false 时只走 HTTP
 */
public final class SiteRsp extends JceStruct {
    /**
     * One-element prototype arrays handed to the reader so it knows which struct to build for each
     * element; their contents are a template, not data.
     */
    static SiteInfo[] cache_site = {new SiteInfo()};
    static SiteInfoEx[] cache_siteEx = {new SiteInfoEx()};
    public SiteInfo[] site = null;
    public SiteInfoEx[] siteEx = null;
    /**
     * Defaults to true, and because it is passed as the read default, a reply without tag 2 keeps
     * true.
     */
    public boolean defaultTaf = true;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        site = (SiteInfo[]) _is.read(cache_site, 0, false);
        siteEx = (SiteInfoEx[]) _is.read(cache_siteEx, 1, false);
        defaultTaf = _is.read(defaultTaf, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != site) {
            _os.write(site, 0);
        }
        if (null != siteEx) {
            _os.write(siteEx, 1);
        }
        _os.write(defaultTaf, 2);
        _os.endWrite();
    }
}
