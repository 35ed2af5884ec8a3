/*
 * Response record carrying a return code on tag 0 and a news id and message text on tags 1 and 2.
 * Only ret is read with the flag true; the strings are written only when non-null, so a null
 * newsId or msgInfo is absent from the stream.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

public final class ModifyNewsRsp extends JceStruct {
    public int ret = 0;
    public String newsId = "";
    public String msgInfo = "";

    public ModifyNewsRsp() {
    }

    public ModifyNewsRsp(int ret, String newsId, String msgInfo) {
        this.ret = ret;
        this.newsId = newsId;
        this.msgInfo = msgInfo;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.begin();
        this.ret = _is.read(this.ret, 0, true);
        // readString takes just the tag and flag, so unlike the int read above it does not pass
        // the field's current value in.
        this.newsId = _is.readString(1, false);
        this.msgInfo = _is.readString(2, false);
        super._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(super._jce_double_precision_);
        _os.write(this.ret, 0);
        if (this.newsId != null) {
            _os.write(this.newsId, 1);
        }
        if (this.msgInfo != null) {
            _os.write(this.msgInfo, 2);
        }
        _os.finish();
    }
}
