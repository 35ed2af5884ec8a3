package com.velrodor.user.api;

import android.content.Context;

import com.velrodor.sdk.user.internal.OptionalDataHelper;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.PageState;
import com.velrodor.user.model.ProductInfo;

import java.util.List;

/**
 * 自选相关接口.
 */
public class OptionalFacade {

    /**
     * 注册观察者.
     *
     * @param context   上下文
     * @param ps        页面状态
     * @param formatter formatter
     */
    public static void registerObserver(Context context, final PageState ps, final String formatter) {
        // Every facade method fetches the helper through getInstance(context) and delegates to it,
        // so the facade holds no state of its own.
        OptionalDataHelper.getInstance(context).initialize(ps, formatter);
    }

    /**
     * 移除监听器.
     *
     * @param context 上下文
     * @param l       监听器
     */
    public static void unregisterObserver(final Context context, final OptionalDataChangeListener l) {
        // Takes the listener type that addObserver registers, not the PageState used by
        // registerObserver.
        OptionalDataHelper.getInstance(context).removeListener(l);
    }

    /**
     * 同步所有的自选列表.
     *
     * @param context  上下文
     * @param list     list
     * @param listener 监听器
     */
    public static void syncOptional(final Context context, final List<GroupSummary> list, IntCallback listener) {
        // The outcome is reported asynchronously through the IntCallback code, not as a return
        // value.
        OptionalDataHelper.getInstance(context).updateStocks(list, listener);
    }

    /**
     * 清空自选列表.
     *
     * @param context 上下文
     */
    public static void clearOptionals(final Context context) {
        // Clears the stored optionals through the helper.
        OptionalDataHelper.getInstance(context).requestSync();
    }

    /**
     * 保存账户信息.
     *
     * @param context 上下文
     * @param type    类型
     * @param account 账号
     */
    public static void saveAccount(final Context context, String type, String account) {
        OptionalDataHelper.getInstance(context).sendUserChange(type, account);
    }

    /**
     * 获取存储的账户信息.
     *
     * @param context 上下文
     * @return 获取存储的账户信息
     */
    public static List<ProductInfo> getAccounts(final Context context) {
        // Returns whatever accounts the helper stores.
        return OptionalDataHelper.getInstance(context).getGroups();
    }

    /**
     * 获取自选股列表.
     *
     * @param context 上下文
     * @return 自选股列表
     */
    public static List<GroupSummary> getOptionals(Context context) {
        // Synchronous read; the helper's list is returned directly.
        return OptionalDataHelper.getInstance(context).getAllStocks();
    }

    /**
     * 注册监听器.
     *
     * @param context 上下文
     * @param l       监听器
     */
    public static void addObserver(Context context, OptionalDataChangeListener l) {
        OptionalDataHelper.getInstance(context).addListener(l);
    }

    /**
     * 删除自选列表.
     *
     * @param context  上下文
     * @param list     列表
     * @param listener 监听器
     */
    public static void removeOptionals(Context context, List<GroupSummary> list, IntCallback listener) {
        // The result code is delivered to the listener.
        OptionalDataHelper.getInstance(context).removeStocksAsync(list, listener);
    }

    /**
     * 添加自定义组.
     *
     * @param context  上下文
     * @param index    组ID
     * @param platform 平台
     * @param name     组名
     * @param listener 监听器
     */
    public static void addGroup(Context context, int index, String platform, String name, IntCallback listener) {
        // The index is the group ID; together with the user it must be unique because
        // optional_group has a unique index on (uid, group_id).
        OptionalDataHelper.getInstance(context).addStock(index, platform, name, listener);
    }

    /**
     * 添加自定义组.
     *
     * @param context  上下文
     * @param index    组ID
     * @param platform 平台
     * @param name     组名
     * @param position 自定义顺序
     * @param listener 监听器
     */
    public static void addGroupItem(Context context, int index, String platform, String name, int position, IntCallback listener) {
        // Same as addGroup, plus a position value that sets the group's custom order.
        OptionalDataHelper.getInstance(context).addStockWithName(index, platform, name, position, listener);
    }

    /**
     * 添加自选股.
     *
     * @param context  上下文
     * @param list     列表
     * @param listener 监听器
     */
    public static void addOptionals(Context context, List<GroupSummary> list, IntCallback listener) {
        // Entries that repeat an existing (uid, group_id, setcode, code) combination conflict with
        // the unique index on the optional table.
        OptionalDataHelper.getInstance(context).addStocks(list, listener);
    }

