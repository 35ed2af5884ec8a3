/*
 * Dialog that lets the user pick one stock from a three-column grid with two tabs. Tab 0's list is
 * built in the constructor from resource arrays, and tab 1's list arrives later through
 * setSubjectList. Both lists live in dataLists, keyed by tab index. refreshTabs toggles the tab
 * indicators and the empty view, then hands the current tab's list to the adapter. Tapping a cell
 * stores the selection, reports it to the listener and dismisses the dialog, while the search
 * button only forwards to the listener. The adapter and tab views are created in onCreate, so
 * refreshTabs and setDataList depend on it having run.
 */
package com.velrodor.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.StyleRes;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.api.MarketData;

import java.util.ArrayList;
import java.util.List;

public class MarketStockMaskChooseDialog extends Dialog implements View.OnClickListener{
    /**
     * Slot 0 holds the views with the index ids and slot 1 the subject ids; both arrays are filled
     * in onCreate and read by currentTab.
     */
    private TextView[] tabTexts = new TextView[2];
    private View[] tabLines = new View[2];
    private View emptyView;

    /**
     * Key 0 is filled in the constructor and key 1 only by setSubjectList, so get(1) returns null
     * until then.
     */
    private SparseArray<List<MarketData>> dataLists = new SparseArray<>(2);
    private int currentTab = 0;
    private ChooseAdapter adapter;
    private OnChooseListener listener;

    /**
     * Read by the adapter at bind time to highlight the matching cell. setSelectedStock only
     * stores it, so the highlight appears on the next rebind, such as the notifyDataSetChanged in
     * show.
     */
    private MarketData selectedStock;
    /**
     * Set by any call to setSubjectList, even with a null or empty list, so isSubjectPending turns
     * false after the first delivery whatever it held.
     */
    private boolean subjectLoaded;

