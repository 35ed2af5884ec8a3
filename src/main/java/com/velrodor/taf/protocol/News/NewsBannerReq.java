/*
 * Banner request: a UserBaseInfo and list type on tags 0 and 1, an optional Integer-to-String map
 * on tag 2 and an optional version string on tag 3. readFrom uses the static map cache for tag 2,
 * and writeTo drops the map and the version when they are null.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

import java.util.HashMap;
import java.util.Map;

public final class NewsBannerReq extends JceStruct {
    public UserBaseInfo userInfo = null;
    public int listType = 0;
    public Map<Integer, String> extData = null;
    public String version = "";

    public NewsBannerReq() {
    }

    public NewsBannerReq(UserBaseInfo userInfo, int listType, Map<Integer, String> extData, String version) {
        this.userInfo = userInfo;
        this.listType = listType;
        this.extData = extData;
        this.version = version;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.begin();
        this.userInfo = (UserBaseInfo) _is.read(cache_userInfo, 0, true);
        this.listType = _is.read(this.listType, 1, true);
        // Casting the cache to Object picks the reader's Object overload at compile time, and the
        // raw Map result is stored unchecked into the typed field.
        this.extData = (Map) _is.read((Object) cache_extData, 2, false);
        this.version = _is.readString(3, false);
        super._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(super._jce_double_precision_);
        _os.write(this.userInfo, 0);
        _os.write(this.listType, 1);
        if (this.extData != null) {
            // The raw Map cast matches the cast used on the read side of tag 2.
            _os.write((Map) this.extData, 2);
        }
        if (this.version != null) {
            _os.write(this.version, 3);
        }
        _os.finish();
    }

    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    static Map<Integer, String> cache_extData = new HashMap();

    static {
        // The cache map holds exactly one entry, key 0 mapped to the empty string, before any read
        // uses it.
        cache_extData.put(Integer.valueOf(0), "");
    }
}
