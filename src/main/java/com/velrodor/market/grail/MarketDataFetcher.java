/*
 * Wraps four DataCenter request clients in one lazily created singleton and turns each server
 * response into a MarketResult that holds a single data set. Each public static get method creates
 * or reuses the singleton, then calls the matching fetch method, which builds a request with a
 * fixed business id and runs it. The completion handler fills the result. retCode first takes the
 * transport wrapper's code, then the body's iRet whenever a body exists. Four of the five fetches
 * deliver through notifyResult on the main looper. fetchDailyBalance calls the callback straight
 * from the network completion.
 */
package com.velrodor.market.grail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.velrodor.app.info.DateUtils;
import com.velrodor.market.grail.data.ForecastInfo;
import com.velrodor.market.grail.data.GrailRecord;
import com.velrodor.market.grail.data.MetricSnapshot;
import com.velrodor.market.grail.data.ScaledQuote;
import com.velrodor.market.grail.data.TimedQuote;
import com.velrodor.sdk.marketui.util.ChartUtils;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.DataCenter.DPFXReq;
import com.velrodor.taf.protocol.DataCenter.DpfxRequestFactory;
import com.velrodor.taf.protocol.DataCenter.GetJjzlListReq;
import com.velrodor.taf.protocol.DataCenter.JjzlRequestFactory;
import com.velrodor.taf.protocol.DataCenter.Jjzl;
import com.velrodor.taf.protocol.DataCenter.SSHKDailyBalance;
import com.velrodor.taf.protocol.DataCenter.SSHKDailyBalanceReq;
import com.velrodor.taf.protocol.DataCenter.SSHKMoneyFlow;
import com.velrodor.taf.protocol.DataCenter.SSHKMoneyFlowReq;
import com.velrodor.taf.protocol.DataCenter.SshkRequestFactory;
import com.velrodor.taf.protocol.DataCenterRzrq.RzrqSummaryClient;
import com.velrodor.taf.protocol.DataCenterRzrq.RzrqSummaryInfo;
import com.velrodor.taf.protocol.DataCenterRzrq.RzrqSummaryInfoReq;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Fetches market overview data from the DataCenter services.
 * A failed request is reported with the code -20180525.
 */
public class MarketDataFetcher {
    /**
     * Holds the clients and the main-thread handler shared by every request. It is built once,
     * from whichever Context the first getInstance caller passes.
     */
    private static class Client2 {
        /**
         * Set on the first getInstance call and never cleared, so it lives for the rest of the
         * process.
         */
        private static Client2 instance;

        private DpfxRequestFactory dpfxClient;
        private RzrqSummaryClient rzrqClient;
        private SshkRequestFactory sshkClient;
        private JjzlRequestFactory xsjjClient;

        /**
         * Bound to the main looper so notifyResult hands results to the UI thread, whatever thread
         * runs the network completion.
         */
        private Handler mainHandler;

        /**
         * Each client gets its own service name string, and the given Context is passed to all of
         * them unchanged.
         */
        private Client2(Context context) {
            dpfxClient = new DpfxRequestFactory(context, "pStockDaily");
            rzrqClient = new RzrqSummaryClient(context, "rzrq");
            sshkClient = new SshkRequestFactory(context, "sshk_connect");
            xsjjClient = new JjzlRequestFactory(context, "xsjj_server");
            // Because the handler uses Looper.getMainLooper() rather than the current looper, the
            // constructor can run on any thread.
            mainHandler = new Handler(Looper.getMainLooper());
        }

