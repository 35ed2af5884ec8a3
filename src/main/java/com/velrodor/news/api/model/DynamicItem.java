/*
 * Wraps one OneDynamicData entry from the recommendation data; NewsItem builds one per element of
 * dynamicData.vDynamicData. The constructor reads the entry's fields and converts its tag through
 * TagItem.
 */
package com.velrodor.news.api.model;

import com.velrodor.taf.protocol.NewsRecom.OneDynamicData;

public class DynamicItem {
    public DynamicItem(OneDynamicData data){

        int id=data.id;
        String stockName = data.stockName;
        String stockCode = data.stockCode;
        int market = data.market;
        String message = data.message;
        String dataName = data.dataName;
        TagItem tagItem = new TagItem(data.tag);
        long createTime = data.createTime;

    }
}
