/*
 * Turns TAF responses into the API's NewsListResult for NewsFetcher. toNewsListResult,
 * toColumnListResult, toPagedNewsListResult and toContentBatchResult share one failure scheme:
 * -10000 when the transport response is missing or unsuccessful, the server resultCode when it is
 * non-zero, and -20000 when data or its inner response is null. toNewsListResultB and
 * toNewsListResultL instead return null for a null response and report every other failure as
 * -20000. On success the list converters copy news, banners and bannerVersion across, while the
 * column and content converters rebuild API objects from the protocol structures.
 */
package com.velrodor.news.fetch;

import android.text.TextUtils;

import com.velrodor.news.api.model.NewsFilter;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.News.ColumnData;
import com.velrodor.taf.protocol.News.MultimediaInfo;
import com.velrodor.taf.protocol.News.NewsBaseInfo;
import com.velrodor.taf.protocol.News.NewsContentBatchRsp;
import com.velrodor.taf.protocol.News.NewsContentRsp;
import com.velrodor.taf.protocol.News.NewsListRsp;
import com.velrodor.taf.protocol.News.NewsRequestFactory.BriefListResult;
import com.velrodor.taf.protocol.News.NewsRequestFactory.ColumnBriefListResult;
import com.velrodor.taf.protocol.News.NewsRequestFactory.ColumnInfoResult;
import com.velrodor.taf.protocol.News.NewsRequestFactory.NewsContentBatchResult;
import com.velrodor.taf.protocol.News.NewsRequestFactory.RecomResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 网络返回值转换
 */
class NewsResultConverter {
    static NewsListResult toNewsListResult(Response<ColumnBriefListResult> response) {
        NewsListResult result = new NewsListResult();
        if (response != null && response.isSuccess()) {
            // -20000 survives only when data or its inner response is null; otherwise errCode
            // becomes the server resultCode. For example, resultCode 3 gives code 3, and a null
            // response field gives -20000.
            int errCode = -20000;
            ColumnBriefListResult topicFull = response.data;
            if (topicFull != null && topicFull.response != null) {
                errCode = topicFull.resultCode;
                if (errCode == 0) {
                    NewsListRsp newsListRsp = response.data.response;
                    result.setCode(0);
                    result.setNews(newsListRsp.vList);
                    result.setBanners(newsListRsp.vBannerList);
                    // The banner version string is carried in the result's message.
                    result.setMessage(newsListRsp.bannerVersion);
                    return result;
                }

            }
            result.setCode(errCode);
            return result;
        } else {
            result.setCode(-10000);
            return result;
        }
    }

    static NewsListResult toColumnListResult(Response<ColumnInfoResult> response) {
        NewsListResult result = new NewsListResult();
        if (response != null && response.isSuccess()) {
            int errCode = -20000;
            ColumnInfoResult topicFull = response.data;
            if (topicFull != null && topicFull.response != null) {
                errCode = topicFull.resultCode;
                if (errCode == 0) {
                    // A null vColumnData still takes the success path but leaves tags unset.
                    if (response.data.response.vColumnData != null) {
                        List<NewsFilter> newsFilters = new ArrayList<>();
                        ColumnData[] dataArray = response.data.response.vColumnData;

                        for (ColumnData data : dataArray) {
                            NewsFilter newsFilter = new NewsFilter();
                            newsFilter.keyword = data.columnName;
                            newsFilter.type = data.columnType;
                            newsFilter.ids = data.vColumnArgs;
                            // Each ColumnData field maps back to the NewsFilter field that
                            // buildNewsIdListReq reads it from, so a returned filter can be passed
                            // to that builder unchanged.
                            newsFilter.count = data.columnReqType;
                            newsFilters.add(newsFilter);
                        }

                        result.setTags(newsFilters);

                    }
                    return result;
                }

            }
            result.setCode(errCode);
            return result;
        } else {
            result.setCode(-10000);
            return result;
        }
    }

    /**
     * Same parsing as toNewsListResult, applied to the recommendation response.
     */
    static NewsListResult toPagedNewsListResult(Response<RecomResult> response) {
        NewsListResult result = new NewsListResult();
        if (response != null && response.isSuccess()) {
            int errCode = -20000;
            RecomResult topicFull = response.data;
            if (topicFull != null && topicFull.response != null) {
                errCode = topicFull.resultCode;
                if (errCode == 0) {
                    NewsListRsp newsListRsp = response.data.response;
                    result.setCode(0);
                    result.setNews(newsListRsp.vList);
                    result.setBanners(newsListRsp.vBannerList);
                    result.setMessage(newsListRsp.bannerVersion);
                    return result;
                }
            }
            result.setCode(errCode);
            return result;
        } else {
            result.setCode(-10000);
            return result;
        }
    }

    /**
     * taf响应转换
     */
    static NewsListResult toNewsListResultB(Response<BriefListResult> response) {
        // A null response yields null rather than a coded result, so callers must check for null
        // before reading the code.
        if (response == null) {
            return null;
        }
        NewsListResult result = new NewsListResult();
        // Success needs both the outer resultCode and the inner ret to be 0. Any other case,
        // including a failed transport, is reported as -20000 with no news set.
        if (response.isSuccess() && response.data != null && response.data.resultCode == 0 &&
                response.data.response != null && response.data.response.ret == 0) {
            NewsListRsp newsListRsp = response.data.response;
            result.setCode(0);
            result.setNews(newsListRsp.vList);
            result.setBanners(newsListRsp.vBannerList);
            result.setMessage(newsListRsp.bannerVersion);
        } else {
            result.setCode(-20000);
        }
        return result;
    }


