/*
 * Static entry points for a trading session: every method takes an Android Context, gets the
 * manager from TradeSessionManager.getInstance(context) and delegates to it, except the
 * address-list and save-address methods, which go to AddressStore. Query and order methods share
 * one path: TradeRequestFactory builds a typed request from the arguments, then sendRequest
 * dispatches it under a client id together with the response class, and the outcome reaches the
 * caller through TradeCallback<T> as a TradeResult. Account, login-time and history methods return
 * or store the manager's session state directly. Three methods are plain aliases that forward to
 * another public method here.
 */
package com.velrodor.trade.api;

import android.content.Context;

import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeCccxReq;
import com.velrodor.sdk.trade.data.UPTradeCccxRsp;
import com.velrodor.sdk.trade.data.UPTradeCncpsdxjyReq;
import com.velrodor.sdk.trade.data.UPTradeCncpsdxjyRsp;
import com.velrodor.sdk.trade.data.UPTradeDrwtcxReq;
import com.velrodor.sdk.trade.data.UPTradeDrwtcxRsp;
import com.velrodor.sdk.trade.data.UPTradeEipReq;
import com.velrodor.sdk.trade.data.UPTradeEipRsp;
import com.velrodor.sdk.trade.data.UPTradeGfzrWtxdReq;
import com.velrodor.sdk.trade.data.UPTradeGfzrWtxdRsp;
import com.velrodor.sdk.trade.data.UPTradeGrxxcxReq;
import com.velrodor.sdk.trade.data.UPTradeGrxxcxRsp;
import com.velrodor.sdk.trade.data.UPTradeHistoryAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeHqgdlbReq;
import com.velrodor.sdk.trade.data.UPTradeHqgdlbRsp;
import com.velrodor.sdk.trade.data.UPTradeHqjjzhlbReq;
import com.velrodor.sdk.trade.data.UPTradeHqjjzhlbRsp;
import com.velrodor.sdk.trade.data.UPTradeHqtzmReq;
import com.velrodor.sdk.trade.data.UPTradeHqtzmRsp;
import com.velrodor.sdk.trade.data.UPTradeHqxynrReq;
import com.velrodor.sdk.trade.data.UPTradeHqxynrRsp;
import com.velrodor.sdk.trade.data.UPTradeJyqxcxReq;
import com.velrodor.sdk.trade.data.UPTradeJyqxcxRsp;
import com.velrodor.sdk.trade.data.UPTradeKcdwtcxReq;
import com.velrodor.sdk.trade.data.UPTradeKcdwtcxRsp;
import com.velrodor.sdk.trade.data.UPTradeKrqzqcxReq;
import com.velrodor.sdk.trade.data.UPTradeKrqzqcxRsp;
import com.velrodor.sdk.trade.data.UPTradeLoginRsp;
import com.velrodor.sdk.trade.data.UPTradePlcdReq;
import com.velrodor.sdk.trade.data.UPTradePlcdRsp;
import com.velrodor.sdk.trade.data.UPTradePtywTyrzlhReq;
import com.velrodor.sdk.trade.data.UPTradePtywTyrzlhRsp;
import com.velrodor.sdk.trade.data.UPTradeRqbdzqcxReq;
import com.velrodor.sdk.trade.data.UPTradeRqbdzqcxRsp;
import com.velrodor.sdk.trade.data.UPTradeSdxlhReq;
import com.velrodor.sdk.trade.data.UPTradeSdxlhRsp;
import com.velrodor.sdk.trade.data.UPTradeSjzdjyslcxReq;
import com.velrodor.sdk.trade.data.UPTradeSystemReq;
import com.velrodor.sdk.trade.data.UPTradeSystemRsp;
import com.velrodor.sdk.trade.data.UPTradeWtcdReq;
import com.velrodor.sdk.trade.data.UPTradeWtcdRsp;
import com.velrodor.sdk.trade.data.UPTradeWtxdReq;
import com.velrodor.sdk.trade.data.UPTradeWtxdRsp;
import com.velrodor.sdk.trade.data.UPTradeXgsgDrxglbcxReq;
import com.velrodor.sdk.trade.data.UPTradeXgsgDrxglbcxRsp;
import com.velrodor.sdk.trade.data.UPTradeXgsgZqcxReq;
import com.velrodor.sdk.trade.data.UPTradeXgsgZqcxRsp;
import com.velrodor.sdk.trade.data.UPTradeXytjReq;
import com.velrodor.sdk.trade.data.UPTradeXytjRsp;
import com.velrodor.sdk.trade.data.UPTradeYztzmReq;
import com.velrodor.sdk.trade.data.UPTradeYztzmRsp;
import com.velrodor.sdk.trade.data.UPTradeZcfzcxReq;
import com.velrodor.sdk.trade.data.UPTradeZcfzcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZdjyslcxReq;
import com.velrodor.sdk.trade.data.UPTradeZdjyslcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZghsDrkzzlbcxReq;
import com.velrodor.sdk.trade.data.UPTradeZghsDrkzzlbcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZghsZqcxReq;
import com.velrodor.sdk.trade.data.UPTradeZghsZqcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZhywGrxxcxReq;
import com.velrodor.sdk.trade.data.UPTradeZhywGrxxcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZhywTsywlhReq;
import com.velrodor.sdk.trade.data.UPTradeZhywTsywlhRsp;
import com.velrodor.sdk.trade.data.UPTradeZjcxReq;
import com.velrodor.sdk.trade.data.UPTradeZjcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZqjyxxcxReq;
import com.velrodor.sdk.trade.data.UPTradeZqjyxxcxRsp;
import com.velrodor.sdk.trade.internal.TradeRequestFactory;
import com.velrodor.sdk.trade.internal.TradeSessionManager;
import com.velrodor.sdk.trade.internal.address.AddressStore;
import com.velrodor.sdk.trade.internal.address.UPTradeAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易API
 *
 */
public class TradeApi {

    /**
     * 获取长链接地址列表
     *
     * @param context 上下文
     * @return 长链接地址列表
     */
    public static List<UPTradeAddress> getAddressList(Context context) {
        // Served by AddressStore directly, without the session manager; getAddress and
        // getBackupAddress instead ask the manager for its primary and secondary address.
        return AddressStore.getLongAddresses(context);
    }

