/*
 * Keeps the main and sub chart indicator IDs for the stock panel in step across persisted
 * settings, the chart fragment and the toolbar. Callers first attach views and data with
 * bindStockInfo and setStockInfo. A refresh through updateLastIndex or setStockInfo then rebuilds
 * the option arrays. Every later lookup goes through resolveIndex, which checks a persisted ID
 * from HqSettings against those arrays. Changes from cycling, the choose dialog or selectIndex are
 * pushed to the current minute or K-line fragment, written back to HqSettings, and recorded in a
 * static map keyed by stock class and view mode; that map's value drives the toolbar highlight.
 */
package com.velrodor.market.stock.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.HqSettings;
import com.velrodor.market.R;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.stock.fragment.MarketStockKLineFragment;
import com.velrodor.market.stock.fragment.MarketStockMinuteFragment;
import com.velrodor.market.view.UPMarketStockIndexChooseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 指标选择控制器，管理主/副指标的持久化存取、切换、弹窗和工具栏高亮
 */
final class StockIndexController implements UPMarketStockIndexChooseDialog.IndexChooseListener {

    /**
     * 指标宿主接口
     */
    interface IndexHost {
        /**
         * isLandscape and isTrendMode choose the view half of the storage key, and isTrendMode
         * also shapes the minute sub option list; getCurrentFragment is the chart that receives
         * applied indexes.
         */
        boolean isLandscape();
        boolean isTrendMode();
        Fragment getCurrentFragment();
    }

    private final Context context;
    private final IndexHost host;

    private ViewGroup indexContainer;
    private HorizontalScrollView indexScrollView;
    private UPMarketStockIndexChooseDialog indexChooseDialog;

    private MarketData stockInfo;
    /**
     * Starts at -1 so that the first updateLastIndex call with any real index counts as a change
     * and builds the option arrays.
     */
    private int lastIndex = -1;
    /**
     * Holds the mode of the most recent refreshIndexes. changeIndex, showIndexDialog, onIndexChose
     * and trackIndexChange use it instead of taking a mode argument.
     */
    private boolean kLineMode;

    // 记住每个品种在分时/K线下选择的指标
    private static final HashMap<String, Integer> savedIndexes = new HashMap<>();

    /**
     * All four arrays stay null until updateIndexLists runs, so resolveIndex, changeIndex and
     * showIndexDialog need a refresh with indexChanged true first.
     */
    private Integer[] primaryIndexes; // K线的主图指标选项
    private Integer[] secondaryIndexes; // 分时的主图指标选项
    private Integer[] portraitIndexOptions; // 分时的副图指标选项
    private Integer[] landscapeIndexOptions; // K线的副图指标选项

    StockIndexController(Context context, IndexHost host) {
        this.context = context;
        this.host = host;
    }

    /**
     * 应用已保存或默认的指标
     */
    private void initIndexes(boolean isKLine) {
        // Applies one main index at position 0, then one sub index for each position from 0 up to
        // the vice count read from HqSettings. For example, a count of 2 gives the calls (main,0),
        // (sub,0), (sub,1), each with the value resolveIndex picks.
        boolean[] isPrimaryArr = { true, false };
        int numVice = HqSettings.getViceIndexNumber(context, isKLine);
        int[] counts = { 1, numVice };
        for (int i = 0; i < isPrimaryArr.length; i++) {
            boolean isPrimary = isPrimaryArr[i];
            for (int j = 0; j < counts[i]; j++) {
                int id = resolveIndex(isKLine, isPrimary, j);
                applyIndex(isPrimary, j, id);
            }
        }
    }

