/*
 * Carries one live-broadcast entry as a tagged JCE struct: image, room name, title, join and
 * comment counts, link, status, latest message, an image flag and an id. readFrom decodes tags 0
 * to 9 and writeTo encodes the same tags, so each field's tag number must match in both methods or
 * a round trip mixes fields up. The double-precision setting that readFrom captures last is set on
 * the buffer first in writeTo, so re-sending a decoded object keeps the precision it arrived with.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
*直播信息
**/
public final class NewsRecomTgLive extends JceStruct
{
    public String sImgUrl = "";
    public String sLiveRoomName = "";
    public String sLiveTitle = "";
    public int iJoinNum = 0;
    public String sLiveUrl = "";
    public int iStatus = 0;
    public int iCommentNum = 0;
    public String sNewMessage = "";
    /**
     * Unlike the other fields this one defaults to true, so a new object reports an image until
     * readFrom assigns tag 8 or a caller sets it.
     */
    public boolean bHasImage = true;
    public String sLiveId = "";

    public NewsRecomTgLive()
    {
    }

    /**
     * Stores each argument as given; a null string passed here is later left out of the encoded
     * output.
     */
    public NewsRecomTgLive(String sImgUrl, String sLiveRoomName, String sLiveTitle, int iJoinNum, String sLiveUrl, int iStatus, int iCommentNum, String sNewMessage, boolean bHasImage, String sLiveId)
    {
        this.sImgUrl = sImgUrl;
        this.sLiveRoomName = sLiveRoomName;
        this.sLiveTitle = sLiveTitle;
        this.iJoinNum = iJoinNum;
        this.sLiveUrl = sLiveUrl;
        this.iStatus = iStatus;
        this.iCommentNum = iCommentNum;
        this.sNewMessage = sNewMessage;
        this.bHasImage = bHasImage;
        this.sLiveId = sLiveId;
    }

    public void readFrom(JceInputStream is)
    {
        is.beginRead();
        this.sImgUrl = is.readString(0, false);
        this.sLiveRoomName = is.readString(1, false);
        this.sLiveTitle = is.readString(2, false);
        this.iJoinNum = is.read(this.iJoinNum, 3, false);
        this.sLiveUrl = is.readString(4, false);
        this.iStatus = is.read(this.iStatus, 5, false);
        this.iCommentNum = is.read(this.iCommentNum, 6, false);
        this.sNewMessage = is.readString(7, false);
        this.bHasImage = is.read(this.bHasImage, 8, false);
        this.sLiveId = is.readString(9, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        // A null string is skipped, so its tag is simply absent, while the ints and the boolean at
        // tags 3, 5, 6 and 8 are always written.
        if (this.sImgUrl != null) {
            jos.write(this.sImgUrl, 0);
        }
        if (this.sLiveRoomName != null) {
            jos.write(this.sLiveRoomName, 1);
        }
        if (this.sLiveTitle != null) {
            jos.write(this.sLiveTitle, 2);
        }
        jos.write(this.iJoinNum, 3);
        if (this.sLiveUrl != null) {
            jos.write(this.sLiveUrl, 4);
        }
        jos.write(this.iStatus, 5);
        jos.write(this.iCommentNum, 6);
        if (this.sNewMessage != null) {
            jos.write(this.sNewMessage, 7);
        }
        jos.write(this.bHasImage, 8);
        if (this.sLiveId != null) {
            jos.write(this.sLiveId, 9);
        }
        jos.endWrite();
    }

    public void display(StringBuilder _os, int _level)
    {
    }
}
