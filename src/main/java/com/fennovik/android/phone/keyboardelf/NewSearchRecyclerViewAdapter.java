/*
 * Feeds a RecyclerView with stock search results and adds one extra footer row after them.
 * setStockBeans stores the array here and in the superclass. getItemCount and getItemViewType
 * derive the footer position from that array, and onCreateViewHolder inflates a footer or result
 * layout by view type. onBindViewHolder fills each row and sends clicks to mOnItemClickListener.
 * The footer text and click action depend on isHistory: clearing history or loading more.
 */
package com.fennovik.android.phone.keyboardelf;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import core.stock.widget.span.TagSpan;
import common.module.search.adapter.StockSearchAdapter;
import common.module.search.style.ItemStyle;
import kds.szkingdom.android.phone.util.DensityUtil;

import com.fennovik.android.phone.utils.StockMarkUtil;
import com.fennovik.stocksearch.R;
import com.fennovik.stocksearch.bean.StockBean;

/**
 * 股票搜索适配器
 */

public class NewSearchRecyclerViewAdapter extends StockSearchAdapter {
    public int mCorner;                                  //圆角参数
    public Context mContext;
    public StockBean[] stockBeans;

    public NewSearchRecyclerViewAdapter(Context context) {
        super(context);
        this.mContext = context;
        mCorner = 4;
    }

    @Override
    public void setStockBeans(StockBean[] stockBeans) {
        // Both copies are set: this class reads its own field for counting and binding, while
        // super.getItemViewType is still consulted for result rows.
        super.setStockBeans(stockBeans);
        this.stockBeans = stockBeans;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer, so 3 beans give 4 items: positions 0 to 2 are results and
        // 3 is the footer. A null or empty array gives 0, so a footer never appears alone.
        return stockBeans == null || stockBeans.length == 0 ? 0 : stockBeans.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is view type 1, the footer, and every other position defers to the
        // superclass. onCreateViewHolder, onBindViewHolder and the row click handler all test for
        // the value 1, so they must stay in step with this.
        return position == getItemCount() - 1 ? 1 : super.getItemViewType(position);
    }

