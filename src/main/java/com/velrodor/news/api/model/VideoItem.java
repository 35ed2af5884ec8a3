/*
 * Wraps one NewsVedioInfo from the recommendation data; NewsItem creates one per vVedioInfo
 * element. The package-private constructor reads the video fields and converts multiMediaStatus
 * with NewsItem.mapListStyle, so statuses 0 to 4 become 3 to 7 and any other status becomes 0.
 */
package com.velrodor.news.api.model;

import com.velrodor.taf.protocol.NewsRecom.NewsVedioInfo;

public class VideoItem {

    VideoItem(NewsVedioInfo vedioInfo){
        int multiMediaStyle= vedioInfo.multiMediaStyle;
        int multiMediaStatus=NewsItem.mapListStyle(vedioInfo.multiMediaStatus);
        String fileUrl = vedioInfo.fileUrl;
        String videoUrl = vedioInfo.videoUrl;
        String title = vedioInfo.title;
        String teacherName = vedioInfo.teacherName;
        String toUrl = vedioInfo.toUrl;
        int type = vedioInfo.type;
        int playCount = vedioInfo.playCount;
        String vedioId = vedioInfo.vedioId;
        int startTime= vedioInfo.startTime;
        int endTime= vedioInfo.endTime;

    }
}
