/*
 * Holds one live entry: six strings, three ints and a boolean at tags 0 to 9, all read with the
 * flag false. writeTo skips a string tag when it is null but always writes iJoinNum, iStatus,
 * iCommentNum and bHasImage, so those tags appear even at their initial values. No static samples
 * are needed because every field is a string or a primitive. NewsRecomAssemblyData in this package
 * imports the NewsRecom class of the same name, so its vTgLive does not use this class.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsRecomTgLive extends JceStruct{

	public String sImgUrl = "";

	public String sLiveRoomName = "";

	public String sLiveTitle = "";

	public int iJoinNum = 0;

	public String sLiveUrl = "";

	public int iStatus = 0;

	public int iCommentNum = 0;

	public String sNewMessage = "";

	/**
	 * bHasImage starts as true, and readFrom passes this current value to readBoolean for tag 8.
	 */
	public boolean bHasImage = true;

	public String sLiveId = "";

	public NewsRecomTgLive(){
	}

	public NewsRecomTgLive(String sImgUrl, String sLiveRoomName, String sLiveTitle, int iJoinNum, String sLiveUrl, int iStatus, int iCommentNum, String sNewMessage, boolean bHasImage, String sLiveId){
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
    public void readFrom(JceReader input) {
		input.beginStruct();
		sImgUrl = input.readString(0, false);
		sLiveRoomName = input.readString(1, false);
		sLiveTitle = input.readString(2, false);
		iJoinNum = input.readInt(iJoinNum, 3, false);
		sLiveUrl = input.readString(4, false);
		iStatus = input.readInt(iStatus, 5, false);
		iCommentNum = input.readInt(iCommentNum, 6, false);
		sNewMessage = input.readString(7, false);
		bHasImage = input.readBoolean(bHasImage, 8, false);
		sLiveId = input.readString(9, false);
		_jce_double_precision_ = input.isDoublePrecision();
	}

	@Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(_jce_double_precision_);
		if(sImgUrl != null) { 
			output.writeString(sImgUrl,0);
		}
		if(sLiveRoomName != null) { 
			output.writeString(sLiveRoomName,1);
		}
		if(sLiveTitle != null) { 
			output.writeString(sLiveTitle,2);
		}
		// Strings and ints are interleaved here, so each write must keep the tag that readFrom
		// uses for the same field.
		output.writeInt(iJoinNum, 3);
		if(sLiveUrl != null) { 
			output.writeString(sLiveUrl,4);
		}
		output.writeInt(iStatus, 5);
		output.writeInt(iCommentNum, 6);
		if(sNewMessage != null) { 
			output.writeString(sNewMessage,7);
		}
		output.writeBoolean(bHasImage, 8);
		if(sLiveId != null) { 
			output.writeString(sLiveId,9);
		}
		output.endStruct();
    }


	@Override
    public void display(StringBuilder sb, int level) {
    }
}
