/*
 * Shows news columns as a horizontally scrolling row of text tabs, plus a "more" button that opens
 * a three-column grid dialog of the same columns. items holds the column list, tabViews holds the
 * tab TextViews in contentLayout order, and selectedIndex holds the chosen position. Tabs and grid
 * cells carry their NewsFilter as a view tag, and both click paths resolve it through
 * items.indexOf into selectTab. selectTab updates the selected state, bold text and scroll
 * position, then reports the change to the OnTabSelectedListener. A shadow view stays visible
 * while tabs remain to the right of the visible scroll area.
 */
package com.velrodor.market.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.news.api.model.NewsFilter;
import com.velrodor.app.info.ActivityUtils;
import com.velrodor.common.widget.UPHScrollView;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.StyleRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 个股中心的资讯信息title头部
 */
public class MarketStockNoticeHeaderView extends LinearLayout implements View.OnClickListener {
    /**
     * 标签选中监听
     */
    public interface OnTabSelectedListener {
        /**
         * Called from selectTab with the new position and its column, only when the selection
         * actually changes.
         */
        void onTabSelected(int index, NewsFilter item);
    }

    private LinearLayout contentLayout;
    private UPHScrollView scrollView;

    /**
     * Grows on demand in ensureTabCount and never shrinks; tabs beyond the current data are hidden
     * rather than removed.
     */
    private List<TextView> tabViews;
    private List<NewsFilter> items;
    private OnTabSelectedListener tabSelectedListener;

    /**
     * Starts at 0, matching the bold first tab set in the constructor; kept by index across
     * setColumnData calls.
     */
    private int selectedIndex;

    private NoticeDialog noticeDialog;

    public MarketStockNoticeHeaderView(Context context) {
        this(context, null);
    }

    public MarketStockNoticeHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketStockNoticeHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(MarketLayoutRes.up_market_stock_notice_header_view, this);

