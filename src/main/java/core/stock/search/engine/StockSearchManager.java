/*
 * Runs stock lookups one after another on a single background thread and hands results to the
 * listener on the main thread. Each search first takes a new session number from SessionManager.
 * When the query finishes, the optional fuzzy filter runs on the worker thread, and the
 * main-thread delivery is dropped unless that session is still current. The public search methods
 * only choose the query and whether filtering applies.
 */
package core.stock.search.engine;

import android.os.Handler;
import android.os.Looper;

import com.fennovik.stocksearch.OnSearchListener;
import com.fennovik.stocksearch.bean.StockBean;
import com.fennovik.stocksearch.db.StockSearchDbDao;

import common.module.search.request.SessionManager;
import core.stock.search.db.StockHistoryDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 股票搜索：在后台线程查库，结果经 onSearchFuzzyResult 过滤后在主线程交给 onSearchSuccess；
 * 只交付最新一次搜索的结果
 */
public class StockSearchManager {

    private static final StockSearchManager instance = new StockSearchManager();
    /**
     * One worker thread: queued queries run in submission order, never in parallel.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static StockSearchManager getInstance() {
        return instance;
    }

    private interface Query {
        StockBean[] run();
    }

    /**
     * filter decides whether the listener's onSearchFuzzyResult rewrites the raw results before
     * they are delivered.
     */
    private void start(final String keyword, final OnSearchListener listener, final boolean filter, final Query query) {
        // Taken on the caller's thread before queuing, so a search started later can cause this
        // one's results to be dropped while it still waits.
        final int session = SessionManager.getInstance().newSession();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                StockBean[] found = query.run();
                // With no listener the raw results are kept, but nothing is delivered.
                final StockBean[] results = filter && listener != null ? listener.onSearchFuzzyResult(keyword, found) : found;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: searches for "6" and then "60" both finish; only the "60"
                        // session is checked as current, so the "6" results are discarded.
                        if (listener != null && SessionManager.getInstance().isCurrent(session)) {
                            listener.onSearchSuccess(keyword, results);
                        }
                    }
                });
            }
        });
    }

    /** 所有市场（A股、港股、美股）模糊搜索 */
    public void search(final StockSearchDbDao dao, final String keyword, final OnSearchListener listener) {
        start(keyword, listener, true, new Query() {
            public StockBean[] run() {
                return dao.searchFromDb(listener, keyword);
            }
        });
    }

    /** 指定市场模糊搜索，marketIdArray为空时不限市场 */
    public void searchDB(final StockSearchDbDao dao, final String keyword, final OnSearchListener listener, final int[] marketIdArray) {
        start(keyword, listener, true, new Query() {
            public StockBean[] run() {
                return dao.searchFromDb(listener, keyword, marketIdArray);
            }
        });
    }

    /** 按完整代码搜索 */
    public void searchStock(final StockSearchDbDao dao, final String keyword, final OnSearchListener listener) {
        start(keyword, listener, false, new Query() {
            public StockBean[] run() {
                return dao.searchStockFromDb(listener, keyword);
            }
        });
    }

    public void searchGangGu(final StockSearchDbDao dao, final String keyword, final OnSearchListener listener) {
        start(keyword, listener, true, new Query() {
            public StockBean[] run() {
                return dao.searchGangGu(listener, keyword);
            }
        });
    }

    /** 搜索历史，关键字为"history" */
    public void searchHistory(final StockHistoryDao dao, final OnSearchListener listener) {
        // The fixed keyword "history" identifies these results to the listener; no filtering is
        // applied.
        start("history", listener, false, new Query() {
            public StockBean[] run() {
                return dao.queryHistory();
            }
        });
    }
}
