/*
 * Lists the constituent stocks of the instrument in mData, ordered by the server, with columns for
 * price, change, volume, turnover and related figures, and marks each row with a theme tag when
 * one is known. startRefreshData sends the sort mode and limit through MarketClient and hands the
 * rows to setDataList. For category 8 it also loads stock info by symbol, and setThemeData stores
 * each stock's highest-keyed tag name in a SparseArray keyed by a 32-bit hash of market id and
 * code. updateFixedView looks the tag up through getTag, while updateView formats the other
 * columns by index.
 */
package com.velrodor.market.stock.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.datacenter.DataResult;
import com.velrodor.common.datacenter.RequestHelper;
import com.velrodor.common.datacenter.ResultCallback;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.indicator.StockTags;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.sdk.marketui.util.ColorHelper;
import com.velrodor.taf.hash.Hasher;
import com.velrodor.taf.protocol.DataCenter.StockInfo;

import java.util.List;
import java.util.Map;

public class MarketStockConstituentDetailFragment extends com.velrodor.market.list.MarketListBaseFragment<MarketData> {
    /**
     * Shared by all instances; stockHashCode resets it before each use.
     */
    private static final Hasher sMurmurHash32 = Hasher.create();

    private MarketClient mMonitor;

    /**
     * Keeps the network-error toast to one showing per fragment instance.
     */
    private boolean sIsToastNetError;

    /**
     * Theme tags keyed by stockHashCode of market id and code; each setThemeData call rebuilds
     * this map from scratch.
     */
    private SparseArray<TagInfo2> mTagList = new SparseArray<>();