    /**
     * 更新可选指标列表
     */
    private void updateIndexOptions(boolean kLineMode, @NonNull MarketData info) {
        // The K-line sub list is the same fixed ten IDs for every stock; only the minute sub list
        // depends on the stock and the host mode.
        List<Integer> indexes = new ArrayList<>();
        // K线副图可选指标
        indexes.add(101);
        indexes.add(102);
        indexes.add(103);
        indexes.add(104);
        indexes.add(108);
        indexes.add(109);
        indexes.add(112);
        indexes.add(111);
        indexes.add(113);
        indexes.add(110);
        landscapeIndexOptions = indexes.toArray(new Integer[0]);

        // 分时副图可选指标
        indexes.clear();
        if (host.isTrendMode() && !StockDisplayUtils.isIndexLike(info.category)) {
        }

        indexes.add(101);
        indexes.add(102);
        // 114 is offered only in trend mode and only for stocks that count as index-like or
        // special type, so other minute views get just 101 and 102.
        if ((StockDisplayUtils.isIndexLike(info.category) ||
                StockDisplayUtils.isSpecialType(info.marketId, info.category)) && host.isTrendMode()) {
            indexes.add(114);
        }
        portraitIndexOptions = indexes.toArray(new Integer[0]);
    }

    /**
     * 选择指标，保存到对应的存储中
     */
    void selectIndex(boolean kLineMode, int index) {
        // Resets the map entry for the current key to 0 and re-highlights the toolbar, but only
        // when a stock is known, since the key is built from it; then updateLastIndex decides
        // whether the option arrays must be rebuilt.
        if (stockInfo != null) {
            saveIndexChoice(kLineMode, stockInfo, 0);
        }
        updateLastIndex(kLineMode, index);
    }

    /**
     * 更新上一次显示的指标索引
     */
    void updateLastIndex(boolean kLineMode, int index) {
        // Only an index different from the last call rebuilds the option arrays; an equal index
        // just re-highlights the toolbar inside refreshIndexes.
        boolean indexChanged = this.lastIndex != index;
        this.lastIndex = index;
        refreshIndexes(kLineMode, indexChanged);
    }

    /**
     * 指标选择回调（内部）
     */
    @Override
    public void onIndexChose(int index, boolean isPrimary, int pos) {
        // Compares against the resolved current value rather than the raw stored one, so picking
        // what is already shown does nothing at all.
        int oldIndex = resolveIndex(kLineMode, isPrimary, pos);
        if (oldIndex == index) {
            return;
        }
        // Shows the choice on the chart, persists it to HqSettings, then resets the map entry and
        // the toolbar highlight for this key.
        applyIndex(isPrimary, pos, index);
        saveIndex(kLineMode, isPrimary, pos, index);
        saveIndexChoice(kLineMode, stockInfo, 0);
    }

    /**
     * 注入新的 stockInfo，如果类别变化则刷新指标
     */
    void setStockInfo(MarketData info) {
        // A missing previous stock counts as category 0, so a first stock whose category is 0 does
        // not trigger a refresh; passing null only clears the field.
        int oldFlag = stockInfo != null ? stockInfo.category : 0;
        this.stockInfo = info;
        if (stockInfo != null && stockInfo.category != oldFlag) {
            refreshIndexes(kLineMode, true);
        }
    }

    /**
     * 切换主图指标
     */
    private void updateFragmentMainIndex(int index) {
        // Any other fragment type, or null, is ignored without effect.
        Fragment currentFragment = host.getCurrentFragment();
        if (currentFragment instanceof MarketStockMinuteFragment) {
            ((MarketStockMinuteFragment) currentFragment).setMainIndex(index);
        } else if (currentFragment instanceof MarketStockKLineFragment) {
            ((MarketStockKLineFragment) currentFragment).setMainIndex(index);
        }
    }

    /**
     * 获取副图指标选项
     */
    private Integer[] getIndexOptions(boolean isKLine) {
        return isKLine ? landscapeIndexOptions : portraitIndexOptions;
    }

    /**
     * 初始化指标列表
     */
    private void updateIndexLists(boolean kLineMode, @NonNull MarketData info) {
        // Builds the main lists before the sub lists; each replaces the previous arrays wholesale.
        initIndexArrays(kLineMode, info);
        updateIndexOptions(kLineMode, info);
    }

