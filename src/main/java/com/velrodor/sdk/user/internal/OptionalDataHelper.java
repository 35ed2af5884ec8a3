/*
 * Keeps a user's stock watchlist and its named groups in an in-memory cache backed by UserDao, and
 * reconciles both with a remote service. Public mutators only wrap their arguments in request
 * holders and post them to a private worker Handler. Its handleMessage then runs the matching
 * *Impl method in arrival order, and results and listener notifications are posted back to the
 * main looper. Read methods such as isOptional, getGroupStocks and getGroups run on the caller's
 * thread and read the cache under lock. Each successful local write marks rows for upload and
 * queues a sync, which uploads unsynced rows or, when nothing is pending, downloads the server
 * copy, while needSync records whether another round is owed.
 */
package com.velrodor.sdk.user.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.base.encrypt.KeyCipher;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.market.internal.StockSearch;
import com.velrodor.user.api.IntCallback;
import com.velrodor.user.api.IntPairListener;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalListListener;
import com.velrodor.user.api.UserFacade;
import com.velrodor.db.UserDao;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.PageState;
import com.velrodor.user.model.ProductInfo;
import com.velrodor.util.codec.KeyBuilder;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.network.Callback;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.PStock.Client;
import com.velrodor.taf.protocol.PStock.ClientToken;
import com.velrodor.taf.protocol.PStock.GGLReq;
import com.velrodor.taf.protocol.PStock.GGLRsp;
import com.velrodor.taf.protocol.PStock.GPSReq;
import com.velrodor.taf.protocol.PStock.GPSRsp;
import com.velrodor.taf.protocol.PStock.MyStock;
import com.velrodor.taf.protocol.PStock.MyStockGroup;
import com.velrodor.taf.protocol.PStock.StockRequestFactory;
import com.velrodor.taf.protocol.PStock.UPSReq;
import com.velrodor.taf.protocol.PStock.UPSRsp;
import com.velrodor.taf.util.ContextUtil;
import com.velrodor.taf.util.Log2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Handler.Callback so that the worker looper built in the constructor hands every
 * queued request to handleMessage. For this reason the *Impl methods run one at a time on that
 * single thread, and uid and token are written only there.
 */
public class OptionalDataHelper implements Handler.Callback {

    /**
     * Process-wide instance, created lazily by getInstance.
     */
    private static OptionalDataHelper instance;
    /**
     * Handler on the dedicated worker thread. Every public mutator and requestSync posts here, so
     * requests are applied one at a time in the order they were sent.
     */
    Handler workerHandler;
    /**
     * Main-looper handler. Worker-side code posts its IntCallback, IntPairListener,
     * OptionalListListener and change-listener deliveries through it.
     */
    private Handler mainHandler;
    // 自定义的锁对象
    private final Object lock = new Object();
    /**
     * 自选股数量上限
     */
    private volatile int maxStockCount = 1000;
    //自选和自选分组存在缓存
    private List<GroupSummary> stocks;
    /**
     * Groups keyed by ProductInfo.type, which serves as the group id. Deleted groups (level 0)
     * stay in the map, so lookups filter on level == 1. Guarded by lock.
     */
    private Map<Integer, ProductInfo> groupMap;
    //需要同步到服务器
    private boolean needSync = false;
    /**
     * Its fields are reused here: dirty is the tourist-sync switch, count is the group limit, and
     * index/size give the range of group ids. initialize replaces it when a non-null state is
     * passed.
     */
    private PageState config;
    /**
     * Current account id, written only by handleUserChange on the worker. When it is empty,
     * tourist rows are read and written under the storage key "".
     */
    private String uid;
    /**
     * Login token copied into every ClientToken. A change from empty to non-empty triggers a sync
     * in handleUserChange.
     */
    private String token;
    /**
     * Created on first add and guarded by lock, because it is changed on the worker and iterated
     * on the main thread.
     */
    private List<OptionalDataChangeListener> listeners;
    /**
     * Application context when built through getInstance. Used for the DAO, config lookups and the
     * GUID receiver.
     */
    private Context context;

    /**
     * Message codes decoded by handleMessage. Each one routes its request holder to one *Impl
     * method.
     */
    private static final int MSG_WHAT_SET_USER = 0;
    private static final int MSG_WHAT_ADD_LISTENER = 1;
    private static final int MSG_WHAT_REMOVE_LISTENER = 2;
    private static final int MSG_WHAT_ADD_STOCKS = 3;
    private static final int MSG_WHAT_REMOVE_STOCKS = 4;
    private static final int MSG_WHAT_SAVE_STOCKS = 5;
    private static final int MSG_WHAT_QUERY_STOCKS = 6;
    private static final int MSG_WHAT_UPDATE_STOCKS = 7;
    private static final int MSG_WHAT_INSERT_GROUPS = 8;
    private static final int MSG_WHAT_DELETE_GROUPS = 9;
    private static final int MSG_WHAT_SAVE_GROUPS = 10;
    private static final int MSG_WHAT_UPDATE_STOCK_GROUPS = 11;
    private static final int MSG_WHAT_SYNC_OPTIONAL = 12;

    /**
     * Starts the worker thread before asking for its looper, because a HandlerThread only provides
     * a looper once it is running. The worker handler uses this object as its callback. config
     * starts as a default PageState until initialize supplies one. The GUID receiver is registered
     * at once, so tourist syncing reacts from construction onward.
     */
    public OptionalDataHelper(Context context) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        //创建工作线程
        HandlerThread workerThread = new HandlerThread("UPOptionalDataHelper_WorkThread");
        workerThread.start();
        Looper looper = workerThread.getLooper();
        this.workerHandler = new Handler(looper, this);

