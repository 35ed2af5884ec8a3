/*
 * Binds a StockBean array to RecyclerView rows. View type 0 is a stock row, and type 1 is the
 * extra "清除搜索记录" row placed after the data, only in history mode. Row colours come from itemStyles
 * by key: a stock's mark text picks a style, falling back to "default" and then to a built-in
 * ItemStyle. Taps on a row, its add/delete icon or the clear row go to ItemEventListener, which
 * gets the whole array to read the bean at the position. setData only stores the array and does
 * not notify the RecyclerView.
 */
package common.module.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovik.stocksearch.R;
import com.fennovik.stocksearch.bean.StockBean;

import common.module.search.style.ItemStyle;

import java.util.Map;

/**
 * 股票搜索结果列表：每只股票一行（名称、代码、加/删自选按钮），
 * 历史记录末尾多一行"清除搜索记录"
 */
public class StockSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * position and data are the bound position and the whole array at bind time, so data[position]
     * is the tapped stock.
     */
    public interface ItemEventListener {
        void onItemClick(View v, int position, StockBean[] data);

        void onClickAddDelBtn(View v, int position, StockBean[] data);

        void onItemClickLoadMore();

        void onItemClickClearHistory();
    }

    public Context context;
    public StockBean[] data;
    public boolean isHistory;
    public ItemEventListener mOnItemClickListener;
    public Map<String, ItemStyle> itemStyles;
    /**
     * Used when itemStyles is null or lacks the key: black name and grey code.
     */
    private final ItemStyle defaultStyle = new ItemStyle();

    public StockSearchAdapter(Context context) {
        this.context = context;
    }

    public void setItemEventListener(ItemEventListener listener) {
        mOnItemClickListener = listener;
    }

    public void setItemStyles(Map<String, ItemStyle> itemStyles) {
        this.itemStyles = itemStyles;
    }

    /** 键"default"的样式，没有时用默认配色 */
    public ItemStyle getItemStyle() {
        ItemStyle style = itemStyles != null ? itemStyles.get("default") : null;
        return style != null ? style : defaultStyle;
    }

    /** 停牌、退市等标记的样式，按标记文字取 */
    public ItemStyle getStockMarkStyle(String stockMark) {
        ItemStyle style = itemStyles != null ? itemStyles.get(stockMark) : null;
        // The lookup chain is mark style, then "default", then built-in. For example, a map
        // holding only "default" gives marked stocks the default colours.
        return style != null ? style : getItemStyle();
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public void setData(StockBean[] data) {
        setStockBeans(data);
    }

    public void setStockBeans(StockBean[] stockBeans) {
        // Stores the caller's array itself, so later changes to it show up on the next bind.
        this.data = stockBeans;
    }

    @Override
    public int getItemCount() {
        // null or empty data gives no rows even in history mode, so the clear row needs at least
        // one history entry.
        if (data == null || data.length == 0) {
            return 0;
        }
        // With 3 history entries the count is 4, and position 3 is the clear row.
        return isHistory ? data.length + 1 : data.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the data is the clear row, and getItemCount lets that happen only in
        // history mode.
        return data != null && position >= data.length ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.kds_keyboard_v2_stocksearch_adapter_history_last_item
                : R.layout.kds_keyboard_v2_stocksearch_adapter_item_new;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is made. Views are looked up by
        // id on every bind rather than cached in the holder.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View item = holder.itemView;
        if (getItemViewType(position) == 1) {
            ((TextView) item.findViewById(R.id.tv_bottomBtnText)).setText("清除搜索记录");
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickClearHistory();
                    }
                }
            });
            // The clear row has no stock behind it, so binding stops here.
            return;
        }
        final StockBean bean = data[position];
        // A blank mark uses the default style. Only titleColor and subTextColor are applied below.
        ItemStyle style = TextUtils.isEmpty(bean.stockMark) ? getItemStyle() : getStockMarkStyle(bean.stockMark);
        TextView mark = (TextView) item.findViewById(R.id.tv_stockMarkId);
        mark.setText(bean.stockMark);
        TextView name = (TextView) item.findViewById(R.id.tv_stockName);
        name.setText(bean.stockName);
        name.setTextColor(style.titleColor);
        TextView code = (TextView) item.findViewById(R.id.tv_stockCode);
        // isHideStockCode empties the text but keeps the code view in place.
        code.setText(bean.isHideStockCode ? "" : bean.stockCode);
        code.setTextColor(style.subTextColor);
        final ImageView btn = (ImageView) item.findViewById(R.id.iv_add_userstock);
        if (bean.isHideAddDelBtn) {
            // Hiding only clears the image. Otherwise isShowDelBtn picks the delete icon instead
            // of the add icon.
            btn.setImageDrawable(null);
        } else {
            btn.setImageResource(bean.isShowDelBtn ? R.drawable.kds_keyboard_v2_del_userstock_btn
                    : R.drawable.kds_keyboard_v2_add_userstock_btn);
        }
        // Listeners are set again on every bind because row views are recycled, and each captures
        // the position it was bound at.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickAddDelBtn(btn, position, data);
                }
            }
        });
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, data);
                }
            }
        });
    }
}
