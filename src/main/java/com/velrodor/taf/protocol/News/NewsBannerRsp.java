/*
 * Banner response: a return code on tag 0, the only field read with the flag true, then an
 * optional NewsBannerInfo array, banner version and message on tags 1 to 3. writeTo omits each of
 * those three when null, so a reply may carry only ret.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

public final class NewsBannerRsp extends JceStruct {
    public int ret = 0;
    public NewsBannerInfo[] vBannerList = null;
    public String bannerVersion = "";
    public String msgInfo = "";

    public NewsBannerRsp() {
    }

    public NewsBannerRsp(int ret, NewsBannerInfo[] vBannerList, String bannerVersion, String msgInfo) {
        this.ret = ret;
        this.vBannerList = vBannerList;
        this.bannerVersion = bannerVersion;
        this.msgInfo = msgInfo;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.begin();
        this.ret = _is.read(this.ret, 0, true);
        // The cast is needed because the reader is handed the cache array and returns a general
        // result for tag 1.
        this.vBannerList = (NewsBannerInfo[]) _is.read(cache_vBannerList, 1, false);
        this.bannerVersion = _is.readString(2, false);
        this.msgInfo = _is.readString(3, false);
        super._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(super._jce_double_precision_);
        _os.write(this.ret, 0);
        if (this.vBannerList != null) {
            _os.write(this.vBannerList, 1);
        }
        if (this.bannerVersion != null) {
            _os.write(this.bannerVersion, 2);
        }
        if (this.msgInfo != null) {
            _os.write(this.msgInfo, 3);
        }
        _os.finish();
    }

    /**
     * One-element array whose single NewsBannerInfo is built at class load and passed to the
     * reader as the template for tag 1.
     */
    static NewsBannerInfo[] cache_vBannerList = new NewsBannerInfo[]{new NewsBannerInfo()};
}
