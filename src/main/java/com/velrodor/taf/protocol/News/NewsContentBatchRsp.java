/*
 * Carries a batch reply made of a status code, a message, a map from string keys to NewsContentRsp
 * replies and a map from integer keys to string arrays, under JCE tags 0 to 3. readFrom fills the
 * fields from a JceInputStream and writeTo emits them to a JceBuffer in the same tag order. The
 * static sample maps give the reader the key and value types for the two maps.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class NewsContentBatchRsp extends JceStruct {
    /**
     * Static field initializers and static blocks run in textual order, so this map exists before
     * the static block below adds its sample entry.
     */
    static Map<String, NewsContentRsp> cache_newsId2NewsContentRsp = new HashMap();
    static Map<Integer, String[]> cache_listId2NewsId;
    public int ret = 0;
    public String msg = "";
    public Map<String, NewsContentRsp> newsId2NewsContentRsp = null;
    public Map<Integer, String[]> listId2NewsId = null;

    static {
        cache_newsId2NewsContentRsp.put("", new NewsContentRsp());
        cache_listId2NewsId = new HashMap();
        cache_listId2NewsId.put(0, new String[]{""});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        // All four tags are optional here; when tag 0 is absent, ret keeps its current value,
        // which is 0 on a fresh instance.
        this.ret = inputStream.readInt(this.ret, 0, false);
        this.msg = inputStream.readString(1, false);
        this.newsId2NewsContentRsp = (Map) inputStream.readObject((Object) cache_newsId2NewsContentRsp, 2, false);
        this.listId2NewsId = (Map) inputStream.readObject((Object) cache_listId2NewsId, 3, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.writeInt(this.ret, 0);
        if (this.msg != null) {
            buffer.writeString(this.msg, 1);
        }
        if (this.newsId2NewsContentRsp != null) {
            buffer.writeMap(this.newsId2NewsContentRsp, 2);
        }
        if (this.listId2NewsId != null) {
            buffer.writeMap(this.listId2NewsId, 3);
        }
        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public NewsContentBatchRsp() {
    }

    public NewsContentBatchRsp(int ret, String msg, Map<String, NewsContentRsp> newsId2NewsContentRsp,
            Map<Integer, String[]> listId2NewsId) {
        this.ret = ret;
        this.msg = msg;
        this.newsId2NewsContentRsp = newsId2NewsContentRsp;
        this.listId2NewsId = listId2NewsId;
    }
}