    /**
     * 绑定数据
     */
    void bindStockInfo(View view, MarketData data) {
        // Only caches the toolbar views and the stock; it does not refresh, so the option arrays
        // are built later by updateLastIndex or setStockInfo.
        indexContainer = view.findViewById(R.id.up_market_stock_tools_container);
        indexScrollView = view.findViewById(R.id.up_market_stock_tools_scroll_view);
        stockInfo = data;
    }

    /**
     * 刷新指标
     */
    private void refreshIndexes(boolean kLineMode, boolean indexChanged) {
        // The mode is stored even when there is no stock, so later calls without a mode argument
        // follow the latest request.
        this.kLineMode = kLineMode;
        if (stockInfo == null) return;

        // A key with no entry reads as 0, the same as an entry saved as 0.
        int type = loadSavedIndex(kLineMode, stockInfo);
        if (indexChanged) {
            updateIndexLists(kLineMode, stockInfo);
        } else {
            updateToolbarHighlight(type);
        }

        // When the stored value is 0, whether absent or reset by saveIndexChoice, the persisted
        // main and sub indexes are pushed to the chart again.
        if (type == 0) {
            initIndexes(kLineMode);
        }
    }

    /**
     * 切换指标索引
     */
    void changeIndex(boolean isPrimary, int pos) {
        // Cycles one step through the main list or the sub list for the current mode. For example,
        // the K-line main list {2, 3} moves 3 to 2. A one-entry list returns the same value, so
        // nothing is applied or saved.
        int index = resolveIndex(kLineMode, isPrimary, pos);
        Integer[] availableIndexes = isPrimary
                ? getIndexes(kLineMode) : getIndexOptions(kLineMode);
        int nextIndex = nextIndex(index, availableIndexes);
        if (index == nextIndex) {
            return;
        }
        applyIndex(isPrimary, pos, nextIndex);
        saveIndex(kLineMode, isPrimary, pos, nextIndex);
        saveIndexChoice(kLineMode, stockInfo, 0);
    }

    /**
     * 获取主图指标选项
     */
    private Integer[] getIndexes(boolean isKLine) {
        return isKLine ? primaryIndexes : secondaryIndexes;
    }

    /**
     * 获取下一个索引值
     */
    private int nextIndex(int index, Integer[] indexes) {
        // Walks until the match and then returns its successor, wrapping from the last entry to
        // the first: with {101, 102, 103} and 103 the result is 101. A value absent from the list
        // comes back unchanged.
        boolean found = false;
        for (int i = 0; i < indexes.length; i++) {
            if (index == indexes[i]) {
                found = true;
            }
            if (found) {
                return indexes[(i < indexes.length - 1) ? i + 1 : 0];
            }
        }
        return index;
    }

    /**
     * 设置主图或副图指标
     */
    private void applyIndex(boolean isPrimary, int pos, int index) {
        if (isPrimary) {
            updateFragmentMainIndex(index);
        } else {
            applyViceIndex(pos, index);
        }
    }

    /**
     * 创建指标存储的 key
     */
    private String buildIndexKey(boolean kLineMode, @NonNull MarketData info) {
        // The key is a stock class code, an underscore and a view code. The class is 0, 1, 99, 2,
        // 3 or -1 from the first matching check. The view is 2 or 3 for landscape or portrait
        // K-line, and 0 or 1 for trend or non-trend minute. A fund whose subType passes isCode27,
        // seen in landscape K-line, gives "99_2". The capacity of 3 only sizes the builder
        // initially.
        StringBuilder keyBuilder = new StringBuilder(3);
        if (MarketCodeChecks.isStatusWithCode5(info.marketId, info.category)) {
            keyBuilder.append(0);
        } else if (MarketCodeChecks.isCode6To8(info.category)) {
            keyBuilder.append(1);
        } else if (StockDisplayUtils.isFundType(info.category)) {
            if (MarketCodeChecks.isCode27(info.subType)) {
                keyBuilder.append(99);
            } else {
                keyBuilder.append(2);
            }
        } else if (MarketCodeChecks.isCode2Or4(info.category)) {
            keyBuilder.append(3);
        } else {
            keyBuilder.append(-1);
        }
        keyBuilder.append("_");
        if (kLineMode) {
            if (host.isLandscape()) {
                keyBuilder.append(2);
            } else {
                keyBuilder.append(3);
            }
        } else {
            if (host.isTrendMode()) {
                keyBuilder.append(0);
            } else {
                keyBuilder.append(1);
            }
        }
        return keyBuilder.toString();
    }

