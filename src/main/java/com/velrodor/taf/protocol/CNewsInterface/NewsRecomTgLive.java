/*
 * Describes one live-broadcast entry (image, room name, title, counts, status, link, latest
 * message, image flag and id) and maps it to JCE tags 0 to 9. writeTo and readFrom use the same
 * tag for each field and must change together. No tag is required: null strings are left out on
 * write, while the ints and the boolean are written every time.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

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
   * Defaults to true, so an instance built with the no-argument constructor and then decoded
   * passes true as the fallback for tag 8.
   */
  public boolean bHasImage = true;

  public String sLiveId = "";

  public NewsRecomTgLive()
  {
  }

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

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.setDoublePrecision(this._jce_double_precision_);
    if (null != this.sImgUrl) {
      _os.write(this.sImgUrl, 0);
    }
    if (null != this.sLiveRoomName) {
      _os.write(this.sLiveRoomName, 1);
    }
    if (null != this.sLiveTitle) {
      _os.write(this.sLiveTitle, 2);
    }
    _os.write(this.iJoinNum, 3);
    if (null != this.sLiveUrl) {
      _os.write(this.sLiveUrl, 4);
    }
    _os.write(this.iStatus, 5);
    _os.write(this.iCommentNum, 6);
    if (null != this.sNewMessage) {
      _os.write(this.sNewMessage, 7);
    }
    _os.write(this.bHasImage, 8);
    if (null != this.sLiveId)
      _os.write(this.sLiveId, 9);
    _os.endWrite();
  }

  @Override
  public void readFrom(JceInputStream _is)
  {
    _is.beginRead();

    // Strings are read with the false flag, so they are optional; the primitive reads pass the
    // current field value in as the fallback for an absent tag.
    this.sImgUrl = _is.readString(0, false);
    this.sLiveRoomName = _is.readString(1, false);
    this.sLiveTitle = _is.readString(2, false);

    this.iJoinNum = _is.read(this.iJoinNum, 3, false);

    this.sLiveUrl = _is.readString(4, false);

    this.iStatus = _is.read(this.iStatus, 5, false);

    this.iCommentNum = _is.read(this.iCommentNum, 6, false);
    this.sNewMessage = _is.readString(7, false);

    this.bHasImage = _is.read(this.bHasImage, 8, false);
    this.sLiveId = _is.readString(9, false);
    // Keeps the stream's double precision on the struct so that the next writeTo pushes it back
    // onto the output.
    this._jce_double_precision_ = _is.getDoublePrecision();
  }

  @Override
  public void display(StringBuilder _os, int _level)
  {
  }
}
