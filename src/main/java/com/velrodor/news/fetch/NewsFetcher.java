/*
 * Runs news-service requests off the main thread and delivers their converted results on the main
 * thread. Each public fetch method submits one task to a three-thread pool. The task asks
 * NewsRequestFactory to build a request, calls execute on it, and hands the Response to a
 * NewsResultConverter method; fetchNewsIdList instead converts inline into a NewsColumn. The
 * result is then posted through a main-looper Handler to the caller's callback. The single shared
 * instance owns the pool, the handler and the factory, so all callers' requests compete for the
 * same three threads. Tasks run in parallel, so callbacks can arrive in a different order from the
 * fetch calls.
 */
package com.velrodor.news.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.news.api.callback.ColumnCallback;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsColumn;
import com.velrodor.news.api.model.NewsFilter;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.news.api.model.NewsOption;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.News.NewsRequestFactory.BriefListResult;
import com.velrodor.taf.protocol.News.NewsRequestFactory.ColumnBriefListResult;
import com.velrodor.taf.protocol.News.NewsRequestFactory.ColumnInfoResult;
import com.velrodor.taf.protocol.News.NewsRequestFactory.NewsContentBatchResult;
import com.velrodor.taf.protocol.News.NewsRequestFactory.NewsIdListResult;
import com.velrodor.taf.protocol.News.NewsRequestFactory.RecomResult;
import com.velrodor.taf.protocol.News.StockInfoLite;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 资讯请求器
 */
public class NewsFetcher {
    /**
     * Lazily created shared instance, assigned once under the class lock in getInstance and read
     * without the lock on later calls.
     */
    private static NewsFetcher sInstance;

    /**
     * Application context对象
     */
    private final Context context;
    /**
     * 子线程池
     */
    private final ExecutorService executor;
    /**
     * 回调 Handler
     */
    private final Handler handler;
    /**
     * 资讯taf请求构建器
     */
    private final NewsRequestFactory requestFactory;

    @SuppressWarnings("all")
    private NewsFetcher(Context context) {
        // The passed context is resolved through ActivityUtils.getAppContext before it is stored,
        // and the resolved one is what the factory receives.
        this.context = ActivityUtils.getAppContext(context);
        // At most three requests run at once; further fetch calls wait in the fixed pool's
        // unbounded queue until a thread is free.
        this.executor = Executors.newFixedThreadPool(3);
        // Bound to the main looper, so every callback.onResult below runs on the UI thread,
        // whichever pool thread produced the result.
        this.handler = new Handler(Looper.getMainLooper());
        // Built with the same stored context; every request in this class is created through this
        // factory.
        this.requestFactory = new NewsRequestFactory(this.context);
    }

