/*
 * Represents one news tag as type, value and title, built from TagInfo, from NewsTagInfo, or by
 * NewsItem.parseTagList. The TagInfo constructor accepts null and then keeps the defaults 0, 0 and
 * "".
 */
package com.velrodor.news.api.model;

import com.velrodor.taf.protocol.News.TagInfo;
import com.velrodor.taf.protocol.NewsRecom.NewsTagInfo;

import java.util.Map;

public class TagItem {

    public int type = 0;

    public int value = 0;

    public String title = "";

    public TagItem() {
    }

    public TagItem(TagInfo tagInfo) {
        if (tagInfo != null) {
            type = tagInfo.type;
            value = tagInfo.value;
            title = tagInfo.tittle;
            Map<String, String> style = tagInfo.style;
        }
    }

    public TagItem(NewsTagInfo tagInfo){
        type=tagInfo.type;
        value=tagInfo.value;
        title=tagInfo.tittle;
    }
}
