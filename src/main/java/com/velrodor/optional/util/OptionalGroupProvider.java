/*
 * Everything is recomputed on each call from OptionalFacade and OptionalPrefs, so getGroupInfo and
 * hasGroup rebuild the whole tab list for every lookup. ProductInfo.type carries the group id for
 * both server and synthesized groups, and every lookup compares against it. Holdings move as a
 * JSON array of GroupSummary: encodeList or buildHoldData write it, decodeList reads it back, and
 * buildSummary turns one holding into an entry with a generated position.
 */
package com.velrodor.optional.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrodor.common.setting.StockTypeCodes;
import com.velrodor.optional.OptionalStringRes;
import com.velrodor.optional.entity.UPOptionalData;
import com.velrodor.sdk.user.internal.UPUniquePositionJNI;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.ProductInfo;
import com.velrodor.util.codec.KeyBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自选分组: 服务端分组(0为默认自选)加上本地的特殊分组(沪深、港股、持仓), 持仓数据存于OptionalPrefs.
 */
public final class OptionalGroupProvider {
    /** 沪深、港股、持仓 */
    public static final int[] DEFAULT_GROUP_IDS = {2000, 2001, -2003};
    /**
     * Parallel to DEFAULT_GROUP_IDS: getGroups reads both arrays with the same index, so they must
     * keep equal length and matching order.
     */
    public static final int[] defaultNameIds = {OptionalStringRes.up_optional_group_name_hs,
            OptionalStringRes.up_optional_group_name_hk, OptionalStringRes.up_optional_group_name_hold};

    private static final String PREFS = "UP_OPTIONAL_DATA";

    /**
     * A missing flag reads as 1, so a special group shows until setGroupState turns it off; for
     * holdings the key is group_enable_-2003.
     */
    public static boolean isDefaultGroupEnabled(Context context, int groupId) {
        return OptionalPrefs.get(context, PREFS, "group_enable_" + groupId, 1) == 1;
    }

    public static void setGroupState(Context context, int groupId, boolean enabled) {
        OptionalPrefs.put(context, PREFS, "group_enable_" + groupId, enabled ? 1 : 0);
    }

    /** 可加入自选股的分组: 默认自选(0)和自定义分组 */
    public static List<ProductInfo> getGroupList(Context context) {
        List<ProductInfo> groups = OptionalFacade.getAccounts(context);
        for (ProductInfo group : groups) {
            // Only type-0 entries with no name get the localized label, written into the objects
            // that getAccounts returned.
            if (group.type == 0 && TextUtils.isEmpty(group.name)) {
                group.name = context.getString(OptionalStringRes.up_optional_group_name_opt);
            }
        }
        return groups;
    }

    public static List<ProductInfo> getCustomGroups(Context context) {
        List<ProductInfo> groups = new ArrayList<>();
        for (ProductInfo group : OptionalFacade.getAccounts(context)) {
            // Keeps every account except type 0, so the default group never appears in this list.
            if (group.type != 0) {
                groups.add(group);
            }
        }
        return groups;
    }

    /** 页签顺序: 默认自选, 开启的特殊分组, 自定义分组 */
    public static List<ProductInfo> getGroups(Context context) {
        List<ProductInfo> groups = getGroupList(context);
        List<ProductInfo> result = new ArrayList<>();
        // Whatever getGroupList returns first leads the tabs; an empty account list makes
        // remove(0) throw IndexOutOfBoundsException.
        result.add(groups.remove(0));
        for (int i = 0; i < DEFAULT_GROUP_IDS.length; i++) {
            if (isDefaultGroupEnabled(context, DEFAULT_GROUP_IDS[i])) {
                ProductInfo info = new ProductInfo();
                info.type = DEFAULT_GROUP_IDS[i];
                info.name = context.getString(defaultNameIds[i]);
                info.level = 1;
                result.add(info);
            }
        }
        // Example: accounts with types 0 and 5 and holdings turned off give the tabs 0, 2000,
        // 2001, 5.
        result.addAll(groups);
        return result;
    }

    public static ProductInfo getGroupInfo(Context context, int groupId) {
        for (ProductInfo group : getGroups(context)) {
            // Returns the first match; a special group that is turned off is absent from
            // getGroups, so the result is null and hasGroup is false.
            if (group.type == groupId) {
                return group;
            }
        }
        return null;
    }

