/*
 * Request that carries a user info struct, an int operation and a map from int to string arrays,
 * under tags 0, 1 and 2. writeTo skips a null user info or a null map, and readFrom rebuilds them
 * from the static cache templates.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存关注
 */
public final class UserAddFocusReq extends JceStruct {
    /**
     * A template instance passed to readStruct so the reader knows which struct type to build for
     * tag 0. It is the UserBaseInfo from the News package, named in full, not the UserBaseInfo
     * class in this package.
     */
    static com.velrodor.taf.protocol.News.UserBaseInfo cache_userInfo = new com.velrodor.taf.protocol.News.UserBaseInfo();
    static Map<Integer, String[]> cache_focusItem = new HashMap();

    /**
     * 用户基本信息
     */
    public com.velrodor.taf.protocol.News.UserBaseInfo userInfo = null;

    /**
     * 操作类型
     */
    public int operation = 0;

    /**
     * 关注内容
     */
    public Map<Integer, String[]> focusItem = null;

    static {
        // The single entry {0 -> [""]} gives readObject the key and value types (Integer and
        // String[]) for decoding tag 2.
        cache_focusItem.put(0, new String[]{""});
    }

    public UserAddFocusReq() {
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (null != this.userInfo) {
            jceOutputStream.writeStruct(this.userInfo, 0);
        }
        jceOutputStream.writeInt(this.operation, 1);
        if (null != this.focusItem) {
            jceOutputStream.writeMap(this.focusItem, 2);
        }
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.userInfo = (com.velrodor.taf.protocol.News.UserBaseInfo)jceInputStream.readStruct(cache_userInfo, 0, false);
        this.operation = jceInputStream.readInt(this.operation, 1, false);
        // The map type comes from cache_focusItem, so decoding depends on that static block having
        // run first, which class loading guarantees.
        this.focusItem = (Map)jceInputStream.readObject((Object) cache_focusItem, 2, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    public UserAddFocusReq(com.velrodor.taf.protocol.News.UserBaseInfo userInfo, int operation, Map<Integer, String[]> focusItem) {
        this.userInfo = userInfo;
        this.operation = operation;
        this.focusItem = focusItem;
    }
}