    /**
     * 获取当前地址
     *
     * @param context 上下文
     * @return 当前地址
     */
    public static UPTradeAddress getAddress(Context context) {
        // Returns whatever the manager currently holds as primary; no fallback to the backup
        // address is made here, so a caller wanting one must also call getBackupAddress.
        return TradeSessionManager.getInstance(context).getPrimaryAddress();
    }

    /**
     * 获取备用地址
     *
     * @param context 上下文
     * @return 备用地址
     */
    public static UPTradeAddress getBackupAddress(Context context) {
        return TradeSessionManager.getInstance(context).getSecondaryAddress();
    }

    /**
     * 检查账号本地是否交易登录
     *
     * @param context 上下文
     * @param phone   账号
     * @return 如果登录返回<code>true</code>, 否则返回<code>false</code>
     */
    public static boolean checkAccount(Context context, String phone) {
        // The phone is forwarded unchanged to isTradeLogin and the manager's boolean is returned
        // as is.
        return TradeSessionManager.getInstance(context).isTradeLogin(context, phone);
    }

    /**
     * 获取登陆时间
     */
    public static long getLoginTime(Context context) {
        // Reads getTradeTimeout, the same value getTimeout returns; setLoginTime and setTimeout
        // both write it through setTradeTimeout, so either getter sees either setter's value.
        return TradeSessionManager.getInstance(context).getTradeTimeout(context);
    }

    /**
     * 获取上一次交易保存的账户
     *
     * @param context 上下文
     * @return 账户
     */
    public static String getUserId(Context context) {
        // Reads through getTradePhone, the getter paired with updateTradePhone used by
        // setCurrentAccount; setUserId writes through a different manager method, updateTraceInfo.
        return TradeSessionManager.getInstance(context).getTradePhone(context);
    }

    /**
     * 储存上一次交易保存的账户
     *
     * @param context 上下文
     * @param phone   账号
     */
    public static void setUserId(Context context, String phone) {
        // Stores the phone through updateTraceInfo rather than the updateTradePhone call used by
        // setCurrentAccount.
        TradeSessionManager.getInstance(context).updateTraceInfo(context, phone);
    }

    /**
     * 清除会话session
     *
     * @param context 上下文
     */
    public static void clearSession(Context context) {
        // Implemented as the manager's refreshAddress; no account or client id is passed, so the
        // call acts on the manager as a whole rather than on one account.
        TradeSessionManager.getInstance(context).refreshAddress();
    }

    /**
     * 退出交易所有账号
     *
     * @param context 上下文
     */
    public static void logout(Context context) {
        // Acts on every account at once through logoutAllAccounts; deleteAccount is the
        // per-client-id counterpart that calls the manager's logout.
        TradeSessionManager.getInstance(context).logoutAllAccounts(context);
    }


    /**
     * 保存长链接地址列表
     *
     * @param context 上下文
     * @param address 交易地址
     */
    public static void saveAddressList(Context context, UPTradeAddress address) {
        // Takes a single address, not a list, and stores it through setLongSpecifiedAddress.
        AddressStore.setLongSpecifiedAddress(context, address);
    }

    /**
     * 保存当前地址
     *
     * @param context 上下文
     * @param address 交易地址
     */
    public static void saveAddress(Context context, UPTradeAddress address) {
        // Stores through AddressStore.setShortSpecifiedAddress, whereas getAddress reads from the
        // manager rather than AddressStore.
        AddressStore.setShortSpecifiedAddress(context, address);
    }

    /**
     * 获取账号下的所有交易账户
     *
     * @param context  上下文
     * @param account 账户或uid
     * @return 账号下的交易账户
     */
    public static List<UPTradeAccountInfo> getAccounts(Context context, String account) {
        // The list is returned exactly as getMultiAccounts produces it; the account argument may
        // be an account or a uid and is passed through unchanged.
        return TradeSessionManager.getInstance(context).getMultiAccounts(context, account);
    }

    /***
     * 查询历史账户
     *
     * @param context 上下文
     * @return 历史账户
     */
    public static UPTradeHistoryAccountInfo getHistoryAccount(Context context) {
        // Returns a single record from getLastAccount; getHistoryAccounts is the list form, keyed
        // by a user id.
        return TradeSessionManager.getInstance(context).getLastAccount(context);
    }

    /***
     * 清空当前账户登录信息
     *
     * @param context 上下文
     * @param clientId  交易账户
     */
    public static void clearAccount(Context context, String clientId) {
        // Implemented by resetting the account's timeout through resetTimeoutForAccount, while
        // deleteAccount sends the same client id to the manager's logout instead.
        TradeSessionManager.getInstance(context).resetTimeoutForAccount(context, clientId);
    }

    /***
     * 删除当前账户登录信息
     *
     * @param context 上下文
     * @param clientId  交易账户
     */
    public static void deleteAccount(Context context, String clientId) {
        TradeSessionManager.getInstance(context).logout(context, clientId);
    }

    /**
     * 是否保存交易账号密码
     *
     * @param context 上下文
     * @return 账号及密码是否保存
     */
    public static boolean isAutoLogin(Context context) {
        // Reads the flag that setAutoLogin writes through setTradeSaveAccount.
        return TradeSessionManager.getInstance(context).isTradeSaveAccount(context);
    }

    /**
     * 保存当前交易账号
     *
     * @param context 上下文
     * @param phone   账号
     */
    public static void setCurrentAccount(Context context, String phone) {
        TradeSessionManager.getInstance(context).updateTradePhone(context, phone);
    }

    /**
     * 是否保存交易账号密码
     *
     * @param context  上下文
     * @param isUpdate 是否保存
     */
    public static void setAutoLogin(Context context, boolean isUpdate) {
        TradeSessionManager.getInstance(context).setTradeSaveAccount(context, isUpdate);
    }

    /**
     * 获取历史账户列表
     *
     * @param context 上下文
     * @return 历史账号列表
     */
    public static List<UPTradeHistoryAccountInfo> getHistoryAccounts(Context context, String userId) {
        // userId selects whose history list is returned; the value is passed straight to the
        // manager.
        return TradeSessionManager.getInstance(context).getHistoryAccounts(context, userId);
    }

