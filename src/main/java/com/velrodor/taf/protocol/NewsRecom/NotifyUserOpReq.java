/*
 * A request struct that pairs a user-info object and a map from string keys to UserOpInfo entries
 * with two integer codes, encoded under tags 0 to 3. Decoding the nested object and the map relies
 * on static template instances that readFrom passes to the stream. Both int fields default to 0,
 * which equals NotifyType._USER_CLICK_NOTI and NotifyChannel._DEFAULTCHN.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.protocol.News.UserBaseInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class NotifyUserOpReq extends JceStruct
{
    // Template instances that tell the reader which types to decode.
    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    /**
     * Gets one sample entry in the static block, so the template holds a key and a value of the
     * expected types.
     */
    static Map<String, UserOpInfo> cache_userOps = new HashMap<>();

    public UserBaseInfo userInfo = null;
    public Map<String, UserOpInfo> userOps = null;
    public int notifyType = 0;
    public int notifyChannel = 0;

    static
    {
        // Without this put the template map would be empty and hold no UserOpInfo instance.
        cache_userOps.put("", new UserOpInfo());
    }

    public NotifyUserOpReq()
    {
    }

    public NotifyUserOpReq(UserBaseInfo userInfo, Map<String, UserOpInfo> userOps, int notifyType, int notifyChannel)
    {
        this.userInfo = userInfo;
        this.userOps = userOps;
        this.notifyType = notifyType;
        this.notifyChannel = notifyChannel;
    }

    public void readFrom(JceInputStream is)
    {
        is.beginRead();
        // Each field takes what the stream returns; the static templates are only passed in as
        // arguments.
        this.userInfo = ((UserBaseInfo)is.read(cache_userInfo, 0, false));
        this.userOps = ((Map)is.read((Object)cache_userOps, 1, false));
        this.notifyType = is.read(this.notifyType, 2, false);
        this.notifyChannel = is.read(this.notifyChannel, 3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        if (this.userInfo != null) {
            jos.write(this.userInfo, 0);
        }
        if (this.userOps != null) {
            // The map goes out whole under tag 1 only when non-null; the two int codes follow
            // unconditionally.
            jos.write(this.userOps, 1);
        }
        jos.write(this.notifyType, 2);
        jos.write(this.notifyChannel, 3);
        jos.endWrite();
    }

    public void display(StringBuilder _os, int _level)
    {
    }
}
