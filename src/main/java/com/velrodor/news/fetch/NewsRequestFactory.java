/*
 * Builds the typed TAF request objects that NewsFetcher executes. Every builder fills a protocol
 * request struct and hands it to the matching method of the protocol-level factory held in
 * newsService, returning the request without executing it. All builders except buildColumnInfoReq
 * attach a UserBaseInfo that buildUserInfo makes from the stored context and the caller's id.
 * Builders run on NewsFetcher's pool threads and work on local objects, so the only shared objects
 * are the context and newsService.
 */
package com.velrodor.news.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.news.api.model.NewsFilter;
import com.velrodor.news.api.model.NewsOption;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.protocol.DataCenter.PlainDataCenter;
import com.velrodor.taf.protocol.News.ColumnData;
import com.velrodor.taf.protocol.News.ColumnInfoReq;
import com.velrodor.taf.protocol.News.ListReqBaseInfo;
import com.velrodor.taf.protocol.News.NewsContentBatchReq;
import com.velrodor.taf.protocol.News.NewsContextInit;
import com.velrodor.taf.protocol.News.NewsIdListReq;
import com.velrodor.taf.protocol.News.NewsIdNode;
import com.velrodor.taf.protocol.News.NewsListReq;
import com.velrodor.taf.protocol.News.NewsRequestFactory.BriefListRequest;
import com.velrodor.taf.protocol.News.NewsRequestFactory.ColumnBriefListRequest;
import com.velrodor.taf.protocol.News.NewsRequestFactory.ColumnInfoRequest;
import com.velrodor.taf.protocol.News.NewsRequestFactory.NewsContentBatchRequest;
import com.velrodor.taf.protocol.News.NewsRequestFactory.NewsIdListRequest;
import com.velrodor.taf.protocol.News.NewsRequestFactory.NewsListRequest;
import com.velrodor.taf.protocol.News.NewsRequestFactory.RecomRequest;
import com.velrodor.taf.protocol.News.RecomListReq;
import com.velrodor.taf.protocol.News.StockInfoLite;
import com.velrodor.taf.protocol.News.UserBaseInfo;
import com.velrodor.taf.protocol.NewsRecom.NewsRecomInitializer;
import com.velrodor.taf.protocol.NewsRecom.NewsRecomSetup;

import java.util.HashMap;

/**
 * TAF协议构建器
 */
class NewsRequestFactory {
    /**
     * Read by buildUserInfo on every request to obtain the channel and guid.
     */
    private Context context;
    private com.velrodor.taf.protocol.News.NewsRequestFactory newsService;

    NewsRequestFactory(Context context) {
        this.context = context;
        // This is the protocol-level class with the same simple name, hence the fully qualified
        // name; every build method below goes through this instance.
        newsService = new com.velrodor.taf.protocol.News.NewsRequestFactory(this.context, "oem_news_broker");
        // These four objects are created with their own string arguments and not stored; nothing
        // in this class refers to them afterwards.
        new NewsRecomSetup(this.context, "news_recomEx");
        new PlainDataCenter(context, "news_flash");
        new NewsRecomInitializer(context, "news_focus");
        new NewsContextInit(context, "newsNotify");
    }

    /**
     * 获取资讯列表请求构建
     */
    NewsIdListRequest buildNewsIdListReq(String upID, int listType, String beginNewsId,
                                         int direction, int reqNum, NewsFilter newsFilter,
                                         String version) {
        NewsIdListReq request = new NewsIdListReq();
        request.userInfo = this.buildUserInfo(upID);
        request.listType = listType;
        request.beginId = beginNewsId;
        request.direction = direction;
        request.reqNum = reqNum;
        // A null filter leaves vColumnData unset. Otherwise the filter becomes a one-element
        // array, with keyword, type, ids and count copied into the column's name, type, args and
        // request type.
        if (newsFilter != null) {

            ColumnData data = new ColumnData();
            data.columnName = newsFilter.keyword;
            data.columnType = newsFilter.type;
            data.vColumnArgs = newsFilter.ids;
            data.columnReqType = newsFilter.count;
            request.vColumnData = new ColumnData[]{
                    data
            };
        }
        request.version = version;
        return newsService.getIdList(request);
    }

