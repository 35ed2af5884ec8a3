/*
 * A request struct for pulling dynamic data: an optional user-info object at tag 0, a data id at
 * tag 1 and a count at tag 2. The user-info object is decoded with the static template, and the
 * two ints are always encoded.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.protocol.News.UserBaseInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PullDynamicDataReq extends JceStruct
{
    static UserBaseInfo cache_userInfo = new UserBaseInfo();

    public UserBaseInfo userInfo = null;
    /**
     * Defaults to -1 rather than 0, so an object made with the no-argument constructor sends -1
     * under tag 1 unless a caller sets it.
     */
    public int dynamicDataId = -1;
    public int pullDataCount = 0;

    public PullDynamicDataReq()
    {
    }

    public PullDynamicDataReq(UserBaseInfo userInfo, int dynamicDataId, int pullDataCount)
    {
        this.userInfo = userInfo;
        this.dynamicDataId = dynamicDataId;
        this.pullDataCount = pullDataCount;
    }

    public void readFrom(JceInputStream is)
    {
        is.beginRead();
        this.userInfo = ((UserBaseInfo)is.read(cache_userInfo, 0, false));
        // Both ints are optional reads that pass their current values, -1 and 0 on a new object,
        // as the default argument.
        this.dynamicDataId = is.read(this.dynamicDataId, 1, false);
        this.pullDataCount = is.read(this.pullDataCount, 2, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        if (this.userInfo != null) {
            jos.write(this.userInfo, 0);
        }
        jos.write(this.dynamicDataId, 1);
        jos.write(this.pullDataCount, 2);
        jos.endWrite();
    }

    public void display(StringBuilder _os, int _level)
    {
    }
}