    // 绑定视图数据
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns an ItemViewHolder for every view type.
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        if (stockBeans != null && stockBeans.length > 0) {
            if (getItemViewType(position) == 1) {
                // findViewById yields null for ids that a layout lacks, so each holder field is
                // checked before use; the footer and result layouts hold different views.
                if (viewHolder.tv_bottomBtnText != null) {
                    if (isHistory) {
                        viewHolder.tv_bottomBtnText.setText("清除搜索记录");
                    } else {
                        viewHolder.tv_bottomBtnText.setText("点击查看更多");
                    }
                }
            } else {
                // Recomputed from the database on every bind, so the icon follows the current
                // watch-list. The flag is written into the shared bean array that the add/delete
                // listener receives.
                stockBeans[position].isShowDelBtn = UserStockSQLMgr.isExistStock(mContext, stockBeans[position].stockCode, stockBeans[position].marketId);
                if (viewHolder.tv_stockMark != null) {
                    ItemStyle itemStyle = getItemStyle();
                    SpannableString spannableString;
                    // When codeType is the string "511", that value itself is passed as the mark
                    // source instead of the bean's newStockMark.
                    if (TextUtils.equals(stockBeans[position].codeType, String.valueOf(511))) {
                        spannableString = StockMarkUtil.getNewStockMarkSpannableString(String.valueOf(511), 2);
                    } else {
                        spannableString = StockMarkUtil.getNewStockMarkSpannableString(stockBeans[position].newStockMark, 2);
                    }
                    viewHolder.tv_stockMark.setMaxLines(1);
                    // When StockMarkUtil returns null, the plain stockMark is drawn as a TagSpan
                    // chip using colours from getStockMarkStyle. That style then replaces
                    // itemStyle for the name and code colours below. An empty mark clears the
                    // text, so a recycled row does not keep an old mark.
                    if (spannableString != null) {
                        viewHolder.tv_stockMark.setText(spannableString);
                    } else {
                        String stockMark = stockBeans[position].stockMark;
                        if (!TextUtils.isEmpty(stockMark)) {
                            itemStyle = getStockMarkStyle(stockMark);
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stockMark);
                            spannableStringBuilder.setSpan(new TagSpan(itemStyle.tagBackColor, itemStyle.tagTextColor, DensityUtil.dipToPx(2.0F), 0, true), 0, stockMark.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            viewHolder.tv_stockMark.setText(spannableStringBuilder);
                        } else {
                            viewHolder.tv_stockMark.setText("");
                        }
                    }

                    // The name, code and icon binding runs only when tv_stockMark exists in the
                    // row layout.
                    if (viewHolder.tv_stockName != null) {
                        viewHolder.tv_stockName.setText(stockBeans[position].stockName);
                        viewHolder.tv_stockName.setTextColor(itemStyle.titleColor);
                    }
                    if (viewHolder.tv_stockCode != null) {
                        if (!stockBeans[position].isHideStockCode) {
                            // The code is wrapped in parentheses, so a stockCode of 600000 shows
                            // as "(600000)". A hidden code is set to empty text so recycled rows
                            // are cleared.
                            viewHolder.tv_stockCode.setText("(" + stockBeans[position].stockCode + ")");
                            viewHolder.tv_stockCode.setTextColor(itemStyle.subTextColor);
                        } else {
                            viewHolder.tv_stockCode.setText("");
                        }
                    }
                    if (viewHolder.iv_addUserstock != null) {
                        // This branch only clears the image; the click listener below is attached
                        // in either case.
                        if (stockBeans[position].isHideAddDelBtn) {
                            viewHolder.iv_addUserstock.setImageDrawable(null);
                        } else {
                            if (stockBeans[position].isShowDelBtn) {
                                viewHolder.iv_addUserstock.setImageDrawable(mContext.getResources().getDrawable(R.drawable.kds_keyboard_v2_del_userstock_btn));
                            } else {
                                viewHolder.iv_addUserstock.setImageDrawable(mContext.getResources().getDrawable(R.drawable.kds_keyboard_v2_add_userstock_btn));
                            }
                        }
                        // Captures the bind-time position and hands over the whole array, so the
                        // receiver can read isShowDelBtn at that index.
                        viewHolder.iv_addUserstock.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onClickAddDelBtn(viewHolder.iv_addUserstock, position, stockBeans);
                                }
                            }
                        });
                    }
                }
            }
            // Attached to both row types. The viewType stored on the holder decides at click time
            // whether this is a footer action or a result click.
            viewHolder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        if (viewHolder.viewType == 1) {
                            if (isHistory) {
                                mOnItemClickListener.onItemClickClearHistory();
                            } else {
                                mOnItemClickListener.onItemClickLoadMore();
                            }
                        } else {
                            mOnItemClickListener.onItemClick(v, position, stockBeans);
                        }
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == 1) {
            // Inflating with a null parent drops the root's layout params, so RecyclerView params
            // are set explicitly: full width, wrapped height.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(com.fennovik.android.phone.R.layout.kds_keyboard_v2_stocksearch_adapter_history_last_item, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            );
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(com.fennovik.android.phone.R.layout.kds_keyboard_v2_stocksearch_adapter_item_new, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            );
        }
        return new ItemViewHolder(view, viewType);
    }

    /**
     * view holder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View parentView;
        public TextView tv_stockMark;
        public TextView tv_stockName; //股票名称
        public TextView tv_stockCode; //股票代码
        public ImageView iv_addUserstock; //添加自选标识
        public TextView tv_bottomBtnText; //底部按钮文字
        /**
         * Kept so the row click handler can tell a footer from a result row without recomputing
         * the position.
         */
        public int viewType;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            parentView = itemView;

            // Both layouts use the same lookups; any id missing from the inflated layout leaves
            // its field null.
            tv_stockMark = (TextView) itemView.findViewById(com.fennovik.android.phone.R.id.tv_stockMarkId);
            tv_stockName = (TextView) itemView.findViewById(com.fennovik.android.phone.R.id.tv_stockName);
            tv_stockCode = (TextView) itemView.findViewById(com.fennovik.android.phone.R.id.tv_stockCode);
            iv_addUserstock = (ImageView) itemView.findViewById(com.fennovik.android.phone.R.id.iv_add_userstock);
            tv_bottomBtnText = (TextView) itemView.findViewById(com.fennovik.android.phone.R.id.tv_bottomBtnText);
        }
    }
}
