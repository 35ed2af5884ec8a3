/*
 * Describes a dialog with a message body and two buttons, each button carrying its label, a text
 * colour and a target URL. readFrom reads tags 0 to 6 in field order and writeTo writes the same
 * tags in the same order, so the two stay symmetric. The two colour fields are primitives and are
 * always written, while the five strings are written only when non-null.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 弹框类型
 */
public final class DialogMsg extends JceStruct {

    /**
     * 确认按钮文字
     */
    public String sOkBtnText = "";

    /**
     * 确认按钮文案颜色
     */
    public long uiOkBtnTextColor = 0;

    /**
     * 确认按钮跳转url
     */
    public String sOkUrl = "";

    /**
     * 取消按钮文字
     */
    public String sCancelBtnText = "";

    /**
     * 取消按按钮文案颜色
     */
    public long uiCancelBtnTextColor = 0;

    /**
     * 取消按钮点击后的跳转
     */
    public String sCancelUrl = "";

    /**
     * 弹框内容
     */
    public String sMsgBody = "";

    public DialogMsg() {

    }

    @Override
    public void readFrom(JceInputStream _ios) {
        _ios.beginRead();
        this.sOkBtnText = _ios.readString(0, false);
        // Passing the current long value selects the long form of read. Tags 1 and 4 are the only
        // numeric tags in this struct.
        this.uiOkBtnTextColor = _ios.read(this.uiOkBtnTextColor, 1, false);
        this.sOkUrl = _ios.readString(2, false);
        this.sCancelBtnText = _ios.readString(3, false);
        this.uiCancelBtnTextColor = _ios.read(this.uiCancelBtnTextColor, 4, false);
        this.sCancelUrl = _ios.readString(5, false);
        this.sMsgBody = _ios.readString(6, false);
        _jce_double_precision_ = _ios.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(_jce_double_precision_);
        // Each string has its own null check. A dialog built by the full constructor with a null
        // cancel URL therefore writes tags 0 to 4 and 6 but leaves out tag 5.
        if (null != this.sOkBtnText) {
            _os.write(this.sOkBtnText, 0);
        }
        _os.write(this.uiOkBtnTextColor, 1);
        if (null != this.sOkUrl) {
            _os.write(this.sOkUrl, 2);
        }
        if (null != this.sCancelBtnText) {
            _os.write(this.sCancelBtnText, 3);
        }
        _os.write(this.uiCancelBtnTextColor, 4);
        if (null != this.sCancelUrl) {
            _os.write(this.sCancelUrl, 5);
        }
        if (null != this.sMsgBody) {
            _os.write(this.sMsgBody, 6);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    /**
     * Parameters follow tag order 0 through 6, and values are stored as given, including null
     * strings.
     */
    public DialogMsg(String sOkBtnText, long uiOkBtnTextColor, String sOkUrl, String sCancelBtnText, long uiCancelBtnTextColor, String sCancelUrl, String sMsgBody) {
        this.sOkBtnText = sOkBtnText;
        this.uiOkBtnTextColor = uiOkBtnTextColor;
        this.sOkUrl = sOkUrl;
        this.sCancelBtnText = sCancelBtnText;
        this.uiCancelBtnTextColor = uiCancelBtnTextColor;
        this.sCancelUrl = sCancelUrl;
        this.sMsgBody = sMsgBody;
    }
}
