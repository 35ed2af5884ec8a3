/*
 * Shows the stored search history as a list of stocks. Each row has a category tag, a name, a code
 * and a button to add the stock to or remove it from the watchlist. The history is reloaded
 * through the SearchManager each time the base class starts a refresh. The RecyclerView and
 * adapter are created on the first non-empty result and then reused. Each history string is parsed
 * into MarketData while its row is bound; row taps go to the host callback, and the add/remove
 * buttons call OptionalFacade, with AddOptionalClickListener and its callbacks updating the same
 * view holder.
 */
package com.velrodor.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.base2.ui.widget.UPStateImageView;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.common.widget.UPMarketTextView;
import com.velrodor.market.api.MarketData;
import com.velrodor.user.api.IntCallback;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.search.manager.OnSearchCompleteListener;
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.manager.UPSearchRequest;
import com.velrodor.search.util.SearchUtils;
import com.velrodor.search.view.SearchBaseViewHolder;

import java.util.List;

/**
 * 搜索历史Fragment
 */
public class SearchEmptyFragment extends SearchBaseFragment implements View.OnClickListener {
    private List<MarketData> mMarketDataList;
    private RecyclerView mRecyclerView;
    private SearchEmptyAdapter mAdapter;
    /**
     * Container that receives the RecyclerView when it is first created.
     */
    private FrameLayout mHistoryView;
    private View mHistoryContent;
    private View mEmptyView;

    // 搜索历史个数
    private final static int HISTORY_SEARCH_DATA_LENGTH = 4;

    /**
     * The callback must be set before the fragment is shown, because getManager() returns null
     * without it and initView and loadHistory call into it directly.
     */
    static SearchEmptyFragment instance(SearchCallback callback) {
        SearchEmptyFragment fragment = new SearchEmptyFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return SearchLayoutRes.up_search_empty_fragment;
    }

