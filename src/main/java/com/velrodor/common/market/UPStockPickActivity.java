/*
 * Search screen where the user types a keyword on a custom keyboard, the matching stocks are
 * listed, and tapping a row returns that stock to the caller. Each text change goes to
 * afterTextChanged, which posts a delayed MSG_SEARCH to mSearchHandler. handleMessage runs
 * StockSorter.loadSortedAsync with the caller's filter, and its callback posts MSG_SEARCH_RESULT
 * back to the same handler. A result is shown only if its keyword still matches the input. The
 * Adapter binds each MarketData, highlights the matched part of its code or name, and sends row
 * clicks back to onClick through the view tag.
 */
package com.velrodor.common.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.common.CommonColors;
import com.velrodor.common.CommonDimens;
import com.velrodor.common.CommonLayouts;
import com.velrodor.common.CommonStrings;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.ViewIds;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.StockSorter;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.market.api.MarketData;

import java.util.ArrayList;
import java.util.List;

/**
 *  股票选择搜索界面
 */
public class UPStockPickActivity extends UPBaseActivity implements Handler.Callback, View.OnClickListener, TextWatcher {

    /**
     * MSG_SEARCH carries the keyword string; MSG_SEARCH_RESULT carries a SearchResult. Both travel
     * through mSearchHandler.
     */
    private static final int MSG_SEARCH = 1000;
    private static final int MSG_SEARCH_RESULT = 2000;

    private KeyboardManager mKeyboardManager;
    private Handler mSearchHandler;

    private EditText mSearchInput;
    private View mBackToStockKeyboard;
    private RecyclerView mResultRecyclerView;
    private ImageView mSearchInputClearIcon;

    private Adapter mAdapter;
    private UPEmptyView mEmptyView;
    private String mFilter;
    /**
     * Set in onDestroy so that the keyboard runnable posted in onCreate does nothing if it runs
     * after the screen is gone.
     */
    private boolean mIsDestroyed = false;


    /**
     * Hides the custom keyboard as soon as the user starts dragging the result list, so more rows
     * become visible.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                mKeyboardManager.hideKeyboard();
            }
        }
    };

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SEARCH: {
                final String keyword = (String) msg.obj;
                // The callback never touches views itself; it posts to mSearchHandler, so the list
                // update runs on the looper that created the handler in onCreate.
                StockSorter.loadSortedAsync(getApplication(), keyword, mFilter, new StockSorter.StockListCallback() {
                    @Override
                    public void onResult(List<MarketData> stockList) {
                        SearchResult result = new SearchResult();
                        result.keyword = keyword;
                        result.items = stockList;

                        mSearchHandler.obtainMessage(MSG_SEARCH_RESULT, result).sendToTarget();
                    }
                });
            }
            break;
            case MSG_SEARCH_RESULT: {
                SearchResult sr = (SearchResult)msg.obj;
                // Drops stale responses. For example, the user searches "60" and then types "600";
                // when the "60" result arrives, "60" does not equal "600", so it is ignored.
                if (TextUtils.equals(sr.keyword, mSearchInput.getText())) {
                    // A null list means nothing matched: the list is cleared and the empty view
                    // shows the "no result" text.
                    if (sr.items == null){
                        mEmptyView.setVisibility(View.VISIBLE);
                        mAdapter.setItems(sr.items);
                        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData,
                                getString(CommonStrings.up_common_stock_pick_search_empty));
                    } else {
                        mAdapter.setItems(sr.items);
                        mEmptyView.setVisibility(View.GONE);
                    }
                }
            }
            break;
        }
        // Every message is reported as handled, including codes other than the two above.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The keyboard manager gets the first chance to consume Back, for example to close the
        // keyboard, before the activity finishes.
        if (!mKeyboardManager.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.up_common_stock_pick_cancel_btn) {
            finish();
        } else if (v.getId() == ViewIds.up_common_stock_pick_input) {
            if (!mKeyboardManager.isKeyboardShown()) {
                mKeyboardManager.showKeyboard(3);
            }
        } else if (v.getId() == ViewIds.up_common_stock_pick_input_clear) {
            // Clearing the text fires afterTextChanged, which cancels any pending search and
            // empties the list.
            mSearchInput.getText().clear();
            // 清除输入框内容时候隐藏UPEmptyView
            mEmptyView.setVisibility(View.GONE);
        } else if(v.getId() == ViewIds.up_cancel_btn1){
            finish();
        } else {
            // Any other clicked view is treated as a result row; onBindViewHolder stores the row's
            // MarketData as its tag.
            MarketData data = (MarketData) v.getTag();
            if (data != null && data instanceof MarketData) {

                // A one-element list under "result" is what StockPickBuilder.getResult reads back.
                ArrayList<MarketData> result = new ArrayList<>(1);
                result.add(data);
                Intent intent = new Intent();
                intent.putExtra("result", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public int statusBarColorWhenCreate() {
        return Color.WHITE;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE. The fullscreen flag is set
        // before super.onCreate so that it is in place before any content is attached.
        final boolean landscape = getResources().getConfiguration().orientation == 2;
        if (landscape) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);

        ActivityUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, CommonColors.up_common_content_bg_color));
        setContentView(CommonLayouts.up_common_stock_pick_activity);

        Intent intent = getIntent();
        if (intent != null) {
            // The filter is passed unchanged to every search in handleMessage.
            mFilter = intent.getStringExtra("filter");
        }

        mKeyboardManager = new KeyboardManager(this, getWindow());
        // The handler uses this activity as its callback, and it is bound to the looper of the
        // thread running onCreate.
        mSearchHandler = new Handler(this);
        mAdapter = new Adapter();

        findViewById(ViewIds.up_common_stock_pick_cancel_btn).setOnClickListener(this);
        mSearchInput = findViewById(ViewIds.up_common_stock_pick_input);
        mSearchInputClearIcon = findViewById(ViewIds.up_common_stock_pick_input_clear);
        mResultRecyclerView = findViewById(ViewIds.up_common_stock_pick_search_result);
        mBackToStockKeyboard = findViewById(ViewIds.up_common_stock_pick_back_to_stock_keyboard);
        this.findViewById(ViewIds.up_cancel_btn1).setOnClickListener(this);

        mSearchInput.setOnClickListener(this);
        mSearchInput.addTextChangedListener(this);
        mSearchInputClearIcon.setOnClickListener(this);

        int paddingLeftRight = getResources().getDimensionPixelOffset(CommonDimens.up_common_item_padding_left);
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The filter returns true for every position, so every row gets a divider, inset by the
        // item padding on both sides.
        mResultRecyclerView.addItemDecoration(new UPDividerItemDecoration(this, 1, paddingLeftRight, paddingLeftRight, new UPDividerItemDecoration.ItemDecorationFilter() {
            @Override
            public boolean shouldDecorate(int position) {
                return true;
            }
        }));
        mResultRecyclerView.setAdapter(mAdapter);
        mResultRecyclerView.addOnScrollListener(mScrollListener);

        mKeyboardManager.attach(mBackToStockKeyboard);
        mKeyboardManager.attach(mSearchInput);

        // Posting delays opening the keyboard until the input view has been laid out.
        mSearchInput.post(new Runnable() {
            @Override
            public void run() {
                if (!mIsDestroyed) {
                    mKeyboardManager.showKeyboard(3);
                }
            }
        });

        // Looked up last, which works because mEmptyView is used only from handler messages and
        // clicks, and those come after onCreate.
        mEmptyView = findViewById(ViewIds.up_search_pick_result_empty_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        // Drops any queued search or result message so that none is processed after destruction.
        mSearchHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This debounces typing. Typing "6", "60" and "600" less than 300 ms apart runs only one
        // search, for "600", 300 ms after the last key.
        mSearchHandler.removeMessages(MSG_SEARCH);
        if (TextUtils.isEmpty(s)) {
            mSearchInputClearIcon.setVisibility(View.GONE);

            // Empty input clears the list at once, without searching.
            mAdapter.setItems(null);
        } else {
            mSearchInputClearIcon.setVisibility(View.VISIBLE);

            Message msg = mSearchHandler.obtainMessage(MSG_SEARCH, s.toString());
            mSearchHandler.sendMessageDelayed(msg, 300);
        }
    }

    /**
     * Pairs a response with the keyword that produced it so that handleMessage can tell stale
     * responses apart.
     */
    class SearchResult {
        String keyword;
        List<MarketData> items;
    }

