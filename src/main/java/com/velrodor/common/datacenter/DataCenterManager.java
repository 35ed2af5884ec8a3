/*
 * Runs theme and stock-basic data queries on a shared two-thread pool and turns each protocol
 * response into app-level entity objects. Each request method builds a request object on a pool
 * thread and runs its task there, blocking until it returns. It then fills one DataResult with
 * either the mapped payload or an error code and passes it to notifyCallback. The singleton holds
 * two request factories, built once from the first Context given to getInstance. The pool, its
 * bounded queue and its threads are static, so every request from any caller competes for the same
 * two threads and 256 queue slots.
 */
package com.velrodor.common.datacenter;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.velrodor.base.thread.ThreadUtil;
import com.velrodor.common.dataCenter.entity.UPNewBondSubScribe;
import com.velrodor.common.dataCenter.entity.UPNewStockInfo;
import com.velrodor.common.dataCenter.entity.UPStockGeneInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectBlockInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectStockInfo;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.DataCenter.CommStkReq;
import com.velrodor.taf.protocol.DataCenter.GetStockListByThemeReq;
import com.velrodor.taf.protocol.DataCenter.GetThemeListByStockReq;
import com.velrodor.taf.protocol.DataCenter.GetThemeListReq;
import com.velrodor.taf.protocol.DataCenter.GetThemeListRsp;
import com.velrodor.taf.protocol.DataCenter.NeedStock;
import com.velrodor.taf.protocol.DataCenter.NewBondReq;
import com.velrodor.taf.protocol.DataCenter.NewBondSubScribe;
import com.velrodor.taf.protocol.DataCenter.NewSgReq;
import com.velrodor.taf.protocol.DataCenter.NewStockRequestFactory;
import com.velrodor.taf.protocol.DataCenter.NoopDataCenter;
import com.velrodor.taf.protocol.DataCenter.PlateInfo;
import com.velrodor.taf.protocol.DataCenter.RelThemeInfo;
import com.velrodor.taf.protocol.DataCenter.SimHqData;
import com.velrodor.taf.protocol.DataCenter.StkCodeInfo;
import com.velrodor.taf.protocol.DataCenter.StockInfo;
import com.velrodor.taf.protocol.DataCenter.StockParam;
import com.velrodor.taf.protocol.DataCenter.ThemeInfo;
import com.velrodor.taf.protocol.DataCenter.ThemeRequestFactory;
import com.velrodor.taf.protocol.DataCenter.TopThemeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据（题材）管理类
 */
class DataCenterManager {