        /**
         * Requests the list with iType 0 and maps each returned entry to one TimedQuote, in
         * response order.
         */
        private void fetchJjzlList(final Callback callback) {
            GetJjzlListReq req = new GetJjzlListReq();
            req.sBusId = "APP_BUS_ID";
            req.iType = 0;
            xsjjClient.createJjzlListTask(req).execute(new com.velrodor.taf.network.Callback<JjzlRequestFactory.JjzlListResult>() {
                @Override
                public void onComplete(Request<JjzlRequestFactory.JjzlListResult> request, Response<JjzlRequestFactory.JjzlListResult> response) {
                    MarketResult result = new MarketResult();
                    // On transport failure or a missing body, only the failure code is set and the
                    // list stays null.
                    if (response.isSuccess() && response.data != null) {
                        result.retCode = response.data.code;
                        if (response.data.rsp != null) {
                            result.retCode = response.data.rsp.iRet;
                            String code = response.data.rsp.sMsg;
                            // Unlike fetchDpfx and fetchRzrqSummary, the list is built even when
                            // iRet is nonzero.
                            if (response.data.rsp.vList != null) {
                                List<TimedQuote> list = new ArrayList<>();
                                for (int i = 0; i < response.data.rsp.vList.length; i++) {
                                    Jjzl item = response.data.rsp.vList[i];
                                    TimedQuote q = new TimedQuote();
                                    // If sListDate fails to parse, open is skipped as well,
                                    // because both steps share one try. The TimedQuote keeps its
                                    // default fields and is still added.
                                    try {
                                        final Date d = DateUtils.dateFormat.parse(item.sListDate);
                                        q.timestamp = d.getTime();
                                        // The parsed string is scaled by 1e8, so "1.25" gives
                                        // 125000000.
                                        q.open = Double.parseDouble(item.sSumPrice) * 100000000;
                                    } catch (Exception ignored) {
                                    }
                                    // Only the first element carries the response-level sSumPrice
                                    // and sRingRatio. The ratio is divided by 100, so "12.5" gives
                                    // 0.125.
                                    if (i == 0) {
                                        try {
                                            q.code = response.data.rsp.sSumPrice;
                                            q.amount = Double.parseDouble(response.data.rsp.sRingRatio) / 100;
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    list.add(q);
                                }
                                result.setJjzlList(list);
                            }
                        }
                    } else {
                        result.retCode = -20180525;
                    }
                    // Runs on both the success and the failure path, so a non-null callback gets
                    // exactly one result per call.
                    notifyResult(callback, result);
                }
            });
        }

        private void fetchDpfx(final Callback callback) {
            DPFXReq req = new DPFXReq();
            req.sBusId = "APP_BUS_ID";
            dpfxClient.createDpfxTask(req).execute(new com.velrodor.taf.network.Callback<DpfxRequestFactory.DpfxResult>() {
                @Override
                public void onComplete(Request<DpfxRequestFactory.DpfxResult> request, Response<DpfxRequestFactory.DpfxResult> response) {
                    MarketResult result = new MarketResult();
                    if (response.isSuccess() && response.data != null) {
                        result.retCode = response.data.code;
                        if (response.data.rsp != null) {
                            result.retCode = response.data.rsp.iRet;
                            String code = response.data.rsp.sMsg;
                            // A ForecastInfo is built only when iRet is 0 and the info is present.
                            // Otherwise getDpfxInfo returns null.
                            if (result.retCode == 0 && response.data.rsp.stDPFXInfo != null) {
                                result.setDpfxInfo(new ForecastInfo(response.data.rsp.stDPFXInfo));
                            }
                        }
                    } else {
                        result.retCode = -20180525;
                    }
                    notifyResult(callback, result);
                }
            });
        }

        /**
         * Builds an intraday series keyed by minute of day, in which market types 1 and 3 share
         * one point per minute as primary and secondary values.
         */
        private void fetchMoneyFlow(final Callback callback) {
            SSHKMoneyFlowReq req = new SSHKMoneyFlowReq();
            // Only types 1 and 3 are requested, and the loop below skips any other type the server
            // returns.
            req.E_MktTypes = new int[]{1, 3};
            req.sBusId = "APP_BUS_ID";
            sshkClient.createSshkMoneyFlowTask(req).execute(new com.velrodor.taf.network.Callback<SshkRequestFactory.SshkMoneyFlowResult>() {
                @Override
                public void onComplete(Request<SshkRequestFactory.SshkMoneyFlowResult> request, Response<SshkRequestFactory.SshkMoneyFlowResult> response) {
                    MarketResult result = new MarketResult();
                    if (response.isSuccess() && response.data != null) {
                        result.retCode = response.data.code;
                        if (response.data.rsp != null) {
                            result.retCode = response.data.rsp.iRet;
                            String code = response.data.rsp.sMsg;
                            if (response.data.rsp.vSSHKMoneyFlow != null) {
                                List<ScaledQuote> list = new ArrayList<>();
                                // Maps a minute of day to the point already added to list, so two
                                // records for the same minute fill one ScaledQuote. The list keeps
                                // first-seen order.
                                SparseArray<ScaledQuote> pointArray = new SparseArray<>();
                                // Calendar uses the device's default time zone, so the
                                // minute-of-day buckets depend on it.
                                Calendar c = Calendar.getInstance();
                                // Keep the last record published before 09:30 for each market
                                // type. A later pre-open record replaces an earlier one.
                                SSHKMoneyFlow startMoneyFlow1 = null;
                                SSHKMoneyFlow startMoneyFlow2 = null;
                                for (SSHKMoneyFlow moneyFlow : response.data.rsp.vSSHKMoneyFlow) {
                                    if (moneyFlow.iMktType != 1 && moneyFlow.iMktType != 3) {
                                        continue;
                                    }
                                    // iPubTime is in seconds. The 1000L makes the multiplication
                                    // long, so large timestamps don't overflow int.
                                    c.setTimeInMillis(moneyFlow.iPubTime * 1000L);
                                    // Minute of day, for example 10:05 gives 10*60+5 = 605.
                                    int type = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
                                    // Records before 570 (09:30) are not plotted. They only seed
                                    // the opening point after the loop.
                                    if (type < 9 * 60 + 30) {
                                        if (moneyFlow.iMktType == 1) {
                                            startMoneyFlow1 = moneyFlow;
                                        } else if (moneyFlow.iMktType == 3) {
                                            startMoneyFlow2 = moneyFlow;
                                        }
                                    } else if (type <= 11 * 60 + 30 || type >= 13 * 60) {
                                        // Anything after 15:00 is clamped to 900, so all late
                                        // records collapse into a single 15:00 point.
                                        if (type > 15 * 60) {
                                            type = 15 * 60;
                                            ScaledQuote point = pointArray.get(type);
                                            if (point == null) {
                                                point = new ScaledQuote();
                                                point.type = type;
                                                list.add(point);
                                                pointArray.put(type, point);
                                            }
                                            if (moneyFlow.iMktType == 1) {
                                                point.setPrimaryValue(moneyFlow.fMoneyFlow);
                                            } else if (moneyFlow.iMktType == 3) {
                                                point.setSecondaryValue(moneyFlow.fMoneyFlow);
                                            }
                                        } else {
                                            ScaledQuote point = pointArray.get(type);
                                            if (point == null) {
                                                point = new ScaledQuote();
                                                point.type = type;
                                                pointArray.put(type, point);
                                                list.add(point);
                                            }
                                            if (moneyFlow.iMktType == 1) {
                                                point.setPrimaryValue(moneyFlow.fMoneyFlow);
                                            } else if (moneyFlow.iMktType == 3) {
                                                point.setSecondaryValue(moneyFlow.fMoneyFlow);
                                            }
                                        }
                                    }
                                }
                                // Forces the series to start at 09:30. If the first point is
                                // later, an empty point for 570 is inserted at the front. A point
                                // already at 570 is reused. "First" is the first point seen, so it
                                // is the earliest only if the response is in time order.
                                if (!list.isEmpty()) {
                                    ScaledQuote first = list.get(0);
                                    if (first.type > 9 * 60 + 30) {
                                        first = new ScaledQuote();
                                        first.type = 9 * 60 + 30;
                                        list.add(0, first);
                                    }
                                    // Pre-open values fill the opening point only where the field
                                    // still equals -Double.MAX_VALUE, the value tested here as
                                    // unset. A value recorded exactly at 09:30 is kept.
                                    if (startMoneyFlow1 != null && first.primaryValue == -Double.MAX_VALUE) {
                                        first.setPrimaryValue(startMoneyFlow1.fMoneyFlow);
                                    }
                                    if (startMoneyFlow2 != null && first.secondaryValue == -Double.MAX_VALUE) {
                                        first.setSecondaryValue(startMoneyFlow2.fMoneyFlow);
                                    }
                                }
                                // Set even when empty, so the list is non-null whenever the body
                                // has vSSHKMoneyFlow.
                                result.setMoneyFlowList(list);
                            }
                        }
                    } else {
                        result.retCode = -20180525;
                    }
                    notifyResult(callback, result);
                }
            });
        }


        /**
         * Asks for a page of 30 summary rows with iMktClsPar 2, and converts them only when iRet
         * is 0.
         */
        private void fetchRzrqSummary(final Callback callback) {
            RzrqSummaryInfoReq req = new RzrqSummaryInfoReq();
            req.sBusId = "APP_BUS_ID";
            req.iMktClsPar = 2;
            req.iPageSize = 30;
            rzrqClient.querySummary(req).execute(new com.velrodor.taf.network.Callback<RzrqSummaryClient.SummaryResult>() {
                @Override
                public void onComplete(Request<RzrqSummaryClient.SummaryResult> request, Response<RzrqSummaryClient.SummaryResult> response) {
                    MarketResult result = new MarketResult();
                    if (response.isSuccess() && response.data != null) {
                        result.retCode = response.data.retCode;
                        if (response.data.response != null) {
                            result.retCode = response.data.response.iRet;
                            String msg = response.data.response.sMsg;
                            if (result.retCode == 0 && response.data.response.vRzrqSummaryList != null) {
                                int length = response.data.response.vRzrqSummaryList.length;
                                List<MetricSnapshot> list = new ArrayList<>(length);
                                // Walks the array backwards, so the result is in reverse response
                                // order, for example [a, b, c] becomes [c, b, a].
                                for (int i = length - 1; i >= 0; i--) {
                                    RzrqSummaryInfo summaryInfo = response.data.response.vRzrqSummaryList[i];
                                    MetricSnapshot item = new MetricSnapshot();
                                    // The integer trade date is stored in count and also formatted
                                    // into label through ChartUtils.formatDate.
                                    item.count = summaryInfo.iTradeDate;
                                    item.label = ChartUtils.formatDate(item.count);
                                    // An unparseable sBuyBalance leaves price at its default, and
                                    // the item is still added.
                                    try {
                                        item.price = Double.parseDouble(summaryInfo.sBuyBalance);
                                    } catch (Exception ignored) {
                                    }
                                    item.ratio = summaryInfo.fClosePrice;
                                    list.add(item);
                                }
                                result.setRzrqList(list);
                            }

                        }
                    } else {
                        result.retCode = -20180525;
                    }
                    notifyResult(callback, result);
                }
            });
        }

        /**
         * Double-checked creation: the Context matters only on the first call, and later calls
         * return the existing instance.
         */
        static Client2 getInstance(Context context) {
            if (instance == null) {
                synchronized (Client2.class) {
                    if (instance == null) {
                        instance = new Client2(context);
                    }
                }
            }
            return instance;
        }

        /**
         * A null callback drops the result. Otherwise onResult runs later on the main thread,
         * after onComplete has returned.
         */
        private void notifyResult(final Callback callback, final MarketResult result) {
            if (callback != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }

        /**
         * Calls onResult directly on the thread that runs the network completion, not through
         * mainHandler, and with no null check, so the callback must be non-null.
         */
        public void fetchDailyBalance(final Callback callback) {
            SSHKDailyBalanceReq req = new SSHKDailyBalanceReq("APP_BUS_ID");
            sshkClient.createSshkDailyBalanceTask(req).execute(new com.velrodor.taf.network.Callback<SshkRequestFactory.SshkDailyBalanceResult>() {
                @Override
                public void onComplete(Request<SshkRequestFactory.SshkDailyBalanceResult> request, Response<SshkRequestFactory.SshkDailyBalanceResult> response) {
                    MarketResult result = new MarketResult();
                    if (response.isSuccess() && response.data != null) {
                        result.retCode = response.data.code;
                        if (response.data.rsp != null) {
                            result.retCode = response.data.rsp.iRet;
                            String code = response.data.rsp.sMsg;
                            if (response.data.rsp.vSSHKDailyBalance != null) {
                                // The list is created only when vSSHKDailyBalance is present.
                                // Otherwise dailyBalanceList stays null.
                                if (result.dailyBalanceList == null) {
                                    result.dailyBalanceList = new ArrayList<>();
                                } else {
                                    result.dailyBalanceList.clear();
                                }
                                for (SSHKDailyBalance in : response.data.rsp.vSSHKDailyBalance) {
                                    GrailRecord out = new GrailRecord();
                                    // Copies the market type, daily limit, balance and money flow
                                    // into rank, level, label and note. The publication time is
                                    // read but not stored.
                                    out.rank = in.iMktType;
                                    out.level = in.fDailyLimit;
                                    out.label = in.fBalance;
                                    out.note = in.fMoneyFlow;
                                    int pubTime = in.iPubTime;
                                    result.dailyBalanceList.add(out);
                                }
                            }
                        }
                    } else {
                        result.retCode = -20180525;
                    }
                    callback.onResult(result);
                }
            });
        }
    }

    /**
     * Each static entry point creates the shared client on its first call and then starts one
     * asynchronous request. Nothing is returned, and results arrive only through the callback.
     */
    public static void getDpfx(Context context, final Callback callback) {
        Client2.getInstance(context).fetchDpfx(callback);
    }

    public static void getDailyBalance(Context context, final Callback callback) {
        Client2.getInstance(context).fetchDailyBalance(callback);
    }

    public static void getMoneyFlow(Context context, final Callback callback) {
        Client2.getInstance(context).fetchMoneyFlow(callback);
    }

    public static void getRzrqSummary(Context context, final Callback callback) {
        Client2.getInstance(context).fetchRzrqSummary(callback);
    }

    public static void getJjzlList(Context context, final Callback callback) {
        Client2.getInstance(context).fetchJjzlList(callback);
    }

    /**
     * Receives one MarketResult per get call. Check isSuccess before reading data, since the data
     * fields can be null.
     */
    public interface Callback {
        void onResult(MarketResult result);
    }
}