    class Adapter extends RecyclerView.Adapter<ViewHolder> {
        private List<MarketData> mItems;

        /**
         * Replaces the whole list and redraws every row; null shows zero rows.
         */
        public void setItems(List<MarketData> items) {
            mItems = items;
            notifyDataSetChanged();
        }

        public int getItemCount() {
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MarketData item = mItems.get(position);
            MarketData.StockStatus stockStatus = item.statusInfo;

            // statusInfo marks the matched range. Type 0 colors it in the code (symbol2); any
            // other type colors it in the name. end is inclusive, hence +1: start 0 and end 2
            // color characters 0 to 2.
            if(stockStatus != null) {
                if (stockStatus.type == 0){
                    SpannableString codeSp = new SpannableString(item.symbol2);
                    codeSp.setSpan(new ForegroundColorSpan(getResources().getColor(CommonColors.up_common_text_href_color)), stockStatus.start, stockStatus.end +1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.codeView.setText(codeSp);
                    holder.nameView.setText(item.name);
                } else {
                    holder.codeView.setText(item.symbol2);
                    SpannableString nameSp = new SpannableString(item.name);
                    nameSp.setSpan(new ForegroundColorSpan(getResources().getColor(CommonColors.up_common_text_href_color)), stockStatus.start, stockStatus.end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.nameView.setText(nameSp);
                }
            } else {
                holder.nameView.setText(item.name);
                holder.codeView.setText(item.symbol2);
            }
            // The category badge is shown only when StockDisplayUtils gives a non-empty name;
            // otherwise the view is hidden, so a recycled row does not keep an old badge.
            String category = StockDisplayUtils.getCategoryName(UPStockPickActivity.this, item.marketId, item.category, item.subCategory);
            int stockTypeColor = StockDisplayUtils.getStockTypeColor(UPStockPickActivity.this, item.category, item.marketId, item.subCategory);
            int typeBgShape = StockDisplayUtils.getStockTypeBgShape(item.category, item.marketId, item.subCategory);
            if (!TextUtils.isEmpty(category)) {

                holder.categoryView.setText(category);
                holder.categoryView.setBackgroundResource(typeBgShape);
                holder.categoryView.setTextColor(stockTypeColor);
                holder.categoryView.setVisibility(View.VISIBLE);

            } else {
                holder.categoryView.setVisibility(View.GONE);
            }
            // The tag and the listener together let onClick's last branch return this row's stock.
            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(UPStockPickActivity.this);

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot set to false, because RecyclerView adds the view to the
            // list itself.
            View itemView = LayoutInflater.from(UPStockPickActivity.this).inflate(CommonLayouts.up_common_stock_pick_result_item, parent, false);
            return new ViewHolder(itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryView;
        TextView nameView;
        TextView codeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            categoryView = itemView.findViewById(ViewIds.up_common_stock_pick_result_item_category);
            nameView = itemView.findViewById(ViewIds.up_common_stock_pick_result_item_name);
            codeView = itemView.findViewById(ViewIds.up_common_stock_pick_result_item_code);
        }
    }
}