    /***
     * 查询可融资标的
     *
     * @param context  上下文
     * @param clientId 交易账户
     * @param callback 回调
     */
    public static void queryLoanableStocks(Context context, String clientId, final TradeCallback<UPTradeKrqzqcxRsp> callback) {
        // createKrqzqcxReq takes no arguments, so calls differ only by the client id they are sent
        // under.
        UPTradeKrqzqcxReq data = TradeRequestFactory.createKrqzqcxReq();
        // The pattern used by the query and order methods: sendRequest receives the client id
        // selecting the account's session, the request, and the response class, which matches the
        // callback's type parameter so the TradeResult payload arrives already typed.
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeKrqzqcxRsp.class, callback);
    }

    /***
     * 查询订单列表
     *
     * @param context   上下文
     * @param clientId  交易账户
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @param pageSize  每页大小
     * @param callback  回调
     */
    public static void queryOrderSummary(Context context, String clientId, String startDate, String endDate, String pageSize, final TradeCallback<UPTradeSdxlhRsp> callback) {
        // Arguments reach createSdxlhReq positionally as startDate, endDate, pageSize;
        // recordSuitability calls the same factory with jysdm, xtbs, cpdm in those three String
        // slots.
        UPTradeSdxlhReq data = TradeRequestFactory.createSdxlhReq(startDate, endDate, pageSize);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeSdxlhRsp.class, callback);
    }

    /***
     * 查询可撤单列表
     *
     * @param context   上下文
     * @param clientId  交易账户
     * @param pos       开始位置
     * @param orderDate 订单日期
     * @param pageSize  每页大小
     * @param callback  回调
     */
    public static void queryEntrustCancel(Context context, String clientId, String pos, String orderDate, String pageSize, final TradeCallback<UPTradeWtcdRsp> callback) {
        // createWtcdReq receives pos, orderDate, pageSize here; cancelOrder fills the same three
        // String slots with jysdm, gddm, wtxh, so the factory sees only position.
        UPTradeWtcdReq data = TradeRequestFactory.createWtcdReq(pos, orderDate, pageSize);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeWtcdRsp.class, callback);
    }

    /***
     * 证券交易信息查询
     *
     * @param context      上下文
     * @param clientId     交易账户
     * @param stockClass   证券类别
     * @param securityType 证券代码分类
     * @param securityCode 证券代码,为空表全部
     * @param callback     回调
     */
    public static void querySecurityTradeInfo(Context context, String clientId, String stockClass, String securityType, String securityCode, final TradeCallback<UPTradeZqjyxxcxRsp> callback) {
        // The three filters pass through with no checks, so empty or null values reach
        // createZqjyxxcxReq as given.
        UPTradeZqjyxxcxReq data = TradeRequestFactory.createZqjyxxcxReq(stockClass, securityType, securityCode);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeZqjyxxcxRsp.class, callback);
    }

    /***
     * 资金转帐
     *
     * @param context      上下文
     * @param clientId     交易账户
     * @param inFundName   入金账户名
     * @param outFundName  出金账户名
     * @param transfereye 转账金额
     * @param callback     回调
     */
    public static void queryComprehensiveBusiness(Context context, String clientId, String inFundName, String outFundName, String transfereye, final TradeCallback<UPTradeZhywTsywlhRsp> callback) {
        // The amount stays a String and is not parsed here; createZhywTsywlhReq gets inFundName,
        // outFundName, transfereye in that order, the same factory recordSpecialBusiness fills
        // with jysdm, zqdm, gddm.
        UPTradeZhywTsywlhReq data = TradeRequestFactory.createZhywTsywlhReq(inFundName, outFundName, transfereye);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeZhywTsywlhRsp.class, callback);
    }

    /***
     * 登录
     *
     * @param context  上下文
     * @param account  账户或uid
     * @param password 交易密码
     * @param level2   行情密码
     * @param richText 可以为null，是否做富文本渲染
     * @param callback 返回当前交易账号
     */
    public static void login(Context context, String account, String password, String level2, String richText, final TradeCallback<UPTradeAccountInfo> callback) {
        // Unlike the query methods, nothing is built by TradeRequestFactory: the manager's login
        // receives the raw account, password, level2 and richText, and the resulting
        // UPTradeAccountInfo goes to callback.
        TradeSessionManager.getInstance(context).login(account, password, level2, richText, callback);
    }

    /***
     * 设置登录超时时间
     *
     * @param context 上下文
     * @param date    登录超时时间
     */
    public static void setLoginTime(Context context, long date) {
        // Writes through setTradeTimeout; setTimeout is an equivalent entry point and getLoginTime
        // or getTimeout read the value back.
        TradeSessionManager.getInstance(context).setTradeTimeout(context, date);
    }


    /**
     * 请求短信认证码
     *
     * @param context  上下文
     * @param clientId 交易账户
     * @param busiType 用户操作的模块类型
     * @param tfree    交易方式
     * @param callback 回调
     */
    public static void requestSmsCode(Context context, String clientId, String busiType, String tfree, final TradeCallback<String> callback) {
        // Skips TradeRequestFactory: sendSignedRequest takes busiType and tfree directly and
        // delivers a String, whereas submitVerification turns the same pair into a
        // UPTradePtywTyrzlhReq sent through sendRequest.
        TradeSessionManager.getInstance(context).sendSignedRequest(clientId, busiType, tfree, callback);
    }

    /**
     * 判断本地密码是否超时
     *
     * @param context  上下文
     * @param clientId  交易账户
     * @param password 交易密码
     * @param level2   行情密码
     * @return 如果超时返回<code>false</code>, 否则返回<code>true</code>
     */
    public static boolean checkPassword(Context context, String clientId, String password, String level2) {
        // The boolean is returned exactly as isTradeTimeout yields it, with no inversion here, so
        // the sense documented above rests entirely on that manager method.
        return TradeSessionManager.getInstance(context).isTradeTimeout(context, clientId, password, level2);

    }

    /***
     * 资金查询
     *
     * @param context  上下文
     * @param clientId 交易账户
     * @param currency 币种
     * @param callback 回调
     */
    public static void queryFundInfo(Context context, String clientId, String currency, final TradeCallback<UPTradeZjcxRsp> callback) {
        // currency is the only request field; the payload arrives typed as UPTradeZjcxRsp.
        UPTradeZjcxReq data = TradeRequestFactory.createZjcxReq(currency);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeZjcxRsp.class, callback);
    }

    /***
     * 交易权限查询
     *
     * @param context  上下文
     * @param clientId  交易账户
     * @param date      日期
     * @param market    证券品种
     * @param voucher   单证号码
     * @param callback 回调
     */
    public static void queryTradePermission(Context context, String clientId, String date, String market, String voucher, final TradeCallback<UPTradeJyqxcxRsp> callback) {
        // date, market and voucher go to createJyqxcxReq in that order, all as Strings.
        UPTradeJyqxcxReq data = TradeRequestFactory.createJyqxcxReq(date, market, voucher);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeJyqxcxRsp.class, callback);
    }

    /***
     * 系统状态查询
     *
     * @param context  上下文
     * @param clientId  交易账户
     * @param callback 回调
     */
    public static void querySystemStatus(Context context, String clientId, final TradeCallback<UPTradeSystemRsp> callback) {
        // createSystemReq takes no arguments; the client id alone decides which account's session
        // carries the query.
        UPTradeSystemReq data = TradeRequestFactory.createSystemReq();
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeSystemRsp.class, callback);
    }

    /***
     * 个人信息查询
     *
     * @param context  上下文
     * @param clientId  交易账户
     * @param callback 回调
     */
    public static void queryAccountProfile(Context context, String clientId, final TradeCallback<UPTradeZhywGrxxcxRsp> callback) {
        // Builds a UPTradeZhywGrxxcxReq with no arguments; queryPersonalInfo is a separate call
        // building UPTradeGrxxcxReq with its own response type.
        UPTradeZhywGrxxcxReq data = TradeRequestFactory.createZhywGrxxcxReq();
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeZhywGrxxcxRsp.class, callback);
    }

    /**
     * 保存账号数据（登录之后的数据）
     *
     * @param context 上下文
     * @param account 账号
     * @param data    账号数据
     */
    public static void saveAccount(Context context, String account, UPTradeAccountInfo data) {
        // Handed to the manager's broadcastLogin with the account key and the UPTradeAccountInfo
        // obtained after login.
        TradeSessionManager.getInstance(context).broadcastLogin(context, account, data);
    }

    /***
     * 保存账号和密码(注销账号)
     *
     * @param context  上下文
     * @param account  交易账户
     * @param password 交易密码
     * @param level2   行情密码
     * @param isSave   是否保存密码
     */
    public static void saveCredentials(Context context, String account, String password, String level2, boolean isSave) {
        // All five values, isSave included, go to the manager's deleteAccount; the password and
        // level2 strings are forwarded as given.
        TradeSessionManager.getInstance(context).deleteAccount(context, account, password, level2, isSave);
    }

    /***
     * 查询当日交易汇总
     *
     * @param context     上下文
     * @param clientId     交易账户
     * @param startDate   开始日期
     * @param endDate     结束日期
     * @param stockClass 证券品种
     * @param callback    回调
     */
    public static void queryDailyTradeSummary(Context context, String clientId, String startDate, String endDate, String stockClass, String stockType, String paymentType, String side, boolean isHq, boolean is730Version, boolean isWtZqdm, final TradeCallback<UPTradeZdjyslcxRsp> callback) {
        // Nine values go to createZdjyslcxReq in declaration order, the booleans last as isHq,
        // is730Version, isWtZqdm; most slots are Strings, so two swapped String arguments at a
        // call site would still compile.
        UPTradeZdjyslcxReq data = TradeRequestFactory.createZdjyslcxReq(startDate, endDate, stockClass, stockType, paymentType, side, isHq, is730Version, isWtZqdm);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeZdjyslcxRsp.class, callback);
    }

    /***
     * (保存对象)历史账户登录账号密码
     *
     * @param context 上下文
     * @param user    用户数据
     */
    public static void saveHistoryAccount(Context context, UPTradeHistoryAccountInfo user) {
        // Delegates to the manager's deleteHistoryAccount, the same call deleteHistoryAccount in
        // this class makes, so the two methods behave identically.
        TradeSessionManager.getInstance(context).deleteHistoryAccount(context, user);
    }

    /**
     * 查询当前登录用户
     *
     * @param context 上下文
     * @param clientId 交易账户
     * @return 当前登录用户
     */
    public static UPTradeAccountInfo getCurrentAccount(Context context, String clientId) {
        // Same manager call as getAccount and getAccountInfo; the second argument is named
        // clientId here and type there but is forwarded the same way.
        return TradeSessionManager.getInstance(context).getCurrentAccount(context, clientId);
    }

    /***
     * 查询客户证券账户
     *
     * @param context   上下文
     * @param clientId   交易账户
     * @param exchange  市场
     * @param startPos  开始位置
     * @param exchanges 交易所(0全部交易所上海和深圳都查1上海2深圳)
     * @param callback  回调
     */
    public static void queryShareholderList(Context context, String clientId, String exchange, String startPos, String exchanges, final TradeCallback<UPTradeHqgdlbRsp> callback) {
        // exchange, startPos and exchanges go to createHqgdlbReq in that order; exchange and
        // exchanges are separate fields.
        UPTradeHqgdlbReq data = TradeRequestFactory.createHqgdlbReq(exchange, startPos, exchanges);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeHqgdlbRsp.class, callback);
    }

    /***
     * 查询单一日期当日交易
     *
     * @param context           上下文
     * @param clientId           交易账户
     * @param startDate         开始日期
     * @param endDate           结束日期
     * @param stockClasss       证券品种
     * @param date              查询日期
     * @param paymentType       付款方式
     * @param side              买卖标记
     * @param isTransactionTime 是否按成交时间排序
     * @param is730Version      是否是7.30以上版本
     * @param callback          回调
     */
    public static void queryDailyTradeDetail(Context context, String clientId, String startDate, String endDate, String stockClasss, String date, String paymentType, String side, boolean isTransactionTime, boolean is730Version, boolean isWtZqdm, final TradeCallback<UPTradeZdjyslcxRsp> callback) {
        // Builds a UPTradeSjzdjyslcxReq but passes UPTradeZdjyslcxRsp as the response class, so
        // this query shares its response and callback type with queryDailyTradeSummary.
        UPTradeSjzdjyslcxReq data = TradeRequestFactory.createSjzdjyslcxReq(startDate, endDate, stockClasss, date, paymentType, side, isTransactionTime, is730Version, isWtZqdm);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeZdjyslcxRsp.class, callback);
    }

    /***
     * 委托下单
     *
     * @param context       上下文
     * @param clientId       交易账户
     * @param stockClass    证券类别
     * @param marketType    市场类别
     * @param stockCode     证券代码
     * @param price         委托价格
     * @param numbers       委托数量
     * @param side          买卖标记
     * @param busimoderator 业务强制标志
     * @param busiMode      业务方式
     * @param isWtZqdm      是否为停牌代码
     * @param callback      回调
     */
    public static void submitEntrustOrder(Context context, String clientId, String stockClass, String marketType, String stockCode, String price, String numbers, String side, String busimoderator, String busiMode, boolean isWtZqdm, final TradeCallback<UPTradeWtxdRsp> callback) {
        // Order fields go positionally to createWtxdReq as eight Strings and a boolean; price and
        // quantity stay unparsed. placeEntrustOrder calls the same factory with the same type
        // layout but other meanings per slot.
        UPTradeWtxdReq data = TradeRequestFactory.createWtxdReq(stockClass, marketType, stockCode, price, numbers, side, busimoderator, busiMode, isWtZqdm);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeWtxdRsp.class, callback);
    }

    /***
     * 成交查询
     *
     * @param context    上下文
     * @param clientId    交易账户
     * @param date        查询日期
     * @param isUsePos    指针还是参考
     * @param locationStr 当前指向
     * @param callback   回调
     */
    public static void queryDealRecords(Context context, String clientId, String date, int isUsePos, String locationStr, final TradeCallback<UPTradeCccxRsp> callback) {
        // isUsePos is an int and locationStr a String; both reach createCccxReq untouched, after
        // date.
        UPTradeCccxReq data = TradeRequestFactory.createCccxReq(date, isUsePos, locationStr);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeCccxRsp.class, callback);

    }

    /***
     * 基金账户列表
     *
     * @param context  上下文
     * @param clientId  交易账户
     * @param callback 回调
     */
    public static void queryFundAccountList(Context context, String clientId, final TradeCallback<UPTradeHqjjzhlbRsp> callback) {
        // createHqjjzhlbReq takes no arguments.
        UPTradeHqjjzhlbReq data = TradeRequestFactory.createHqjjzhlbReq();
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeHqjjzhlbRsp.class, callback);
    }

    /***
     * 股票转托管
     *
     * @param context          上下文
     * @param clientId          交易账户
     * @param stockClass       证券类别
     * @param marketType       市场代码
     * @param stockCode        证券代码
     * @param formersecuritype 原托管代码
     * @param outnumber        转出数量
     * @param side             买卖标志
     * @param busimoderator    业务强制标志
     * @param transType        业务方式
     * @param isWtZqdm         是否为停牌代码  默认为false
     * @param callback         回调
     */
    public static void submitTransferOrder(Context context, String clientId, String stockClass, String marketType, String stockCode, String formersecuritype, String outnumber, String side, String busimoderator, String transType, boolean isWtZqdm, final TradeCallback<UPTradeGfzrWtxdRsp> callback) {
        // Builds a UPTradeGfzrWtxdReq from eight Strings and isWtZqdm; placeShareTransferOrder
        // reaches the same factory layout with isBjs in the boolean slot.
        UPTradeGfzrWtxdReq data = TradeRequestFactory.createGfzrWtxdReq(stockClass, marketType, stockCode, formersecuritype, outnumber, side, busimoderator, transType, isWtZqdm);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeGfzrWtxdRsp.class, callback);
    }

    /***
     * 查询可融券标的资产
     *
     * @param context   上下文
     * @param clientId   交易账户
     * @param pos       开始位置
     * @param callback  回调
     */
    public static void queryMarginTargetStocks(Context context, String clientId, String pos, int requestid, String bdzqdm, final TradeCallback<UPTradeRqbdzqcxRsp> callback) {
        // requestid is an int and bdzqdm a String; both pass through after pos to
        // createRqbdzqcxReq.
        UPTradeRqbdzqcxReq data = TradeRequestFactory.createRqbdzqcxReq(pos, requestid, bdzqdm);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeRqbdzqcxRsp.class, callback);
    }

    /***
     * 查询科创板订单
     *
     * @param context      上下文
     * @param clientId      交易账户
     * @param stockClass   证券类别
     * @param startDate    开始日期
     * @param marketType   证券代码分类
     * @param stockCode    证券代码，为空表全部
     * @param orderStatus  订单状态
     * @param requestOrder 请求顺序
     * @param callback     回调
     */
    public static void queryStarMarketOrders(Context context, String clientId, String stockClass, String startDate, long marketType, String stockCode, int orderStatus, String requestOrder, final TradeCallback<UPTradeKcdwtcxRsp> callback) {
        // This method and queryCancelableOrders both call createKcdwtcxReq with the type sequence
        // String, String, long, String, int, String, so here the slots hold stockClass, startDate,
        // marketType, stockCode, orderStatus, requestOrder.
        UPTradeKcdwtcxReq data = TradeRequestFactory.createKcdwtcxReq(stockClass, startDate, marketType, stockCode, orderStatus, requestOrder);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeKcdwtcxRsp.class, callback);
    }

    /**
     * 查询当日可交易的可转债列表
     */
    public static void queryConvertibleList(Context context, String clientId, String stockClass, String stockCode, String bdqx, int pos, String requestOrder, final TradeCallback<UPTradeZghsDrkzzlbcxRsp> callback) {
        // pos is an int here, while most other query methods take their position as a String.
        UPTradeZghsDrkzzlbcxReq data = TradeRequestFactory.createZghsDrkzzlbcxReq(stockClass, stockCode, bdqx, pos, requestOrder);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeZghsDrkzzlbcxRsp.class, callback);
    }

    /***
     * 查询持仓查单
     * @param context 上下文
     * @param businessFlag 请求顺序
     * @param fundid 资金帐号
     * @param stockClass 证券类别
     * @param pos 开始位置
     * @param callback 回调
     */
    public static void queryPositionDetail(Context context, String clientId, String businessFlag, String fundid, String stockClass, String pos, final TradeCallback<UPTradePlcdRsp> callback) {
        // businessFlag, fundid, stockClass, pos fill createPlcdReq's four String slots;
        // requestBatchCancel fills the same slots with wtph, jysdm, gddm, wtxh.
        UPTradePlcdReq data = TradeRequestFactory.createPlcdReq(businessFlag, fundid, stockClass, pos);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradePlcdRsp.class, callback);
    }

    /***
     * 证券查询
     *
     * @param busiType 业务类别，0：委托回报；1：历史委托；2：申报取消；3：当日成交
     * @param market   0：上海A；1：深圳A；2：B 股；3：可转债；4：ETF
     * @param orderIds 业务类别为0、2需要填
     * @param endDate  业务类别为1、3需要填
     */
    public static void queryZghsSecurityList(Context context, String clientId, String flag, String busiType, String qsid, String market, String stkcode, int orderIds, String orderid, String beginDate, String endDate, final TradeCallback<UPTradeZghsZqcxRsp> callback) {
        // Nine values reach createZghsZqcxReq in order, orderIds being the only int;
        // queryConvertibleResult uses the same five-String, int, three-String layout with
        // different values.
        UPTradeZghsZqcxReq data = TradeRequestFactory.createZghsZqcxReq(flag, busiType, qsid, market, stkcode, orderIds, orderid, beginDate, endDate);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeZghsZqcxRsp.class, callback);
    }

    /**
     * 资产负债查询
     */
    public static void queryAssetLiability(Context context, String clientId, String pos, final TradeCallback<UPTradeZcfzcxRsp> callback) {
        // pos is the only request field.
        UPTradeZcfzcxReq data = TradeRequestFactory.createZcfzcxReq(pos);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeZcfzcxRsp.class, callback);
    }

    /***
     * 信用统计查询
     */
    public static void queryCreditStatistics(Context context, String clientId, String stockClass, String stockType, String stockCode, String date, final TradeCallback<UPTradeXytjRsp> callback) {
        // Four Strings to createXytjReq; submitAgreement fills the same factory with ywdm, xyslid,
        // cpdm, czlx.
        UPTradeXytjReq data = TradeRequestFactory.createXytjReq(stockClass, stockType, stockCode, date);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeXytjRsp.class, callback);
    }


    /***
     * 查询当日委托
     */
    public static void queryDailyEntrustList(Context context, String clientId, String stockClass, String stockType, String stockCode, String date, int requestType, String pos, final TradeCallback<UPTradeDrwtcxRsp> callback) {
        // requestType is the one int; the other five values are Strings, all handed to
        // createDrwtcxReq in declaration order.
        UPTradeDrwtcxReq data = TradeRequestFactory.createDrwtcxReq(stockClass, stockType, stockCode, date, requestType, pos);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeDrwtcxRsp.class, callback);
    }

    /***
     * 新股申购额度及中签率查询
     */
    public static void queryNewShareAllocation(Context context, String clientId, String pos, String stockCode, String startDate, int exchange, String stockClass, final TradeCallback<UPTradeXgsgDrxglbcxRsp> callback) {
        // exchange is an int here, unlike the String exchange parameters of other methods.
        UPTradeXgsgDrxglbcxReq data = TradeRequestFactory.createXgsgDrxglbcxReq(pos, stockCode, startDate, exchange, stockClass);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeXgsgDrxglbcxRsp.class, callback);
    }

    /***
     * 个人信息查询
     */
    public static void queryPersonalInfo(Context context, String clientId, final TradeCallback<UPTradeGrxxcxRsp> callback) {
        UPTradeGrxxcxReq data = TradeRequestFactory.createGrxxcxReq();
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeGrxxcxRsp.class, callback);
    }

    /***
     * 获取平台信息
     */
    public static void queryPlatformInfo(Context context, final TradeCallback<UPTradeEipRsp> callback) {
        // There is no client id parameter: the request goes through sendRequestInternal with the
        // fixed first argument "ptjy" and a true flag, so the caller cannot choose which account's
        // session carries it.
        UPTradeEipReq data = TradeRequestFactory.createEipReq();
        TradeSessionManager.getInstance(context).sendRequestInternal("ptjy", data, UPTradeEipRsp.class, true, callback);
    }

    /***
     * 一站式账号信息
     */
    public static void queryOneStopAccount(Context context, String clientId, String SESSIONID, String master_anctype, String master_busitype, String master_orpartyid, String master_orparttype, String master_parttype, String master_separtype, String master_setype, String master_separtyid, String master_satype, String master_sapartyid, String master_lbrset, String master_lctset, String master_lqset, String master_jeffcast, String master_spare1, String master_spare2, final TradeCallback<UPTradeYztzmRsp> callback) {
        // Seventeen Strings, SESSIONID through master_spare2, go to createYztzmReq in declaration
        // order; submitRiskVerificationInfo also calls createYztzmReq with seventeen Strings of
        // other meanings.
        UPTradeYztzmReq data = TradeRequestFactory.createYztzmReq(SESSIONID, master_anctype, master_busitype, master_orpartyid, master_orparttype, master_parttype, master_separtype, master_setype, master_separtyid, master_satype, master_sapartyid, master_lbrset, master_lctset, master_lqset, master_jeffcast, master_spare1, master_spare2);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeYztzmRsp.class, callback);
    }

    /***
     * (保存对象、登录成功去处理并存储)
     */
    public static void saveShareholderList(Context context,String userId,String clientId, String account, ArrayList<UPTradeLoginRsp.GdlbBean> userMarketInfo) {
        // Stores the GdlbBean list taken from a login response under userId, clientId and account
        // via updateTradeGdlb.
        TradeSessionManager.getInstance(context).updateTradeGdlb(context,userId,clientId,account,userMarketInfo);
    }

    /***
     * 获取用户权限信息
     */
    public static void queryTradeNotice(Context context, String clientId, String market, String day, String zqdm, String tfree, String mk_type, String jysfee, String spare_59, final TradeCallback<UPTradeHqtzmRsp> callback) {
        // Seven Strings go to createHqtzmReq in declaration order.
        UPTradeHqtzmReq data = TradeRequestFactory.createHqtzmReq(market, day, zqdm, tfree, mk_type, jysfee, spare_59);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeHqtzmRsp.class, callback);
    }

    /***
     * 新股/次新股结果查询
     */
    public static void queryIpoResult(Context context, String clientId, String startDate, String endDate, String securityType, final TradeCallback<UPTradeCncpsdxjyRsp> callback) {
        // createCncpsdxjyReq receives startDate, endDate, securityType here;
        // checkProductSuitability fills the same three String slots with jysdm, gddm, zqdm.
        UPTradeCncpsdxjyReq data = TradeRequestFactory.createCncpsdxjyReq(startDate, endDate, securityType);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeCncpsdxjyRsp.class, callback);
    }

    /***
     * 协议内容查询
     */
    public static void queryAgreementContent(Context context, String clientId, String merGid, String cpyNm, String agreeId, String agreeVs, String startDt, String startTIme, String tSsNo, String mateFlg, String orgClintId, String orgTranSn, final TradeCallback<UPTradeHqxynrRsp> callback) {
        // Ten Strings go to createHqxynrReq in order; fetchAgreementContent fills the same ten
        // slots with other values.
        UPTradeHqxynrReq data = TradeRequestFactory.createHqxynrReq(merGid, cpyNm, agreeId, agreeVs, startDt, startTIme, tSsNo, mateFlg, orgClintId, orgTranSn);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeHqxynrRsp.class, callback);
    }

    /***
     * 新股/次新股结果查询
     */
    public static void queryNewShareResult(Context context, String clientId, String stockClass, String stockCode, String startDate, String endDate, String pos, int queryDirection, String requestNumber, String exchDate, String zqdm, final TradeCallback<UPTradeXgsgZqcxRsp> callback) {
        // queryDirection is the single int among the nine values, passed in its declared position.
        UPTradeXgsgZqcxReq data = TradeRequestFactory.createXgsgZqcxReq(stockClass, stockCode, startDate, endDate, pos, queryDirection, requestNumber, exchDate, zqdm);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradeXgsgZqcxRsp.class, callback);
    }

    /***
     * 平台统一验证类型
     */
    public static void submitVerification(Context context, String clientId, String busiType, String tfree, final TradeCallback<UPTradePtywTyrzlhRsp> callback) {
        // Builds the verification request from busiType and tfree and sends it like any query,
        // unlike requestSmsCode, which gives the same pair to sendSignedRequest.
        UPTradePtywTyrzlhReq data = TradeRequestFactory.createPtywTyrzlhReq(busiType, tfree);
        TradeSessionManager.getInstance(context).sendRequest(clientId, data, UPTradePtywTyrzlhRsp.class, callback);
    }

    /**
     * 获取当前交易账户（未登录返回null）
     */
    public static UPTradeAccountInfo getAccount(Context context, String type) {
        // type is forwarded to getCurrentAccount in the client-id position, and the manager's
        // result, possibly null, is returned unchanged.
        return TradeSessionManager.getInstance(context).getCurrentAccount(context, type);
    }

    /**
     * Alias of getAccount with identical arguments and result.
     */
    public static UPTradeAccountInfo getAccountInfo(Context context, String type) {
        return getAccount(context, type);
    }

    /**
     * Same manager call as saveHistoryAccount.
     */
    public static void deleteHistoryAccount(Context context, UPTradeHistoryAccountInfo info) {
        TradeSessionManager.getInstance(context).deleteHistoryAccount(context, info);
    }

    /**
     * 交易超时时间（毫秒）
     */
    public static long getTimeout(Context context) {
        // Reads the same getTradeTimeout value as getLoginTime.
        return TradeSessionManager.getInstance(context).getTradeTimeout(context);
    }

    /**
     * Equivalent to setLoginTime; both end in setTradeTimeout.
     */
    public static void setTimeout(Context context, long timeout) {
        TradeSessionManager.getInstance(context).setTradeTimeout(context, timeout);
    }

    /**
     * 委托撤单
     */
    public static void cancelOrder(Context context, String type, String jysdm, String gddm, String wtxh, final TradeCallback<UPTradeWtcdRsp> callback) {
        // Reuses createWtcdReq from queryEntrustCancel, this time with jysdm, gddm, wtxh in its
        // three String slots.
        UPTradeWtcdReq data = TradeRequestFactory.createWtcdReq(jysdm, gddm, wtxh);
        TradeSessionManager.getInstance(context).sendRequest(type, data, UPTradeWtcdRsp.class, callback);
    }

    /**
     * Alias of cancelOrder.
     */
    public static void requestCancelOrder(Context context, String type, String jysdm, String gddm, String wtxh, final TradeCallback<UPTradeWtcdRsp> callback) {
        cancelOrder(context, type, jysdm, gddm, wtxh, callback);
    }

    /**
     * 批量撤单，jysdm/gddm/wtxh 为逗号分隔的多笔委托
     */
    public static void requestBatchCancel(Context context, String type, String wtph, String jysdm, String gddm, String wtxh, final TradeCallback<UPTradePlcdRsp> callback) {
        // The comma-separated strings are forwarded unsplit to createPlcdReq, so any joining of
        // several orders is the caller's job.
        UPTradePlcdReq data = TradeRequestFactory.createPlcdReq(wtph, jysdm, gddm, wtxh);
        TradeSessionManager.getInstance(context).sendRequest(type, data, UPTradePlcdRsp.class, callback);
    }

    /**
     * 可撤单委托查询
     */
    public static void queryCancelableOrders(Context context, String type, String gddm, String zqdm, long wtxh, String cxfx, int qqhs, String dwc, final TradeCallback<UPTradeKcdwtcxRsp> callback) {
        // Same createKcdwtcxReq layout as queryStarMarketOrders, here with wtxh in the long slot
        // and qqhs in the int slot.
        UPTradeKcdwtcxReq data = TradeRequestFactory.createKcdwtcxReq(gddm, zqdm, wtxh, cxfx, qqhs, dwc);
        TradeSessionManager.getInstance(context).sendRequest(type, data, UPTradeKcdwtcxRsp.class, callback);
    }

    /**
     * Alias of queryCancelableOrders.
     */
    public static void requestCancelableOrders(Context context, String type, String gddm, String zqdm, long wtxh, String cxfx, int qqhs, String dwc, final TradeCallback<UPTradeKcdwtcxRsp> callback) {
        queryCancelableOrders(context, type, gddm, zqdm, wtxh, cxfx, qqhs, dwc, callback);
    }

    /**
     * 可转债中签查询（qsrq至zzrq）
     */
    public static void queryConvertibleResult(Context context, String type, String gddm, String zqdm, String jysdm, String fxfs, String cxfx, int qqhs, String dwc, String qsrq, String zzrq, final TradeCallback<UPTradeZghsZqcxRsp> callback) {
        // Same factory and type layout as queryZghsSecurityList, with qqhs in the int slot and the
        // date range in the last two Strings.
        UPTradeZghsZqcxReq data = TradeRequestFactory.createZghsZqcxReq(gddm, zqdm, jysdm, fxfs, cxfx, qqhs, dwc, qsrq, zzrq);
        TradeSessionManager.getInstance(context).sendRequest(type, data, UPTradeZghsZqcxRsp.class, callback);
    }

    /**
     * 产品适当性校验
     */
    public static void checkProductSuitability(Context context, String type, String jysdm, String gddm, String zqdm, final TradeCallback<UPTradeCncpsdxjyRsp> callback) {
        // jysdm, gddm, zqdm fill the three String slots createCncpsdxjyReq also gets from
        // queryIpoResult.
        UPTradeCncpsdxjyReq data = TradeRequestFactory.createCncpsdxjyReq(jysdm, gddm, zqdm);
        TradeSessionManager.getInstance(context).sendRequest(type, data, UPTradeCncpsdxjyRsp.class, callback);
    }

    /**
     * 获取适当性协议内容
     */
    public static void fetchAgreementContent(Context context, String type, String khmc, String zjlb, String zjmc, String zjhm, String sjhm, String ywlx, String khfxdj, String cpfxdj, String jgbz, String cpmc, final TradeCallback<UPTradeHqxynrRsp> callback) {
        // Ten Strings go to createHqxynrReq in declaration order.
        UPTradeHqxynrReq data = TradeRequestFactory.createHqxynrReq(khmc, zjlb, zjmc, zjhm, sjhm, ywlx, khfxdj, cpfxdj, jgbz, cpmc);
        TradeSessionManager.getInstance(context).sendRequest(type, data, UPTradeHqxynrRsp.class, callback);
    }

    /**
     * 提交风险匹配确认信息
     */
    public static void submitRiskVerificationInfo(Context context, String type, String khmc, String zjlb, String zjmc, String zjhm, String sjhm, String tzm, String ywlx, String dhhm, String txdz, String yzbm, String dzyx, String glr, String tgr, String jgbz, String khfxdj, String cpfxdj, String cpmc, final TradeCallback<UPTradeYztzmRsp> callback) {
        // Seventeen Strings go to createYztzmReq in declaration order, the same factory
        // queryOneStopAccount uses.
        UPTradeYztzmReq data = TradeRequestFactory.createYztzmReq(khmc, zjlb, zjmc, zjhm, sjhm, tzm, ywlx, dhhm, txdz, yzbm, dzyx, glr, tgr, jgbz, khfxdj, cpfxdj, cpmc);
        TradeSessionManager.getInstance(context).sendRequest(type, data, UPTradeYztzmRsp.class, callback);
    }

    /**
     * 特殊业务留痕
     */
    public static void recordSpecialBusiness(Context context, String type, String jysdm, String zqdm, String gddm, final TradeCallback<UPTradeZhywTsywlhRsp> callback) {
        // jysdm, zqdm, gddm fill the createZhywTsywlhReq slots that queryComprehensiveBusiness
        // fills with fund names and an amount.
        UPTradeZhywTsywlhReq data = TradeRequestFactory.createZhywTsywlhReq(jysdm, zqdm, gddm);
        TradeSessionManager.getInstance(context).sendRequest(type, data, UPTradeZhywTsywlhRsp.class, callback);
    }

    /**
     * 协议签署提交
     */
    public static void submitAgreement(Context context, String type, String ywdm, String xyslid, String cpdm, String czlx, final TradeCallback<UPTradeXytjRsp> callback) {
        // Four Strings go to createXytjReq, the factory queryCreditStatistics also uses.
        UPTradeXytjReq data = TradeRequestFactory.createXytjReq(ywdm, xyslid, cpdm, czlx);
        TradeSessionManager.getInstance(context).sendRequest(type, data, UPTradeXytjRsp.class, callback);
    }

    /**
     * 适当性留痕
     */
    public static void recordSuitability(Context context, String type, String jysdm, String xtbs, String cpdm, final TradeCallback<UPTradeSdxlhRsp> callback) {
        // jysdm, xtbs, cpdm go to createSdxlhReq, the factory queryOrderSummary fills with dates
        // and a page size.
        UPTradeSdxlhReq data = TradeRequestFactory.createSdxlhReq(jysdm, xtbs, cpdm);
        TradeSessionManager.getInstance(context).sendRequest(type, data, UPTradeSdxlhRsp.class, callback);
    }

    /**
     * 委托下单
     */
    public static void placeEntrustOrder(Context context, String type, String jysdm, String gddm, String mmlb, String zqdm, String wtsl, String wtjg, String wtlx, String ywlsh, boolean isCollateral, final TradeCallback<UPTradeWtxdRsp> callback) {
        // isCollateral fills the boolean slot that submitEntrustOrder fills with isWtZqdm; both
        // calls take eight Strings then a boolean.
        UPTradeWtxdReq data = TradeRequestFactory.createWtxdReq(jysdm, gddm, mmlb, zqdm, wtsl, wtjg, wtlx, ywlsh, isCollateral);
        TradeSessionManager.getInstance(context).sendRequest(type, data, UPTradeWtxdRsp.class, callback);
    }

    /**
     * 股份转让委托下单
     */
    public static void placeShareTransferOrder(Context context, String type, String jysdm, String gddm, String mmlb, String zqdm, String wtsl, String wtjg, String wtlx, String ywlsh, boolean isBjs, final TradeCallback<UPTradeGfzrWtxdRsp> callback) {
        // isBjs takes the boolean slot that submitTransferOrder fills with isWtZqdm, after eight
        // Strings.
        UPTradeGfzrWtxdReq data = TradeRequestFactory.createGfzrWtxdReq(jysdm, gddm, mmlb, zqdm, wtsl, wtjg, wtlx, ywlsh, isBjs);
        TradeSessionManager.getInstance(context).sendRequest(type, data, UPTradeGfzrWtxdRsp.class, callback);
    }
}
