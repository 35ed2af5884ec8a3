/*
 * Wraps one NewsRecomTgLive live-room entry; NewsItem creates one per element of
 * newsRecomAssemblyData.vTgLive. The constructor reads the room's image, name, title, join count,
 * URL, status, comment count, latest message, image flag and id.
 */
package com.velrodor.news.api.model;

import com.velrodor.taf.protocol.NewsRecom.NewsRecomTgLive;

public class LiveRoomItem {

    public LiveRoomItem(NewsRecomTgLive liveRoom) {
        String sImgUrl = liveRoom.sImgUrl;
        String sLiveRoomName = liveRoom.sLiveRoomName;
        String sLiveTitle = liveRoom.sLiveTitle;
        int iJoinNum = liveRoom.iJoinNum;
        String sLiveUrl = liveRoom.sLiveUrl;
        int iStatus = liveRoom.iStatus;
        int iCommentNum = liveRoom.iCommentNum;
        String sNewMessage = liveRoom.sNewMessage;
        boolean bHasImage = liveRoom.bHasImage;
        String sLiveId = liveRoom.sLiveId;
    }
}
