/*
 * Serializes a request's user info and an optional list of news strings with the JCE reader and
 * writer. readFrom fills the fields by tag, passing the static cache objects as type templates,
 * and writeTo emits them under the same tags 0 and 1, so the tag numbers in both methods must
 * match.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ListReqBaseInfo extends JceStruct {
    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    static String[] cache_vNewsList;
    public UserBaseInfo userInfo = null;
    public String[] vNewsList = null;

    public ListReqBaseInfo() {
    }

    public ListReqBaseInfo(UserBaseInfo userBaseInfo, String[] strings) {
        this.userInfo = userBaseInfo;
        this.vNewsList = strings;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.beginRead();
        this.userInfo = (UserBaseInfo) reader.readStruct(cache_userInfo, 0, true);
        this.vNewsList = reader.readStringArray(cache_vNewsList, 1, false);
        this._jce_double_precision_ = reader.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer writer) {
        writer.setDoublePrecision(this._jce_double_precision_);
        writer.writeStruct(this.userInfo, 0);
        if (this.vNewsList != null) {
            writer.writeArray(this.vNewsList, 1);
        }
        writer.endWrite();
    }

    static {
        // A one-element array holding an empty string serves as the template for readStringArray,
        // and every instance shares it.
        String[] newsList = new String[1];
        cache_vNewsList = newsList;
        newsList[0] = "";
    }
}
