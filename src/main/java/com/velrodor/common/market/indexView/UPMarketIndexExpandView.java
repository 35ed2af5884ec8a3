/*
 * Shows a market-index panel: up to three radio buttons pick an index, a trend chart shows its
 * minute data, a side column of six quote rows (high, low, amount, rise, equal and fall counts) is
 * drawn straight onto the canvas, and a handicap strip and an optional statistics container show
 * pushed data. onFinishInflate builds the views and calls refreshIndexes, which selects an index
 * through setIndexData; start() then requests minute data, and the first page of that response
 * triggers the handicap request. Requests run only between start() and stop() while the view is
 * visible. Callbacks are dropped once the view is detached, and the chosen index is kept in static
 * fields shared by every instance.
 */
package com.velrodor.common.market.indexView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.CommonArrays;
import com.velrodor.common.CommonColors;
import com.velrodor.common.CommonDimens;
import com.velrodor.common.CommonDrawables;
import com.velrodor.common.CommonLayouts;
import com.velrodor.common.CommonStrings;
import com.velrodor.common.ViewIds;
import com.velrodor.common.market.push.PushData2;
import com.velrodor.common.market.push.PushScheduler;
import com.velrodor.common.market.push.ResultCallback;
import com.velrodor.common.market.push.StockPushHelper;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.model.SampleSet;
import com.velrodor.market.model.StockInfo2;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UPMarketIndexExpandView extends LinearLayout implements View.OnClickListener {

    /**
     * Type key passed to the minute-data request and to cancelAll, so cancelDataRequest cancels
     * exactly the requests that requestIndexData starts.
     */
    private static int dataType = 1;
    /**
     * Last chosen index for every set code other than 2, static so every instance and later
     * inflation start on the same index; getIndexForSetCode fills it lazily.
     */
    private static MarketData globalIndex;

    /**
     * Same as globalIndex, but for set code 2, which uses its own resource arrays.
     */
    private static MarketData hkGlobalIndex;

    private View dataDrawView;
    private UPMarketUIStockTrendView trendView;
    private TextView handicapTimeView;
    private TextView handicapNameView;
    private TextView handicapSuggestView;
    private UPHSStatisticsContainer statisticsContainer;

    /**
     * Maps each visible category button to the index it selects; rebuilt by refreshIndexes and
     * read by onClick and setIndexData.
     */
    private Map<RadioButton, MarketData> radioIndexMap = new HashMap<>();

    /**
     * Latest quote for currentIndex, drawn in the side column; null makes drawHandicap show
     * dashes.
     */
    private MarketData hqData;
    /**
     * Minute data merged across responses; its last set supplies the request offset through
     * getLastDataIndex.
     */
    private List<SampleSet> dataList;

    private Paint dividerPaint;
    private Paint labelPaint;
    private Paint valuePaint;

    /**
     * Set by start() and cleared by stop(); requestIndexData and setVisibility only request while
     * it is true.
     */
    private boolean started = false;
    /**
     * Tracks window attachment so async callbacks arriving after detach do not touch views.
     */
    private boolean attached = false;

    /**
     * Millisecond time of the newest first trade date seen; a positive value is sent as a yyyyMMdd
     * extra on the subscription.
     */
    private long lastTime;

    private MarketClient indexDataLoader;
    private PushScheduler hsStatisticsLoader;
    private boolean hsStatisticsShown;

    private MarketData currentIndex;

    /**
     * 2 selects the set-code-2 index arrays and static slot; any other value uses the default
     * ones.
     */
    private int indexSetCode = 0;
    /**
     * Scratch arrays for the six side-column rows, refilled on every draw; drawHandicap fills
     * labels twice, first with titles and then with values.
     */
    private String[] labels = new String[6];
    private int[] labelColors = new int[6];
    private float[] labelPositions = new float[6];

    /**
     * Converts between yyyyMMdd integers and milliseconds for trade dates.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    private IndexChangeCallback callback;

    public interface IndexChangeCallback {
        void onIndexChanged(MarketData marketData);
    }

    public UPMarketIndexExpandView(Context context) {
        this(context, null);
    }

    public UPMarketIndexExpandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Accepts a quote only while visible and only when its set code and code match currentIndex,
     * so a late quote for a previously chosen index is ignored. currentIndex is non-null after
     * inflation because getIndexForSetCode never returns null and setIndexData stores it on first
     * call.
     */
    public void setHqData(MarketData hqData) {
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (hqData.setCode == currentIndex.setCode && TextUtils.equals(hqData.code, currentIndex.code)) {
            this.hqData = hqData;
            trendView.setData(this.hqData);
            invalidate();
        }
    }

    /**
     * Returns the remembered default-set index, creating the built-in default if none was chosen
     * yet.
     */
    public static MarketData getGlobalIndex() {
        return getIndexForSetCode(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children must be inflated before any findViewById below; refreshIndexes also depends on
        // them.
        LayoutInflater.from(getContext()).inflate(CommonLayouts.up_common_index_expand_view, this);

        trendView = findViewById(ViewIds.up_market_optional_trend_view);
        trendView.setPaintFont(TypefaceUtil.getTypeface(getContext()));
        trendView.setOnClickListener(this);
        dataDrawView = findViewById(ViewIds.up_market_optional_data_draw_view);

        handicapTimeView = findViewById(ViewIds.up_market_optional_handicap_time);
        handicapNameView = findViewById(ViewIds.up_market_optional_handicap_name);
        handicapSuggestView = findViewById(ViewIds.up_market_optional_handicap_suggest);

        RadioGroup radioGroup = (RadioGroup)findViewById(ViewIds.up_market_optional_group);
        // Checks only the tapped button and unchecks the rest, swapping each button's end drawable
        // to match.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for(int i = 0; i < group.getChildCount(); i++){
                    RadioButton rb = (RadioButton)group.getChildAt(i);
                    if(rb.getId() == checkedId){
                        rb.setChecked(true);
                        updateButtonDrawable(rb, true);
                    }else {
                        rb.setChecked(false);
                        updateButtonDrawable(rb, false);
                    }
                }
            }
        });

        // isHandicapEnabled returns true here, so the handicap layout is always made clickable
        // rather than hidden.
        if (isHandicapEnabled()) {
            findViewById(ViewIds.up_market_optional_handicap_layout).setOnClickListener(this);
        } else {
            findViewById(ViewIds.up_market_optional_handicap_layout).setVisibility(GONE);
        }

        statisticsContainer = (UPHSStatisticsContainer) findViewById(ViewIds.up_market_hs_statistics_container);

        // Runs before the paints and loaders are created; it only needs views, and any
        // requestIndexData it triggers returns early because started is still false.
        refreshIndexes();

        trendView.setLongClickEnabled(false);
        // Uses IndexTrendRender as the only render and passes an empty array of extra charts.
        trendView.setRenders(new IndexTrendRender(getContext(), trendView, 3), new BaseChart[0]);

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(getResources().getColor(CommonColors.up_common_divider_color));
        dividerPaint.setStyle(Paint.Style.STROKE);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(getResources().getColor(CommonColors.up_common_text_primary_color));
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This color is replaced before each value is drawn, since drawHandicap always passes a
        // color array for the value column.
        valuePaint.setColor(-702906);
        valuePaint.setTypeface(TypefaceUtil.getTypeface(getContext()));
        int textSize = getResources().getDimensionPixelSize(CommonDimens.up_common_index_view_text_size);
        labelPaint.setTextSize(textSize);
        valuePaint.setTextSize(textSize);

        indexDataLoader = new MarketClient(getContext());
        // Built after refreshIndexes, so requestHSStatistics and cancelHSStatistics check it for
        // null before use.
        hsStatisticsLoader = new PushScheduler(getContext(), 3000);
    }

    /**
     * Builds the index list from three parallel resource arrays (set codes, codes, names); set
     * code 2 reads the alternate arrays, every other value the default ones.
     */
    private List<MarketData> getIndexListBySetCode(){
            List<MarketData> indexList = null;
             if (indexSetCode == 2) {
                        indexList = MarketDataUtils.buildStocksWithIds(getResources().getIntArray(CommonArrays.up_common_hk_index_setCodes), getResources().getStringArray(CommonArrays.up_common_hk_index_codes), getResources().getStringArray(CommonArrays.up_common_hk_index_names),
                                5);
                    } else {
                        indexList = MarketDataUtils.buildStocksWithIds(getResources().getIntArray(CommonArrays.up_common_index_setCodes), getResources().getStringArray(CommonArrays.up_common_index_codes), getResources().getStringArray(CommonArrays.up_common_index_names),
                                5);
                    }
                 return indexList;
    }

    /**
     * Rebuilds the category buttons from the current index list, selects the remembered index for
     * the set code, and sizes the trend chart. Only the first three list entries get a button; any
     * further entries count toward name width but are not shown.
     */
    private void refreshIndexes(){
        // Clears old mappings first so buttons left over from another set code are hidden and not
        // clickable.
        resetCategoryButtons();
        List<MarketData> indexList = getIndexListBySetCode();
        int maxStrLen = 1;
        for(int i = 0; i < indexList.size(); i++){
            MarketData marketData = indexList.get(i);
            // Forces two decimal places on every listed index, which the side column uses when
            // formatting high and low.
            marketData.precise = 2;
            int len = 1;
            if(marketData.name != null){
                len = marketData.name.length();
            }

            // Tracks the longest name; any name longer than one character switches to the wider
            // category column below.
            maxStrLen = Math.max(maxStrLen, len);
            if(i == 0){
                RadioButton category1View = findViewById(ViewIds.up_market_optional_category_1);
                category1View.setText(marketData.name);
                category1View.setOnClickListener(this);
                category1View.setVisibility(VISIBLE);
                radioIndexMap.put(category1View, marketData);
            }else if(i == 1){
                RadioButton category2View = findViewById(ViewIds.up_market_optional_category_2);
                category2View.setText(marketData.name);
                category2View.setOnClickListener(this);
                category2View.setVisibility(VISIBLE);
                radioIndexMap.put(category2View, marketData);
            }else if(i == 2){
                RadioButton category3View = findViewById(ViewIds.up_market_optional_category_3);
                category3View.setText(marketData.name);
                category3View.setOnClickListener(this);
                category3View.setVisibility(VISIBLE);
                radioIndexMap.put(category3View, marketData);
            }
        }
        // Selects the index remembered for this set code; if it is not one of the listed entries,
        // no button is highlighted.
        setIndexData(getIndexForSetCode(indexSetCode));

        int indexHeight = getResources().getDimensionPixelSize(CommonDimens.up_common_index_height);
        int dataWidth = getResources().getDimensionPixelSize(CommonDimens.up_common_index_data_width);
        int categoryWidth = 0;
        if(maxStrLen > 1){
            categoryWidth = getResources().getDimensionPixelSize(CommonDimens.up_common_index_category_larger_width);
        }else{
            categoryWidth = getResources().getDimensionPixelSize(CommonDimens.up_common_index_category_width);
        }
        // The chart gets the screen width left after the data column and category column; for
        // example a 1080 px screen with a 300 px data column and a 200 px category column leaves
        // 580 px, at the configured index height.
        Rect renderRect = new Rect(0, 0, ScreenUtils.getScreenWidth(getContext()) - dataWidth - categoryWidth, indexHeight);
        trendView.setRenderRect(0, renderRect);
        trendView.setData(getIndexForSetCode(indexSetCode));
    }

    /**
     * Empties the button map and hides all three category buttons with no text and no click
     * listener.
     */
    private void resetCategoryButtons(){
        radioIndexMap.clear();

        TextView category1View = findViewById(ViewIds.up_market_optional_category_1);
        category1View.setText("");
        category1View.setOnClickListener(null);
        category1View.setVisibility(GONE);

        TextView category2View = findViewById(ViewIds.up_market_optional_category_2);
        category2View.setText("");
        category2View.setOnClickListener(null);
        category2View.setVisibility(GONE);

        TextView category3View = findViewById(ViewIds.up_market_optional_category_3);
        category3View.setText("");
        category3View.setOnClickListener(null);
        category3View.setVisibility(GONE);
    }

    public boolean isHandicapEnabled() {
        return true;
    }

    public void setCallback(IndexChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * Switching set codes rebuilds the buttons and may select a different remembered index, which
     * triggers a new request through setIndexData.
     */
    public void setIndexSetCode(int setCode) {
        this.indexSetCode = setCode;
        refreshIndexes();
    }

    /**
     * Cancels before updating hsStatisticsShown, because cancelHSStatistics only acts while the
     * flag is still true; reversing the order would leave a running request uncancelled.
     */
    public void setShowHSStatistics(boolean showHSStatistics) {
        if (!showHSStatistics) {
            cancelHSStatistics();
        }
        statisticsContainer.setVisibility(showHSStatistics ? VISIBLE : GONE);
        statisticsContainer.setOnClickListener(this);
        hsStatisticsShown = showHSStatistics;
    }

    public void setMoreViewVisibility(int moreViewVisibility) {
        statisticsContainer.setMoreViewVisibility(moreViewVisibility);
    }

    /**
     * Acts only on a real change: calls super first so the visibility check in requestIndexData
     * sees the new value, cancels both requests, then restarts them if started and now visible.
     */
    @Override
    public void setVisibility(int visibility) {
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            cancelDataRequest();
            cancelHSStatistics();
            if (started && visibility == VISIBLE) {
                requestIndexData();
                requestHSStatistics();
            }
        }
    }

    /**
     * Must be called for any data to load; requests made before it return early.
     */
    public void start() {
        started = true;
        requestIndexData();
        requestHSStatistics();
    }

    public void stop() {
        started = false;
        cancelDataRequest();
        cancelHSStatistics();
    }

    /**
     * Requests minute data for currentIndex and, once the first page arrives, merges it into
     * dataList, pushes it into the chart at slot 1 and then chains requestHandicapData. Responses
     * that are not the first page are ignored.
     */
    public void requestIndexData() {
        if (!started || getVisibility() != VISIBLE) {
            return;
        }
        if (currentIndex == null) {
            return;
        }

        // Resets the time and clears existing points, so the offset computed from dataList just
        // below starts at 0 for a fresh request.
        lastTime = 0;
        if (dataList != null) {
            dataList.clear();
        }

        StockSubscription subscription = new StockSubscription(currentIndex.setCode, currentIndex.code);
        subscription.setOffset(getLastDataIndex(dataList));
        if (lastTime > 0) {
            subscription.setExtra(formatDate(lastTime));
        }
        indexDataLoader.requestMinuteData(dataType, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle responseBundle) {
                if (!attached) {
                    return;
                }
                if (responseBundle.isFirstPage()) {
                    List<SampleSet> list = responseBundle.getSectorItems();
                    // Stores the new first trade date only when it is later than the old first
                    // one; parseDateToMillis returns 0 on failure, which the positive check
                    // filters out.
                    if (hasNewerData(dataList, list)) {
                        long t = parseDateToMillis(list.get(0).tradeDate);
                        if (t > 0) {
                            lastTime = t;
                        }
                    }
                    dataList = MarketDataUtils.mergeKlines(dataList, list, 1);
                    trendView.setMinuteDataAt(1, dataList);
                    // Tells the loader the new last sample index so following updates start from
                    // there.
                    indexDataLoader.updateOffset(dataType, getLastDataIndex(dataList));

                    requestHandicapData();
                }
            }
        });
    }

    /**
     * Subscribes for a single entry of type 0 and shows the first returned quote in the handicap
     * strip, or clears the strip when the list is null or empty. Failed pushes and pushes after
     * detach leave the strip unchanged.
     */
    private void requestHandicapData() {
        if (getContext() == null) {
            return;
        }
        StockSubscription subscription = new StockSubscription();
        subscription.setType(0);
        subscription.setWantNum(1);
        StockPushHelper.subscribeType2(getContext(), subscription, new ResultCallback() {
            @Override
            public void onResult(PushData2 pushData2) {
                if (attached && pushData2.isSuccess()) {
                    List<StockInfo2> list = pushData2.getQuotes();
                    if (list != null && !list.isEmpty()) {
                        updateHandicapView(list.get(0));
                    } else {
                        updateHandicapView(null);
                    }
                }
            }
        });
    }

    public void cancelDataRequest() {
        indexDataLoader.cancelAll(dataType);
    }

    /**
     * Makes index the current one: ignores null and the already current index, remembers it in the
     * static slot for indexSetCode, highlights its button, requests its minute data, clears the
     * chart and quote, and notifies the callback.
     */
    private void setIndexData(MarketData index) {
        if (index == null) {
            return;
        }
        boolean same = currentIndex != null && index.setCode == currentIndex.setCode && TextUtils.equals(index.code, currentIndex.code);
        if (same) {
            return;
        }
        currentIndex = index;
        if(indexSetCode == 2){
            hkGlobalIndex = currentIndex;
        }else {
            globalIndex = currentIndex;
        }

        // Walks every button so exactly the one mapped to the new index is selected with the
        // selected drawable and color, and the rest are reset.
        Iterator<Map.Entry<RadioButton, MarketData>> iterator = radioIndexMap.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<RadioButton, MarketData> entry = iterator.next();
            RadioButton tv = entry.getKey();

            MarketData marketData = entry.getValue();
            if (marketData.setCode == index.setCode && TextUtils.equals(marketData.code, index.code)) {
                tv.setSelected(true);
                updateButtonDrawable(tv, true);
                trendView.setData(index);
                tv.setTextColor(getContext().getResources().getColor(CommonColors.up_common_control_selected_color));
            } else {
                tv.setSelected(false);
                updateButtonDrawable(tv, false);
                tv.setTextColor(getContext().getResources().getColor(CommonColors.up_common_control_normal_color));
            }
        }


        requestIndexData();

        // Clears the old index's minute data and quote so the chart and side column do not show
        // stale values; the side column then shows dashes until setHqData supplies a matching
        // quote.
        trendView.setMinuteDataAt(1, (List<SampleSet>) null);
        hqData = null;
        invalidate();

        if (callback != null) {
            callback.onIndexChanged(index);
        }
    }

    /**
     * Parses a yyyyMMdd integer such as 20240105 into epoch milliseconds in the default time zone;
     * returns 0 when parsing fails.
     */
    private long parseDateToMillis(int date) {
        try {
            return dateFormat.parse(String.valueOf(date)).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public boolean isHSStatisticsShown() {
        return hsStatisticsShown;
    }

    /**
     * Requests the statistics push of type 12 under key 2 while the container is shown; each
     * response passes the end, start and count of the first block to the container and ignores
     * responses with no blocks.
     */
    public void requestHSStatistics() {
        if (hsStatisticsLoader == null || !isHSStatisticsShown()) {
            return;
        }
        StockSubscription subscription = new StockSubscription();
        subscription.setType(12);
        hsStatisticsLoader.request(2, subscription, new ResultCallback() {

            @Override
            public void onResult(PushData2 pushData2) {
                com.velrodor.common.market.model.MarketData header = pushData2.getHeader();
                if (header != null && header.blockList != null && !header.blockList.isEmpty()) {
                    com.velrodor.common.market.model.MarketData.RangeInfo range = header.blockList.get(0);
                    statisticsContainer.setStatistics(range.end, range.start, range.count);
                }
            }
        });
    }

    /**
     * Cancels key 2 only while statistics are shown, matching the condition in
     * requestHSStatistics.
     */
    public void cancelHSStatistics() {
        if (hsStatisticsLoader == null || !isHSStatisticsShown()) {
            return;
        }
        hsStatisticsLoader.cancel(2);
    }

    /**
     * Draws after the children so the lines and text sit on top: a top line across the width, a
     * vertical line at the data area's left edge and a horizontal line at its bottom, then the
     * side column text.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        int left = dataDrawView.getLeft();
        int top = 0;
        int bottom = dataDrawView.getBottom();
        canvas.drawLine(0, 0, getWidth(), 0, dividerPaint);
        canvas.drawLine(left, top, left, bottom, dividerPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);

        drawHandicap(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before the super call, so any callback that runs afterwards sees the detached
        // state and returns.
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Trend taps open the current index, handicap taps open the change page, and each category
     * button selects the index it maps to in radioIndexMap.
     */
    @Override
    public void onClick(View v) {
        Context context = getContext();
        int id = v.getId();
        if (id == ViewIds.up_market_optional_trend_view) {
            LoginHelper.navigateToStock(context, currentIndex.setCode, currentIndex.code);
        } else if (id == ViewIds.up_market_optional_handicap_layout) {
            LoginHelper.openPage(context, "change");
        } else if (id == ViewIds.up_market_optional_category_1) {
            setIndexData(radioIndexMap.get((RadioButton)v));
        } else if (id == ViewIds.up_market_optional_category_2) {
            setIndexData(radioIndexMap.get((RadioButton)v));
        } else if (id == ViewIds.up_market_optional_category_3) {
            setIndexData(radioIndexMap.get((RadioButton)v));
        }
    }

    /**
     * Puts the selected or unselected segment drawable in the end (right) slot; bounds are set
     * from its minimum size because setCompoundDrawables draws with the bounds already on the
     * drawable.
     */
    public void updateButtonDrawable(RadioButton rb, boolean ischecked) {
        if (ischecked) {
            Drawable leftDrawable = getResources().getDrawable(CommonDrawables.up_common_segment_sharp);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            rb.setCompoundDrawables(null, null, leftDrawable, null);
        } else {
            Drawable leftDrawable = getResources().getDrawable(CommonDrawables.up_common_segment_white_shape);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            rb.setCompoundDrawables(null, null, leftDrawable, null);
        }
    }

    /**
     * Draws six label rows and six value rows inside the data view's padded area, each row one
     * sixth of its height. For each row the baseline is half a row minus (descent + ascent) / 2,
     * which centers the text; for example a 240 px area gives 40 px rows, and ascent -16 with
     * descent 4 gives a first baseline of 20 + 6 = 26.
     */
    private void drawHandicap(Canvas canvas) {
        Context context = getContext();
        Resources resources = getResources();

        int left = dataDrawView.getLeft() + dataDrawView.getPaddingLeft();
        int top = dataDrawView.getTop() + dataDrawView.getPaddingTop();
        int bottom = dataDrawView.getBottom() - dataDrawView.getPaddingBottom();
        float labelHeight = bottom - top;
        float labelInterval = labelHeight / 6f;
        // Saves so the translate to the data area's top left is undone by restoreToCount at the
        // end.
        int saveCount = canvas.getSaveCount();
        canvas.save();
        canvas.translate(left, top);

        String unknownStr = "--";
        labels[0] = resources.getString(CommonStrings.up_common_index_high);
        labels[1] = resources.getString(CommonStrings.up_common_index_low);
        labels[2] = resources.getString(CommonStrings.up_common_index_sum);
        labels[3] = resources.getString(CommonStrings.up_common_index_rise);
        labels[4] = resources.getString(CommonStrings.up_common_index_equal);
        labels[5] = resources.getString(CommonStrings.up_common_index_fall);

        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float baseline = (labelInterval / 2) - ((metrics.descent + metrics.ascent) / 2);

        labelPositions[0] = baseline;
        labelPositions[1] = labelInterval + baseline;
        labelPositions[2] = labelInterval * 2 + baseline;
        labelPositions[3] = labelInterval * 3 + baseline;
        labelPositions[4] = labelInterval * 4 + baseline;
        labelPositions[5] = labelInterval * 5 + baseline;
        // Labels are drawn at x 0 with labelPaint and no color array, so they keep the paint's
        // primary text color.
        drawTextColumn(canvas, labels, null, 0, labelPositions, labelPaint);

        int colorRise  = ColorHelper.getRiseColor(context);
        int colorEqual = resources.getColor(CommonColors.up_common_text_primary_color);
        int colorFall  = ColorHelper.getFallColor(context);

        MarketData hqData = this.hqData;
        // With no quote, every row shows "--" in the colors the rows use when a quote is present;
        // high and low take the rise and fall colors as placeholders.
        if (hqData == null) {
            labels[0] = unknownStr;
            labels[1] = unknownStr;
            labels[2] = unknownStr;
            labels[3] = unknownStr;
            labels[4] = unknownStr;
            labels[5] = unknownStr;
            labelColors[0] = colorRise;
            labelColors[1] = colorFall;
            labelColors[2] = colorEqual;
            labelColors[3] = colorRise;
            labelColors[4] = colorEqual;
            labelColors[5] = colorFall;
        } else {
            labels[0] = ColorHelper.formatOrDash(hqData.highPrice, hqData.precise);
            labels[1] = ColorHelper.formatOrDash(hqData.lowPrice, hqData.precise);
            // A zero turnover shows a dash instead of a formatted amount.
            labels[2] = !NumberUtils.isZero(new double[]{hqData.turnover}) ? TextFormatUtils.formatAmount(hqData.turnover) : unknownStr;
            labels[3] = ColorHelper.formatOrDash(hqData.upCount, 0);
            labels[4] = ColorHelper.formatOrDash(hqData.equalCount, 0);
            labels[5] = ColorHelper.formatOrDash(hqData.downCount, 0);
            // High and low are colored by comparison with the previous close; the count rows keep
            // fixed rise, equal and fall colors.
            labelColors[0] = ColorHelper.getColorForValue(context, hqData.highPrice, hqData.preClosePrice);
            labelColors[1] = ColorHelper.getColorForValue(context, hqData.lowPrice, hqData.preClosePrice);
            labelColors[2] = colorEqual;
            labelColors[3] = colorRise;
            labelColors[4] = colorEqual;
            labelColors[5] = colorFall;
        }

        Paint.FontMetrics valueMetrics = valuePaint.getFontMetrics();
        // Recomputed with valuePaint because the value font can differ from the label font.
        float valueBaseline = (labelInterval / 2) - ((valueMetrics.descent + valueMetrics.ascent) / 2);
        String maxText = resources.getString(CommonStrings.up_common_index_high);
        Rect bounds = new Rect();
        labelPaint.getTextBounds(maxText, 0, maxText.length(), bounds);
        // Values start right of the width of the high label text plus a margin, measured with
        // labelPaint so they clear the label column.
        int valueLeft = bounds.width() + resources.getDimensionPixelSize(CommonDimens.up_common_index_data_margin);
        labelPositions[0] = valueBaseline;
        labelPositions[1] = labelInterval + valueBaseline;
        labelPositions[2] = labelInterval * 2 + valueBaseline;
        labelPositions[3] = labelInterval * 3 + valueBaseline;
        labelPositions[4] = labelInterval * 4 + valueBaseline;
        labelPositions[5] = labelInterval * 5 + valueBaseline;
        drawTextColumn(canvas, labels, labelColors, valueLeft, labelPositions, valuePaint);

        canvas.restoreToCount(saveCount);
    }

    /**
     * Draws each string at the same x and its own baseline; a null color array keeps the paint's
     * current color, otherwise each row sets its color first, which leaves the paint holding the
     * last row's color.
     */
    private void drawTextColumn(Canvas canvas, String[] values, int[] colors, int left, float[] positions, Paint p) {
        for (int i = 0; i < values.length; i++) {
            if (colors != null) {
                p.setColor(colors[i]);
            }
            canvas.drawText(values[i], left, positions[i], p);
        }
    }

    /**
     * Turns epoch milliseconds into a yyyyMMdd integer such as 20240105, the reverse of
     * parseDateToMillis; returns 0 if the formatted text is not a number.
     */
    private int formatDate(long time) {
        try {
            return Integer.parseInt(dateFormat.format(new Date(time)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True only when both lists are non-empty and the new list's first trade date is later than
     * the old one's.
     */
    private boolean hasNewerData(List<SampleSet> oldData, List<SampleSet> newData) {
        return oldData != null && !oldData.isEmpty() && newData != null && !newData.isEmpty() && oldData.get(0).tradeDate < newData.get(0).tradeDate;
    }

    /**
     * Returns the index of the last sample in the last set, or 0 when the list, the last set's
     * items or that array is empty; for example a last set of 241 samples gives 240.
     */
    private int getLastDataIndex(List<SampleSet> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            SampleSet set = dataList.get(dataList.size() - 1);
            SampleSet.Sample[] samples = set.items;
            if (samples == null || samples.length == 0) {
                return 0;
            }
            return samples.length - 1;
        }
        return 0;
    }

    /**
     * Fills the time, name and suggestion texts from the quote, or clears all three when it is
     * null.
     */
    private void updateHandicapView(StockInfo2 quoteHq) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (quoteHq != null) {
            handicapTimeView.setText(formatTime(quoteHq.type));
            handicapNameView.setText(quoteHq.name);
            setChangeType(context, handicapSuggestView, quoteHq.status);
        } else {
            handicapTimeView.setText(null);
            handicapNameView.setText(null);
            handicapSuggestView.setText(null);
        }
    }

    // Drops the last two digits and formats the rest as HH:MM
    private String formatTime(int time) {
        // For example 93015 becomes 930, is padded to 0930 and gets a colon after two digits,
        // giving 09:30; values with more than four digits after the division are not padded.
        StringBuilder sb = new StringBuilder(5);
        int hour = time / 100;
        sb.append(hour);
        int zeros = 4 - sb.length();
        for (int i = 0; i < zeros; i++) {
            sb.insert(0, "0");
        }
        sb.insert(2, ":");
        return sb.toString();
    }

    /**
     * Change types 3 and 4 get their texts in the rise color, 5 its text in the fall color, and
     * any other value clears the text and uses the equal color.
     */
    private void setChangeType(Context context, TextView view, int changeType) {
        if (changeType == 3) {
            view.setText(CommonStrings.up_market_subject_change_type_rapidly_up);
            view.setTextColor(ContextCompat.getColor(context, CommonColors.up_common_rise_color));
        } else if(changeType == 4) {
            view.setText(CommonStrings.up_market_subject_change_type_quickly_backup);
            view.setTextColor(ContextCompat.getColor(context, CommonColors.up_common_rise_color));
        } else if(changeType == 5) {
            view.setText(CommonStrings.up_market_subject_change_type_quickly_down);
            view.setTextColor(ContextCompat.getColor(context, CommonColors.up_common_fall_color));
        } else {
            view.setText(null);
            view.setTextColor(ContextCompat.getColor(context, CommonColors.up_common_equal_color));
        }
    }

    /**
     * Returns the static index remembered for the set code, creating it on first use; both slots
     * default to the same identity, set code 1 with code 000001, a one-character name and two
     * decimal places. Never returns null.
     */
    public static MarketData getIndexForSetCode(int setCode){
        MarketData idx = null;
        if(setCode == 2){
            if (hkGlobalIndex == null) {
                hkGlobalIndex = new MarketData();
                hkGlobalIndex.setIdentity(1, "000001");
                hkGlobalIndex.name = "\u6caa";
                hkGlobalIndex.precise = 2;
            }
            idx = hkGlobalIndex;
        }else {
            if (globalIndex == null) {
                globalIndex = new MarketData();
                globalIndex.setIdentity(1, "000001");
                globalIndex.name = "\u6caa";
                globalIndex.precise = 2;
            }
            idx = globalIndex;
        }

        return idx;
    }

}