    /**
     * Holds at most 256 waiting requests; once both threads are busy and this is full, the
     * rejection handler below decides which task is kept.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(256);
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1, so threads are numbered -1, -2 and so on in creation order; it is atomic
        // because the pool may call newThread from different threads.
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, "UPDataCenterManager-thread-" + threadCount.getAndIncrement());
        }
    };
    /**
     * Does not throw; it removes the oldest waiting task from the head of the queue and appends
     * the new one. Under overload the newest requests win, and a dropped request's callback is
     * never called.
     */
    private static final RejectedExecutionHandler rejectionHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            executor.getQueue().poll();
            executor.getQueue().add(r);
        }
    };
    /**
     * Two core and two maximum threads: at most two requests run at once, and the rest wait in
     * workQueue in FIFO order.
     */
    private static final Executor executor = new ThreadPoolExecutor(2, 2, 10L, TimeUnit.SECONDS,
            workQueue, threadFactory, rejectionHandler);
    /**
     * Created lazily by getInstance and null until the first call.
     */
    private static DataCenterManager instance;

    private ThemeRequestFactory themeClient;
    private NewStockRequestFactory stockBasicClient;

    private DataCenterManager(Context context) {
        themeClient = new ThemeRequestFactory(context, "theme_data");
        new NoopDataCenter(context, "stock_label_logic");
        stockBasicClient = new NewStockRequestFactory(context, "stock_basic");
    }

    /**
     * Double-checked creation: the outer null check skips locking after the first call, and the
     * inner one stops two racing threads from both constructing. Only the first call's Context is
     * used; later arguments are ignored.
     */
    static DataCenterManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DataCenterManager.class) {
                if (instance == null) {
                    instance = new DataCenterManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 查询题材列表
     *
     * @param offset  第几页
     * @param limit   一页的显示个数
     * @param callback 结果回调
     */
    void requestThemeList(final int offset, final int limit, final ResultCallback callback) {
        // The network call runs off the caller's thread and the result arrives later through
        // notifyCallback, so nothing is available when this method returns.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                GetThemeListReq req = new GetThemeListReq();
                req.sBusId = "APPTheme";                                                //固定值
                req.iOffset = offset;
                req.iLimit = limit;
                req.iOrderField = 8;
                req.iLevel = 3;                                                         //返回的题材层级

                NeedStock needStock = new NeedStock();
                needStock.iNeedStock = 1;                                               //为1时表示题材内需要给出股票列表
                needStock.iCount = 2;                                                   //题材中返回龙头股个数
                needStock.iOrderField = 4;                                              //龙头股的排序规则
                needStock.iFilterStkTransStatus = 1;                                    //是否过滤异常成交股票
                req.stNeedStock = needStock;

                // execute() blocks this pool thread until the response arrives, which is why the
                // whole request runs inside the executor.
                Response<ThemeRequestFactory.ThemeListResult> rsp = themeClient.createThemeListTask(req).execute();

                DataResult result = new DataResult();
                // A null or unsuccessful response gives errorCode -1 and no list. A successful
                // response with a null payload or theme list keeps errorCode 0 with a null list,
                // so callers must check both isSuccess and the list.
                if (rsp != null && rsp.isSuccess()) {
                    GetThemeListRsp data = rsp.data.rsp;
                    if (data != null && data.vThemeList != null) {
                        // The capacity is only a sizing hint taken from limit. Themes with null
                        // stData are skipped, so the list can be shorter than the server's
                        // vThemeList.
                        List<UPSubjectInfo> subjectInfoList = new ArrayList<>(limit);
                        for (TopThemeInfo themeInfo : data.vThemeList) {
                            if (themeInfo.stData != null) {
                                UPSubjectInfo subjectInfo = new UPSubjectInfo();
                                ThemeInfo info = themeInfo.stData;
                                subjectInfo.name = info.sName;
                                subjectInfo.secondTag = info.sParentName;
                                subjectInfo.driveEventTitle =info.sDriveEventTitle;
                                // The long literal 1000L widens the value before multiplying, so a
                                // seconds value like 2000000000 becomes 2000000000000 instead of
                                // overflowing int.
                                subjectInfo.driveEventTime = info.iDriveEventTime * 1000L;//后台时间转换成毫秒
                                subjectInfo.code = info.sPlateCode;
                                subjectInfo.setCode = info.iMarket;
                                SimHqData quoteInfo = info.stSimHq;
                                if (quoteInfo != null) {
                                    // Scales the server ratio down by 100, so 2.35 becomes 0.0235.
                                    // When stSimHq is null, the ratio and value keep the entity's
                                    // defaults.
                                    subjectInfo.changeRatio = quoteInfo.fChgRatio / 100.0;
                                    subjectInfo.changeValue = quoteInfo.fChgValue;
                                }
                                //赋值龙头股
                                if (themeInfo.vStockList != null) {
                                    // The array matches the server's leader stocks one-to-one, so
                                    // index i here is index i in vStockList. Unlike themes, stocks
                                    // are not skipped, so every element is expected to be
                                    // non-null.
                                    subjectInfo.stockInfos = new UPSubjectStockInfo[themeInfo.vStockList.length];
                                    for (int i = 0; i < themeInfo.vStockList.length; i++) {
                                        StockInfo stockInfo = themeInfo.vStockList[i];
                                        subjectInfo.stockInfos[i] = new UPSubjectStockInfo();
                                        subjectInfo.stockInfos[i].name = stockInfo.sName;
                                        subjectInfo.stockInfos[i].code = stockInfo.sStockCode;
                                        if(stockInfo.stSimHq != null){
                                            subjectInfo.stockInfos[i].changeRatio = stockInfo.stSimHq.fChgRatio / 100.0;
                                        }
                                        subjectInfo.stockInfos[i].setCode = stockInfo.iMarket;
                                    }
                                }
                                subjectInfoList.add(subjectInfo);
                            }
                        }
                        // The list is set even when every theme was skipped, giving an empty list
                        // rather than a null one.
                        result.setSubjectInfoList(subjectInfoList);
                    }
                } else {
                    result.setErrorCode(-1);
                }
                notifyCallback(callback, result);
            }
        });
    }

    /**
     * 查询题材-股票pub 列表
     *
     * @param plateCode 板块代码
     * @param callback 结果回调
     */
    void requestStockListByTheme(final String plateCode, final ResultCallback callback) {
        // Same pattern as requestThemeList: the request is built, executed and mapped on a pool
        // thread, and the result is delivered through notifyCallback.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                GetStockListByThemeReq req = new GetStockListByThemeReq();
                // Only one plate is requested, so the response map is read back with that same
                // plateCode as the key.
                req.vPlateCodeList = new String[]{plateCode};
                req.iOrderField = 4;
                Response<ThemeRequestFactory.StockListByThemeResult> rsp = themeClient.createStockListByThemeTask(req).execute();

                DataResult result = new DataResult();
                if (rsp != null && rsp.isSuccess()) {
                    List<StockInfo> infoList = null;
                    // A missing layer, a missing key or an empty array all end as a success with a
                    // null stock list, not as an error.
                    if (rsp.data != null && rsp.data.rsp != null && rsp.data.rsp.mData != null) {
                        StockInfo[] list = rsp.data.rsp.mData.get(plateCode);
                        if (list != null && list.length > 0) {
                            // Arrays.asList wraps the response array without copying it, so the
                            // list is fixed-size and a change made through either one shows in
                            // both.
                            infoList = Arrays.asList(list);
                        }
                    }
                    result.setStockInfoList(infoList);
                } else {
                    result.setErrorCode(-1);
                }
                notifyCallback(callback, result);
            }
        });
    }

    /**
     * 根据股票查询题材列表
     *
     * @param market   市场
     * @param code     股票代码
     * @param callback 结果回调
     */
    void requestThemeListByStock(final int market, final String code, final ResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                GetThemeListByStockReq req = new GetThemeListByStockReq();
                StockParam param = new StockParam();
                param.iMarket = market;
                param.sStockCode = code;
                req.iOrderField = 6;
                req.sBusId = "APPTheme";
                req.iGetAreaPlate = 1;
                req.iGetIndustryPlate = 1;
                // Only one stock is queried, so all three response maps are read with the single
                // key built below.
                req.vStockParam = new StockParam[]{param};
                Response<ThemeRequestFactory.ThemeListByStockResult> rsp = themeClient.createThemeListByStockTask(req).execute();
                DataResult result = new DataResult();
                if (rsp.isSuccess()) {
                    if (rsp.data.rsp != null) {
                        UPSubjectBlockInfo subjectBlockInfo = new UPSubjectBlockInfo();
                        // Lookup key for all three maps. For market 1 and code "600000" it is "0"
                        // + "1" + "00" + "600000" = "0100600000". A two-digit market lengthens it:
                        // market 12 gives "01200600000".
                        String key = "0" + market + "00" + code;
                        //赋值地域板块
                        Map<String, PlateInfo> areaPlate = rsp.data.rsp.mAreaPlate;
                        if (areaPlate != null) {
                            // A stock with no entry in this map just leaves areaStockInfo null;
                            // the same holds for the industry map below.
                            PlateInfo areaInfo = areaPlate.get(key);
                            if (areaInfo != null) {
                                UPSubjectStockInfo info = new UPSubjectStockInfo();
                                info.name = areaInfo.sName;
                                info.setCode = areaInfo.iMarket;
                                info.code = areaInfo.sPlateCode;
                                //地域没涨幅，涨额字段
                                info.changeRatio = Double.NaN;
                                info.changeValue = Double.NaN;
                                subjectBlockInfo.areaStockInfo = info;
                            }
                        }
                        //赋值行业板块
                        Map<String, PlateInfo> industryPlate = rsp.data.rsp.mIndustryPlate;
                        if (industryPlate != null) {
                            PlateInfo industryInfo = industryPlate.get(key);
                            if (industryInfo != null) {
                                UPSubjectStockInfo info = new UPSubjectStockInfo();
                                info.name = industryInfo.sName;
                                info.setCode = industryInfo.iMarket;
                                info.code = industryInfo.sPlateCode;
                                //行业没涨幅，涨额字段
                                info.changeRatio = Double.NaN;
                                info.changeValue = Double.NaN;
                                subjectBlockInfo.industryInfo = info;
                            }
                        }
                        //赋值题材信息
                        if (rsp.data.rsp.mData != null) {
                            RelThemeInfo[] infos = rsp.data.rsp.mData.get(key);
                            if (infos != null) {
                                // Themes without stData are skipped. Theme entries also get NaN
                                // ratio and value, because no quote fields are read from this
                                // response.
                                List<UPSubjectInfo> subjectInfoList = new ArrayList<>(infos.length);
                                for (RelThemeInfo themeInfo : infos) {
                                    if (themeInfo.stData != null) {
                                        UPSubjectInfo info = new UPSubjectInfo();
                                        ThemeInfo themeInfoData = themeInfo.stData;
                                        info.name = themeInfoData.sName;
                                        info.code = themeInfoData.sPlateCode;
                                        info.setCode = themeInfoData.iMarket;
                                        info.changeRatio = Double.NaN;
                                        info.changeValue = Double.NaN;
                                        subjectInfoList.add(info);
                                    }
                                }
                                subjectBlockInfo.subjectInfoList = subjectInfoList;
                            }
                        }
                        // The block info is set even when none of the three maps held the key,
                        // giving a success with every part null.
                        result.setSubjectBlockInfo(subjectBlockInfo);
                    } else {
                        // Unlike the other methods, a successful response with a null payload
                        // reports the server's own code from rsp.data.code instead of -1.
                        result.setErrorCode(rsp.data.code);
                    }
                } else {
                    result.setErrorCode(-1);
                }
                notifyCallback(callback, result);
            }
        });
    }


    /**
     * 查询新股信息
     *
     * @param callback 结果回调
     */
    void requestNewStockInfo(final ResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NewSgReq req = new NewSgReq();
                req.iDate = 0;
                req.sBusId = "APPStockBasic";
                Response<NewStockRequestFactory.NewSgResult> rsp = stockBasicClient.createNewSgTask(req).execute();
                DataResult result = new DataResult();
                if (rsp.isSuccess()) {
                    // Success here needs a transport success plus a server code of 0 with a
                    // payload; anything else becomes -1.
                    if (rsp.data.code == 0 && rsp.data.rsp != null) {
                        UPNewStockInfo newStockInfo = new UPNewStockInfo();
                        newStockInfo.newBondNum = rsp.data.rsp.iNewBond;
                        newStockInfo.newStockNum = rsp.data.rsp.iNewStock;
                        // Only the two counts are read from the payload.
                        result.setNewStockInfo(newStockInfo);
                    }else {
                        result.setErrorCode(-1);
                    }
                } else {
                    result.setErrorCode(-1);
                }
                notifyCallback(callback, result);
            }
        });
    }

    /**
     * 根据股票查询基因信息
     *
     * @param market 市场
     * @param code 代码
     * @param callback 结果回调
     */
    void requestStockGeneInfo(final int market, final String code, final ResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                CommStkReq req = new CommStkReq();
                req.sBusId = "APPStockBasic";
                req.stStkCodeInfo = new StkCodeInfo();
                // The market goes through ModeUtil.opposite before it is sent, while the stock
                // code is sent as given.
                req.stStkCodeInfo.iSecMarPar = ModeUtil.opposite(market);
                req.stStkCodeInfo.sStkCode = code;
                Response<NewStockRequestFactory.StkGeneInfoResult> rsp = stockBasicClient.createStkGeneInfoTask(req).execute();
                DataResult result = new DataResult();
                if (rsp.isSuccess()) {
                    if (rsp.data.code == 0 && rsp.data.rsp != null) {
                        // Three checks must pass before data is mapped: transport success, server
                        // code 0 with a payload, and iRet 0 inside the payload. Only the iRet
                        // failure is logged with the server's message.
                        if (rsp.data.rsp.iRet == 0){
                            UPStockGeneInfo geneInfo = new UPStockGeneInfo();
                            // Each gene section is optional: a null stLimitGene or stMainGene
                            // leaves ztGene or mainGene null in an otherwise successful result.
                            if (rsp.data.rsp.stLimitGene != null) {
                                geneInfo.ztGene = new UPStockGeneInfo.ZTGene();
                                geneInfo.ztGene.yearZTCount = rsp.data.rsp.stLimitGene.iUpCount1y;
                                geneInfo.ztGene.yearMaxZTDays = rsp.data.rsp.stLimitGene.iUpCtnDay1y;
                            }
                            if (rsp.data.rsp.stMainGene != null) {
                                geneInfo.mainGene = new UPStockGeneInfo.MainGene();
                                geneInfo.mainGene.yearLhbCount = rsp.data.rsp.stMainGene.iDtlCount1y;
                                geneInfo.mainGene.yearDzjyCount = rsp.data.rsp.stMainGene.iSecTradeCount1y;
                                geneInfo.mainGene.yearZjcjCount = rsp.data.rsp.stMainGene.iCutCount1y;
                                geneInfo.mainGene.yearYjcjCount = rsp.data.rsp.stMainGene.iPremCount1y;
                            }
                            result.setStockGeneInfo(geneInfo);
                        }else {
                            result.setErrorCode(-1);
                            Log.e("UPDataCenter", "requestStockGeneInfo: - ret:"+rsp.data.rsp.iRet+" ,msg:"+rsp.data.rsp.sErrorMsg);
                        }
                    }else {
                        result.setErrorCode(-1);
                    }
                } else {
                    result.setErrorCode(-1);
                }
                notifyCallback(callback, result);
            }
        });
    }

    /**
     * 查询可转债信息
     *
     * @param pageSize 一页的条数
     * @param callback 结果回调
     */
    void requestNewBondSubScribe(final int pageSize, final ResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NewBondReq req = new NewBondReq();
                req.sBusId = "APPStockBasic";
                req.iPageSize = pageSize;
                req.bIsRefresh = false;
                Response<NewStockRequestFactory.NewBondSubScribeResult> rsp = stockBasicClient.createNewBondTask(req).execute();
                DataResult result = new DataResult();
                if (rsp.isSuccess()) {
                    if (rsp.data.code == 0 && rsp.data.rsp != null) {
                        if (rsp.data.rsp.iRet == 0) {
                            NewBondSubScribe[] subScribes = rsp.data.rsp.vNewBondSubScribe;
                            // A null or empty array still counts as a success but leaves the bond
                            // list null.
                            if (subScribes != null && subScribes.length > 0) {
                                List<UPNewBondSubScribe> newBondSubScribeList = new ArrayList<>(subScribes.length);
                                for (int i = 0; i < subScribes.length; i++) {
                                    // Copies each field one-to-one into the app entity, so a new
                                    // protocol field must be added here before callers can see it.
                                    UPNewBondSubScribe subScribe = new UPNewBondSubScribe();
                                    subScribe.sAppDate                       = subScribes[i].sAppDate;
                                    subScribe.sAppCode                       = subScribes[i].sAppCode;
                                    subScribe.sAppShortName                  = subScribes[i].sAppShortName;
                                    subScribe.sSecMarPar                     = subScribes[i].sSecMarPar;
                                    subScribe.sCredLevel                     = subScribes[i].sCredLevel;
                                    subScribe.fSgCeil                        = subScribes[i].fSgCeil;
                                    subScribe.sSecCode                       = subScribes[i].sSecCode;
                                    subScribe.sSecShortName                  = subScribes[i].sSecShortName;
                                    subScribe.sStockSecCode                  = subScribes[i].sStockSecCode;
                                    subScribe.sStockSecShortName             = subScribes[i].sStockSecShortName;
                                    subScribe.sStockSecMarPar                = subScribes[i].sStockSecMarPar;
                                    subScribe.dIssSize                       = subScribes[i].dIssSize;
                                    subScribe.dConvPrice                     = subScribes[i].dConvPrice;
                                    subScribe.dStockPrice                    = subScribes[i].dStockPrice;
                                    subScribe.dPremiumRate                   = subScribes[i].dPremiumRate;
                                    subScribe.dBondMatu                      = subScribes[i].dBondMatu;
                                    subScribe.dSyqx                          = subScribes[i].dSyqx;
                                    subScribe.dCurCoupRate                   = subScribes[i].dCurCoupRate;
                                    newBondSubScribeList.add(subScribe);
                                }
                                result.setNewBondSubScribeList(newBondSubScribeList);
                            }
                        }else {
                            result.setErrorCode(-1);
                            Log.e("UPDataCenter", "requestStockGeneInfo: - ret:"+rsp.data.rsp.iRet+" ,msg:"+rsp.data.rsp.sErrorMsg);
                        }
                    }else {
                        result.setErrorCode(-1);
                    }
                }else {
                    result.setErrorCode(-1);
                }
                notifyCallback(callback, result);
            }
        });
    }

    /**
     * 获取到数据后，通过回调返回数据
     * @param callback 结果回调，为空时不通知
     * @param result 请求结果
     */
    private void notifyCallback(final ResultCallback callback, final DataResult result){
        // With a null callback the request still runs, but no one receives the result.
        if(callback != null){
            // Hands delivery to ThreadUtil.runOnUiThread, so onResult runs there rather than on
            // the pool thread. The result is final and not touched after this point, so it can be
            // passed across threads.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(result);
                }
            });
        }
    }
}
