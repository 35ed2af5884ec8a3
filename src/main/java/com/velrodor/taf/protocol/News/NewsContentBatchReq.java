/*
 * Batch request pairing an optional UserBaseInfo with an optional array of NewsIdNode entries on
 * tags 0 and 1. Unlike the other requests here, both tags are read with the flag false and both
 * are skipped by writeTo when null, so an instance with both fields null writes only the precision
 * setting before finish.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

public final class NewsContentBatchReq extends JceStruct {
    public UserBaseInfo userInfo = null;
    public NewsIdNode[] vNewsId = null;

    public NewsContentBatchReq() {
    }

    public NewsContentBatchReq(UserBaseInfo userInfo, NewsIdNode[] vNewsId) {
        this.userInfo = userInfo;
        this.vNewsId = vNewsId;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.begin();
        // The user info is read with the flag false here, whereas ModifyNewsReq and NewsBannerReq
        // read their user info with true.
        this.userInfo = (UserBaseInfo) _is.read(cache_userInfo, 0, false);
        this.vNewsId = (NewsIdNode[]) _is.read(cache_vNewsId, 1, false);
        super._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(super._jce_double_precision_);
        if (this.userInfo != null) {
            _os.write(this.userInfo, 0);
        }
        if (this.vNewsId != null) {
            _os.write(this.vNewsId, 1);
        }
        _os.finish();
    }

    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    /**
     * One-element template array for tag 1, whose NewsIdNode is created at class load.
     */
    static NewsIdNode[] cache_vNewsId = new NewsIdNode[]{new NewsIdNode()};
}