    @Override
    public void initView(View rootView) {
        mHistoryContent = rootView.findViewById(ResourceIds.up_search_history_content);
        mHistoryView = (FrameLayout) rootView.findViewById(ResourceIds.up_search_history_recycler_view);
        mEmptyView = rootView.findViewById(ResourceIds.up_search_history_empty_view);
        rootView.findViewById(ResourceIds.up_search_history_clear).setOnClickListener(this);

        // A flag in the "searchFirstFlag" preferences file clears the history once on the first
        // run. While the key is absent it reads -1, and it is written as 0 only after the clear
        // completes, so a clear that never reports back is tried again on a later initView.
        final SharedPreferences sharedPrefs = getContext().getSharedPreferences("searchFirstFlag", Context.MODE_PRIVATE);
        int flag = sharedPrefs.getInt("searchFirstFlag", -1);
        if (flag == -1) {
            getManager().clearHistory(new OnSearchCompleteListener() {
                @Override
                public void onSearchComplete(UPSearchRequest request, SearchResult result) {
                    SharedPreferences.Editor editor = sharedPrefs.edit();
                    editor.putInt("searchFirstFlag", 0);
                    editor.commit();

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ResourceIds.up_search_history_clear) {
            clearHistory();
        }
    }

    private void clearHistory() {
        getManager().clearHistory(new OnSearchCompleteListener() {
            @Override
            public void onSearchComplete(UPSearchRequest request, SearchResult result) {
                // Passing null sends the view to its empty branch.
                updateHistoryView(null);
            }
        });
    }

    private void loadHistory() {
        getManager().requestHistory(new OnSearchCompleteListener() {
            @Override
            public void onSearchComplete(UPSearchRequest request, SearchResult result) {
                // result.words holds the stored history strings, each later parsed by
                // SearchUtils.parseKey.
                updateHistoryView(result.words);
            }
        });
    }

    @Override
    public void startRefreshData(int refreshMode) {
        // Every refresh mode reloads the full history; there is nothing to stop, so
        // stopRefreshData is empty.
        loadHistory();
    }

    @Override
    public void stopRefreshData() {

    }

    /**
     * 刷新搜索股票历史信息
     */
    private void updateHistoryView(List<String> wordList) {
        // The manager may answer after the fragment is detached; without this check, getContext()
        // and getResources() below would fail.
        if (!isAdded()) {
            return;
        }
        if (wordList != null && !wordList.isEmpty()) {
            mHistoryContent.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // The list is built on the first non-empty history only; later updates just swap the
            // adapter's data.
            if (mRecyclerView == null) {
                mRecyclerView = new RecyclerView(getContext());
                UPDividerItemDecoration dividerDecoration = new UPDividerItemDecoration(getContext());
                dividerDecoration.setDividerColor(getResources().getColor(SearchColorRes.up_common_divider_color));
                dividerDecoration.setDividerHeight(1);
                mRecyclerView.addItemDecoration(dividerDecoration);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mAdapter = new SearchEmptyAdapter();
                mAdapter.setOnItemClickLitener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, MarketData marketData) {

                        // Row taps are forwarded to the host callback and are skipped when no
                        // callback was set.
                        SearchBaseViewHolder.Callback callback = mCallback;
                        if (callback != null) {
                            callback.onStockItemClick(marketData);
                        }

                    }
                });

                mRecyclerView.setAdapter(mAdapter);
                mHistoryView.addView(mRecyclerView);
            }
            mAdapter.setDataList(wordList);
            mAdapter.notifyDataSetChanged();
        } else {
            mHistoryContent.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds history strings to stock rows. updateHistoryView sets the data list, and it must be
     * non-null before the RecyclerView asks for the item count.
     */
    class SearchEmptyAdapter extends RecyclerView.Adapter<SearchEmptyAdapter.MyViewHolder> {

        private List<String> mDataList;

        /**
         * Holds one row's views; the listeners and callbacks bound to this holder toggle its add
         * and remove buttons.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            UPMarketTextView mStockCode;
            TextView mStockName;
            TextView mStockCategory;
            UPStateImageView mAddOptionalBtn;
            UPStateImageView mRemoveOptionalBtn;

            public MyViewHolder(View itemView) {
                super(itemView);
                mStockCode = (UPMarketTextView) itemView.findViewById(ResourceIds.up_search_list_stock_item_code);
                mStockName = itemView.findViewById(ResourceIds.up_search_list_stock_item_name);
                mStockCategory = itemView.findViewById(ResourceIds.up_search_list_stock_item_category);
                mAddOptionalBtn = itemView.findViewById(ResourceIds.up_search_list_stock_item_add_optional);
                mRemoveOptionalBtn = itemView.findViewById(ResourceIds.up_search_list_stock_item_remove_optional);
            }
        }

        /**
         * Rebuilds a name from an underscore-split key. The key needs more than four parts, and
         * the parts from index 2 up to the one before last are joined with underscores: a, b, c,
         * d, e, f gives c_d_e, and a, b, c, d, e gives c_d.
         */
        private String getHisName(String[] split) {
            if (split.length <= 4) {
                return "";
            }
            StringBuilder stringBuilder = new StringBuilder(split[2]);
            for (int i = 3; i < split.length - 1; i++) {
                stringBuilder.append("_");
                stringBuilder.append(split[i]);
            }
            return stringBuilder.toString();
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        public void setDataList(List<String> dataList) {
            this.mDataList = dataList;
        }

        private ItemClickListener mOnItemClickLitener;

        public void setOnItemClickLitener(ItemClickListener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            try {
                // Each entry is a history key string; parseKey turns it into the market id, code,
                // name and category fields used below.
                String str = mDataList.get(position);
                MarketData base = SearchUtils.parseKey(str, getContext());
                final int mode = base.marketId;
                final String code = base.symbol2;
                final String name = base.name;
                final int flag = base.category;
                final int dayLevel = base.subCategory;
                // flag and dayLevel are the parsed category and sub-category; together with the
                // market id they choose the tag's text, color and background.
                final String category = StockDisplayUtils.getCategoryName(getContext(), mode, flag, dayLevel);
                int colorId = StockDisplayUtils.getStockTypeColor(getContext(), flag, mode, dayLevel);
                int bgShape = StockDisplayUtils.getStockTypeBgShape(flag, mode, dayLevel);
                // An empty category name makes the tag INVISIBLE rather than GONE, so it keeps its
                // space in the layout.
                if (!TextUtils.isEmpty(category)) {
                    holder.mStockCategory.setText(category);
                    holder.mStockCategory.setTextColor(colorId);
                    holder.mStockCategory.setBackgroundResource(bgShape);
                    holder.mStockCategory.setVisibility(View.VISIBLE);
                } else {
                    holder.mStockCategory.setVisibility(View.INVISIBLE);
                }
                // The name's width is measured with spaces removed, using a new Paint at its
                // default text size rather than the view's, and compared with two thresholds.
                // Wider than the max picks the minimum size, wider than normal picks the smaller
                // size, and otherwise the default size is used.
                String trimName = name.trim().replace(" ", "");
                Paint p = new Paint();
                float textWidth = p.measureText(trimName);
                float defNormalSize = getContext().getResources().getDimension(SearchDimenRes.up_search_font_pixel_normal);
                float defMaxSize = getContext().getResources().getDimension(SearchDimenRes.up_search_font_pixel_max);
                if (textWidth > defMaxSize) {
                    // 设置最小字号
                    holder.mStockName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(SearchDimenRes.up_search_name_text_size_min));
                } else if (textWidth > defNormalSize) {
                    // 设置较小字号
                    holder.mStockName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(SearchDimenRes.up_search_name_text_size_normal));
                } else {
                    // 设置为默认大小
                    holder.mStockName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(SearchDimenRes.up_search_name_text_size_default));
                }
                holder.mStockName.setText(name);
                holder.mStockCode.setText(code);

                // Exactly one of the two buttons is shown, chosen from OptionalFacade's current
                // contents for this market id and code.
                boolean containOptional = OptionalFacade.containsOptionalIn(getContext(), mode, code, 0);
                if (containOptional) {
                    holder.mAddOptionalBtn.setVisibility(View.GONE);
                    holder.mRemoveOptionalBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.mRemoveOptionalBtn.setVisibility(View.GONE);
                    holder.mAddOptionalBtn.setVisibility(View.VISIBLE);
                }
                //删除自选股票
                holder.mRemoveOptionalBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Result 0 swaps the buttons back to add; -1 picks the failure text, and
                        // every other code picks the exit text.
                        OptionalFacade.deleteGroup(getContext(), mode, code, new IntCallback() {
                            @Override
                            public void onCode(int result) {
                                int removeOptionalStringRes = SearchStringRes.up_search_remove_optional_success;
                                if (result == 0) {
                                    holder.mRemoveOptionalBtn.setVisibility(View.GONE);
                                    holder.mAddOptionalBtn.setVisibility(View.VISIBLE);
                                    notifyDataSetChanged();
                                } else if (result == -1) {
                                    removeOptionalStringRes = SearchStringRes.up_search_remove_optional_failed;
                                } else {
                                    removeOptionalStringRes = SearchStringRes.up_search_remove_optional_exit;
                                }
                                // With no context after detaching, the toast is skipped, and so is
                                // the trailing refresh.
                                if (getContext() == null) {
                                    return;
                                }
                                ToastMaker.makeText(getContext(), removeOptionalStringRes, Toast.LENGTH_SHORT).show();
                                notifyDataSetChanged();
                            }
                        });
                    }
                });

                // A new listener is built on every bind, so it carries this row's current mode,
                // code, name and holder.
                holder.mAddOptionalBtn.setOnClickListener(new AddOptionalClickListener(
                        this, SearchEmptyFragment.this, mode, code, name, holder));
                if (mOnItemClickLitener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The clicked stock is passed on as a new MarketData that holds the
                            // name, market id, code and category.
                            MarketData marketData = new MarketData();
                            marketData.name = name;
                            marketData.marketId = mode;
                            marketData.symbol2 = code;
                            marketData.category = flag;

                            mOnItemClickLitener.onItemClick(holder.itemView, marketData);
                        }
                    });
                }

            } catch (Exception e) {
                // Any exception while parsing or binding, such as from a malformed history string,
                // clears all stored history; the clear's callback then hides the list through
                // updateHistoryView(null).
                clearHistory();
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without attaching, because RecyclerView adds the row itself.
            View view = LayoutInflater.from(getContext()).inflate(SearchLayoutRes.up_search_list_stock_item, parent, false);
            return new MyViewHolder(view);
        }
    }

    /**
     * Receives row taps with the tapped row view and the stock built from its history entry.
     */
    interface ItemClickListener {
        void onItemClick(View view, MarketData marketData);
    }
}