    /**
     * 资讯列表
     */
    NewsListRequest buildNewsListReq(String upId, int listType, String newsId, String[] tags) {
        // The tags travel in the base info together with the user info; the last NewsListReq
        // argument is passed as null.
        ListReqBaseInfo langInfo = new ListReqBaseInfo(buildUserInfo(upId), tags);
        NewsListReq newsListReq = new NewsListReq(langInfo, listType, newsId, null);
        return newsService.getNewsList(newsListReq);
    }

    /**
     * 获取资讯列表请求构建
     */
    BriefListRequest buildNewsIdListReqWithType(String userId, int listType, String newsID, int direction,
                                                int reqNum, String version, boolean isChooseType) {
        NewsIdListReq req = new NewsIdListReq();
        req.userInfo = this.buildUserInfo(userId);
        req.listType = listType;
        req.beginId = newsID;
        req.direction = direction;
        req.reqNum = reqNum;
        // extData is cleared here; only the extId-based builders fill it.
        req.extData = null;
        req.version = version;
        req.isChooseType = isChooseType;
        return newsService.getBriefList(req);
    }

    /**
     * 获取资讯列表请求构建
     */
    BriefListRequest buildNewsIdListReqWithStocks(String userId, int listType, String newsID, int direction,
                                                  int reqNum, String version, boolean isChooseType,
                                                  StockInfoLite[] chooseStocks) {
        NewsIdListReq req = new NewsIdListReq();
        req.userInfo = this.buildUserInfo(userId);
        req.listType = listType;
        req.beginId = newsID;
        req.direction = direction;
        req.reqNum = reqNum;
        req.extData = null;
        req.version = version;
        req.isChooseType = isChooseType;
        // Identical to buildNewsIdListReqWithType apart from the chosen stocks array, which is
        // passed through as given.
        req.vChooseStk = chooseStocks;
        return newsService.getBriefList(req);
    }

    /**
     * 获取资讯列表请求构建
     */
    BriefListRequest buildNewsIdListReqWithSum(String userId, int listType, String newsID, int direction,
                                               int reqNum, int curNewsSum, String version, boolean isChooseType) {
        NewsIdListReq req = new NewsIdListReq();
        req.userInfo = this.buildUserInfo(userId);
        req.listType = listType;
        req.beginId = newsID;
        req.direction = direction;
        req.reqNum = reqNum;
        // Same as buildNewsIdListReqWithType, with the caller's current item count added.
        req.curNewsSum = curNewsSum;
        req.extData = null;
        req.version = version;
        req.isChooseType = isChooseType;
        return newsService.getBriefList(req);
    }

    /**
     * 获取资讯列表请求构建
     */
    BriefListRequest buildNewsIdListReqWithExt(String userId, int type, String extID, String newsID, int direction,
                                               int reqNum) {
        // Types 40 to 44 store extID under keys 5 to 9 in order, and any other type uses key 3.
        // For example, type 42 gives {7: extID} and type 10 gives {3: extID}; exactly one entry is
        // ever put.
        HashMap<Integer, String> tKeyVal2ValMap = new HashMap<>();
        if (type == 40) {
            tKeyVal2ValMap.put(5, extID);

        } else if (type == 41) {
            tKeyVal2ValMap.put(6, extID);

        } else if (type == 42) {
            tKeyVal2ValMap.put(7, extID);

        } else if (type == 43) {
            tKeyVal2ValMap.put(8, extID);

        } else if (type == 44) {
            tKeyVal2ValMap.put(9, extID);

        } else {
            tKeyVal2ValMap.put(3, extID);

        }

        NewsIdListReq req = new NewsIdListReq();
        req.userInfo = this.buildUserInfo(userId);
        req.listType = type;
        // A null or empty newsID is sent as "-1"; buildColumnNewsReq has no such substitution and
        // passes newsId as given.
        if (TextUtils.isEmpty(newsID)) {
            req.beginId = "-1";
        } else {
            req.beginId = newsID;
        }
        req.direction = direction;
        req.reqNum = reqNum;
        req.extData = tKeyVal2ValMap;
        // version is fixed at "-1" for this request regardless of caller input.
        req.version = "-1";
        return newsService.getBriefList(req);
    }

