/*
 * Wire form of the unread-count reply: a single map at tag 0 from column type to unread count.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.Collections;
import java.util.Map;

/**
 * 未读消息数：分栏类型到未读数
 */
public final class GetUnreadMsgRsp extends JceStruct {
    /**
     * A one-entry immutable map whose key and value show the reader to build ColumnType keys with
     * Integer counts.
     */
    static Map<ColumnType, Integer> cache_mapColumn2Num = Collections.singletonMap(new ColumnType(), 0);
    public Map<ColumnType, Integer> mapColumn2Num = null;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Unchecked cast, which relies on the reader returning a map typed after the template
        // above.
        mapColumn2Num = (Map<ColumnType, Integer>) _is.read(cache_mapColumn2Num, 0, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != mapColumn2Num) {
            _os.write(mapColumn2Num, 0);
        }
        _os.endWrite();
    }
}
