/*
 * Downloads stock code updates in pages and stores them in CodeDatabase, tracking progress by a
 * version number kept in the database config. start, onStart and onResume post message 0 carrying
 * the local version. The handler on this class's own HandlerThread then runs requestMarketUpdate,
 * which executes the request synchronously, converts each returned stock into one or more
 * CodeEntity rows and saves them together with the new version. When the server reports more data
 * remains, the next page is requested at once with the returned version; otherwise, or after
 * failure, the next check is posted ten minutes out. The inherited state is set to 1 on start, 2
 * when a response ends the paging, and 3 on failure.
 */
package com.velrodor.sdk.market.internal.service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.market.address.AddressCache;
import com.velrodor.sdk.market.internal.MarketConfig;
import com.velrodor.sdk.market.internal.codedb.CodeDatabase;
import com.velrodor.sdk.market.internal.convert.ProtocolHeaders;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.sdk.market.internal.convert.StringUtils;
import com.velrodor.sdk.market.internal.quote.CodeEntity;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.HQSys.JMarketUpdate;
import com.velrodor.taf.protocol.HQSys.JMarketsUpdateReq;
import com.velrodor.taf.protocol.HQSys.JMarketsUpdateRsp;
import com.velrodor.taf.protocol.HQSys.JStockUpdate;
import com.velrodor.taf.protocol.HQSys.MarketUpdateService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MarketCodeService extends BaseService {
    private final MarketUpdateService featureClient;
    /**
     * Time of the last accepted check, seeded at construction. Checks requested through onStart or
     * onResume within five minutes of creating the service are therefore only logged.
     */
    private long lastCheckTime;
    /**
     * Counts consecutive transport failures; reset on any successful response and in start.
     */
    private int retryCount;

    public MarketCodeService(final Context context) {
        super(context);
        this.featureClient = new MarketUpdateService(this.context, "hq_feature");
        final HandlerThread thread = new HandlerThread("UPMarketCodeService_WorkThread");
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);
        this.lastCheckTime = System.currentTimeMillis();
    }

    private void scheduleMessage(final int what, final long version, final long delay) {
        // Only what 0 is used, and removing it first keeps a single queued update request, with
        // the newest version and delay winning.
        this.handler.removeMessages(what);
        this.handler.sendMessageDelayed(this.handler.obtainMessage(what, Long.valueOf(version)), delay);
    }

    private void requestMarketUpdate(final long version) {
        SdkLog.debug(this.context, "UPMarketCodeService", "---requestMarketUpdate--- version=" + version);
        final Request request = this.featureClient.newMarketUpdateRequest(this.buildUpdateRequest(version));
        // A non-empty debug address from AddressCache overrides the request's target.
        final String debugWupAddress = AddressCache.getDebugWupAddress(this.context);
        if (!TextUtils.isEmpty(debugWupAddress)) {
            request.setAddress(debugWupAddress);
        }
        // Blocks the worker thread until the request finishes; the result is handled inline rather
        // than through a callback.
        final Response execute = request.execute();
        if (execute.isSuccess()) {
            this.retryCount = 0;
            if (((MarketUpdateService.MarketUpdateResult)execute.data).response != null) {
                SdkLog.debug(this.context, "UPMarketCodeService", "---onResponse--- success: bRemain=" + ((MarketUpdateService.MarketUpdateResult)execute.data).response.bRemain + ", lVersion=" + ((MarketUpdateService.MarketUpdateResult)execute.data).response.lVersion);
                // True only when entities were saved and the server set bRemain, so paging
                // continues immediately from the returned lVersion.
                if (this.handleUpdateResponse(((MarketUpdateService.MarketUpdateResult)execute.data).response)) {
                    this.scheduleMessage(0, ((MarketUpdateService.MarketUpdateResult)execute.data).response.lVersion, 0L);
                    return;
                }
                this.state = 2;
            }
            else {
                SdkLog.error(this.context, "UPMarketCodeService", "---onResponse--- failed: _ret=" + ((MarketUpdateService.MarketUpdateResult)execute.data).returnCode);
                this.state = 3;
            }
            // When paging has finished or the server answered without a body, the service polls
            // again from the stored version in 600000 ms (ten minutes).
            this.scheduleMessage(0, this.getLocalVersion(), 600000L);
            return;
        }
        final Context context = this.context;
        final StringBuilder append = new StringBuilder().append("---onResponse--- failed: retryCount=").append(this.retryCount).append(", error=");
        String message;
        if (execute.error == null) {
            message = "null";
        }
        else {
            message = execute.error.getMessage();
        }
        SdkLog.error(context, "UPMarketCodeService", append.append(message).toString());
        // One quick retry: the first transport failure retries the same version after 10 s; a
        // second consecutive failure sets state 3 and falls back to the ten-minute poll.
        if (this.retryCount < 1) {
            ++this.retryCount;
            this.scheduleMessage(0, version, 10000L);
            return;
        }
        this.state = 3;
        this.scheduleMessage(0, this.getLocalVersion(), 600000L);
    }

    private void checkMarketCodeUpdate() {
        if (MarketConfig.isDisableLocalCode()) {
            return;
        }
        if (this.isLoading()) {
            return;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        // Throttle example: with the last check at t, a call at t + 4 min only logs, while a call
        // at t + 5 min posts an immediate update and moves lastCheckTime.
        if (currentTimeMillis - this.lastCheckTime >= 300000L) {
            SdkLog.debug(this.context, "UPMarketCodeService", "checkMarketCodeUpdate");
            this.scheduleMessage(0, this.getLocalVersion(), 0L);
            this.lastCheckTime = System.currentTimeMillis();
            return;
        }
        SdkLog.debug(this.context, "UPMarketCodeService", "checkMarketCodeUpdate too fast!");
    }

    private long getLocalVersion() {
        String s;
        // Custom mode keeps a separate version key, so each mode tracks its own version. A missing
        // or non-numeric value gives 0, and the request then starts from version 0.
        if (TafConfig.isCustomMode(this.context)) {
            s = "code_version_test";
        }
        else {
            s = "code_version";
        }
        final String config = CodeDatabase.getInstance(this.context).getConfig(s);
        if (config != null) {
            try {
                return Long.valueOf(config);
            }
            catch (NumberFormatException ex) {
                ex.printStackTrace();
                return 0L;
            }
        }
        return 0L;
    }

    @Override
    public void onResume() {
        this.checkMarketCodeUpdate();
    }

    @Override
    public void onStart() {
        this.checkMarketCodeUpdate();
    }

    @Override
    public void start() {
        if (MarketConfig.isDisableLocalCode()) {
            return;
        }
        if (this.isLoading()) {
            return;
        }
        this.state = 1;
        this.retryCount = 0;
        // start skips the five-minute throttle and posts an immediate request unless local code is
        // disabled or isLoading reports true.
        this.scheduleMessage(0, this.getLocalVersion(), 0L);
    }

    @Override
    public boolean handleMessage(final Message message) {
        this.requestMarketUpdate(((Long) message.obj).longValue());
        return true;
    }

    private void saveLocalVersion(final long n) {
        String s;
        if (TafConfig.isCustomMode(this.context)) {
            s = "code_version_test";
        }
        else {
            s = "code_version";
        }
        CodeDatabase.getInstance(this.context).putConfig(s, String.valueOf(n));
    }

    private JMarketsUpdateReq buildUpdateRequest(final long lVersion) {
        final JMarketsUpdateReq jMarketsUpdateReq = new JMarketsUpdateReq();
        jMarketsUpdateReq.stHeader = ProtocolHeaders.buildHeaderInfo(this.context);
        jMarketsUpdateReq.lVersion = lVersion;
        jMarketsUpdateReq.iSize = MarketConfig.getCodeReqNum();
        // Page size has a floor of 500: a configured 200 is raised to 500, while 800 is kept.
        if (jMarketsUpdateReq.iSize < 500) {
            jMarketsUpdateReq.iSize = 500;
        }
        return jMarketsUpdateReq;
    }

    /**
     * Flattens every market's stock updates into CodeEntity rows, skipping null keys, values and
     * stock arrays. The version is stored only when at least one row was built and CodeDatabase
     * reports the save succeeded, so a failed save leaves the old version to be requested again.
     */
    private boolean handleUpdateResponse(final JMarketsUpdateRsp jMarketsUpdateRsp) {
        if (jMarketsUpdateRsp.vMarketsUpdate != null) {
            if (!jMarketsUpdateRsp.vMarketsUpdate.isEmpty()) {
                final List<CodeEntity> list = new ArrayList<CodeEntity>();
                for (final Map.Entry<Short, JMarketUpdate> entry : jMarketsUpdateRsp.vMarketsUpdate.entrySet()) {
                    final Short key = entry.getKey();
                    final JMarketUpdate jMarketUpdate = entry.getValue();
                    if (key == null || jMarketUpdate == null) {
                        continue;
                    }
                    if (jMarketUpdate.vStockUpdate == null) {
                        continue;
                    }
                    final JStockUpdate[] vStockUpdate = jMarketUpdate.vStockUpdate;
                    for (int length = vStockUpdate.length, i = 0; i < length; ++i) {
                        final JStockUpdate jStockUpdate = vStockUpdate[i];
                        if (jStockUpdate != null) {
                            list.addAll(this.convertStockUpdate(key.shortValue(), jStockUpdate));
                        }
                    }
                }
                if (!list.isEmpty() && CodeDatabase.getInstance(this.context).saveCodeEntities(list)) {
                    this.saveLocalVersion(jMarketsUpdateRsp.lVersion);
                    return jMarketsUpdateRsp.bRemain;
                }
            }
        }
        return false;
    }

    private List<CodeEntity> convertStockUpdate(final int marketId, final JStockUpdate jStockUpdate) {
        final CodeEntity codeEntity = new CodeEntity();
        // setCode and marketId both take the map key of the enclosing market.
        codeEntity.setCode = codeEntity.marketId = marketId;
        codeEntity.code = jStockUpdate.sCode;
        codeEntity.normalizedCode = StringUtils.toHalfWidthLower(codeEntity.code);
        codeEntity.name = jStockUpdate.sName;
        codeEntity.normalizedName = StringUtils.toHalfWidthLower(codeEntity.name);
        // Pinyin alternatives are joined into one field, with a star character as the separator.
        codeEntity.pinyin = StringUtils.joinStrings(jStockUpdate.vPinyin, "☆");
        codeEntity.category = codeEntity.type = ProtocolHeaders.mapIndexSubCode(codeEntity.marketId, jStockUpdate.shtType, jStockUpdate.shtSubType);
        codeEntity.origCategory = codeEntity.rawType = jStockUpdate.shtType;
        codeEntity.unit = jStockUpdate.shtUnit;
        codeEntity.precise = codeEntity.precision = jStockUpdate.cPrecise;
        codeEntity.flag = ProtocolHeaders.mapExchangeCode(jStockUpdate.bFlag);
        // For market id 7, any flag other than 3 switches MarketConfig's BSE flag on through
        // setBseOpen; nothing here switches it off.
        if (codeEntity.marketId == 7 && jStockUpdate.bFlag != 3) {
            SdkLog.debug(this.context, "UPMarketCodeService", "setBJSOpen");
            MarketConfig.setBseOpen(this.context, true);
        }
        final List<CodeEntity> list = new ArrayList<CodeEntity>(1);
        list.add(codeEntity);
        // Each former name becomes a copy of the base row with usedNameId 1, 2, ... in array
        // order, so a stock with two former names yields three rows.
        if (jStockUpdate.vUsedName != null) {
            for (int i = 0; i < jStockUpdate.vUsedName.length; ++i) {
                final CodeEntity copy = codeEntity.copy();
                copy.name = jStockUpdate.vUsedName[i].sName;
                copy.normalizedName = StringUtils.toHalfWidthLower(jStockUpdate.vUsedName[i].sName);
                copy.pinyin = StringUtils.joinStrings(jStockUpdate.vUsedName[i].vPinyin, "☆");
                copy.usedNameId = copy.usedIndex = i + 1;
                list.add(copy);
            }
        }
        // The extended name adds one more copy with id 10000, only for type 9 or raw type 35; the
        // base row is not given an id here.
        if (!TextUtils.isEmpty(jStockUpdate.sNameEx) && (codeEntity.type == 9 || codeEntity.rawType == 35)) {
            final CodeEntity copy2 = codeEntity.copy();
            copy2.name = jStockUpdate.sNameEx;
            copy2.normalizedName = StringUtils.toHalfWidthLower(copy2.name);
            copy2.pinyin = StringUtils.joinStrings(jStockUpdate.vPinyinEx, "☆");
            copy2.usedNameId = copy2.usedIndex = 10000;
            list.add(copy2);
        }
        return list;
    }
}
