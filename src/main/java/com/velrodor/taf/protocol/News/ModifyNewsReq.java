/*
 * Request record pairing a UserBaseInfo and a QueryNewsInfo with an operation type and an optional
 * int key list, serialized on tags 0 to 3. writeTo and readFrom use the same tag numbers, and the
 * static caches are what readFrom passes for the object and array tags.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

public final class ModifyNewsReq extends JceStruct {
    public UserBaseInfo userInfo = null;
    public QueryNewsInfo newsInfo = null;
    public int operateType = 0;
    public int[] vKeyList = null;

    public ModifyNewsReq() {
    }

    public ModifyNewsReq(UserBaseInfo userInfo, QueryNewsInfo newsInfo, int operateType, int[] vKeyList) {
        this.userInfo = userInfo;
        this.newsInfo = newsInfo;
        this.operateType = operateType;
        this.vKeyList = vKeyList;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.begin();
        this.userInfo = (UserBaseInfo) _is.read(cache_userInfo, 0, true);
        this.newsInfo = (QueryNewsInfo) _is.read(cache_newsInfo, 1, true);
        this.operateType = _is.read(this.operateType, 2, true);
        this.vKeyList = _is.read(cache_vKeyList, 3, false);
        super._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(super._jce_double_precision_);
        _os.write(this.userInfo, 0);
        _os.write(this.newsInfo, 1);
        _os.write(this.operateType, 2);
        // Only vKeyList is null-checked; the two object fields on tags 0 and 1 get no null check
        // here, and neither does the int on tag 2.
        if (this.vKeyList != null) {
            _os.write(this.vKeyList, 3);
        }
        _os.finish();
    }

    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    static QueryNewsInfo cache_newsInfo = new QueryNewsInfo();
    static int[] cache_vKeyList = new int[1];

    static {
        // The single cached int is set to 0 at class load, matching its default.
        cache_vKeyList[0] = 0;
    }
}