    static NewsListResult toNewsListResultL(Response<com.velrodor.taf.protocol.News.NewsRequestFactory.NewsListResult> response) {
        if (response == null) {
            return null;
        }

        NewsListResult result = new NewsListResult();
        // As in toNewsListResultB, both resultCode and ret must be 0.
        if (response.isSuccess() && response.data != null && response.data.resultCode == 0
                && response.data.response != null && response.data.response.ret == 0) {
            NewsListRsp newsListRsp = response.data.response;
            result.setCode(0);
            result.setNews(newsListRsp.vList);
            result.setBanners(newsListRsp.vBannerList);
            result.setMessage(newsListRsp.bannerVersion);
        } else {
            result.setCode(-20000);
        }
        return result;
    }

    /**
     * 资讯详情
     */
    public static NewsListResult toContentBatchResult(Response<NewsContentBatchResult> response) {
        NewsListResult result = new NewsListResult();
        if (response != null && response.isSuccess()) {
            int errCode = -20000;
            // Stays null unless data, its response and a zero resultCode are all present; when it
            // stays null, the error code computed above is the whole answer.
            NewsContentBatchRsp contentBatchRsp = null;
            if (response.data != null && response.data.response != null) {
                errCode = response.data.resultCode;
                if (errCode == 0) {
                    contentBatchRsp = response.data.response;
                }
            }
            if (contentBatchRsp == null) {
                result.setCode(errCode);
                return result;
            }
            // From here the result's code is the inner ret, so a non-zero ret still returns
            // whatever items are found below.
            result.setCode(contentBatchRsp.ret);

            Map<Integer, String[]> listId2NewsId = contentBatchRsp.listId2NewsId;

            if (listId2NewsId == null || listId2NewsId.isEmpty()) {
                return result;
            }
            List<String> newsIds = new ArrayList<>();
            // Ids from all lists are flattened in the map's iteration order, which sets the order
            // of the items. A null id array throws NullPointerException in Arrays.asList.
            for (String[] ids : contentBatchRsp.listId2NewsId.values()) {
                newsIds.addAll(Arrays.asList(ids));
            }

            Map<String, NewsContentRsp> newsContentRspMap = contentBatchRsp.newsId2NewsContentRsp;

            if (newsContentRspMap == null || newsContentRspMap.isEmpty() || newsIds.isEmpty()) {
                return result;
            }

            List<NewsItem> newsList = new ArrayList<>();
            for (int i = 0; i < newsIds.size(); i++) {
                // Ids without a content entry are skipped, so the output can be shorter than the
                // id list; an id listed twice yields two items.
                NewsContentRsp contentRsp = contentBatchRsp.newsId2NewsContentRsp.get(newsIds.get(i));
                if (contentRsp == null) {
                    continue;
                }
                NewsItem newsItem = new NewsItem();
                NewsBaseInfo baseInfo = contentRsp.baseInfo;
                if (baseInfo != null) {
                    newsItem.newsId = baseInfo.newsId;
                    newsItem.title = baseInfo.title;
                    newsItem.source = baseInfo.source;
                    newsItem.timestamp = baseInfo.timestamp;
                    newsItem.listType = baseInfo.listType;
                    newsItem.summary = baseInfo.summary;
                    newsItem.introduction = baseInfo.introduction;

                    // An empty or null summary falls back to the introduction.
                    if (TextUtils.isEmpty(newsItem.summary)) {
                        newsItem.summary = contentRsp.baseInfo.introduction;
                    }

                    newsItem.toUrl = contentRsp.baseInfo.toUrl;
                    newsItem.avatar = contentRsp.baseInfo.avatar;
                    newsItem.author = contentRsp.baseInfo.author;


                    // Only non-empty image urls are kept.
                    String[] urls = contentRsp.baseInfo.imageUrl;
                    if (urls != null) {
                        for (String url : urls) {
                            if (!TextUtils.isEmpty(url)) {
                                newsItem.imageUrls.add(url);
                            }
                        }
                    }
                }

                MultimediaInfo[] multimediaInfo = contentRsp.mutimedia;
                // Only the first multimedia entry is read. Type 6 fills audioUrl. Any other type
                // supplies its fileUrl as the single image, but only when baseInfo gave no images
                // and the url is non-empty.
                if (multimediaInfo != null && multimediaInfo.length > 0) {
                    newsItem.heat = multimediaInfo[0].heat;
                    newsItem.likeCount = multimediaInfo[0].like;
                    newsItem.shareCount = multimediaInfo[0].share;
                    newsItem.heatStatus = multimediaInfo[0].heatStatus;
                    if (multimediaInfo[0].type == 6) {
                        newsItem.audioUrl = multimediaInfo[0].fileUrl;
                    } else if (newsItem.imageUrls.isEmpty() && !TextUtils.isEmpty(multimediaInfo[0].fileUrl)) {
                        newsItem.imageUrls.add(multimediaInfo[0].fileUrl);
                    }
                }
                newsList.add(newsItem);
            }
            // Items go through setNewsList, not setNews as in the list converters.
            result.setNewsList(newsList);

            return result;
        } else {
            result.setCode(-10000);
            return result;
        }
    }
}