    public MarketStockMaskChooseDialog(Context context, OnChooseListener listener) {
        super(context, StyleRes.UPCommonDialogStyle);
        // The tab-0 list is built from three parallel resource arrays: set codes, codes and names.
        dataLists.put(0, MarketDataUtils.buildStocksWithIds(context.getResources().getIntArray(MarketResourceIds.up_market_mask_index_setCodes),
                context.getResources().getStringArray(MarketResourceIds.up_market_mask_index_codes),
                context.getResources().getStringArray(MarketResourceIds.up_market_mask_index_names), 5));
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tab switch only changes currentTab and rebinds. The subject tab shows the empty view
        // until a non-empty list has been stored.
        if(v.getId() == MarketViewIds.up_market_stock_choose_mask_index) {
            currentTab = 0;
            refreshTabs();
        } else if(v.getId() == MarketViewIds.up_market_stock_choose_mask_subject) {
            currentTab = 1;
            refreshTabs();
        } else if(v.getId() == MarketViewIds.up_market_stock_choose_mask_search){
            if(this.listener != null){
                this.listener.onSearchClicked();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MarketLayoutRes.up_market_stock_choose_mask_dialog);
        emptyView = findViewById(MarketViewIds.up_market_choose_mask_dialog_empty_view);
        tabTexts[0] = (TextView)findViewById(MarketViewIds.up_market_stock_choose_mask_index_tv);
        tabLines[0] = findViewById(MarketViewIds.up_market_stock_choose_mask_index_line);
        tabTexts[1] = (TextView)findViewById(MarketViewIds.up_market_stock_choose_mask_subject_tv);
        tabLines[1] = findViewById(MarketViewIds.up_market_stock_choose_mask_subject_line);

        // The adapter must exist before the refreshTabs call at the end of onCreate, which gives
        // it the current tab's list.
        adapter = new ChooseAdapter(getContext());

        final RecyclerView recyclerView = findViewById(MarketViewIds.up_market_choose_mask_dialog_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        // Column spacing depends on the RecyclerView's measured width, which is only known after
        // layout. The decoration is therefore added in the first layout pass, and the listener
        // removes itself so later passes do not stack more decorations.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ActivityUtils.removeGlobalLayoutListener(recyclerView, this);
                adapter.addItemDecoration(recyclerView);
            }
        });
        findViewById(MarketViewIds.up_market_stock_choose_mask_index).setOnClickListener(this);
        findViewById(MarketViewIds.up_market_stock_choose_mask_subject).setOnClickListener(this);
        findViewById(MarketViewIds.up_market_stock_choose_mask_search).setOnClickListener(this);
        refreshTabs();
    }

    @Override
    public void show() {
        super.show();
        // Rebinds every cell on each show, so a selection stored while the dialog was hidden is
        // highlighted.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the current tab gets the selected text and a visible underline. A null list, as on the
     * subject tab before setSubjectList, clears the grid and shows the empty view.
     */
    private void refreshTabs(){
        for(int i = 0; i < tabTexts.length; ++i) {
            tabTexts[i].setSelected(i == currentTab);
            tabLines[i].setVisibility(i == currentTab ? View.VISIBLE: View.GONE);
        }
        List<MarketData> dataList = dataLists.get(currentTab);
        updateEmptyView(dataList);
        adapter.setDataList(dataList);
    }

    /**
     * The grid is updated at once only when the dialog is showing on tab 1 and the list has items.
     * Otherwise the stored list is picked up by the next refreshTabs.
     */
    public void setSubjectList(List<MarketData> list){
        subjectLoaded = true;
        dataLists.put(1, list);
        if (isShowing() && currentTab == 1 && list != null && !list.isEmpty()){
            adapter.setDataList(list);
            updateEmptyView(list);
        }
    }

    private void updateEmptyView(List<MarketData> list){
        if (emptyView ==null){
            return;
        }
        // The empty view is shown only on the subject tab; tab 0 keeps it hidden regardless of its
        // list.
        if (currentTab == 1 && (list == null || list.isEmpty())){
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void setSelectedStock(MarketData selected){
        selectedStock= selected;
    }

    public boolean isSubjectPending(){
        return !subjectLoaded;
    }

    private class ChooseHolder extends RecyclerView.ViewHolder {

        ChooseHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Grid adapter over its own copy of the current tab's list. Each cell is a TextView tagged
     * with its MarketData, and the one shared click handler reads that tag back.
     */
    private class ChooseAdapter extends RecyclerView.Adapter<ChooseHolder> implements View.OnClickListener {
        private List<MarketData> dataList = new ArrayList<>();
        private int mLargeTextSize;
        private int mSmallTextSize;
        int itemWidth;

        ChooseAdapter(Context context) {
            Resources resources = context.getResources();
            mLargeTextSize = resources.getDimensionPixelSize(MarketDimens.up_market_stock_choose_mask_item_text_large_size);
            mSmallTextSize = resources.getDimensionPixelSize(MarketDimens.up_market_stock_choose_mask_item_text_small_size);
            itemWidth = resources.getDimensionPixelSize(MarketDimens.up_market_stock_choose_mask_item_width);
        }

        /**
         * Centres three fixed-width columns by splitting the row's leftover width into four equal
         * gaps: two outer edges and two between columns.
         */
        void addItemDecoration(final RecyclerView rv){
            final int spacing = (rv.getWidth() - itemWidth * 3 ) / 4;
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Each column's left and right offsets add up to 4·spacing/3. With spacing 30,
                    // column 0 gets 30 and 10, column 1 gets 20 and 20, and column 2 gets 10 and
                    // 30. Every outer edge is then 30 and each inner gap is 10+20 = 30.
                    int position = parent.getChildAdapterPosition(view) % 3;
                    outRect.left = spacing - (position * spacing) / 3;
                    outRect.right = (position + 1) * spacing / 3;
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public void onClick(View v) {
            // Only bound cells carry a tag, so a view without one is ignored.
            if(v.getTag() != null){
                selectedStock = (MarketData)v.getTag();
                listener.onItemSelected(selectedStock);
                dismiss();
            }
        }

        void setDataList(List<MarketData> dataList) {
            // Copies the caller's list rather than keeping it; null simply clears the grid.
            this.dataList.clear();
            if(dataList != null) {
                this.dataList.addAll(dataList);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ChooseHolder holder, int position) {
            MarketData data = dataList.get(position);
            TextView tv = (TextView)holder.itemView;
            tv.setTag(data);
            tv.setText(data.name);
            tv.setSelected(StockDisplayUtils.isSameStock(selectedStock, data));
            // Names longer than five characters get the small size; for example, a six-character
            // name uses mSmallTextSize.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.name.length() > 5 ? mSmallTextSize : mLargeTextSize);
        }

        @Override
        public ChooseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching gives the item the grid's layout
            // params. onBindViewHolder casts the root to TextView, so the item layout's root must
            // be one.
            View tv = getLayoutInflater().inflate(MarketLayoutRes.up_market_stock_choose_mask_item, parent, false);
            tv.setOnClickListener(this);
            return new ChooseHolder(tv);
        }
    }

    /**
     * onItemSelected fires for a tapped cell just before the dialog dismisses; onSearchClicked
     * fires for the search button.
     */
    public interface OnChooseListener {
        void onItemSelected(MarketData data);
        void onSearchClicked();
    }
}
