/*
 * Lists items for one business code, fetched through MarketClient.requestList with mBusiness
 * serving as both the single code and the cancel tag. The list base class drives requestScrollData
 * and receives results through setDataList; this class supplies titles, column widths, the extra
 * cells and their binding. Title 0 gets no extra view and its fixed views are filled by
 * updateFixedView, title 3 is a two-line cell for occupied days and available date, and titles 1
 * and 2 go through the public updateView. Sorting is done locally, by the digits in each item's
 * name.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 债券回购
 */
public class MarketZQHGDetailFragment extends MarketListBaseFragment<MarketData> {

    /**
     * Business code sent as the single code and used as the request tag; the value 77 also
     * switches which value column 2 shows.
     */
    private int mBusiness;
    /**
     * Rows per request; when not paging it also caps the total row count.
     */
    private int mRequestNumber;
    private int mRefreshTime;
    private MarketClient mMonitor;
    /**
     * Together these turn a yyyyMMdd number into yyyy-MM-dd text for the available date.
     */
    private SimpleDateFormat mString2DateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    private SimpleDateFormat mDate2DateStringFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Set after the first network-error toast and reset on each requestScrollData call.
     */
    private boolean sIsToastNetError;
    /**
     * When false, the request is cancelled after its first result, so the list loads only once.
     */
    private boolean mAutoRefresh;

    /**
     * 获取总数
     *
     * @param totalSize total size
     * @return 总数
     */
    private int getTotalNum(int totalSize) {
        // Paging keeps the server count; otherwise it is capped at mRequestNumber: e.g. a count of
        // 100 with 30 requested gives 30 unpaged and 100 paged.
        return mLoadByPage ? totalSize : Math.min(totalSize, mRequestNumber);
    }

    /**
     * @param businessCode   业务代码
     * @param requestNumber  请求数量
     * @param isLoadedByPage 是否分页
     * @param autoRefresh    是否自动刷新
     * @return MarketZQHGDetailFragment
     */
    public static MarketZQHGDetailFragment instance(int businessCode, int requestNumber, boolean isLoadedByPage, boolean autoRefresh) {
        // Settings are written straight into fields rather than into an argument Bundle; the sort
        // type is set to 2.
        MarketZQHGDetailFragment sListFragment = new MarketZQHGDetailFragment();
        sListFragment.mBusiness = businessCode;
        sListFragment.mRequestNumber = requestNumber;
        sListFragment.mLoadByPage = isLoadedByPage;
        sListFragment.mSortType = 2;
        sListFragment.mAutoRefresh = autoRefresh;
        return sListFragment;
    }

    public static MarketZQHGDetailFragment newInstance(int businessCode) {
        // Defaults: 30 rows per request, paged, auto-refreshed.
        return instance(businessCode, 30, true, true);
    }

