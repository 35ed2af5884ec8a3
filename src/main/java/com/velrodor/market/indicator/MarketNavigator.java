/*
 * Starts the market screens by packing extras into an Intent and handing it to the given Context.
 * Each entry point fills its own extras for one target activity and then calls startActivity.
 * openSingleStock wraps one item and goes through openStockList, so both paths share the same list
 * trimming. openTradeWeb does not start an activity itself; it builds a deep-link URI and passes
 * it to LoginHelper.navigate. showNoLinkToast only shows a short message and starts nothing.
 */
package com.velrodor.market.indicator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockTypeCodes;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.hq.MarketBlockActivity;
import com.velrodor.market.hq.MarketRiseFallActivity;
import com.velrodor.market.hq.MarketTopActivity;
import com.velrodor.market.money.MarketZJFYConstituentActivity;
import com.velrodor.market.stock.MarketStockActivity;
import com.velrodor.market.stock.MarketThousandActivity;
import com.velrodor.market.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

public final class MarketNavigator {

    /**
     * Opens the stock detail pager with the list and the index to show first; a null or empty list
     * starts nothing.
     */
    public static void openStockList(Context context, ArrayList<MarketData> stocks, int pos) {
        if (stocks == null || stocks.isEmpty()) {
            return;
        }

        // A list of 201 or more items is cut to at most 200 around pos, and pos is re-based into
        // the cut list. For example, 500 items with pos 300 gives subList(200, 400), and pos
        // becomes 100, which still points at original item 300. With pos 30, the list is
        // subList(0, 130) and pos stays 30.
        if (stocks.size() > 200) { // 数据过多时只保留当前位置前后各100条
            List<MarketData> subList = stocks.subList(Math.max(0, pos - 100), Math.min(pos + 100, stocks.size()));
            // The sublist is copied into a new ArrayList because putParcelableArrayListExtra needs
            // an ArrayList, and a subList view is not one.
            stocks = new ArrayList<>(subList);
            pos = Math.min(100, pos);
        }
        Intent intent = new Intent(context, MarketStockActivity.class);
        intent.putParcelableArrayListExtra("data", stocks);
        intent.putExtra("default", pos);
        context.startActivity(intent);
    }

    public static void showNoLinkToast(Context context, MarketData data) {
        // The toast appears only when data is non-null and StockTags.isMainIndex accepts it; other
        // data shows nothing.
        if (data != null && StockTags.isMainIndex(data)) {
            if (TextUtils.equals("000001", data.symbol2)) {

            } else if (TextUtils.equals("399001", data.symbol2)) {

            } else if (TextUtils.equals("399006", data.symbol2)) {

            }
            ToastMaker.makeText(context, "暂无跳转地址", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openSingleStock(Context context, MarketData data) {

        if (data == null) {
            return;
        }

        // A one-item list with index 0 lets a single stock reuse the same pager and trimming path
        // as a full list.
        ArrayList<MarketData> list = new ArrayList<>(1);
        list.add(data);
        openStockList(context, list, 0);
    }

    public static void openRiseFallByType(Context context, boolean type, int business, String title) {

        Intent intent = new Intent(context, MarketRiseFallActivity.class);
        intent.putExtra("type", type);
        // "business" is added only for positive values, so the receiving screen sees no key when
        // business is zero or negative.
        if (business > 0) {
            intent.putExtra("business", business);
        }
        if (title != null) {
            intent.putExtra("title", title);
        }
        context.startActivity(intent);
    }

    public static void openBlockList(Context context, int type) {
        Intent intent = new Intent(context, MarketBlockActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openThousandList(Context context, MarketData stock, boolean isLandscape) {
        if (stock == null) {
            return;
        }

        Intent intent = new Intent(context, MarketThousandActivity.class);
        intent.putExtra("data", stock);
        intent.putExtra("is_landscape", isLandscape);
        context.startActivity(intent);
    }

    /**
     * treeNode must be non-null, since its name, flag and tag are read directly into the "name",
     * "setcode" and "code" extras.
     */
    public static void openZjfyConstituents(Context context, TreeNode treeNode) {
        Intent intent = new Intent(context, MarketZJFYConstituentActivity.class);
        intent.putExtra("name", treeNode.name);
        intent.putExtra("setcode", treeNode.flag);
        intent.putExtra("code", treeNode.tag);
        context.startActivity(intent);
    }

    public static void openTopList(Context context, int topType, int topListCound, String title) {
        Intent intent = new Intent(context, MarketTopActivity.class);
        if (topType > 0) {
            intent.putExtra("business", topType);
        }
        // The count argument is passed under "src_type", the same key that openTopListWithCode
        // fixes to 5.
        intent.putExtra("src_type", topListCound);
        if (title != null) {
            intent.putExtra("title", title);
        }
        context.startActivity(intent);
    }

    public static void openTopListWithCode(Context context, int topType, int setCode, String code,
                                           String title) {
        Intent intent = new Intent(context, MarketTopActivity.class);
        if (topType > 0) {
            intent.putExtra("business", topType);
        }
        // This variant always sends src_type 5 together with setCode and code, unlike openTopList,
        // which takes src_type from the caller.
        intent.putExtra("src_type", 5);
        intent.putExtra("setCode", setCode);
        intent.putExtra("code", code);
        if (title != null) {
            intent.putExtra("title", title);
        }
        context.startActivity(intent);
    }

    public static void openRiseFallWithData(Context context, int topType, String title,
                                            MarketData data) {

        Intent intent = new Intent(context, MarketRiseFallActivity.class);
        if (topType > 0) {
            intent.putExtra("business", topType);
        }
        if (title != null) {
            intent.putExtra("title", title);
        }
        if (data != null) {
            intent.putExtra("data", data);
        }
        context.startActivity(intent);
    }

    public static void openTradeWeb(Context context, MarketData data) {
        if (data != null) {
            // Only data whose type passes MarketCodeChecks.isCode28Or29 leads anywhere; all other
            // data, like null data, does nothing.
            if (MarketCodeChecks.isCode28Or29(data.type)) {
                // days is taken from depthInfo.days truncated to int, and is 0 when depthInfo is
                // null.
                String url = "gznhg/wtxd?code=" + data.symbol2 + "&market=" + StockTypeCodes.getTypeCode(data) + "&name=" + data.name + "&days=" + (data.depthInfo != null ? (int) data.depthInfo.days : 0);
                // The whole relative url is stored as a single "url" query parameter, and
                // appendQueryParameter encodes its own & and = characters.
                Uri webUri = Uri.parse("velrodor://trade/web").buildUpon().appendQueryParameter("url", url).build();
                LoginHelper.navigate(context, "normal", webUri.toString());
            }
        }
    }
}