    /**
     * 实例获取
     *
     * @param context 上下文
     * @return NewsFetcher实例
     */
    public static NewsFetcher getInstance(Context context) {
        // The first unlocked check avoids taking the class lock once the instance exists. The
        // second check inside the lock stops two threads that both saw null from creating two
        // instances. The context argument only matters on the very first call; later calls ignore
        // it.
        if (sInstance == null) {
            synchronized (NewsFetcher.class) {
                if (sInstance == null) {
                    sInstance = new NewsFetcher(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取资讯列表-向前或者向后刷新
     */
    public void fetchNewsIdList(final String upId, final int listType, final String beginId, final int direction,
                                final int reqNum,
                                final NewsFilter newsFilter, final String version, final ColumnCallback callback) {
        // Unlike the other fetch methods, this one converts the response itself into a NewsColumn
        // and reports through a ColumnCallback.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // execute runs on the pool thread and its result is inspected right after, so this
                // thread is occupied until the call returns.
                Response<NewsIdListResult> response = requestFactory
                        .buildNewsIdListReq(upId, listType, beginId, direction, reqNum, newsFilter, version).execute();

                // A fresh column is created for every outcome, so the callback never receives
                // null; the column's type carries the status.
                final NewsColumn newsColumn = new NewsColumn();
                // A failed or missing transport response and a non-zero resultCode both end as
                // type -20000.
                if (response != null && response.isSuccess()) {
                    if (response.data.resultCode == 0) {
                        // Type 0 only means the outer resultCode was zero. When the inner response
                        // is null or its ret is non-zero, the column keeps type 0 but gets no ids,
                        // stocks or title.
                        newsColumn.setType(0);
                        if (null != response.data.response) {
                            if (response.data.response.ret == 0) {
                                newsColumn.setIds(response.data.response.vList);
                                newsColumn.setStocks(response.data.response.vStockList);
                                // The response's version string is stored through setTitle, so
                                // reading the title returns that version.
                                newsColumn.setTitle(response.data.response.version);
                            }
                        }
                    } else {
                        newsColumn.setType(-20000);
                    }
                } else {
                    newsColumn.setType(-20000);
                }

                // Posting hands the result to the main thread; the final locals captured here are
                // the only values passed from the pool thread to the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback is allowed: the request still runs and its result is
                        // dropped.
                        if (callback != null) {
                            callback.onResult(newsColumn);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取资讯列表
     */
    public void fetchNewsByTags(final String upId, final int type, final String[] tags, final String newsId,
                                final NewsListCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The fully qualified type is needed because the protocol's NewsListResult has the
                // same simple name as the API model imported above.
                Response<com.velrodor.taf.protocol.News.NewsRequestFactory.NewsListResult> response = requestFactory.buildNewsListReq(upId, type,
                        newsId, tags).execute();
                // toNewsListResultL returns null when response is null, so this callback can
                // receive a null result.
                final NewsListResult result = NewsResultConverter.toNewsListResultL(response);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * 按列表类型获取资讯列表
     */
    public void fetchNewsListWithType(final String upId, final int listType, final String newsId,
                                      final int direction, final int reqNum, final String version,
                                      final boolean isChooseType,
                                      final NewsListCallback callback) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                Response<BriefListResult> response = requestFactory
                        .buildNewsIdListReqWithType(upId, listType, newsId, direction,
                                reqNum, version, isChooseType).execute();
                // toNewsListResultB reports every failure as code -20000 and yields null only for
                // a null response.
                final NewsListResult result = NewsResultConverter.toNewsListResultB(response);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * 按自选股获取资讯列表
     */
    public void fetchNewsListWithStocks(final String upId, final int listType, final String newsId,
                                        final int direction, final int reqNum, final String version,
                                        final boolean isChooseType, final StockInfoLite[] chooseStocks,
                                        final NewsListCallback callback) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Same pipeline as fetchNewsListWithType, with the chosen stocks added to the
                // request.
                Response<BriefListResult> response = requestFactory
                        .buildNewsIdListReqWithStocks(upId, listType, newsId, direction,
                                reqNum, version, isChooseType, chooseStocks).execute();

                final NewsListResult result = NewsResultConverter.toNewsListResultB(response);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * 带当前资讯数获取资讯列表
     */
    public void fetchNewsListWithSum(final String upId, final int listType, final String newsId,
                                     final int direction, final int reqNum, final int curNewsSum,
                                     final String version, final boolean isChooseType,
                                     final NewsListCallback callback) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // curNewsSum is the only value this variant adds over fetchNewsListWithType.
                Response<BriefListResult> response = requestFactory
                        .buildNewsIdListReqWithSum(upId, listType, newsId, direction,
                                reqNum, curNewsSum, version, isChooseType).execute();
                final NewsListResult result = NewsResultConverter.toNewsListResultB(response);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * 按扩展ID获取资讯列表
     */
    public void fetchNewsListByBegin(final String upId, final int type, final String extId, final String beginId,
                                     final int direction, final int reqNum, final NewsListCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The factory maps type and extId into the request's extData and sends "-1" as
                // beginId when beginId is null or empty.
                Response<BriefListResult> response = requestFactory
                        .buildNewsIdListReqWithExt(upId, type, extId, beginId, direction, reqNum).execute();
                final NewsListResult result = NewsResultConverter.toNewsListResultB(response);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取栏目信息
     */
    public void fetchColumnInfo(final int type, final NewsListCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Response<ColumnInfoResult> response = requestFactory.buildColumnInfoReq(type).execute();
                // toColumnListResult puts the returned columns into the result's tags as
                // NewsFilter objects.
                final NewsListResult result = NewsResultConverter.toColumnListResult(response);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取栏目资讯列表
     */
    public void fetchColumnNews(final String upId, final int type, final String extId, final String newsId,
                                final int reqNum, final int direction, final NewsFilter[] filters,
                                final NewsListCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Response<ColumnBriefListResult> response = requestFactory
                        .buildColumnNewsReq(upId, type, extId, newsId, reqNum, direction, filters).execute();
                // Failures are split here: -10000 when the transport failed, otherwise the server
                // resultCode, or -20000 when the payload is missing.
                final NewsListResult result = NewsResultConverter.toNewsListResult(response);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * 批量获取资讯详情
     */
    public void fetchContentBatch(final String upId, final int[] listIds, final NewsListCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // With a null or empty listIds no request is sent and the callback is not invoked.
                if (listIds != null && listIds.length > 0) {
                    NewsOption[] vNewsId = new NewsOption[listIds.length];
                    for (int i = 0; i < listIds.length; i++) {
                        vNewsId[i] = new NewsOption();
                        // Each id becomes an option's kind with an empty text; the factory copies
                        // kind into listId and text into newsId, so each entry carries a list id
                        // and an empty news id.
                        vNewsId[i].kind = listIds[i];
                        vNewsId[i].text = "";
                    }
                    Response<NewsContentBatchResult> response = requestFactory
                            .buildContentBatchReq(upId, vNewsId).execute();
                    // The converter flattens every news id returned for these lists into one
                    // NewsItem list.
                    final NewsListResult result = NewsResultConverter.toContentBatchResult(response);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取资讯精选列表
     */
    public void fetchRecomList(final String upId, final int direction, final StockInfoLite[] chooseStocks,
                               final int reqSeqId, final int reqNum, final String beginId,
                               final NewsListCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // beginId is passed in the factory's version position, and the factory writes that
                // value to the request's beginId field.
                Response<RecomResult> response = requestFactory
                        .buildRecomListReq(upId, direction, chooseStocks, reqSeqId, reqNum, beginId).execute();
                // Parsed like fetchColumnNews: -10000 for a transport failure, otherwise the
                // server resultCode, or -20000 when the payload is missing.
                final NewsListResult result = NewsResultConverter.toPagedNewsListResult(response);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }
}