    /**
     * 移动.
     *
     * @param context    上下文
     * @param turnToId   目标ID
     * @param platform   平台
     * @param turnToName 目标名称
     * @param list       列表
     * @param listener   监听器
     */
    public static void moveOptionals(Context context, int turnToId, final String platform, final String turnToName, List<Integer> list, IntCallback listener) {
        // The list holds Integer values, unlike the GroupSummary lists taken by the add and remove
        // methods.
        OptionalDataHelper.getInstance(context).updateStockGroups(turnToId, platform, turnToName, list, listener);
    }

    /**
     * 删除自定义组.
     *
     * @param context  上下文
     * @param deleteId 组ID
     * @param platform 平台
     * @param listener 监听器
     */
    public static void deleteGroup(Context context, int deleteId, final String platform, IntCallback listener) {
        // The group is identified by deleteId together with the platform.
        OptionalDataHelper.getInstance(context).removeStock(deleteId, platform, listener);
    }

    /**
     * 设置自定义组的状态.
     *
     * @param context  上下文
     * @param Id       组ID
     * @param platform 平台
     * @param status   状态
     * @param listener 监听器
     */
    public static void setGroupStatus(Context context, int Id, final String platform, int status, IntCallback listener) {
        // The status value is passed through as given.
        OptionalDataHelper.getInstance(context).removeStock(Id, platform, status, listener);
    }

    /**
     * 保存自定义列表.
     *
     * @param context 上下文
     * @param list    列表
     */
    public static void saveOptionals(Context context, List<GroupSummary> list) {
        // Takes no callback, so the caller gets no result code.
        OptionalDataHelper.getInstance(context).saveStocks(list);
    }

    /**
     * 获取自选列表.
     *
     * @param context 上下文
     * @return 自选列表
     */
    public static List<GroupSummary> loadOptionals(Context context) {
        return OptionalDataHelper.getInstance(context).getDefaultStocks();
    }

    /**
     * 通过组ID获取自选列表.
     *
     * @param context 上下文
     * @param id      id
     * @return 自选列表
     */
    public static List<GroupSummary> loadOptionalsByGroup(Context context, int id) {
        // The id is a group ID, matching the group_id column.
        return OptionalDataHelper.getInstance(context).getGroupStocks(id);
    }

    /**
     * 包含自选股.
     *
     * @param context 上下文
     * @param id      id
     * @param key     key
     * @return 是
     */
    public static boolean containsOptional(Context context, int id, String key) {
        // Looks up by a single key string, whereas containsOptionalIn takes a secode and an index.
        return OptionalDataHelper.getInstance(context).isOptional(id, key);
    }

    /**
     * 包含自选股.
     *
     * @param context 上下文
     * @param id      id
     * @param secode  secode
     * @param index   index
     * @return 是
     */
    public static boolean containsOptionalIn(Context context, int id, String secode, int index) {
        return OptionalDataHelper.getInstance(context).isOptional(id, secode, index);
    }

    /**
     * 添加监听器.
     *
     * @param context 上下文
     * @param l       监听器
     */
    public static void addListListener(Context context, OptionalListListener l) {
        OptionalDataHelper.getInstance(context).queryStocks(l);
    }

    /**
     * 请求数据.
     *
     * @param context    上下文
     * @param logininfos 登录信息
     * @param l          监听
     */
    public static void requestData(Context context, final String logininfos, final IntPairListener l) {
        // Replies through IntPairListener, which reports both a code and a size.
        OptionalDataHelper.getInstance(context).addGroup(logininfos, l);
    }

    /**
     * 请求数据.
     *
     * @param context    上下文
     * @param logininfos 登录信息
     * @param needtoken  是否需要token
     * @param l          监听器
     */
    public static void requestAccount(final Context context, final ProductInfo logininfos, final boolean needtoken, final IntPairListener l) {
        // The needtoken flag is forwarded unchanged to the helper.
        OptionalDataHelper.getInstance(context).deleteGroup(logininfos, needtoken, l);
    }

    /**
     * 请求数据.
     *
     * @param context    上下文
     * @param logininfos 登录信息
     * @param l          监听器
     */
    public static void verifyAccount(final Context context, final ProductInfo logininfos, final IntPairListener l) {
        OptionalDataHelper.getInstance(context).insertGroup(logininfos, l);
    }

    /**
     * 请求数据.
     *
     * @param context    上下文
     * @param logininfos 登录信息
     * @param l          监听器
     */
    public static void verifyAccounts(final Context context, final List<ProductInfo> logininfos, final IntPairListener l) {
        // The batch form of verifyAccount; one listener receives the result.
        OptionalDataHelper.getInstance(context).saveGroups(logininfos, l);
    }
}