    /**
     * 初始化主图指标列表
     */
    private void initIndexArrays(boolean kLineMode, @NonNull MarketData info) {
        // K-line main options are 2 and 3 and the minute main option is 1, matching the main
        // defaults resolveIndex falls back to.
        List<Integer> indexes = new ArrayList<>();
        // K线主图指标列表
        indexes.add(2);
        indexes.add(3);
        primaryIndexes = indexes.toArray(new Integer[0]);
        indexes.clear();

        // 分时主图指标列表
        indexes.add(1);
        secondaryIndexes = indexes.toArray(new Integer[0]);
    }

    /**
     * 设置副图指标
     */
    private void applyViceIndex(int id, int index) {
        // Uses the same dispatch as updateFragmentMainIndex, passing the sub position through as
        // the first argument.
        Fragment currentFragment = host.getCurrentFragment();
        if (currentFragment instanceof MarketStockMinuteFragment) {
            ((MarketStockMinuteFragment) currentFragment).setViceIndex(id, index);
        } else if (currentFragment instanceof MarketStockKLineFragment) {
            ((MarketStockKLineFragment) currentFragment).setViceIndex(id, index);
        }
    }

    /**
     * 显示指标选择弹窗
     */
    void showIndexDialog(boolean isPrimary, int pos) {
        // The dialog is created once and reused. Each time it gets a fresh copy of the options,
        // the currently resolved value, the slot and whether it is the main chart; its choice
        // returns through onIndexChose.
        Integer[] indexes = isPrimary
                ? getIndexes(kLineMode) : getIndexOptions(kLineMode);
        ArrayList<Integer> dataset = new ArrayList<>(Arrays.asList(indexes));
        int index = resolveIndex(kLineMode, isPrimary, pos);
        if (indexChooseDialog == null) {
            indexChooseDialog = new UPMarketStockIndexChooseDialog(context, this);
        }
        indexChooseDialog.setIndexData(dataset, index, isPrimary, pos);
        indexChooseDialog.show();
    }

    void trackIndexChange(boolean isPrimary) {
        Integer[] primaryIndexes = getIndexes(true);
        Integer[] viceIndexesP = getIndexOptions(false);
        Integer[] viceIndexesL = getIndexOptions(true);
        List<Integer> indexesP = new ArrayList<>(Arrays.asList(primaryIndexes));
        List<Integer> viceIndexesListP = new ArrayList<>(Arrays.asList(viceIndexesP));
        List<Integer> viceIndexesListL = new ArrayList<>(Arrays.asList(viceIndexesL));

        // Opens the market setting screen for the K-line or minute view, depending on the mode
        // from the last refresh.
        LoginHelper.openMarketSetting(context, kLineMode ? "kline" : "minute", isPrimary);
    }