    @Override
    public boolean isMaskEnable() {
        return false;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_list_bond_zqhg_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int titleIndex) {
        // Titles 0 and 1 take a quarter of the screen width, title 2 a fifth and the rest 30%:
        // e.g. on a 1080 px screen 270, 270, 216 and 324 px. The 1.18 division applies only when
        // isMaskEnable is true.
        float widthRatio = 0.3f;
        if (titleIndex == 0 || titleIndex == 1) {
            widthRatio = 0.25f;
        } else if (titleIndex == 2) {
            widthRatio = 0.2f;
        }
        if (isMaskEnable()) {
            widthRatio = widthRatio / 1.18f;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * widthRatio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateOtherView(Context context) {
        // Builds one view per title except title 0, tagged with its title text so onBindOtherView
        // can find it by tag; title 3 gets the two-text layout.
        LinearLayout otherLayout = new LinearLayout(context);
        otherLayout.setOrientation(LinearLayout.HORIZONTAL);
        otherLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        int otherCount = mListTitles.length;
        for (int i = 1; i < otherCount; i++) {
            View otherView;
            if (i == 3) {
                otherView = LayoutInflater.from(context).inflate(MarketLayoutRes.up_market_l2_column_zqhg_double_text_view, otherLayout, false);
            } else {
                otherView = LayoutInflater.from(context).inflate(MarketLayoutRes.up_market_l2_column_text_view, otherLayout, false);
            }
            otherView.setTag(mListTitles[i]);
            otherLayout.addView(otherView, getTitleLayoutParams(i));
        }
        return otherLayout;
    }

    @Override
    public boolean sortDataByRefreshData() {
        return false;
    }

    @Override
    public boolean enableSort(int columnIndex) {
        return false;
    }

    @Override
    public int getDefaultSortColumnIndex() {
        return 0;
    }

    @Override
    public void requestScrollData(int where) {
        super.requestScrollData(where);
        // The client is created once, so an interval read on a later call does not reach it.
        mRefreshTime = DensityHelper.getRefreshSeconds(getContext()) * 1000;
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext(), mRefreshTime);
        }

        StockSubscription subscription = new StockSubscription();
        subscription.setLimit(2);
        // The offset follows the requested position only when paging; otherwise every request
        // starts at 0 and asks for mRequestNumber rows.
        subscription.setOffset(mLoadByPage ? where : 0);
        subscription.setCount(mRequestNumber);
        subscription.setTypeAFlag(true);
        subscription.setSingleCode(mBusiness);

        //重置是否显示网络错误的
        sIsToastNetError = false;

        mMonitor.requestList(mBusiness, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                // A result arriving while the fragment is inactive cancels further updates for
                // this business code.
                if (!mIsActiveState) {
                    stopRefreshData();
                    return;
                }
                if (!isAdded()) {
                    return;
                }

                //网络错误只提示一次
                if (!sIsToastNetError) {
                    // The toast needs both a non-first-page result and no network, and appears at
                    // most once per requestScrollData call.
                    if (!bundle.isFirstPage() && !NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastMaker.makeText(getContext(), MarketStringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                        sIsToastNetError = true;
                    }
                }
                // Rows are placed at mFromPosition, with the total from getTotalNum.
                setDataList(bundle.getHeaders(), mFromPosition, getTotalNum(bundle.getResultCount()), bundle.isFirstPage());
                if (!mAutoRefresh) {
                    stopRefreshData();
                }
            }
        });

    }

    @Override
    public void sortData(List<MarketData> datas, int sortType, int sortColumn) {
        // Sorts in place by the number formed from the digits of each name: e.g. a name whose
        // digits are 001 compares as 1. If a name has no digits or the number overflows int,
        // parseInt throws and the pair counts as equal; Collections.sort is stable, so such items
        // keep their order.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        final Pattern pattern = Pattern.compile("[^0-9]");
        //按名称中的数字排序，无法解析时视为相等
        Collections.sort(datas, new Comparator<MarketData>() {
            @Override
            public int compare(MarketData data1, MarketData data2) {
                int value = 0;
                try {
                    value = NumberUtils.compare(Integer.parseInt(pattern.matcher(data1.name).replaceAll("").trim()),
                            Integer.parseInt(pattern.matcher(data2.name).replaceAll("").trim()));
                } catch (Exception ignored) {
                }
                return value;
            }
        });
    }

    @Override
    public void startRefreshData(int where) {
        // Ignores where and reloads from the base class's current position.
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.cancelAll(mBusiness);
        }
    }

    @Override
    public void updateFixedView(TextView priceView, TextView changeView, TextView dateView, MarketData data) {
        // The fixed views show the days value in the price slot and symbol2 in the change slot;
        // the price slot also shows "--" when depthInfo is null.
        if (data == null) {
            priceView.setText("--");
            changeView.setText("--");
        } else {
            priceView.setText(data.depthInfo != null ? getString(MarketStringRes.up_market_zqhg_days, data.depthInfo.days) : "--");
            changeView.setText(data.symbol2);
        }
    }

    private void updateView(TextView textView, TextView zjAvailableDate, int index, MarketData data) {
        // Only index 3 is handled. A null depthInfo gives "--" for the days and, through the
        // caught exception, for the date; an unparsable availableDate also leaves "--".
        if (index == 3) {
            String days = data.depthInfo == null ? "--" : getString(MarketStringRes.up_market_zqhg_zk_days, data.depthInfo.occupyDays);
            textView.setText(days);
            String zjAvailableDateStr = "--";
            try {
                String string = String.valueOf(data.depthInfo.availableDate);
                Date date = mString2DateFormat.parse(string);
                zjAvailableDateStr = mDate2DateStringFormat.format(date);
            } catch (Exception ignored) {
            }
            zjAvailableDate.setText(zjAvailableDateStr);
        }
    }

    @Override
    public void onBindOtherView(View otherView, MarketData data, int position) {
        int otherCount = mListTitles.length;
        for (int i = 1; i < otherCount; i++) {

            // Title 3's cell holds two TextViews found by id, the others are single TextViews
            // found by tag; with no data each shows "--" in the primary text color.
            if (i == 3) {
                View view = otherView.findViewWithTag(mListTitles[i]);
                TextView textView = view.findViewById(MarketViewIds.up_market_zqhg_zkDays);
                TextView zjAvailableDate = view.findViewById(MarketViewIds.up_market_zqhg_zjAvailableDate);
                if (data == null) {
                    textView.setText("--");
                    textView.setTextColor(getResources().getColor(MarketColorRes.up_common_text_primary_color));
                    zjAvailableDate.setText("--");
                    zjAvailableDate.setTextColor(getResources().getColor(MarketColorRes.up_common_text_primary_color));
                } else {
                    updateView(textView, zjAvailableDate, i, data);
                }
            } else {
                TextView textView = otherView.findViewWithTag(mListTitles[i]);
                if (data == null) {
                    textView.setText("--");
                    textView.setTextColor(getResources().getColor(MarketColorRes.up_common_text_primary_color));
                } else {
                    // This goes to the public updateView, which handles indices 1 and 2 only;
                    // other cells keep whatever text they had.
                    updateView(textView, i, data);
                }
            }

        }
    }

    @Override
    public void updateView(View view, int index, MarketData data) {
        TextView textView = (TextView) view;
        Context context = getContext();
        if (index == 1) {
            // Index 1 shows depthInfo.rate with 3 decimals, or 0 without depthInfo.
            ListCellTextBinder.setFlaggedDecimal(textView, data.depthInfo != null ? data.depthInfo.rate : 0.0, 3, false);
        } else if (index == 2) {
            // Both candidate values are measured whichever one is shown; if either exceeds six
            // characters the text size is set to the normal-size dimension.
            if (data.depthInfo != null) {
                // 数字过长时缩小字号
                int length1 = TextFormatUtils.formatNumber(data.depthInfo.profit / 10.0, 3, false).length();
                int length2 = TextFormatUtils.formatNumber(data.depthInfo.yieldRate * 10.0, 3, false).length();
                if (length1 > 6 || length2 > 6) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(MarketDimens.up_market_zqhg_text_size_normal));
                }
            }
            // Business code 77 shows profit divided by 10, any other code yieldRate multiplied by
            // 10, each with 3 decimals; without depthInfo the value is 0.
            if (mBusiness == 77) {
                ListCellTextBinder.setFlagColor(context, textView, data.depthInfo != null ? data.depthInfo.profit / 10.0 : 0.0, 3, false);
            } else {
                ListCellTextBinder.setFlagColor(context, textView, data.depthInfo != null ? data.depthInfo.yieldRate * 10.0 : 0.0, 3, false);
            }
        }
    }
}
