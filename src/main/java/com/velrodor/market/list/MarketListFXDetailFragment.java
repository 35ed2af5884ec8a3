/*
 * Shows a sortable, optionally paged list of issuance entries for one set code and keeps it fresh
 * with a timer loop on the main thread. startRefreshData cancels any pending tick, reads the
 * interval from settings and calls requestScrollData, which posts message 0 to a Handler whose
 * callback is this fragment. handleMessage sends the request through MarketApi.requestFx, and the
 * callback passes the capped list to setDataList and, while auto refresh is on and the fragment is
 * active, posts the next tick. Cell text, sort order and column widths all switch on the same
 * column indexes, 0 to 10.
 */
package com.velrodor.market.list;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.DepthItem;
import com.velrodor.market.model.QuoteBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketListFXDetailFragment extends MarketListBaseFragment<DepthItem> implements View.OnClickListener, Handler.Callback {
    public static final int INTERVAL_REFRESH = 3 * 1000;
    /**
     * Set code put into each StockSubscription; the one-argument factory passes 47.
     */
    private int setCode;
    private int mListType;
    /**
     * Row cap applied by getShowCount, but only when paging is on.
     */
    private int mRequestNumber;
    private boolean mAutoRefresh;
    /**
     * Refresh delay in milliseconds, set by startRefreshData from a setting in seconds; it stays 0
     * until then, and a delay of 0 posts the next tick at once.
     */
    private int mRefreshTime;

    /**
     * Created in initView, so stopRefreshData and requestScrollData must not run before initView
     * or they dereference null.
     */
    private Handler mHandler;

    /**
     * Keeps the network-error toast to at most one per callback; handleMessage resets it before
     * each request.
     */
    private boolean sIsToastNetError;

    /**
     * Defaults: set code 47, 30 rows, paging and auto refresh both on.
     */
    public static MarketListFXDetailFragment instance(int listType) {
        return instance(listType, 47, 30, true, true);
    }

    public static MarketListFXDetailFragment instance(int listType, int setCode) {
        return instance(listType, setCode, 30, true, true);
    }

    /**
     * Fields are assigned directly on the new instance. mSortType 2 makes sortData start in
     * descending order, since only 1 means ascending there.
     */
    public static MarketListFXDetailFragment instance(int listType, int setCode, int requestNumber, boolean loadByPage, boolean auto) {
        MarketListFXDetailFragment fragment = new MarketListFXDetailFragment();
        fragment.mSortType = 2;
        fragment.mListType = listType;
        fragment.mRequestNumber = requestNumber;
        fragment.mLoadByPage = loadByPage;
        fragment.mAutoRefresh = auto;
        fragment.setCode = setCode;
        return fragment;
    }

    /**
     * Example: 50 items with paging on and mRequestNumber 30 gives 30; with paging off it gives
     * 50; a null list gives 0.
     */
    private int getShowCount(List<DepthItem> stockList) {
        return stockList != null ? (!mLoadByPage ? stockList.size() : Math.min(stockList.size(), mRequestNumber)) : 0;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Passing this as the callback routes every message to handleMessage on the main thread.
        mHandler = new Handler(Looper.getMainLooper(), this);
    }


    @Override
    public void updateFixedView(TextView nameView, TextView subNameView, TextView extendView, DepthItem data) {
        if (data == null) {
            nameView.setText("--");
            subNameView.setText("--");
            extendView.setVisibility(View.GONE);
        } else {
            // Spaces are removed only for measuring; the view still shows the original name.
            String name = data.name.trim().replace(" ", "");
            // A new Paint uses its default text size, so this width is a relative probe checked
            // against two thresholds: above max gives the min size, between normal and max gives
            // the normal size, otherwise the default size.
            Paint mTestPaint = new Paint();
            float tProbeWidth = mTestPaint.measureText(name);
            float normalWidth = getContext().getResources().getDimension(MarketDimens.up_market_font_pixel_normal);
            float maxWidth = getContext().getResources().getDimension(MarketDimens.up_market_font_pixel_max);
            if (tProbeWidth > maxWidth) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(MarketDimens.up_market_name_text_size_min));
            } else if (tProbeWidth > normalWidth) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(MarketDimens.up_market_name_text_size_normal));
            } else {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(MarketDimens.up_market_name_text_size_default));
            }
            nameView.setText(data.name);
            subNameView.setText(data.code);
        }
    }

    private void updateView(TextView view, int index, DepthItem position) {
        switch (index) {
            // Column 0 writes nothing here and leaves the view as it is.
            case 0://代码
                break;
            case 1:
                String price = TextFormatUtils.formatNumber(position.price, 2);
                // A price that formats to "0.00" shows as "--", so a zero price reads as missing.
                view.setText(TextUtils.equals("0.00", price) ? "--" : price);
                break;
            case 2:
                String orderText = "--";
                // Only issueType 1 and 2 get a label; any other value keeps "--". Columns 9 and 10
                // test the same two values.
                if (position.issueType == 1) {
                    orderText = "询价";
                } else if (position.issueType == 2) {
                    orderText = "申购";
                }
                view.setText(orderText);
                break;
            case 4:
                String orderPriceText = "--";
                // pricingMethod 0 to 3 each map to a fixed label; any other value stays "--".
                if (position.pricingMethod == 0) {
                    orderPriceText = "未知";
                } else if (position.pricingMethod == 1) {
                    orderPriceText = "询价";
                } else if (position.pricingMethod == 2) {
                    orderPriceText = "定价";
                } else if (position.pricingMethod == 3) {
                    orderPriceText = "竞价";
                }
                view.setText(orderPriceText);
                break;
            case 3:
                String s = TextFormatUtils.formatUnitAmountTwoDecimals(position.issueVolume);
                view.setText(s + "股");
                break;
            case 5:
                view.setText(String.valueOf(position.minCount));
                break;
            case 6:
                view.setText(position.date);
                break;
            case 7:
                // Shown as "min-max", each bound formatted to two decimals.
                view.setText(TextFormatUtils.formatNumber(position.minPrice, 2, false) + "-" + TextFormatUtils.formatNumber(position.maxPrice, 2, false));
                break;
            case 8:
                view.setText(position.minCount + "-" + position.maxCount);
                break;
            case 9:
                // The volume range appears only for issueType 1; column 10 shows it only for
                // issueType 2, and both show "--" otherwise.
                view.setText(position.issueType == 1 ? TextFormatUtils.formatUnitAmountTwoDecimals(position.minVolume) + "-" + TextFormatUtils.formatUnitAmountTwoDecimals(position.maxVolume) + "股" : "--");
                break;
            case 10:
                view.setText(position.issueType == 2 ? (TextFormatUtils.formatUnitAmountTwoDecimals(position.minVolume) + "-" + TextFormatUtils.formatUnitAmountTwoDecimals(position.maxVolume) + "股") : "--");
                break;
        }
    }

    @Override
    public int getDefaultSortColumnIndex() {
        return 0;
    }

    @Override
    public void stopRefreshData() {
        // Message 0 is the only one used, so this cancels the next scheduled tick. A request
        // already sent still reaches its callback.
        mHandler.removeMessages(0);
    }

    @Override
    public void startRefreshData(int from) {
        // Stopping first keeps a second start from running two tick chains side by side.
        stopRefreshData();
        mRefreshTime = DensityHelper.getRefreshInterval(getContext()) * 1000;
        // Uses the stored mFromPosition rather than the from argument.
        requestScrollData(mFromPosition);
    }

    @Override
    public void requestScrollData(int fromPosition) {
        super.requestScrollData(fromPosition);
        // A single immediate tick starts the loop, because each response schedules the next one.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void sortData(final List<DepthItem> stockList, final int sortColumn, final int sortType) {
        if (stockList == null) {
            return;
        }
        // Sorts in place on the chosen column; sortType 1 keeps natural order and any other value
        // reverses it. Range columns 7 to 10 compare the lower bounds first, e.g. two entries with
        // minPrice 5 and maxPrice 6 and 8 are ordered by the max values.
        Collections.sort(stockList, new Comparator<DepthItem>() {
            @Override
            public int compare(DepthItem o1, DepthItem o2) {
                int value = 0;
                if (sortColumn == 0) {
                    value = o1.code.compareTo(o2.code);
                } else if (sortColumn == 1) {
                    value = NumberUtils.compare(o1.price, o2.price);
                } else if (sortColumn == 2) {
                    value = NumberUtils.compare(o1.issueType, o2.issueType);
                } else if (sortColumn == 3) {
                    value = NumberUtils.compare(o1.issueVolume, o2.issueVolume);
                } else if (sortColumn == 4) {
                    value = NumberUtils.compare(o1.pricingMethod, o2.pricingMethod);
                } else if (sortColumn == 5) {
                    value = NumberUtils.compare(o1.minCount, o2.minCount);
                } else if (sortColumn == 6) {
                    value = NumberUtils.compare(o1.date, o2.date);
                } else if (sortColumn == 7) {
                    value = (o1.minPrice != o2.minPrice) ? NumberUtils.compare(o1.minPrice, o2.minPrice) : NumberUtils.compare(o1.maxPrice, o2.maxPrice);
                } else if (sortColumn == 8) {
                    value = (o1.minCount != o2.minCount) ? NumberUtils.compare(o1.minCount, o2.minCount) : NumberUtils.compare(o1.maxCount, o2.maxCount);
                } else if (sortColumn == 9) {
                    value = (o1.minVolume != o2.minVolume) ? NumberUtils.compare(o1.minVolume, o2.minVolume) : NumberUtils.compare(o1.maxVolume, o2.maxVolume);
                } else if (sortColumn == 10) {
                    value = (o1.minVolume != o2.minVolume) ? NumberUtils.compare(o1.minVolume, o2.minVolume) : NumberUtils.compare(o1.maxVolume, o2.maxVolume);
                }

                return sortType == 1 ? value : -value;
            }
        });
    }

    @Override
    public boolean enableSort(int sortColumn) {
        return true;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_list_gz_fx_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        // Widths are fractions of screen width over a total of 14.5: on a 1080px screen column 7
        // gets (int)(1080*6/14.5)=446px and default columns get 335px.
        float wr = 14.5F;
        float weight;
        switch (index) {
            case 7:
                weight = 6F / wr;
                break;

            case 8:
            case 9:
            case 10:
                weight = 7F / wr;
                break;
            default:
                weight = 4.5F / wr;
                break;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * weight), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onItemClick(List<DepthItem> mStockList, int position) {
        // Each MarketData copies only setCode and code, and the whole list goes to the detail
        // screen with the tapped position so it can move between entries.
        if (mStockList != null && position < mStockList.size()) {
            ArrayList<MarketData> values = new ArrayList<>();
            for (DepthItem depthItem : mStockList) {
                MarketData data = new MarketData();
                data.setCode = depthItem.setCode;
                data.code = depthItem.code;
                values.add(data);
            }

            MarketNavigator.openStockList(getContext(), values, position);
        }
    }

    @Override
    public void onItemLongClick(View v, List<DepthItem> mStockList, int position) {

    }

    @Override
    public void updateView(View convertView, int index, DepthItem depthItem) {
        updateView((TextView) convertView, index, depthItem);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MarketViewIds.up_market_list_detail_help) {
            // The help view only shows a fixed toast.
            ToastMaker.makeText(getContext(), "暂无地址", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            // Built with a null second argument and single code 3 before each request.
            StockSubscription subscription = new StockSubscription(setCode, null);
            subscription.setSingleCode(3);
            sIsToastNetError = false;
            MarketApi.requestFx(getContext(), subscription, new DataCallback() {
                @Override
                public void onResult(ResponseBundle data) {
                    // The response can arrive after the fragment goes inactive; the pending tick
                    // is cancelled, but an added fragment still shows the data.
                    if (!mIsActiveState) {
                        stopRefreshData();
                    }
                    if (!isAdded()) {
                        return;
                    }
                    // Warns only on pages after the first, only when the network is down, and at
                    // most once per callback.
                    if (!sIsToastNetError && !data.isFirstPage() && !NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastMaker.makeText(getContext(), MarketStringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                        sIsToastNetError = true;
                    }
                    // The number of rows handed over is capped by getShowCount.
                    setDataList(data.getDepthList(), mFromPosition, getShowCount(data.getDepthList()), data.isFirstPage());
                    // The chain goes on only while auto refresh is set and the fragment is active;
                    // once it stops, only startRefreshData or requestScrollData starts it again.
                    if (!mAutoRefresh || !mIsActiveState) {
                        stopRefreshData();
                    } else {
                        mHandler.sendEmptyMessageDelayed(0, mRefreshTime);
                    }
                }
            });
        }
        // Returns true for every message, including ones other than 0, so all of them count as
        // handled.
        return true;
    }
}