        contentLayout = (LinearLayout) findViewById(MarketViewIds.up_market_stock_notice_header_content);
        items = new ArrayList<>();
        tabViews = new ArrayList<>(10);
        // Adopts the tabs already present in the inflated layout; every child of the content
        // layout is cast to TextView.
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            TextView child = (TextView) contentLayout.getChildAt(i);
            // Index 0 is made bold because selectedIndex starts at 0.
            if (i == 0) {
                child.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }
            child.setOnClickListener(this);
            tabViews.add(child);
        }
        findViewById(MarketViewIds.up_market_stock_notice_header_more).setOnClickListener(this);

        scrollView = (UPHScrollView) findViewById(MarketViewIds.up_market_stock_notice_header_scrollview);

        final View shadow = findViewById(MarketViewIds.up_market_stock_notice_header_shadow);
        scrollView.addScrollListener(new UPHScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {

                // Reads the last tab without a size check, so at least one tab must exist whenever
                // scrolling happens.
                View lastView = tabViews.get(tabViews.size() - 1); // 获取最后一个标签控件
                // The shadow hides once the scroll offset reaches the last tab's right edge minus
                // this header's width, which is when the end of the row is visible.
                if (left >= lastView.getRight() - getWidth()) {
                    shadow.setVisibility(View.GONE); // 滚动到底部 不显示阴影
                } else {
                    shadow.setVisibility(View.VISIBLE);
                }
            }
        });

        noticeDialog = new NoticeDialog(context);
    }


    public int getDataCount() {
        return items.size();
    }

    /**
     * 获取当前选中的标签
     *
     * @return 标签
     */
    public NewsFilter getSelectedItem() {
        // Returns null when the index is past the current list, e.g. after setColumnData supplied
        // fewer columns than selectedIndex.
        return items.size() > selectedIndex ? items.get(selectedIndex) : null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == MarketViewIds.up_market_stock_notice_header_more) { //点击更多
            noticeDialog.show();

        } else { // 点击项目
            // Hidden tabs have a null tag and are ignored; a tag not found in items gives -1,
            // which selectTab rejects.
            if (view.getTag() != null) {
                NewsFilter tag = (NewsFilter) view.getTag();
                int tabIndex = items.indexOf(tag);
                selectTab(tabIndex);
            }
        }
    }

    /**
     * 设置新闻资讯栏目
     *
     * @param datas 栏目列表
     */
    public void setColumnData(List<NewsFilter> datas) {
        // Copies the entries into the owned list, so later changes to the caller's list don't
        // reach the tabs; null clears all columns.
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
        ensureTabCount(items.size());//确保栏目数量

        for (int i = 0; i < tabViews.size(); i++) {
            TextView child = tabViews.get(i);
            // Only the selected state is reset here, not the bold typeface, which only selectTab
            // and the constructor set.
            child.setSelected(i == selectedIndex);// 设置标签的选中状态
            if (i < items.size()) { //有数据
                NewsFilter item = items.get(i);
                child.setText(item.keyword);
                child.setTag(item);
                child.setVisibility(View.VISIBLE);
            } else { // 没有数据时，隐藏并且置空
                child.setTag(null);
                child.setVisibility(View.GONE);
            }
        }
        // Calling show() on an open dialog runs the overridden show, which refreshes the grid with
        // the new columns.
        if (noticeDialog.isShowing()) {
            noticeDialog.show();
        }
    }

    /**
     * 设置条目选中监听器
     *
     * @param onTabSelectedListener 条目选中监听器
     */
    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.tabSelectedListener = onTabSelectedListener;
    }

    private void ensureTabCount(int size) { // 确保控件数量>=size
        while (tabViews.size() < size) { // 遍历添加控件
            // Inflates with contentLayout as parent only to get its layout params, then adds the
            // tab explicitly; new tabs share this view's click handler.
            TextView child = (TextView) LayoutInflater.from(getContext())
                    .inflate(MarketLayoutRes.up_market_stock_notice_header_text_view, contentLayout, false);
            contentLayout.addView(child);
            child.setOnClickListener(this);

            tabViews.add(child);
        }
    }

    private void selectTab(int pos) {
        // Ignores -1 and a re-selection of the current tab, so the listener fires only on an
        // actual change.
        if (pos >= 0 && selectedIndex != pos) {
            selectedIndex = pos;
            for (int i = 0; i < tabViews.size(); i++) {
                // Relies on contentLayout children matching tabViews index for index, which holds
                // because both are filled in the same order.
                TextView child = (TextView) contentLayout.getChildAt(i);
                if (i == selectedIndex) {
                    child.setSelected(true);
                    // A positive offset means the tab's right edge lies past the visible area. For
                    // example, a viewport of 300, scrollX 0 and a tab spanning 280 to 360 (width
                    // 80) give offset 60, so the view scrolls by 140 to reveal one more tab width.
                    int offset = child.getRight() - scrollView.getWidth() - scrollView.getScrollX();
                    if (offset > 0) {// 需要滚动以显示被选中的内容
                        scrollView.smoothScrollBy(offset + child.getWidth(), 0);
                    } else if (scrollView.getScrollX() > child.getLeft() - child.getWidth()) {
                        scrollView.smoothScrollBy(child.getLeft() - child.getWidth() - scrollView.getScrollX(), 0);
                    }

                } else {
                    tabViews.get(i).setSelected(false);
                }
                // The bold typeface follows the selected state, so only the chosen tab is bold.
                if (child.isSelected()) {
                    child.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    child.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                }
            }
            // Reports only after the visuals are updated; pos is a valid index into items because
            // it came from indexOf.
            if (tabSelectedListener != null) {
                tabSelectedListener.onTabSelected(pos, items.get(pos));
            }
        }
    }

    private class NoticeViewHolder extends RecyclerView.ViewHolder {

        NoticeViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Feeds the dialog grid from the outer items and selectedIndex, so notifyDataSetChanged alone
     * refreshes both content and selection.
     */
    private class NoticeAdapter extends RecyclerView.Adapter<NoticeViewHolder> implements View.OnClickListener {
        int itemWidth;

        NoticeAdapter(Context context) {
            itemWidth = context.getResources().getDimensionPixelSize(MarketDimens.up_market_stock_choose_mask_item_width);
        }

        void addItemDecoration(RecyclerView recyclerView) {
            // Splits the free width into four equal gaps around three columns. For example, width
            // 420 and itemWidth 100 give itemMargin (420 - 300) / 4 = 30.
            final int itemMargin = (recyclerView.getWidth() - itemWidth * 3) / 4;
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    // Column 0 gets left m and right m/3, column 1 gets 2m/3 on each side, and
                    // column 2 gets m/3 and m. Each column takes 4m/3 and adjacent columns add up
                    // to m; with m = 30 the pairs are 30/10, 20/20 and 10/30.
                    int column = position % 3;
                    outRect.left = itemMargin - column * itemMargin / 3;
                    outRect.right = (column + 1) * itemMargin / 3;

                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onClick(View v) {
            // Makes the tapped column the selected tab and closes the dialog.
            if (v.getTag() != null) {
                NewsFilter tag = (NewsFilter) v.getTag();
                int tabIndex = items.indexOf(tag);
                selectTab(tabIndex);
                noticeDialog.dismiss();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull NoticeViewHolder noticeViewHolder, int i) {
            NewsFilter newsFilter = items.get(i);
            TextView itemView = (TextView) noticeViewHolder.itemView;
            itemView.setTag(newsFilter);
            itemView.setText(newsFilter.keyword);
            // Highlights the cell of the current selection.
            itemView.setSelected(i == selectedIndex);
        }

        @NonNull
        @Override
        public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_stock_choose_mask_item, viewGroup, false);
            v.setOnClickListener(this);
            return new NoticeViewHolder(v);
        }
    }

    private class NoticeDialog extends Dialog {
        private NoticeAdapter adapter;

        NoticeDialog(@NonNull Context context) {
            super(context, StyleRes.UPCommonDialogStyle);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(MarketLayoutRes.up_market_stock_notice_dialog);

            final RecyclerView recyclerView = (RecyclerView) findViewById(MarketViewIds.up_market_stock_notice_dialog_recycler);
            adapter = new NoticeAdapter(getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(adapter);

            // The decoration needs the laid-out width, so it is added on the first global layout;
            // the listener removes itself so the decoration is added only once.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ActivityUtils.removeGlobalLayoutListener(recyclerView, this);
                    adapter.addItemDecoration(recyclerView);
                }
            });
        }

        @Override
        public void show() {
            // The adapter is created in onCreate, which the first show() triggers, so super.show()
            // must run before the refresh.
            super.show();
            adapter.notifyDataSetChanged();
        }
    }

}
