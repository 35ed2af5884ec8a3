package com.velrodor.search.util;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketData;
import com.velrodor.search.SearchColorRes;

public class SearchUtils {

    private static int hrefColor;

    /**
     * Cached after the first lookup; a resolved color value of 0 would be looked up again on every
     * call.
     */
    public static int getHrefColor(Context context) {
        if (hrefColor == 0) {
            hrefColor = context.getResources().getColor(SearchColorRes.up_common_text_href_color);
        }
        return hrefColor;
    }

    // key 格式: marketId_symbol2_name_flagM
    public static String toKey(MarketData data) {
        if (data == null) {
            return "";
        }
        return data.marketId + "_" + data.symbol2 + "_" + data.name + "_" + data.category;
    }

    /**
     * Rebuilds a MarketData from a key made by toKey. Returns null for empty input, for fewer than
     * four parts, or when marketId or the category does not parse.
     */
    public static MarketData parseKey(String key, Context context) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String[] items = key.split("_");
        if (items.length < 4) {
            return null;
        }
        try {
            MarketData data = new MarketData();
            // Exactly four parts means the name contained no underscore.
            if (items.length == 4) {
                data.marketId = Integer.parseInt(items[0]);
                data.symbol2 = items[1];
                data.name = items[2];
            } else {
                data.marketId = Integer.parseInt(items[0]);
                data.symbol2 = items[1];
                data.name = joinNameParts(items);
            }
            // The code table's category takes priority over the one stored in the key.
            MarketData base = MarketApi.getMarketData(context, data.marketId, data.symbol2);
            if (base != null) {
                data.category = base.category;
                data.subCategory = base.subCategory;
            } else {
                data.category = Integer.parseInt(items[items.length - 1]);
            }
            return data;
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    // 名称中含有"_"时, 重新拼接中间的各段
    private static String joinNameParts(String[] items) {
        // Takes the parts between symbol2 and the final flagM part. For "1_X_a_b_3" the result is
        // "a_b".
        if (items.length <= 4) {
            return "";
        }
        StringBuilder builder = new StringBuilder(items[2]);
        for (int i = 3; i < items.length - 1; i++) {
            builder.append("_").append(items[i]);
        }
        return builder.toString();
    }
}
