/*
 * Wire form of a notification: text, picture url and ext as optional strings, with the timing and
 * display settings as ints and a flag, at tags 0 to 7 in one fixed order. Reader and writer must
 * agree on every tag.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 通知消息
 */
public final class NotifyMsg extends JceStruct {
    public String sTitle = "";
    public String sContent = "";
    public int iEndTime = 0;
    /**
     * Defaults to true and is passed as the read default, so a message without tag 3 reads as
     * shown.
     */
    public boolean bShow = true;
    public int eSpecialType = 0;
    public int iNotInMC = 0;
    public String sPicUrl = "";
    public String sExt = "";

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        sTitle = _is.readString(0, false);
        sContent = _is.readString(1, false);
        iEndTime = _is.read(iEndTime, 2, false);
        bShow = _is.read(bShow, 3, false);
        eSpecialType = _is.read(eSpecialType, 4, false);
        iNotInMC = _is.read(iNotInMC, 5, false);
        sPicUrl = _is.readString(6, false);
        sExt = _is.readString(7, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // Strings are skipped when null, while the int and boolean fields at tags 2 to 5 are
        // always written.
        if (null != sTitle) {
            _os.write(sTitle, 0);
        }
        if (null != sContent) {
            _os.write(sContent, 1);
        }
        _os.write(iEndTime, 2);
        _os.write(bShow, 3);
        _os.write(eSpecialType, 4);
        _os.write(iNotInMC, 5);
        if (null != sPicUrl) {
            _os.write(sPicUrl, 6);
        }
        if (null != sExt) {
            _os.write(sExt, 7);
        }
        _os.endWrite();
    }
}
