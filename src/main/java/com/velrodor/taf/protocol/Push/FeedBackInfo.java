/*
 * Carries feedback for one message: an app id, a message id, a result code, an array of
 * ProcessResult entries, a feedback time and a further long id at tag 5. readFrom decodes the
 * array at tag 3 with the shared one-element cache_vResult array. writeTo writes that array only
 * when it is non-null. The primitives at tags 1, 2, 4 and 5 are written on every call.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 消息反馈数据
 */
public final class FeedBackInfo extends JceStruct {

    /**
     * AppID
     */
    public String sAppId = "";

    /**
     * 消息ID
     */
    public int iMsgid = 0;

    /**
     * 消息反馈码
     */
    public int iRet = 0;

    /**
     * 处理结果数组
     */
    public ProcessResult[] vResult = null;

    /**
     * 数据反馈时间
     */
    public long lFeedbackTime = 0L;

    /**
     * Has no description of its own; it sits at tag 5, the last tag, and as a primitive it is
     * written on every writeTo.
     */
    public long lMCMsgID = 0L;

    public FeedBackInfo() {

    }

    @Override
    public void readFrom(JceInputStream _ios) {
        _ios.beginRead();
        this.sAppId = _ios.readString(0, false);
        this.iMsgid = _ios.read(this.iMsgid, 1, false);
        this.iRet = _ios.read(this.iRet, 2, false);
        // cache_vResult is passed instead of vResult, which starts null, so read always receives a
        // non-null array of the element type. The decoded result is cast to ProcessResult[] and
        // assigned to vResult.
        this.vResult = (ProcessResult[]) _ios.read(cache_vResult, 3, false);
        this.lFeedbackTime = _ios.read(this.lFeedbackTime, 4, false);
        this.lMCMsgID = _ios.read(this.lMCMsgID, 5, false);
        _jce_double_precision_ = _ios.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(_jce_double_precision_);
        if (null != this.sAppId) {
            _os.write(this.sAppId, 0);
        }
        _os.write(this.iMsgid, 1);
        _os.write(this.iRet, 2);
        if (null != this.vResult) {
            _os.write(this.vResult, 3);
        }
        _os.write(this.lFeedbackTime, 4);
        _os.write(this.lMCMsgID, 5);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    public FeedBackInfo(String sAppId, int iMsgid, int iRet, ProcessResult[] vResult, long lFeedbackTime, long lMCMsgID) {
        this.sAppId = sAppId;
        this.iMsgid = iMsgid;
        this.iRet = iRet;
        this.vResult = vResult;
        this.lFeedbackTime = lFeedbackTime;
        this.lMCMsgID = lMCMsgID;
    }

    /**
     * Built once when the class loads and shared by every instance. Its single default
     * ProcessResult is the element that gives read the array's element type.
     */
    static ProcessResult[] cache_vResult = new ProcessResult[1];

    static {
        cache_vResult[0] = new ProcessResult();
    }
}