    public static boolean hasGroup(Context context, int groupId) {
        return getGroupInfo(context, groupId) != null;
    }

    /** 分组在列表中的下标, 不存在时为0 */
    public static int findGroupIndex(Context context, int groupId, List<ProductInfo> groups) {
        // A null list and an unknown id both return 0, the same as a match on the first tab, so
        // callers cannot tell these cases apart.
        for (int i = 0; groups != null && i < groups.size(); i++) {
            if (groups.get(i).type == groupId) {
                return i;
            }
        }
        return 0;
    }

    /** 沪深分组收市场0/1, 港股分组收市场2, 其它分组不按市场过滤 */
    public static boolean isInGroup(int groupId, int marketId) {
        // Example: group 2000 with market 1 is true, 2001 with market 0 is false, and the holdings
        // group -2003 or any custom id accepts every market.
        if (groupId == 2000) {
            return marketId == 0 || marketId == 1;
        } else if (groupId == 2001) {
            return marketId == 2;
        }
        return true;
    }

    public static List<GroupSummary> loadOptionalSummaries(Context context) {
        List<GroupSummary> list = OptionalFacade.getOptionals(context);
        // A null from the facade becomes an empty list, so callers can iterate without a check.
        return list != null ? list : new ArrayList<GroupSummary>();
    }

    public static List<GroupSummary> getGroupOptionals(Context context, int groupId) {
        List<GroupSummary> list = OptionalFacade.loadOptionalsByGroup(context, groupId);
        return list != null ? list : new ArrayList<GroupSummary>();
    }

    public static List<UPOptionalData> loadHoldDatas(Context context) {
        // An unset key reads as an empty string, which decodeList turns into an empty list.
        return decodeList(OptionalPrefs.get(context, PREFS, "hold_datas", ""));
    }

    public static List<GroupSummary> getHoldOptionals(Context context) {
        List<GroupSummary> list = new ArrayList<>();
        for (UPOptionalData data : loadHoldDatas(context)) {
            list.add(data.optionalData);
        }
        return list;
    }

    public static String encodeList(List<UPOptionalData> dataList) {
        List<GroupSummary> list = new ArrayList<>();
        if (dataList != null) {
            for (UPOptionalData data : dataList) {
                // Only optionalData is written, so any other state on UPOptionalData is lost in
                // the JSON round trip.
                list.add(data.optionalData);
            }
        }
        return buildHoldData(list);
    }

    public static String buildHoldData(List<GroupSummary> list) {
        return new Gson().toJson(list != null ? list : new ArrayList<GroupSummary>());
    }

    public static List<UPOptionalData> decodeList(String json) {
        List<UPOptionalData> result = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        try {
            // Malformed JSON throws JsonSyntaxException, and the text null makes fromJson return
            // null, so the loop throws NullPointerException; both are caught and give an empty
            // list.
            List<GroupSummary> list = new Gson().fromJson(json, new TypeToken<List<GroupSummary>>() {
            }.getType());
            for (GroupSummary summary : list) {
                UPOptionalData data = new UPOptionalData();
                data.optionalData = summary;
                result.add(data);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 持仓股票转为自选项, 排在position之前; jysdm为交易所类别, 无法识别时返回null.
     */
    public static GroupSummary buildSummary(String uid, int groupId, String jysdm, String zqdm, String zqmc,
                                            String position, String ggsxkzc) {
        // isDigitsOnly rejects a code such as SH, but a digit string too large for an int still
        // makes parseInt throw NumberFormatException, which is not caught here.
        if (TextUtils.isEmpty(zqdm) || TextUtils.isEmpty(jysdm) || !TextUtils.isDigitsOnly(jysdm)) {
            return null;
        }
        GroupSummary summary = new GroupSummary();
        summary.uid = uid;
        summary.groupId = groupId;
        // Must be set before the key below is built, because the key embeds marketId.
        summary.marketId = StockTypeCodes.toStockType(Integer.parseInt(jysdm), zqdm);
        summary.code = zqdm;
        summary.name = zqmc;
        summary.status = 1;
        String key = KeyBuilder.buildCompositeKey(String.valueOf(summary.marketId), String.valueOf(groupId), zqdm, uid);
        summary.position = TextUtils.isEmpty(position) ? UPUniquePositionJNI.getInitialPosition(key)
                : UPUniquePositionJNI.getBeforeSafe(position, key);
        summary.createTime = System.currentTimeMillis();
        return summary;
    }
}