        config = new PageState();
        //监听GUID变化
        registerGuidReceiver(context);
    }

    /**
     * 注册自选GUID改变的接收器
     */
    private void registerGuidReceiver(Context context) {
        // Acts only on GUID changes, and only when tourist sync is on and nobody is logged in. In
        // that state syncOptionalImpl uses the GUID as the account id, so a new GUID gets a fresh
        // sync round.
        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.velrodor.taf.TAFManager.ACTION_GUID_CHANGED".equals(intent.getAction())) {
                    if (config.dirty && !UserFacade.isLoggedIn(OptionalDataHelper.this.context)) {
                        requestSync();
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velrodor.taf.TAFManager.ACTION_GUID_CHANGED");
        ActivityUtils.registerNotExportedReceiver(context, receiver, intentFilter);
    }

    /**
     * Double-checked creation under the class monitor. The application context is stored instead
     * of the caller's, so the helper does not keep an Activity alive.
     */
    public static OptionalDataHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (OptionalDataHelper.class) {
                if (instance == null) {
                    instance = new OptionalDataHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Queues the switch; the new uid and token take effect on the worker, not before this returns.
     */
    public void setUser(String uid, String token) {
        sendUserChange(uid, token);
    }

    /**
     * 初始化自选
     */
    public void initialize(PageState state, String uid) {
        // A null state keeps the current config. The null token passed to sendUserChange is stored
        // as "", so initialize clears any earlier token. fetchStockLimit then refreshes
        // maxStockCount asynchronously.
        if (state != null)
            config = state;
        sendUserChange(uid, null);
        fetchStockLimit();
    }

    /**
     * Null uid and token become "" before queueing. The worker therefore always compares strings,
     * and tourist rows line up with the "" storage key.
     */
    public void sendUserChange(String uid, String token) {
        Map<String, String> userMap = new HashMap<>(2);
        userMap.put("uid", uid == null ? "" : uid);
        userMap.put("token", token == null ? "" : token);
        workerHandler.obtainMessage(MSG_WHAT_SET_USER, userMap).sendToTarget();
    }

    public void addListener(OptionalDataChangeListener listener) {
        workerHandler.obtainMessage(MSG_WHAT_ADD_LISTENER, listener).sendToTarget();
    }

    /**
     * Runs on the worker. The list is changed under lock because notifyListeners iterates it on
     * the main thread. The new listener also gets one immediate delivery of the default group's
     * stocks, computed when the posted runnable runs. A listener added twice is stored and
     * notified twice.
     */
    private void addListenerImpl(final OptionalDataChangeListener listener) {
        synchronized (lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayList<>();
            }
            this.listeners.add(listener);
        }
        //立即回调一次当前的默认分组自选
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onOptionalDataChange(getDefaultStocks());
            }
        });
    }

    public void removeListener(OptionalDataChangeListener listener) {
        workerHandler.obtainMessage(MSG_WHAT_REMOVE_LISTENER, listener).sendToTarget();
    }

    private void removeListenerImpl(OptionalDataChangeListener listener) {
        synchronized (lock) {
            if (this.listeners != null) {
                this.listeners.remove(listener);
            }
        }
    }

    /**
     * Group 0 is the default group, the one getDefaultStocks and the change listeners report on.
     */
    public void addStock(int marketId, String stockCode, String stockName, IntCallback callback) {
        addStockWithName(marketId, stockCode, stockName, 0, callback);
    }

    /**
     * Wraps the single stock in a list, so it goes through the same limit check and positioning as
     * a batch.
     */
    public void addStockWithName(int marketId, String stockCode, String stockName, int groupId,
                                 IntCallback callback) {
        GroupSummary stock = new GroupSummary();
        stock.marketId = marketId;
        stock.code = stockCode;
        stock.name = stockName;
        stock.groupId = groupId;

        List<GroupSummary> stocks = new ArrayList<>(1);
        stocks.add(stock);

        addStocks(stocks, callback);
    }

    public void removeStock(int marketId, String stockCode, IntCallback callback) {
        removeStock(marketId, stockCode, 0, callback);
    }

    /**
     * Only marketId, code and groupId are set. removeStocksImpl copies the position from the
     * cached entry with the same triple.
     */
    public void removeStock(int marketId, String stockCode, int groupId, IntCallback callback) {
        GroupSummary stock = new GroupSummary();
        stock.marketId = marketId;
        stock.code = stockCode;
        stock.groupId = groupId;

        List<GroupSummary> stocks = new ArrayList<>(1);
        stocks.add(stock);

        removeStocksAsync(stocks, callback);
    }

    /**
     * 添加自选股票
     */
    public void addStocks(List<GroupSummary> stocks, IntCallback callback) {
        // The holder keeps the caller's list. insertStocksImpl later fills in uid, position, times
        // and status on those same objects.
        StockListRequest request = new StockListRequest(stocks, callback);
        workerHandler.obtainMessage(MSG_WHAT_ADD_STOCKS, request).sendToTarget();
    }

    /**
     * On the worker every stock is forced into group 0 and inserted under the current uid. All
     * rows stored under the empty uid are then deleted.
     */
    public void updateStocks(List<GroupSummary> stocks, IntCallback callback) {
        StockListRequest request = new StockListRequest(stocks, callback);
        workerHandler.obtainMessage(MSG_WHAT_UPDATE_STOCKS, request).sendToTarget();
    }

    public void removeStocksAsync(List<GroupSummary> stocks, IntCallback callback) {
        StockListRequest request = new StockListRequest(stocks, callback);
        workerHandler.obtainMessage(MSG_WHAT_REMOVE_STOCKS, request).sendToTarget();
    }

    /**
     * Carries no callback. saveStocksImpl writes the stocks as given, only restamping uid,
     * platform, update time and the sync flag.
     */
    public void saveStocks(List<GroupSummary> stocks) {
        StockListRequest request = new StockListRequest(stocks, null);
        workerHandler.obtainMessage(MSG_WHAT_SAVE_STOCKS, request).sendToTarget();
    }

    /**
     * The listener is called only when uid is non-empty, tourist sync is off and at least one
     * active row exists under the empty uid. Otherwise it is never called.
     */
    public void queryStocks(OptionalListListener listener) {
        workerHandler.obtainMessage(MSG_WHAT_QUERY_STOCKS, listener).sendToTarget();
    }

    /**
     * Replaces the whole set of groups that hold this stock with newGroupIds. replaceStockGroups
     * computes the adds and removes.
     */
    public void updateStockGroups(int marketId, String stockCode, String stockName,
                                  List<Integer> newGroupIds, IntCallback callback) {
        GroupStockRequest request = new GroupStockRequest(marketId, stockCode, stockName,
                newGroupIds, callback);
        workerHandler.obtainMessage(MSG_WHAT_UPDATE_STOCK_GROUPS, request).sendToTarget();
    }


    /**
     * 自选分组
     */

    public void addGroup(String groupName, IntPairListener listener) {
        // These checks run on the caller's thread against the cache as it stands, and their codes
        // reach the listener synchronously. Codes: -3 for an empty name, -4 when an active group
        // already has the name, -2 when the group limit is reached. The second value is -1 because
        // no group was made.
        if (TextUtils.isEmpty(groupName)) {
            if (listener != null) {
                listener.onPair(-3, -1);
            }
            return;
        }

        if (isGroupNameExists(groupName)) {
            if (listener != null) {
                listener.onPair(-4, -1);
            }
            return;
        }

        if (isGroupLimitReached()) {
            if (listener != null) {
                listener.onPair(-2, -1);
            }
            return;
        }

        ProductInfo groupSummary = new ProductInfo();
        // For groups, code holds the owner uid.
        groupSummary.code = uid;
        // The id is allocated on the caller's thread from the current cache. insertGroupsImpl
        // later reports it back as the listener's second value.
        groupSummary.type = allocateGroupId();
        groupSummary.name = groupName;

        List<ProductInfo> groups = new ArrayList<>(1);
        groups.add(groupSummary);

        GroupListRequest request = new GroupListRequest(groups, false, listener);
        workerHandler.obtainMessage(MSG_WHAT_INSERT_GROUPS, request).sendToTarget();
    }

    /**
     * keepStocks travels in the request to deleteGroupsImpl, which uses it to decide whether
     * member stocks are re-added to group 0.
     */
    public void deleteGroup(ProductInfo group, boolean keepStocks, IntPairListener listener) {
        List<ProductInfo> groups = new ArrayList<>(1);
        groups.add(group);

        GroupListRequest request = new GroupListRequest(groups, keepStocks, listener);
        workerHandler.obtainMessage(MSG_WHAT_DELETE_GROUPS, request).sendToTarget();
    }

    /**
     * Unlike addGroup, this keeps the caller's id and position and skips the group-limit check. A
     * null group is ignored without calling the listener.
     */
    public void insertGroup(ProductInfo group, IntPairListener listener) {
        if (group == null) {
            return;
        }

        if (TextUtils.isEmpty(group.name)) {
            if (listener != null) {
                listener.onPair(-3, -1);
            }
            return;
        }

        if (isGroupNameExists(group.name)) {
            if (listener != null) {
                listener.onPair(-4, -1);
            }
            return;
        }

        List<ProductInfo> groups = new ArrayList<>(1);
        groups.add(group);
        saveGroups(groups, listener);
    }

    /**
     * Goes through saveGroupsImpl, which keeps level, name and position as given.
     */
    public void saveGroups(List<ProductInfo> groups, IntPairListener listener) {
        GroupListRequest request = new GroupListRequest(groups, false, listener);
        workerHandler.obtainMessage(MSG_WHAT_SAVE_GROUPS, request).sendToTarget();
    }

    /**
     * True when an active entry for this market and code exists in any group. It reads the cache
     * directly, so it reflects only writes the worker has already applied.
     */
    public boolean isOptional(int marketId, String code) {
        synchronized (lock) {
            if (stocks != null && !stocks.isEmpty()) {
                for (int i = 0; i < stocks.size(); i++) {
                    GroupSummary stock = stocks.get(i);
                    if (stock.marketId == marketId && TextUtils.equals(stock.code, code) && stock.status == 1) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Same match, restricted to one group id.
     */
    public boolean isOptional(int marketId, String code, int groupId) {
        synchronized (lock) {
            if (stocks != null && !stocks.isEmpty()) {
                for (int i = 0; i < stocks.size(); i++) {
                    GroupSummary stock = stocks.get(i);
                    if (stock.marketId == marketId && TextUtils.equals(stock.code, code)
                            && stock.groupId == groupId && stock.status == 1) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Returns null when the cache is empty or not loaded, but an empty list when every cached
     * entry is deleted. The elements are the cached objects themselves, not copies.
     */
    public List<GroupSummary> getAllStocks() {
        List<GroupSummary> result;
        synchronized (lock) {
            if (stocks == null || stocks.isEmpty()) {
                return null;
            }
            result = new ArrayList<>();
            for (int i = 0; i < stocks.size(); i++) {
                if (stocks.get(i).status == 1) {
                    result.add(stocks.get(i));
                }
            }
        }
        return result;
    }

    /**
     * Collects the active entries of one group and sorts them ascending by position through
     * UPUniquePositionJNI.comparePositions. Index 0 is the head that the insert paths place new
     * stocks before. Like getAllStocks, it returns null for an empty cache.
     */
    public List<GroupSummary> getGroupStocks(int groupId) {
        List<GroupSummary> result;
        synchronized (lock) {
            if (stocks == null || stocks.isEmpty()) {
                return null;
            }
            result = new ArrayList<>();
            for (int i = 0; i < stocks.size(); i++) {
                if (stocks.get(i).status == 1 && stocks.get(i).groupId == groupId) {
                    result.add(stocks.get(i));
                }
            }
            Collections.sort(result, new Comparator<GroupSummary>() {
                @Override
                public int compare(GroupSummary stock1, GroupSummary stock2) {
                    return UPUniquePositionJNI.comparePositions(stock1.position, stock2.position);
                }
            });
        }
        return result;
    }

    /**
     * Carries a stock list and an optional callback across the message queue for add, remove, save
     * and update.
     */
    private static class StockListRequest {
        List<GroupSummary> stocks;
        IntCallback callback;

        private StockListRequest(List<GroupSummary> stocks, IntCallback callback) {
            this.stocks = stocks;
            this.callback = callback;
        }
    }

    /**
     * keepStocks is read only by the delete path.
     */
    private static class GroupListRequest {
        List<ProductInfo> groups;
        boolean keepStocks;
        IntPairListener callback;

        private GroupListRequest(List<ProductInfo> groups, boolean keepStocks, IntPairListener callback) {
            this.groups = groups;
            this.keepStocks = keepStocks;
            this.callback = callback;
        }
    }

    private static class GroupStockRequest {
        int marketId;
        String code;
        String name;
        List<Integer> groupIds;
        IntCallback callback;

        private GroupStockRequest(int marketId, String code, String name, List<Integer> groupIds, IntCallback callback) {
            this.marketId = marketId;
            this.code = code;
            this.name = name;
            this.groupIds = groupIds;
            this.callback = callback;
        }
    }

    /**
     * Captures uid, tourist flag and version at send time. The download result is then written
     * under the account that was synced, even if uid changes before the reply.
     */
    private static class StockDetailCallback implements Callback<StockRequestFactory.GetMyStockRsp> {
        private final OptionalDataHelper helper;
        private final String uid;
        private final boolean touristMode;
        private final String version;

        private StockDetailCallback(OptionalDataHelper helper, String uid, boolean touristMode, String version) {
            this.helper = helper;
            this.uid = uid;
            this.touristMode = touristMode;
            this.version = version;
        }

        @Override
        public void onComplete(Request<StockRequestFactory.GetMyStockRsp> request, Response<StockRequestFactory.GetMyStockRsp> response) {
            helper.handleGetOptionalResult(uid, touristMode, version, response);
        }
    }

    /**
     * Also keeps the exact stock and group objects that were uploaded, so their sync flags can be
     * cleared once the server accepts them.
     */
    private static class StockListCallback implements Callback<StockRequestFactory.UpdateMyStockRsp> {
        private final OptionalDataHelper helper;
        private final String uid;
        private final boolean touristMode;
        private final String version;
        private final List<GroupSummary> stocks;
        private final List<ProductInfo> groups;

        private StockListCallback(OptionalDataHelper helper, String uid, boolean touristMode, String version,
                                  List<GroupSummary> stocks, List<ProductInfo> groups) {
            this.helper = helper;
            this.uid = uid;
            this.touristMode = touristMode;
            this.version = version;
            this.stocks = stocks;
            this.groups = groups;
        }

        @Override
        public void onComplete(Request<StockRequestFactory.UpdateMyStockRsp> request, Response<StockRequestFactory.UpdateMyStockRsp> response) {
            helper.handleUpdateOptionalResult(uid, touristMode, version, stocks, groups, response);
        }
    }

    /**
     * Unknown codes fall through the switch, and true is always returned, so the looper treats
     * every message as handled. The instanceof checks turn a message with the wrong obj type into
     * a no-op.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_WHAT_SET_USER: {
                Map<String, String> userMap = (Map<String, String>) msg.obj;
                handleUserChange(userMap.get("uid"), userMap.get("token"));
            }
            break;
            case MSG_WHAT_ADD_LISTENER:
                addListenerImpl((OptionalDataChangeListener) msg.obj);
                break;
            case MSG_WHAT_REMOVE_LISTENER:
                removeListenerImpl((OptionalDataChangeListener) msg.obj);
                break;
            case MSG_WHAT_ADD_STOCKS:
                if (msg.obj instanceof StockListRequest) {
                    insertStocksImpl(((StockListRequest) msg.obj).stocks, ((StockListRequest) msg.obj).callback);
                }
                break;
            case MSG_WHAT_REMOVE_STOCKS:
                if (msg.obj instanceof StockListRequest) {
                    removeStocksImpl(((StockListRequest) msg.obj).stocks, ((StockListRequest) msg.obj).callback);
                }
                break;
            case MSG_WHAT_SAVE_STOCKS:
                if (msg.obj instanceof StockListRequest) {
                    saveStocksImpl(((StockListRequest) msg.obj).stocks);
                }
                break;
            case MSG_WHAT_QUERY_STOCKS:
                queryStocksImpl((OptionalListListener) msg.obj);
                break;
            case MSG_WHAT_UPDATE_STOCKS:
                if (msg.obj instanceof StockListRequest) {
                    updateStocksImpl(((StockListRequest) msg.obj).stocks, ((StockListRequest) msg.obj).callback);
                }
                break;
            case MSG_WHAT_INSERT_GROUPS:
                if (msg.obj instanceof GroupListRequest) {
                    insertGroupsImpl(((GroupListRequest) msg.obj).groups, ((GroupListRequest) msg.obj).callback);
                }
                break;
            case MSG_WHAT_DELETE_GROUPS:
                if (msg.obj instanceof GroupListRequest) {
                    deleteGroupsImpl(((GroupListRequest) msg.obj).groups, ((GroupListRequest) msg.obj).keepStocks, ((GroupListRequest) msg.obj).callback);
                }
                break;
            case MSG_WHAT_SAVE_GROUPS:
                if (msg.obj instanceof GroupListRequest) {
                    saveGroupsImpl(((GroupListRequest) msg.obj).groups, ((GroupListRequest) msg.obj).callback);
                }
                break;
            case MSG_WHAT_UPDATE_STOCK_GROUPS:
                if (msg.obj instanceof GroupStockRequest) {
                    replaceStockGroups(((GroupStockRequest) msg.obj).marketId, ((GroupStockRequest) msg.obj).code,
                            ((GroupStockRequest) msg.obj).name, ((GroupStockRequest) msg.obj).groupIds,
                            ((GroupStockRequest) msg.obj).callback);
                }
                break;
            case MSG_WHAT_SYNC_OPTIONAL:
                syncOptionalImpl();
                break;
        }
        return true;
    }

    /**
     * Asks the server for the watchlist size limit. On failure or a null body, maxStockCount keeps
     * its previous value (1000 by default). The field is volatile, so the worker sees the new
     * value whichever thread runs this callback.
     */
    private void fetchStockLimit() {
        final GGLReq req = new GGLReq(TafConfig.getChannel(context), TafConfig.getGuidString(context));
        new StockRequestFactory(context, "pstockETag").newGetGroupLimitRequest(req).execute(new Callback<StockRequestFactory.GetGroupLimitRsp>() {
            @Override
            public void onComplete(Request<StockRequestFactory.GetGroupLimitRsp> request, Response<StockRequestFactory.GetGroupLimitRsp> response) {
                if (response.isSuccess()) {
                    GGLRsp rsp = response.data.rsp;
                    if (rsp != null) {
                        maxStockCount = rsp.iNum;
                    }
                }
            }
        });
    }

    /**
     * Returns true on empty input without calling back. Rejects the whole batch with -2 when
     * active entries plus the batch would exceed maxStockCount: for example, 998 active plus 3 new
     * against a limit of 1000. The count spans all groups, so a stock held in two groups counts
     * twice.
     */
    private boolean insertStocksImpl(List<GroupSummary> stocks, final IntCallback callback) {
        if (stocks == null || stocks.isEmpty()) {
            return true;
        }

        //当前自选数量加上新增数量超过上限
        if (countActiveStocks() + stocks.size() > maxStockCount) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onCode(-2);
                    }
                }
            });
            return false;
        }

        final String uid = this.uid;
        final long now = System.currentTimeMillis();
        final Map<Integer, String> groupPositions = new HashMap<>();
        // Walks the batch backwards and keeps each group's newest head in groupPositions. Each
        // stock is placed before the head and then becomes the head for earlier items, so when
        // getBeforeSafe sorts ahead of its input the batch keeps its order at the top. Example:
        // [A, B] into a group headed by p gives B a position q from p, then A a position r from q,
        // so the order is A, B, p.
        for (int i = stocks.size() - 1; i >= 0; i--) {
            GroupSummary stock = stocks.get(i);
            String position = groupPositions.get(stock.groupId);
            if (TextUtils.isEmpty(position)) {
                List<GroupSummary> groupStocks = getGroupStocks(stock.groupId);
                if (groupStocks != null && !groupStocks.isEmpty()) {
                    position = groupStocks.get(0).position;
                }
            }

            // The key built from market, group, code and uid feeds the position functions. The
            // initial position is used only when the group has no active stock yet.
            String uniqueKey = KeyBuilder.buildCompositeKey(String.valueOf(stock.marketId), String.valueOf(stock.groupId), stock.code, uid);
            if (TextUtils.isEmpty(position)) {
                position = UPUniquePositionJNI.getInitialPosition(uniqueKey);
            } else {
                position = UPUniquePositionJNI.getBeforeSafe(position, uniqueKey);
            }

            if (!TextUtils.isEmpty(position)) {
                groupPositions.put(stock.groupId, position);
            }

            // Stamps the row as live (status 1, deleteTime 0), freshly created and awaiting
            // upload, and clears platform.
            stock.uid = uid == null ? "" : uid;
            stock.status = 1;
            stock.position = position;
            stock.updateTime = now;
            stock.createTime = now;
            stock.deleteTime = 0L;
            stock.platform = "";
            stock.needSync = true;
        }

        // The cache and listeners change only after the DAO write succeeds. The callback still
        // fires with 0 or -1 either way.
        final boolean result = UserDao.getInstance(context).saveStocks(stocks);
        //TODO 如果失败了怎么处理
        if (result) {
            // 更新内存缓存
            cacheStocks(stocks);
            // 通知监听器
            notifyListeners();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCode(result ? 0 : -1);
                }
            }
        });

        // This path requests a sync even when uid is empty. syncOptionalImpl then returns early
        // unless tourist sync supplies the GUID.
        if (result) {
            needSync = true;
            requestSync();
        }
        return result;
    }

    /**
     * Soft-deletes: rows stay stored with status 0 and a deleteTime, so the deletion can be
     * uploaded. Empty input returns true with no callback. The caller's objects and list are
     * changed in place.
     */
    private boolean removeStocksImpl(List<GroupSummary> stocks, final IntCallback callback) {
        if (stocks == null || stocks.isEmpty()) {
            return true;
        }

        final String uid = this.uid;
        final long now = System.currentTimeMillis();
        List<GroupSummary> defaultStockList = null;
        synchronized (lock) {
            for (int i = 0; i < stocks.size(); i++) {
                GroupSummary stock = stocks.get(i);
                stock.uid = uid == null ? "" : uid;
                stock.status = 0;
                stock.updateTime = now;
                stock.deleteTime = now;
                stock.needSync = true;
                stock.platform = "";

                // When a cache exists, each request is matched on market, code and group so its
                // position can be copied. Requests with no cached match are dropped from the list
                // before saving, so only known entries are written. With an empty cache nothing is
                // filtered.
                if (this.stocks != null && !this.stocks.isEmpty()) {
                    boolean groupOk = false;
                    for (int j = 0; j < this.stocks.size(); j++) {
                        GroupSummary oldStock = this.stocks.get(j);
                        if (oldStock.marketId == stock.marketId && TextUtils.equals(oldStock.code, stock.code) && oldStock.groupId == stock.groupId) {
                            groupOk = true;
                            stock.position = oldStock.position;
                            break;
                        }
                    }

                    if (!groupOk) {
                        if (defaultStockList == null) {
                            defaultStockList = new ArrayList<>();
                        }
                        defaultStockList.add(stock);
                    }
                }
            }

            if (defaultStockList != null && !defaultStockList.isEmpty()) {
                stocks.removeAll(defaultStockList);
            }
        }

        final boolean finalOk = UserDao.getInstance(context).saveStocks(stocks);
        //TODO 如果失败了怎么处理
        if (finalOk) {
            // 更新内存缓存
            cacheStocks(stocks);
            // 通知监听器
            notifyListeners();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCode(finalOk ? 0 : -1);
                }
            }
        });

        // Unlike insertStocksImpl, this requests a sync only for a non-empty uid.
        if (finalOk && !TextUtils.isEmpty(uid)) {
            needSync = true;
            requestSync();
        }
        return finalOk;
    }

    /**
     * Status and position are kept as supplied, with no limit check and no callback. The rows are
     * still flagged for upload.
     */
    private void saveStocksImpl(List<GroupSummary> stocks) {
        if (stocks == null || stocks.isEmpty()) {
            return;
        }

        final String uid = this.uid;
        final long now = System.currentTimeMillis();

        for (int i = 0; i < stocks.size(); i++) {
            GroupSummary stock = stocks.get(i);
            stock.platform = "";
            stock.uid = uid == null ? "" : uid;
            stock.updateTime = now;
            stock.needSync = true;
        }

        final boolean result = UserDao.getInstance(context).saveStocks(stocks);
        if (result) {
            // 更新内存缓存
            cacheStocks(stocks);
            // 通知监听器
            notifyListeners();
        }

        if (result && !TextUtils.isEmpty(uid)) {
            needSync = true;
            requestSync();
        }
    }

    /**
     * Every stock is forced into default group 0 before insertion. The rows under the empty uid
     * are deleted afterwards whatever the insert returned, so a null or empty list only clears
     * that storage.
     */
    private void updateStocksImpl(List<GroupSummary> stocks, IntCallback callback) {
        if (stocks != null && !stocks.isEmpty()) {
            for (int i = 0; i < stocks.size(); i++) {
                GroupSummary stock = stocks.get(i);
                stock.groupId = 0;
            }
            insertStocksImpl(stocks, callback);
        }

        UserDao.getInstance(context).deleteOptionalByUid("");
    }

    /**
     * Compares the stock's current active group memberships with groupIds. Example: a stock active
     * in groups 0 and 5001 with groupIds [5001, 5002] keeps 5001, gains 5002 and loses 0. A null
     * or empty groupIds removes the stock from every group.
     */
    private void replaceStockGroups(int marketId, String code, String name, List<Integer> groupIds, final IntCallback callback) {
        List<GroupSummary> removeStocks = null;
        Map<Integer, GroupSummary> existingStocks;
        synchronized (lock) {
            if (this.stocks != null && !this.stocks.isEmpty()) {
                existingStocks = new HashMap<>();
                for (int i = 0; i < this.stocks.size(); i++) {
                    GroupSummary stock = this.stocks.get(i);
                    if (stock.status == 1 && stock.marketId == marketId && TextUtils.equals(stock.code, code)) {
                        existingStocks.put(stock.groupId, stock);
                    }
                }
            } else {
                existingStocks = null;
            }
        }

        List<GroupSummary> addStocks;
        if (groupIds != null && !groupIds.isEmpty()) {
            addStocks = new ArrayList<>();
            for (int i = 0; i < groupIds.size(); i++) {
                int groupId = groupIds.get(i).intValue();
                if (existingStocks != null && existingStocks.containsKey(groupId)) {
                    existingStocks.remove(Integer.valueOf(groupId));
                } else {
                    GroupSummary stock = new GroupSummary();
                    stock.marketId = marketId;
                    stock.code = code;
                    stock.groupId = groupId;
                    addStocks.add(stock);
                }
            }
        } else {
            addStocks = null;
        }

        if (existingStocks != null && !existingStocks.isEmpty()) {
            removeStocks = new ArrayList<>(existingStocks.values());
        }

        // The limit check uses the net change. A move between groups (one add, one remove)
        // therefore passes even at the limit. On failure it sends -2 and writes nothing.
        if (countActiveStocks() + (addStocks != null ? addStocks.size() : 0)
                - (removeStocks != null ? removeStocks.size() : 0) > maxStockCount) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onCode(-2);
                    }
                }
            });
            return;
        }

        final String uid = this.uid;
        final long now = System.currentTimeMillis();
        List<GroupSummary> changedStocks = new ArrayList<>();
        // The removed entries are the cached objects themselves, rewritten here as deleted rows.
        if (removeStocks != null && !removeStocks.isEmpty()) {
            for (int i = 0; i < removeStocks.size(); i++) {
                GroupSummary stock = removeStocks.get(i);
                stock.uid = uid == null ? "" : uid;
                stock.status = 0;
                stock.updateTime = now;
                stock.deleteTime = now;
                stock.needSync = true;
                stock.platform = "";
                changedStocks.add(stock);
            }
        }

        // Each new membership is placed before the head of its target group, or gets an initial
        // position when that group is empty. position is declared outside the loop, so its value
        // carries from one iteration into the next.
        if (addStocks != null && !addStocks.isEmpty()) {
            String position = "";
            for (int i = 0; i < addStocks.size(); i++) {
                GroupSummary stock = addStocks.get(i);
                List<GroupSummary> groupStocks = getGroupStocks(stock.groupId);
                if (groupStocks != null && !groupStocks.isEmpty()) {
                    position = groupStocks.get(0).position;
                }
                String uniqueKey = KeyBuilder.buildCompositeKey(String.valueOf(stock.marketId), String.valueOf(stock.groupId), stock.code, uid);
                if (TextUtils.isEmpty(position)) {
                    position = UPUniquePositionJNI.getInitialPosition(uniqueKey);
                } else {
                    position = UPUniquePositionJNI.getBeforeSafe(position, uniqueKey);
                }
                stock.uid = uid == null ? "" : uid;
                stock.status = 1;
                stock.position = position;
                stock.updateTime = now;
                stock.createTime = now;
                stock.deleteTime = 0L;
                stock.platform = "";
                stock.needSync = true;
                changedStocks.add(stock);
            }
        }

        // Deletions and additions go to the DAO in one call, so the callback reports a single 0 or
        // -1 for the whole change.
        final boolean result = UserDao.getInstance(context).saveStocks(changedStocks);
        if (result) {
            // 更新内存缓存
            cacheStocks(changedStocks);
            // 通知监听器
            notifyListeners();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCode(result ? 0 : -1);
                }
            }
        });

        if (result && !TextUtils.isEmpty(uid)) {
            needSync = true;
            requestSync();
        }
    }

    /**
     * Holds lock for the whole loop. The nested getGroupStocks, removeStocksImpl and
     * insertStocksImpl take the same monitor again, which Java's reentrant monitors allow. Each
     * group becomes level 0 with startTime and endTime set to now, which toMyStockGroup sends as
     * delete and update time.
     */
    private void deleteGroupsImpl(List<ProductInfo> groups, boolean keepStocks, final IntPairListener listener) {
        if (groups == null || groups.isEmpty()) {
            return;
        }

        final String uid = this.uid;
        final long now = System.currentTimeMillis();
        synchronized (lock) {
            for (int i = 0; i < groups.size(); i++) {
                ProductInfo group = groups.get(i);
                group.code = uid == null ? "" : uid;
                group.level = 0;
                group.endTime = now;
                group.startTime = now;
                group.enabled = true;
                // desc is taken from the cached group with the same id, so the caller's object
                // does not need to carry a position.
                if (groupMap != null && !groupMap.isEmpty() && groupMap.containsKey(group.type)) {
                    group.desc = groupMap.get(group.type).desc;
                }

                // Member stocks are first soft-deleted. When keepStocks is false, the same objects
                // are then moved to group 0 and reinserted with a new position in the default
                // group. When it is true, they stay deleted.
                List<GroupSummary> groupStocks = getGroupStocks(group.type);
                if (groupStocks != null && !groupStocks.isEmpty()) {
                    removeStocksImpl(groupStocks, null);
                    //不删除股票时，移入默认分组
                    if (!keepStocks) {
                        for (int j = 0; j < groupStocks.size(); j++) {
                            groupStocks.get(j).groupId = 0;
                        }
                        insertStocksImpl(groupStocks, null);
                    }
                }
            }
        }

        // Groups are saved after their stocks. The listener gets 0 or -1, with -1 in place of a
        // group id.
        final boolean result = UserDao.getInstance(context).saveGroups(groups);
        if (result) {
            // 更新内存缓存
            cacheGroups(groups);
            // 通知监听器
            notifyListeners();
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPair(result ? 0 : -1, -1);
                }
            }
        });

        if (result && !TextUtils.isEmpty(uid)) {
            needSync = true;
            requestSync();
        }
    }

    /**
     * Appends after the last group. getGroups sorts ascending, so the desc of its last element
     * seeds getAfterSafe, and each new group seeds the next. When only the synthetic default group
     * exists, its computed position is the seed.
     */
    private void insertGroupsImpl(final List<ProductInfo> groups, final IntPairListener listener) {
        if (groups == null || groups.isEmpty()) {
            return;
        }

        List<ProductInfo> allGroups = getGroups();
        final String uid = this.uid;
        final long now = System.currentTimeMillis();
        String position = "";
        if (allGroups != null && !allGroups.isEmpty()) {
            position = allGroups.get(allGroups.size() - 1).desc;
        }

        for (int i = 0; i < groups.size(); i++) {
            ProductInfo group = groups.get(i);
            String uniqueKey = KeyBuilder.buildSimpleKey(String.valueOf(group.type), uid);
            if (TextUtils.isEmpty(position)) {
                position = UPUniquePositionJNI.getInitialPosition(uniqueKey);
            } else {
                position = UPUniquePositionJNI.getAfterSafe(position, uniqueKey);
            }

            // A new group is active (level 1), with create and update time now and delete time 0.
            // enabled true marks it for upload.
            group.code = uid == null ? "" : uid;
            group.level = 1;
            group.desc = position;
            group.endTime = now;
            group.updateTime = now;
            group.startTime = 0L;
            group.enabled = true;
        }

        final boolean result = UserDao.getInstance(context).saveGroups(groups);
        //TODO 如果失败了怎么处理
        if (result) {
            // 更新内存缓存
            cacheGroups(groups);
            // 通知监听器
            notifyListeners();
        }

        // Only the first group's id is reported, which is enough because addGroup always sends a
        // single group.
        final int groupId = groups.get(0).type;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPair(result ? 0 : -1, groupId);
                }
            }
        });

        if (result && !TextUtils.isEmpty(uid)) {
            needSync = true;
            requestSync();
        }
    }

    /**
     * Only the owner, update time and upload flag are rewritten; level, name and desc are saved as
     * given.
     */
    private void saveGroupsImpl(List<ProductInfo> groups, final IntPairListener listener) {
        if (groups == null || groups.isEmpty()) {
            return;
        }

        final String uid = this.uid;
        final long now = System.currentTimeMillis();
        for (int i = 0; i < groups.size(); i++) {
            ProductInfo group = groups.get(i);
            group.code = uid == null ? "" : uid;
            group.endTime = now;
            group.enabled = true;
        }

        final boolean result = UserDao.getInstance(context).saveGroups(groups);
        if (result) {
            // 更新内存缓存
            cacheGroups(groups);
            // 通知监听器
            notifyListeners();
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPair(result ? 0 : -1, -1);
                }
            }
        });

        if (result && !TextUtils.isEmpty(uid)) {
            needSync = true;
            requestSync();
        }
    }

    /**
     * Returns without calling the listener for a tourist, when tourist sync is on, or when no
     * active rows exist under the empty uid. Otherwise it hands those tourist rows to the listener
     * on the main thread.
     */
    private void queryStocksImpl(final OptionalListListener listener) {
        if (listener == null || TextUtils.isEmpty(uid) || config.dirty) {
            return;
        }
        //查询游客的本地自选
        List<GroupSummary> localStocks = UserDao.getInstance(context).getStocks("");
        if (localStocks == null || localStocks.isEmpty()) {
            return;
        }
        final List<GroupSummary> validStocks = new ArrayList<>();
        for (int i = 0; i < localStocks.size(); i++) {
            if (localStocks.get(i).status == 1) {
                validStocks.add(localStocks.get(i));
            }
        }
        if (validStocks.isEmpty()) {
            return;
        }
        Collections.sort(validStocks, new Comparator<GroupSummary>() {
            @Override
            public int compare(GroupSummary stock1, GroupSummary stock2) {
                // The arguments are swapped compared with getGroupStocks, so this list comes out
                // in descending position order.
                return UPUniquePositionJNI.comparePositions(stock2.position, stock1.position);
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onList(validStocks);
            }
        });
    }

    /**
     * Upserts by group id; deleted groups stay in the map with level 0.
     */
    private void cacheGroups(List<ProductInfo> groups) {
        if (groups == null || groups.isEmpty()) {
            return;
        }
        synchronized (lock) {
            if (this.groupMap == null) {
                this.groupMap = new HashMap<>();
            }

            for (int i = 0; i < groups.size(); i++) {
                ProductInfo group = groups.get(i);
                this.groupMap.put(group.type, group);
            }
        }
    }

    /**
     * Upserts each stock by market, code and group: the written object replaces the cached one, or
     * is appended when none matches. With no cache yet, the list is copied in. The cost is the
     * product of both sizes. Every caller passes a non-null list.
     */
    private void cacheStocks(List<GroupSummary> stocks) {
        synchronized (lock) {
            if (this.stocks != null && !this.stocks.isEmpty()) {
                for (int i = 0; i < stocks.size(); i++) {
                    GroupSummary stock = stocks.get(i);
                    //在集合中查找是否存在相同的股票
                    boolean modify = false;
                    for (int j = 0; j < this.stocks.size(); j++) {
                        GroupSummary oldStock = this.stocks.get(j);
                        if (oldStock.marketId == stock.marketId && TextUtils.equals(oldStock.code, stock.code) && oldStock.groupId == stock.groupId) {
                            modify = true;
                            this.stocks.set(j, stock);
                            break;
                        }
                    }

                    if (!modify) {
                        this.stocks.add(stock);
                    }
                }
            } else {
                this.stocks = new ArrayList<>();
                this.stocks.addAll(stocks);
            }
        }
    }

    /**
     * 获取自选股分组
     */
    public List<ProductInfo> getGroups() {

        // Returns active groups sorted ascending by position. When the map has no entry under id
        // 0, a group 0 is inserted at index 0 with an empty name, the current uid and a position
        // before the current first group, or an initial one. That synthetic group is neither
        // cached nor saved, so its position is recomputed on every call.
        List<ProductInfo> groups = new ArrayList<>();
        boolean hasDef = false;
        synchronized (lock) {

            if (groupMap != null && !groupMap.isEmpty()) {
                hasDef = groupMap.containsKey(0);

                for (ProductInfo group : groupMap.values()) {
                    if (group.level == 1) {
                        groups.add(group);
                    }
                }
            }

            Collections.sort(groups, new Comparator<ProductInfo>() {
                @Override
                public int compare(ProductInfo group1, ProductInfo group2) {
                    return UPUniquePositionJNI.comparePositions(group1.desc, group2.desc);
                }
            });

            if (!hasDef) {
                final String uid = this.uid;
                String position = "";
                if (!groups.isEmpty()) {
                    position = groups.get(0).desc;
                }

                ProductInfo groupDef = new ProductInfo();
                groupDef.type = 0;
                groupDef.name = "";

                String uniqueKey = KeyBuilder.buildSimpleKey(String.valueOf(groupDef.type), uid);
                if (TextUtils.isEmpty(position)) {
                    position = UPUniquePositionJNI.getInitialPosition(uniqueKey);
                } else {
                    position = UPUniquePositionJNI.getBeforeSafe(position, uniqueKey);
                }

                groupDef.code = uid == null ? "" : uid;
                groupDef.level = 1;   // 一定要设为有效
                groupDef.desc = position;

                groups.add(0, groupDef);
            }
        }

        return groups;
    }

    public List<GroupSummary> getDefaultStocks() {
        return getGroupStocks(0);
    }

    /**
     * Counts only level 1 groups in the map, so an empty or unloaded map never blocks. The limit
     * is config.count when positive, otherwise 50. For example, 50 active groups with no count
     * configured returns true.
     */
    private boolean isGroupLimitReached() {
        synchronized (lock) {
            if (groupMap == null || groupMap.isEmpty()) {
                return false;
            } else {
                //判断有效分组数量是否达到上限，上限未配置时为50
                List<ProductInfo> tempGroups = new ArrayList<>();
                for (ProductInfo group : groupMap.values()) {
                    if (group.level == 1) {
                        tempGroups.add(group);
                    }
                }
                final int maxCount = (config != null && config.count > 0) ? config.count : 50;
                if (tempGroups.size() < maxCount) {
                    //未达到上限，可以继续添加自选分组
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * 试图分配一个新的分组ID
     * 优先从config中获取可分配的分组ID范围，如果不存在，则默认的自选分组范围是5001-5500
     */
    private int allocateGroupId() {
        // Scans the id range for the first id that has no group or only a deleted one, so ids of
        // deleted groups are reused. The range is 5001 to 5500 unless config.index and config.size
        // are both non-zero with index < size. Example: with 5001 and 5002 active and 5003
        // deleted, it returns 5003. When every id in the range is active, it returns the largest
        // key plus one, which lies past the range.
        synchronized (lock) {
            int nextId = 5001;

            int maxId = 5500;
            //优先取pageState中设定的索引
            if (config != null && config.index != 0 && config.size != 0 && config.index < config.size) {
                nextId = config.index;
                maxId = config.size;
            }

            if (groupMap == null || groupMap.isEmpty()) {
                return nextId;
            }

            for (int i = nextId; i <= maxId; i++) {
                ProductInfo group = groupMap.get(i);

                if (group == null || group.level != 1) {
                    return i;
                }
            }

            nextId = 0;
            for (Integer key : groupMap.keySet()) {
                nextId = Math.max(nextId, key);
            }

            return nextId + 1;
        }
    }

    /**
     * Replaces the whole cache with the DAO's rows for the current uid, then notifies listeners.
     * It runs on a user change and after server replies that rewrite storage.
     */
    private void reloadFromDb() {
        synchronized (lock) {
            stocks = UserDao.getInstance(context).getStocks(uid);
            List<ProductInfo> groups = UserDao.getInstance(context).getGroups(uid);
            groupMap = new HashMap<>();
            if (groups != null && !groups.isEmpty()) {
                for (int i = 0; i < groups.size(); i++) {
                    ProductInfo group = groups.get(i);
                    groupMap.put(group.type, group);
                }
            }
        }
        //通知changeListener列表可以更新了
        notifyListeners();
    }

    /**
     * Queues one sync round on the worker. Several calls queue several rounds, and each reads the
     * DAO afresh.
     */
    public void requestSync() {
        workerHandler.obtainMessage(MSG_WHAT_SYNC_OPTIONAL).sendToTarget();
    }

    /**
     * The sync is queued before uid is updated, but it runs after this message finishes, so it
     * already sees the new uid. A sync is triggered by a uid change, a token appearing where there
     * was none, or a pending needSync. The cache is reloaded only when uid changes, not on a token
     * change.
     */
    private void handleUserChange(String uid, String token) {
        final String oldUid = this.uid;
        final String oldToken = this.token;
        if (!TextUtils.equals(oldUid, uid) || TextUtils.isEmpty(oldToken) && !TextUtils.isEmpty(token) || needSync) {
            requestSync();
        }
        this.token = token;
        if (!TextUtils.equals(oldUid, uid)) {
            this.uid = uid;
            reloadFromDb();
        }
    }

    /**
     * 同步自选
     */
    private void syncOptionalImpl() {
        // Picks the account key: the real uid or, when uid is empty and tourist sync is on, the
        // GUID sent to the server while local rows stay under "". With no key there is no sync.
        // needSync is cleared before sending, so a later local edit sets it again and the reply
        // handlers resync instead of applying their reply. Pending local changes are uploaded;
        // otherwise the server copy is fetched.
        Log2.debug("UPOptionalDataHelper", "syncOptionalImpl");
        String uid = this.uid;
        boolean uidEmpty = false;
        if (TextUtils.isEmpty(uid)) {
            //uid为空且开启游客同步时，使用guid作为uid
            if (config.dirty) {
                uid = TafConfig.getGuidString(context);
                uidEmpty = true;
            }
        }
        Log2.debug("UPOptionalDataHelper", "syncOptionalImpl mUid = " + uid + "  touristSyncEnable = " + config.dirty);
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        UserDao userDao = UserDao.getInstance(context);
        String version = userDao.getConfigVersion(uidEmpty ? "" : uid);
        List<GroupSummary> unsyncedStocks = userDao.getUnsyncedStocks(uidEmpty ? "" : uid);
        List<ProductInfo> unsyncedGroups = userDao.getUnsyncedGroups(uidEmpty ? "" : uid);

        needSync = false;
        if ((unsyncedStocks == null || unsyncedStocks.isEmpty())
                && (unsyncedGroups == null || unsyncedGroups.isEmpty())) {
            fetchOptionalFromServer(uid, uidEmpty, version);
        } else {
            updateOptionalFromServer(uid, uidEmpty, version, unsyncedStocks, unsyncedGroups);
        }
    }

    private int countActiveStocks() {
        synchronized (lock) {
            if (stocks == null || stocks.isEmpty()) {
                return 0;
            }

            List<GroupSummary> tempStocks = new ArrayList<>();
            for (int i = 0; i < stocks.size(); i++) {
                if (stocks.get(i).status == 1) {
                    tempStocks.add(stocks.get(i));
                }
            }
            return tempStocks.size();
        }
    }

    private boolean isGroupNameExists(String groupName) {
        synchronized (lock) {
            if (groupMap == null || groupMap.isEmpty()) {
                return false;
            } else {
                for (ProductInfo info : groupMap.values()) {
                    if (info.level == 1 && TextUtils.equals(info.name, groupName)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    /**
     * 构建登录态信息
     */
    private ClientToken buildClientToken(String xua, String guid) {
        // Uses the token held when the request is built, with null sent as "", together with the
        // GUID, the channel string as XUA, and the IMEI.
        ClientToken token = new ClientToken();
        token.sToken = this.token == null ? "" : this.token;
        Client stClientInfo = new Client();
        token.stClientInfo = stClientInfo;
        stClientInfo.sGUID = guid;
        stClientInfo.sXUA = xua;
        stClientInfo.sIMEI = ContextUtil.getImei(context);
        return token;
    }

    /**
     * The ticket is uid and the current millis joined by a bar and encrypted with KeyCipher.
     * version is the stored config version for this key.
     */
    public void fetchOptionalFromServer(String uid, boolean touristMode, String version) {
        if (TextUtils.isEmpty(uid))
            return;
        String ticket = new KeyCipher("PSTOCK_TICKET_KEY").encrypt(uid + "|" + System.currentTimeMillis());
        String xua = TafConfig.getChannel(context);
        String guidString = TafConfig.getGuidString(context);
        GPSReq req = new GPSReq(ticket, true, version, xua, guidString, buildClientToken(xua, guidString));
        Log2.debug("UPOptionalDataHelper", "getOptionalFromServer version = " + version);
        new StockRequestFactory(context, "pstockETag").newGetMyStockRequest(req)
                .execute(new StockDetailCallback(this, uid, touristMode, version));
    }

    private void handleGetOptionalResult(String uid, boolean touristMode, String version,
                                         Response<StockRequestFactory.GetMyStockRsp> response) {
        // If a local change set needSync after this request was sent, the reply is dropped and a
        // new round queued, so the download cannot overwrite pending edits.
        if (needSync) {
            Log2.debug("UPOptionalDataHelper", "handleGetOptionalResult needSync");
            requestSync();
            return;
        }

        // A failure, a null body or a non-zero status only sets needSync. No retry is queued here,
        // so the next trigger, such as a user change or a local edit, picks it up.
        if (response.isSuccess()) {
            GPSRsp rsp = response.data.rsp;
            if (rsp != null) {
                if (rsp.statusCode == 0) {
                    Log2.debug("UPOptionalDataHelper", "getOptionalFromServer rsp.version = " + rsp.version);
                    //如果版本号一致，不更新
                    if (!TextUtils.equals(version, rsp.version)) {
                        //删除旧自选数据
                        UserDao.getInstance(context).deleteOptionalByUid(touristMode ? "" : uid);

                        //插入自选数据
                        if (rsp.items != null && rsp.items.length > 0) {
                            // Reached only when the server version differs from the stored one.
                            // Local rows for the key have just been deleted and are replaced
                            // wholesale by the server items, skipping null items and setting the
                            // owner to the local key.
                            List<GroupSummary> insertStocks = new ArrayList<>(rsp.items.length);
                            for (int index = 0; index < rsp.items.length; index++) {
                                GroupSummary stock = fromMyStock(rsp.items[index]);
                                if (stock != null) {
                                    stock.uid = touristMode ? "" : uid;
                                    insertStocks.add(stock);
                                }
                            }
                            UserDao.getInstance(context).saveStocks(insertStocks);
                        }

                        //插入分组数据
                        if (rsp.groupItems != null && rsp.groupItems.length > 0) {
                            List<ProductInfo> insertGroups = new ArrayList<>(rsp.groupItems.length);
                            for (int index = 0; index < rsp.groupItems.length; index++) {
                                ProductInfo myStockGroup = fromMyStockGroup(rsp.groupItems[index]);
                                if (myStockGroup != null) {
                                    myStockGroup.code = touristMode ? "" : uid;
                                    insertGroups.add(myStockGroup);
                                }
                            }
                            UserDao.getInstance(context).saveGroups(insertGroups);
                        }

                        //插入版本号
                        if (!TextUtils.isEmpty(rsp.version) && !TextUtils.equals("-1", rsp.version)) {
                            // Empty and "-1" versions are not stored, so the next request sends
                            // the previous version again.
                            UserDao.getInstance(context).saveConfigVersion(touristMode ? "" : uid, rsp.version);
                        }
                        // Reloads the cache for the current uid, not for the uid this reply
                        // belongs to.
                        reloadFromDb();
                        Log2.debug("UPOptionalDataHelper", "handleGetOptionalResult complete");

                    }
                } else {
                    needSync = true;
                    Log2.debug("UPOptionalDataHelper", "get optional failed statusCode : " + rsp.statusCode);
                }
            } else {
                needSync = true;
                Log2.debug("UPOptionalDataHelper", "get optional failed rsp is null");
            }
        } else {
            needSync = true;
            Log2.debug("UPOptionalDataHelper", "get optional failed error : " + response.error.getMessage());
        }
    }

    private void updateOptionalFromServer(String uid, boolean touristMode, String version,
                                          List<GroupSummary> stocks, List<ProductInfo> groups) {
        // With nothing to upload no request is sent. An empty side leaves its array null, so the
        // request may carry only stocks or only groups.
        if (TextUtils.isEmpty(uid) || (stocks == null || stocks.isEmpty())
                && (groups == null || groups.isEmpty())) {
            return;
        }
        Log2.debug("UPOptionalDataHelper", "updateOptionalFromServer version is " + version);
        MyStock markS[] = null;
        MyStockGroup markSG[] = null;
        if (stocks != null && !stocks.isEmpty()) {
            markS = new MyStock[stocks.size()];
            for (int index = 0; index < stocks.size(); index++) {
                GroupSummary stock = stocks.get(index);
                markS[index] = toMyStock(stock);
                Log2.debug("UPOptionalDataHelper", "need update optional name is " + stock.name + "( " + stock.code + ")");
            }
        }
        if (groups != null && !groups.isEmpty()) {
            markSG = new MyStockGroup[groups.size()];
            for (int index = 0; index < groups.size(); index++) {
                ProductInfo myStockGroup = groups.get(index);
                markSG[index] = toMyStockGroup(myStockGroup);
                Log2.debug("UPOptionalDataHelper", "need update optionalGroup name is" + markSG[index].groupname);
            }
        }
        String ticket = new KeyCipher("PSTOCK_TICKET_KEY").encrypt(uid + "|" + System.currentTimeMillis());
        String xua = TafConfig.getChannel(context);
        String guidString = TafConfig.getGuidString(context);

        UPSReq req = new UPSReq(ticket, true, version, markSG, markS, xua, guidString, buildClientToken(xua, guidString));
        new StockRequestFactory(context, "pstockETag").newUpdateMyStockRequest(req)
                .execute(new StockListCallback(this, uid, touristMode, version, stocks, groups));
    }

    /**
     * Same needSync guard as the download path: an upload reply that arrives after newer edits is
     * ignored and a fresh round is queued.
     */
    final void handleUpdateOptionalResult(String uid, boolean touristMode, String version, List<GroupSummary> updateStocks,
                                          List<ProductInfo> updateGroups,
                                          Response<StockRequestFactory.UpdateMyStockRsp> response) {
        if (needSync) {
            Log2.debug("UPOptionalDataHelper", "handleUpdateOptionalResult needSync");
            requestSync();
            return;
        }

        if (response.isSuccess()) {
            UPSRsp rsp = response.data.rsp;
            if (rsp != null) {
                Log2.debug("UPOptionalDataHelper", "update optional success statusCode is " + rsp.statusCode + " version is " + rsp.version);
                // Status 0 accepts the upload.
                if (rsp.statusCode == 0) {
                    //如果服务器成功，直接写入version与脏位
                    if (!TextUtils.isEmpty(rsp.version) && !TextUtils.equals("-1", rsp.version)) {
                        // Sync flags are cleared on exactly the objects that were sent, and only
                        // when the reply carries a usable version. With an empty or "-1" version
                        // they stay flagged and are uploaded again.
                        UserDao.getInstance(context).saveConfigVersion(touristMode ? "" : uid, rsp.version);
                        //更新自选状态
                        if (updateStocks != null && !updateStocks.isEmpty()) {
                            for (GroupSummary stock : updateStocks) {
                                stock.needSync = false;
                            }
                            UserDao.getInstance(context).saveStocks(updateStocks);
                        }
                        //更新分组状态
                        if (updateGroups != null && !updateGroups.isEmpty()) {
                            // For groups, enabled is the upload flag: local writes set it to true,
                            // and server copies and accepted uploads set it to false.
                            for (ProductInfo group : updateGroups) {
                                group.enabled = false;
                            }
                            UserDao.getInstance(context).saveGroups(updateGroups);
                        }
                    }
                } else if (rsp.statusCode == 1) {
                    //删除旧自选数据
                    UserDao.getInstance(context).deleteOptionalByUid(touristMode ? "" : uid);

                    //插入自选数据
                    if (rsp.items != null && rsp.items.length > 0) {
                        // Status 1 is handled like a full download. The local rows for the key
                        // have just been deleted and are replaced by the server's items and
                        // groups.
                        List<GroupSummary> insertStocks = new ArrayList<>(rsp.items.length);
                        for (int index = 0; index < rsp.items.length; index++) {
                            GroupSummary stock = fromMyStock(rsp.items[index]);
                            stock.uid = touristMode ? "" : uid;
                            insertStocks.add(stock);
                        }
                        UserDao.getInstance(context).saveStocks(insertStocks);
                    }

                    //插入分组数据
                    if (rsp.groupItems != null && rsp.groupItems.length > 0) {
                        List<ProductInfo> insertGroups = new ArrayList<>(rsp.groupItems.length);
                        for (int index = 0; index < rsp.groupItems.length; index++) {
                            ProductInfo myStockGroup = fromMyStockGroup(rsp.groupItems[index]);
                            myStockGroup.code = touristMode ? "" : uid;
                            insertGroups.add(myStockGroup);
                        }
                        UserDao.getInstance(context).saveGroups(insertGroups);
                    }

                    //插入版本号
                    if (!TextUtils.isEmpty(rsp.version) && !TextUtils.equals("-1", rsp.version)) {
                        UserDao.getInstance(context).saveConfigVersion(touristMode ? "" : uid, rsp.version);
                    }
                } else {
                    needSync = true;
                    Log2.debug("UPOptionalDataHelper", "update optional failed statusCode : " + rsp.statusCode);
                }

                // The reload runs for any non-null reply, including rejected statuses.
                reloadFromDb();
                Log2.debug("UPOptionalDataHelper", "handleUpdateOptionalResult complete");

            } else {
                needSync = true;
                Log2.debug("UPOptionalDataHelper", "update optional failed rsp is null");
            }
        } else {
            needSync = true;
            Log2.debug("UPOptionalDataHelper", "update optional failed error : " + response.error.getMessage());
        }
    }

    /**
     * The default-group snapshot is taken on the calling thread before posting. Listeners receive
     * that list, which is null when the cache is empty, and are iterated under lock on the main
     * thread.
     */
    private void notifyListeners() {
        final List<GroupSummary> stocks = getDefaultStocks();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (listeners == null || listeners.isEmpty()) {
                        return;
                    }
                    for (int index = 0; index < listeners.size(); index++) {
                        listeners.get(index).onOptionalDataChange(stocks);
                    }
                }
            }
        });
    }

    /**
     * 将myStock转化回GroupSummary对象
     */
    private GroupSummary fromMyStock(MyStock realStock) {
        // Copies the server fields one to one and marks the row as synced; an unknown market and
        // code leaves name null.
        if (realStock == null) {
            return null;
        }
        GroupSummary stock = new GroupSummary();
        stock.code = realStock.scode;
        stock.platform = realStock.platform;
        stock.groupId = realStock.groupid;
        stock.marketId = realStock.marketid;
        stock.status = realStock.status;
        stock.position = realStock.position;
        stock.deleteTime = realStock.deletetime;
        stock.updateTime = realStock.updatetime;
        stock.createTime = realStock.createtime;
        stock.needSync = false;
        // 服务端的自选不带名称，从本地码表取
        MarketData known = StockSearch.findStock(context, stock.marketId, stock.code);
        stock.name = known != null ? known.name : null;
        return stock;
    }

    /**
     * Group field map: code is the owner, type the group id, level the status (1 active), desc the
     * position, startTime the delete time, endTime the update time and updateTime the create time.
     * enabled false marks the group as synced.
     */
    private ProductInfo fromMyStockGroup(MyStockGroup myStockGroup) {
        if (myStockGroup == null) {
            return null;
        }
        ProductInfo group = new ProductInfo();
        group.code = myStockGroup.username;
        group.type = myStockGroup.groupid;
        group.name = myStockGroup.groupname;
        group.level = myStockGroup.status;
        group.desc = myStockGroup.position;
        group.startTime = myStockGroup.deletetime;
        group.endTime = myStockGroup.updatetime;
        group.updateTime = myStockGroup.createtime;
        group.enabled = false;
        return group;
    }

    /**
     * Inverse of fromMyStock: name is not sent and status is narrowed to short.
     */
    private MyStock toMyStock(GroupSummary stock) {
        if (stock == null) {
            return null;
        }
        MyStock realStock = new MyStock();
        realStock.scode = stock.code;
        realStock.platform = stock.platform;
        realStock.groupid = stock.groupId;
        realStock.marketid = stock.marketId;
        realStock.position = stock.position;
        realStock.status = (short) stock.status;
        realStock.deletetime = stock.deleteTime;
        realStock.updatetime = stock.updateTime;
        realStock.createtime = stock.createTime;

        return realStock;
    }

    /**
     * Inverse of fromMyStockGroup using the same field map; enabled is not sent.
     */
    private MyStockGroup toMyStockGroup(ProductInfo group) {
        if (group == null) {
            return null;
        }
        MyStockGroup realGroup = new MyStockGroup();
        realGroup.username = group.code;
        realGroup.groupid = group.type;
        realGroup.groupname = group.name;
        realGroup.position = group.desc;
        realGroup.status = (short) group.level;
        realGroup.deletetime = group.startTime;
        realGroup.updatetime = group.endTime;
        realGroup.createtime = group.updateTime;

        return realGroup;
    }

}