    /**
     * 资讯详情请求构建
     */
    NewsContentBatchRequest buildContentBatchReq(String upId, NewsOption[] vNewsId) {
        NewsContentBatchReq newsContentBatchReq = new NewsContentBatchReq();
        newsContentBatchReq.userInfo = buildUserInfo(upId);
        // With null or empty vNewsId the request's vNewsId stays unset and the request is still
        // built and returned.
        if (vNewsId != null && vNewsId.length > 0) {
            newsContentBatchReq.vNewsId = new NewsIdNode[vNewsId.length];
            for (int i = 0; i < vNewsId.length; i++) {
                newsContentBatchReq.vNewsId[i] = new NewsIdNode();
                newsContentBatchReq.vNewsId[i].listId = vNewsId[i].kind;
                newsContentBatchReq.vNewsId[i].newsId = vNewsId[i].text;
            }
        }
        return newsService.getNewsContentBatch(newsContentBatchReq);
    }

    /**
     * 资讯精选请求构建
     */
    RecomRequest buildRecomListReq(String upId, int direction, StockInfoLite[] vChooseStk, int reqSeqId, int reqNum,
                                   String version) {
        RecomListReq recomListReq = new RecomListReq();
        recomListReq.userInfo = buildUserInfo(upId);
        recomListReq.vChooseStk = vChooseStk;
        recomListReq.direction = direction;
        recomListReq.reqSeqId = reqSeqId;
        recomListReq.reqNum = reqNum;
        // The parameter called version is written to beginId; NewsFetcher.fetchRecomList passes
        // its beginId in this position.
        recomListReq.beginId = version;
        return newsService.getUserRecom(recomListReq);
    }

    /**
     * Only the column request type is set; unlike every other builder, no user info is attached.
     */
    ColumnInfoRequest buildColumnInfoReq(int type) {
        ColumnInfoReq req = new ColumnInfoReq();
        req.ColumnReqType = type;
        return newsService.getColumnInfo(req);
    }

    ColumnBriefListRequest buildColumnNewsReq(String userId, int type, String extId, String newsId, int reqNum,
                                              int direction, NewsFilter[] filters) {
        // Same type-to-key mapping as buildNewsIdListReqWithExt: types 40 to 44 map to keys 5 to
        // 9, and anything else maps to 3.
        HashMap<Integer, String> tKeyVal2ValMap = new HashMap<>();
        if (type == 40) {
            tKeyVal2ValMap.put(5, extId);
        } else if (type == 41) {
            tKeyVal2ValMap.put(6, extId);
        } else if (type == 42) {
            tKeyVal2ValMap.put(7, extId);
        } else if (type == 43) {
            tKeyVal2ValMap.put(8, extId);
        } else if (type == 44) {
            tKeyVal2ValMap.put(9, extId);
        } else {
            tKeyVal2ValMap.put(3, extId);
        }
        NewsIdListReq req = new NewsIdListReq();
        req.userInfo = buildUserInfo(userId);
        req.listType = type;
        req.beginId = newsId;
        req.direction = direction;
        req.reqNum = reqNum;
        req.extData = tKeyVal2ValMap;
        req.version = "-1";
        // Each filter becomes one ColumnData at the same index. A null element in filters throws
        // NullPointerException when its keyword is read.
        if (filters != null) {
            ColumnData[] datas = new ColumnData[filters.length];
            for (int i = 0; i < filters.length; i++) {
                NewsFilter newsFilter = filters[i];
                datas[i] = new ColumnData();
                datas[i].columnName = newsFilter.keyword;
                datas[i].columnType = newsFilter.type;
                datas[i].vColumnArgs = newsFilter.ids;
            }
            req.vColumnData = datas;
        }
        return newsService.getColumnBriefList(req);
    }

    /**
     * 用户信息构建
     */
    private UserBaseInfo buildUserInfo(String upId) {
        // Built fresh per request: xua comes from TafConfig.getChannel, guid from
        // TafConfig.getGuidString, upId is the caller's id, and exData holds a single entry,
        // EX_BUSS_ID set to "2".
        UserBaseInfo userInfo = new UserBaseInfo();
        userInfo.xua = TafConfig.getChannel(context);
        userInfo.guid = TafConfig.getGuidString(context);
        userInfo.upId = upId;
        userInfo.exData = new HashMap<>();
        userInfo.exData.put("EX_BUSS_ID", String.valueOf(2));
        return userInfo;
    }
}