    /**
     * 解析指标索引
     */
    private int resolveIndex(boolean kLineMode, boolean isPrimary, int pos) {
        Integer[] availableIndexes;
        int defaultIndex;
        if (isPrimary) {
            availableIndexes = getIndexes(kLineMode);
            defaultIndex = kLineMode ? 2 : 1;
        } else {
            availableIndexes = getIndexOptions(kLineMode);
            if (pos == 1) {
                defaultIndex = 102;
            } else if (pos == 2) {
                defaultIndex = kLineMode ? 103 : 114;
            } else if (pos == 3 && kLineMode) {
                defaultIndex = 104;
            } else {
                defaultIndex = 101;
            }
        }
        // The stored ID wins only if the current list offers it; otherwise the default is kept if
        // offered, else the first option. Example: minute sub position 2 with options {101, 102}
        // and a stored 114 fails both checks and yields 101.
        int currentIndex = HqSettings.getIndexCurrentId(context, isPrimary, pos, kLineMode, defaultIndex);
        if (containsIndex(currentIndex, availableIndexes)) {
            defaultIndex = currentIndex;
        } else if (!containsIndex(defaultIndex, availableIndexes)) {
            defaultIndex = availableIndexes[0];
        }
        return defaultIndex;
    }

    /**
     * 保存指标索引
     */
    private void saveIndex(boolean kLineMode, boolean isPrimary, int pos, int index) {
        HqSettings.setIndexCurrentId(context, isPrimary, pos, kLineMode, index);
    }

    /**
     * 判断是否包含指标索引
     */
    private boolean containsIndex(int targetIndex, Integer[] availableIndexes) {
        boolean isContainTarget = false;
        for (int index : availableIndexes) {
            if (targetIndex == index) {
                isContainTarget = true;
                break;
            }
        }
        return isContainTarget;
    }

    /**
     * 加载保存的指标索引
     */
    private int loadSavedIndex(boolean kLineMode, @NonNull MarketData info) {
        String key = buildIndexKey(kLineMode, info);
        Integer index = savedIndexes.get(key);
        return index == null ? 0 : index;
    }

    /**
     * 保存指标索引
     */
    private void saveIndexChoice(boolean kLineMode, @NonNull MarketData info, int index) {
        // Writing the value before highlighting keeps the toolbar in step with the map entry for
        // the same key.
        String key = buildIndexKey(kLineMode, info);
        savedIndexes.put(key, index);
        updateToolbarHighlight(index);
    }

    /**
     * 更新工具栏指标选中色
     */
    private void updateToolbarHighlight(int type) {
        // Nothing to do before bindStockInfo has supplied the container.
        if (indexContainer == null) {
            return;
        }

        View itemView = null;
        for (int i = 0; i < indexContainer.getChildCount(); i++) {
            View child = indexContainer.getChildAt(i);
            TextView tv = child.findViewById(R.id.up_market_stock_tool_text);
            if (tv != null) {
                // A toolbar child is matched by comparing its view ID with the stored value;
                // children without the text view are neither recolored nor matched.
                if (type == child.getId()) {
                    itemView = child;
                    tv.setTextColor(context.getResources().getColor(R.color.up_common_brand_color));
                } else {
                    tv.setTextColor(context.getResources().getColor(R.color.up_common_text_secondary_1_color));
                }
            }
        }
        // With no match, itemView stays null and scrollToIndex skips scrolling.
        scrollToIndex(itemView, true);
    }

    /**
     * 滚动到指定索引
     */
    private void scrollToIndex(View itemView, final boolean anim) {
        // Needs at least three children because the scroll target is measured against the third
        // one.
        if (itemView != null && indexContainer.getChildCount() >= 3) {
            final View thirdView = indexContainer.getChildAt(2);
            final View finalItemView = itemView;
            // Posting defers the scroll until pending layout is done, so the child edges read
            // inside run are current.
            indexContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (anim) {
                        // The scroll x is the item's right edge minus the third child's right
                        // edge, e.g. 500 - 300 = 200, which moves the item's right edge to where
                        // the third child's edge sits at scroll 0.
                        indexScrollView.smoothScrollTo(finalItemView.getRight() - thirdView.getRight(), 0);
                    } else {
                        indexScrollView.scrollTo(finalItemView.getRight() - thirdView.getRight(), 0);
                    }
                }
            });
        }
    }
}