    public static MarketStockConstituentDetailFragment instance() {
        MarketStockConstituentDetailFragment fragment = new MarketStockConstituentDetailFragment();
        // mSortType is sent as the request limit in startRefreshData; mLoadByPage stays false.
        fragment.mSortType = 2;
        fragment.mLoadByPage = false;
        return fragment;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_rise_fall_list_hs_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int column) {
        // Widths are shares of the screen width out of 14.5: on a 1080 px screen, column 0 gets
        // 1080 × 5 / 14.5 ≈ 372 px and column 1 about 260 px, truncated to whole pixels.
        float weight = 4;
        switch (column) {
            case 0:
                weight = 5;
                break;
            case 1:
                weight = 3.5f;
                break;
            case 2:
            case 3:
                weight = 4;
                break;
            default:
                weight = 4.5f;
                break;
        }

        float parentSumWeight = 14.5f;
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * (weight / parentSumWeight)), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void startRefreshData(int isDynamic) {
        if (mData == null) {
            return;
        }

        if (mMonitor == null) {
            // Created lazily on the first refresh, which is why stopRefreshData checks it for
            // null.
            mMonitor = new MarketClient(getContext());
        }

        StockSubscription subscription = new StockSubscription(mData.marketId, mData.symbol2);
        // getSortColumn translates the displayed sort column into the server's sort mode.
        subscription.setMode(getSortColumn(mSortColumnIndex));
        subscription.setLimit(mSortType);

        mMonitor.requestConstituentList(0, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                if (!isAdded()) {
                    return;
                }

                // The toast appears only for a failed response while the device is offline, and
                // only once.
                if (!sIsToastNetError && !response.isFirstPage() && !NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastMaker.makeText(getContext(), MarketStringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();

                    sIsToastNetError = true;
                }

                // Rows start at offset 0; the result count and the success flag are passed to the
                // base list as they came.
                setDataList(response.getHeaders(), 0, response.getResultCount(), response.isFirstPage());

                // A successful answer or an inactive screen ends the request; otherwise the
                // request stays registered under tag 0.
                if (!mIsActiveState || response.isFirstPage()) {
                    stopRefreshData();
                }
            }
        });
        // Theme tags are loaded only when category is 8.
        if (mData.category == 8) {
            RequestHelper.loadByName(getContext(), mData.symbol2, new ResultCallback() {
                @Override
                public void onResult(DataResult result) {
                    // Tags are applied only while the fragment is attached and the load succeeded;
                    // a failure leaves the previous tags in place.
                    if (isAdded() && result.isSuccess()) {
                        setThemeData(result.getStockInfoList());
                    }
                }
            });
        }
    }

    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.cancelAll(0);
        }
    }

    @Override
    public void onItemLongClick(View outView, List<MarketData> dataList, int position) {

    }

    @Override
    public void sortData(List<MarketData> data, int columnIndex, int order) {

    }

    @Override
    public void updateFixedView(TextView nameView, TextView codeView, TextView tagView, MarketData data) {
        // A null row shows "--" for name and code and leaves the tag view as it was.
        if (data == null) {
            nameView.setText("--");
            codeView.setText("--");
        } else {
            nameView.setText(data.name);
            codeView.setText(data.symbol2);
            TagInfo2 tagInfo = getTag(data);
            // A stock stored with only a description has an empty label, so it shows no tag.
            if (tagInfo != null && !TextUtils.isEmpty(tagInfo.label)) {
                tagView.setVisibility(View.VISIBLE);
                // Replaces the background with an empty drawable and resets the color and size, so
                // the tag appears as plain text.
                tagView.setBackgroundDrawable(new BitmapDrawable());
                tagView.setTextColor(getResources().getColor(com.velrodor.market.MarketColorRes.up_market_stock_constituent_tag_color));
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.velrodor.market.MarketDimens.up_market_base_secondary_text_size));
                tagView.setText(tagInfo.label);
            } else {
                tagView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateView(View view, int index, MarketData data) {
        // Index follows the column titles. Price and change columns are colored by the sign of
        // changeRatio, while open price, volume, turnover, tag and change rate keep their current
        // color.
        TextView valueView = (TextView) view;
        if (index == 1) {
            valueView.setText(TextFormatUtils.formatNumber(data.nowPrice, data.precise));
            valueView.setTextColor(ColorHelper.getColorByValue(getContext(), data.changeRatio));
        } else if (index == 2) {
            valueView.setText(TextFormatUtils.formatPercent(data.changeRatio, true));
            valueView.setTextColor(ColorHelper.getColorByValue(getContext(), data.changeRatio));
        } else if (index == 3) {
            valueView.setText(TextFormatUtils.formatNumber(data.changeValue, data.precise, true));
            valueView.setTextColor(ColorHelper.getColorByValue(getContext(), data.changeRatio));
        } else if (index == 4) {
            valueView.setText(TextFormatUtils.formatNumber(data.openPrice, data.precise));
        } else if (index == 5) {
            valueView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.volume));
        } else if (index == 6) {
            valueView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.turnover));
        } else if (index == 7) {
            valueView.setText(TextFormatUtils.formatNumber(data.highPrice, data.precise));
            valueView.setTextColor(ColorHelper.getColorByValue(getContext(), data.changeRatio));
        } else if (index == 8) {
            valueView.setText(TextFormatUtils.formatNumber(data.lowPrice, data.precise));
            valueView.setTextColor(ColorHelper.getColorByValue(getContext(), data.changeRatio));
        } else if (index == 9) {
            valueView.setText(TextFormatUtils.formatNumber(data.preClosePrice, data.precise));
            valueView.setTextColor(ColorHelper.getColorByValue(getContext(), data.changeRatio));
        } else if (index == 10) {
            // Only the first tag name is shown.
            valueView.setText(StockTags.getTagNames(getContext(), data)[0]);
        } else if (index == 11) {
            valueView.setText(TextFormatUtils.formatPercent(data.changeRate));
        }
    }

    TagInfo2 getTag(MarketData data) {
        if (data == null || TextUtils.isEmpty(data.symbol2)) {
            return null;
        }
        // Uses the same key as putTag: the hash of market id and code.
        return mTagList.get(stockHashCode(data.marketId, data.symbol2));
    }

    private int getSortColumn(int column) {
        // Maps a displayed column to the server's sort mode; any column not listed, such as 0 or
        // 2, falls back to mode 1.
        if (column == 1) {
            return 6;
        } else if (column == 3) {
            return 10;
        } else if (column == 4) {
            return 33;
        } else if (column == 5) {
            return 11;
        } else if (column == 6) {
            return 5;
        } else if (column == 7) {
            return 34;
        } else if (column == 8) {
            return 35;
        } else if (column == 9) {
            return 36;
        } else if (column == 10) {
            return 13;
        } else if (column == 11) {
            return 4;
        }
        return 1;
    }

    private void putTag(StockInfo stock, int monitorId, String monitorName, String monitorDesc) {
        if (stock == null || TextUtils.isEmpty(stock.sStockCode)) {
            return;
        }
        mTagList.put(stockHashCode(stock.iMarket, stock.sStockCode),
                new TagInfo2(monitorId, monitorName, monitorDesc));
    }

    private static int stockHashCode(int marketId, String symbol) {
        // The reset makes the hash cover only this market id followed by this symbol, with nothing
        // left over from an earlier call.
        sMurmurHash32.reset();
        sMurmurHash32.putInt(marketId);
        sMurmurHash32.putString(symbol);
        return sMurmurHash32.hash().getValue();
    }

    void setThemeData(List<StockInfo> stocks) {
        mTagList.clear();
        for (StockInfo stock : stocks) {
            // Picks the tag with the largest key: {3: "A", 7: "B"} gives monitorId 7 and name "B",
            // while -1 marks a stock with no tag.
            int monitorId = -1;
            String monitorName = "";
            if (stock.stTag != null) {
                for (Map.Entry<Integer, String> entry : stock.stTag.entrySet()) {
                    if (entry.getKey() > monitorId) {
                        monitorId = entry.getKey();
                        monitorName = entry.getValue();
                    }
                }
            }
            String monitorDesc = stock.sRelaDesc;
            // Stocks with neither a tag nor a description are not stored.
            if (monitorId == -1 && TextUtils.isEmpty(monitorDesc)) {
                continue;
            }
            putTag(stock, monitorId, monitorName, monitorDesc);
        }

        // Redraws the rows so updateFixedView picks up the new tags.
        mListView.refresh();
    }

    /**
     * Only the monitor name is kept, as the label shown in the tag view.
     */
    static class TagInfo2 {
        String label;

        TagInfo2(int monitorId, String monitorName, String monitorDesc) {
            label = monitorName;
        }
    }
}
