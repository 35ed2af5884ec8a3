/*
 * Supplies a scrolling table whose first column stays fixed while the other columns and their
 * header move sideways together. The list view calls the create methods to build both header
 * halves and, for each row, a holder plus its fixed and moving views. It then calls
 * setListViewData to refill an existing holder. The holder's TextView array links these steps: the
 * fixed view fills slots 0 and 1, and the moving view fills slots 2 up to showDataLen minus one.
 * The class declares no constructor, so all content (titles, datas, colors, listeners, inflater,
 * context, activity) comes from public fields the caller sets.
 */
package kds.szkingdom.android.phone.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovik.android.phone.widget.ScrollListView;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

/**
 * 行情足迹列表适配器，继承ScrollListViewAdapter
 * 
 */
public class HQMyfootprintSLVAdapter extends ScrollListView.ScrollListViewAdapter<HQMyfootprintSLVAdapter.RowHolder> {
    /**
     * When false, every header cell hides its sort icon, whatever titlesClickIdxs holds.
     */
    public boolean isSortable;
    public Context context;// 上下文
    
    public String[] titles;// 标题列表
    /**
     * Indexed by header column. A 0 entry, or a null array, hides that column's sort icon.
     */
    public int[] titlesClickIdxs; //标题哪几列可点击
    
    /**
     * Row-major: column 0 is the name in the fixed part, column 1 is its second line, and columns
     * from 2 on are the moving cells.
     */
    public String[][] datas;// 显示数据内容（以字符串数据表示）
    /**
     * Same indexing as datas. Only columns 2 and up use these colors, while the first two take a
     * skin color.
     */
    public int[][] colors;// 字体颜色
    
    /**
     * Number of columns per row that get a TextView. It sizes each holder's array and bounds the
     * fill loops.
     */
    public int showDataLen;// 要显示的数据长度
    
    public View.OnClickListener onClickListener;// 可滚动列表头项点击监听
    public AdapterView.OnItemClickListener onItemClickListener;// 列表数据项点击监听
    public AbsListView.OnScrollListener onScrollListener;// 列表滚动监听
    public View.OnCreateContextMenuListener onCreateContextMenuListener;// 列表创建上下文菜单监听
    public int mCorner;
    
    public int beginRowNo; // 开始行号
    
    public SVGView svg_right_arrows; // 图标
    
    public Activity mActivity;
    
    public float defStockTextSize;
    
    public boolean flag;
    
    public short marketId;
    
    public LayoutInflater layoutInflater;
    
    @Override
    public ViewGroup createHeaderLayout() {
        return (ViewGroup) layoutInflater.inflate(R.layout.hq_slv_head_ll, null);
    }
    
    @Override
    public View createHeaderFixView() {
        // The layout from createHeaderLayout is passed only as a parent, so the inflated root gets
        // matching layout params. With attachToRoot false it is not kept.
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_head_ll_fix, createHeaderLayout(), false);
        linearLayout
                .setBackgroundColor(SkinManager.getColor("leftrightSlideWidget_textColor"));
        RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(
                R.layout.hq_slv_head_tv_column1, linearLayout, false);
        TextView view = (TextView) relativeLayout.findViewById(R.id.tv_hq_slv_head_column1);
        view.setText(titles[0]);
        view.setTextColor(SkinManager.getColor("ShiChangTopTextColor"));
        linearLayout.addView(relativeLayout);
        return linearLayout;
    }
    
    @Override
    public View createHeaderMoveView() {
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_head_ll, null);
        // Header cells start at title 1 because title 0 sits in the fixed header. Each cell's id
        // is its title index, so onClickListener can tell which column was tapped.
        for (int i = 1; i < titles.length; i++) {
            LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_head_tv_normal, linearLayout, false);
            layout.setBackgroundColor(SkinManager.getColor("leftrightSlideWidget_textColor"));
            linearLayout.addView(layout);
            TextView text = (TextView) layout.findViewById(R.id.tv_hq_list_head);
            text.setText(titles[i]);
            text.setTextColor(SkinManager.getColor("ShiChangTopTextColor"));
            layout.setId(i);
            layout.setFocusable(true);
            layout.setOnClickListener(onClickListener);
            hideSortIcon(layout);
            hideSortIconIfUnclickable(layout, i);
            // Only the third title's cell carries the right-arrow icon, and svg_right_arrows is
            // assigned only here.
            if (i == 2) {
                svg_right_arrows = (SVGView) layout.findViewById(R.id.simg_right_arrows);
                svg_right_arrows.a(
                        SVGManager.getSVGParserRenderer(mActivity, "kds_hq_svg_right_arrows"),
                        null);
                svg_right_arrows.setVisibility(View.VISIBLE);
            }
        }
        return linearLayout;
    }
    
    @Override
    public void setRightArrowVisible(boolean visible) {
        // Expects createHeaderMoveView to have run with at least three titles; otherwise
        // svg_right_arrows is still null.
        if (visible) {
            svg_right_arrows.setVisibility(View.VISIBLE);
        } else {
            svg_right_arrows.setVisibility(View.GONE);
        }
    }
    
    @Override
    public ViewGroup createListItemLayout() {
        return (ViewGroup) layoutInflater.inflate(R.layout.hq_slv_item_ll, null);
    }
    
    @Override
    public View createListItemFixView(int position, RowHolder holder) {
        // Used only as a parent for layout params. The method returns the inflated layout, not
        // this container.
        LinearLayout listViewFixView = new LinearLayout(context);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(
                R.layout.hq_slv_item_ll_2rows, listViewFixView, false);
        LinearLayout ll_root_lay = (LinearLayout) linearLayout.findViewById(R.id.slv_item_ll);
        ll_root_lay.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
        TextView tv_list_item_row1 = (TextView) linearLayout.findViewById(R.id.tv_list_item_row1);
        // The first row built captures the layout's text size. Every row then re-applies it in
        // pixels, so all name cells share one size.
        if (defStockTextSize <= 0.0f) {
            defStockTextSize = tv_list_item_row1.getTextSize();// 如果大于0，说明已经设置过字体大小，无需再次设置
        }
        // Ideographic spaces (U+3000) are removed and the ends trimmed so padded names line up.
        // setListViewData does the same for column 0.
        tv_list_item_row1.setText(datas[position][0].toString().replaceAll("\u3000",
                "").trim());
        tv_list_item_row1.setTextSize(TypedValue.COMPLEX_UNIT_PX, defStockTextSize);
        tv_list_item_row1.setTextColor(SkinManager.getColor("hqMode_stockNameCode_textcolor"));
        holder.tvs[0] = tv_list_item_row1;
        
        TextView tv_list_item_row2 = (TextView) linearLayout.findViewById(R.id.tv_list_item_row2);
        tv_list_item_row2.setText(datas[position][1]);
        tv_list_item_row2.setTextColor(SkinManager.getColor("hqMode_stockNameCode_textcolor"));
        holder.tvs[1] = tv_list_item_row2;
        
        TextView tv_list_item_row2_hgt = (TextView) linearLayout
                .findViewById(R.id.tv_list_item_row2_hgt);
        // Only kept in the holder. Neither this class nor setListViewData sets its text or
        // visibility.
        holder.tv_hgt_tag = tv_list_item_row2_hgt;
        
        return linearLayout;
    }
    
    @Override
    public View createListItemMoveView(int position, RowHolder holder) {
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(
                R.layout.hq_slv_item_ll_1rows, null);
        // Starts at column 2 because columns 0 and 1 belong to the fixed view. Each moving cell is
        // stored in the holder at its column index so setListViewData can refresh it.
        for (int i = 2; i < showDataLen; i++) {
            TextView itemTextView = (TextView) layoutInflater.inflate(R.layout.hq_slv_item_tv,
                    linearLayout, false);
            linearLayout.addView(itemTextView);
            itemTextView.setText(datas[position][i]);
            itemTextView.setTextColor(colors[position][i]);
            holder.tvs[i] = itemTextView;
        }
        
        return linearLayout;
    }
    
    @Override
    public ListView createListView() {
        LinearLayout linearLayout = new LinearLayout(context);
        View view = layoutInflater.inflate(R.layout.hq_slv_listview, linearLayout, false);
        ListView listView = (ListView) view;
        // Listeners are read only at this point, so they must be set on the adapter before the
        // list view is created. A null listener leaves that one unset on the list view.
        if (onItemClickListener != null) {
            listView.setOnItemClickListener(onItemClickListener);
        }
        if (onScrollListener != null) {
            listView.setOnScrollListener(onScrollListener);
        }
        if (onCreateContextMenuListener != null) {
            listView.setOnCreateContextMenuListener(onCreateContextMenuListener);
        }
        return listView;
    }
    
    @Override
    public RowHolder getViewHolder(int position) {
        RowHolder holder = new RowHolder();
        // A fresh array for each holder. It must exist before the create methods fill its slots,
        // and its length matches the showDataLen that setListViewData later loops over.
        holder.tvs = new TextView[showDataLen];
        return holder;
    }
    
    @Override
    public void setListViewData(int position, RowHolder holder) {
        // Rewrites every column of a recycled holder. Columns 0 and 1 keep the skin name color,
        // and from column 2 on the skin color is replaced by the colors table entry.
        for (int columnNo = 0; columnNo < showDataLen; columnNo++) {
            // 股票代码名称
            if (columnNo == 0) {
                holder.tvs[columnNo].setText(datas[position][columnNo].toString()
                        .replaceAll("\u3000", "").trim());
                holder.tvs[columnNo].setTextColor(SkinManager
                        .getColor("hqMode_stockNameCode_textcolor"));
            } else {
                holder.tvs[columnNo].setText(datas[position][columnNo]);
                holder.tvs[columnNo].setTextColor(SkinManager
                        .getColor("hqMode_stockNameCode_textcolor"));
            }
            // 三列以上的数据
            if (columnNo >= 2) {
                holder.tvs[columnNo].setTextColor(colors[position][columnNo]);
            }
        }
    }
    
    @Override
    public int getCount() {
        if (null == datas) {
            return 0;
        }
        return datas.length;
    }
    
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * 不可排序时隐藏排序图标
     * 
     * @param view
     *            :表头项view
     */
    public final void hideSortIcon(View view) {
        // Leaves the icon alone when sortable; hideSortIconIfUnclickable may still hide it.
        if (isSortable)
            return;
        SVGView simg_sort_type = (SVGView) view.findViewById(R.id.simg_sort_type);
        simg_sort_type.setVisibility(View.GONE);
    }
    
    /**
     * 标题列不可点击时隐藏排序图标
     */
    public final void hideSortIconIfUnclickable(View view, int idx) {
        // The icon stays visible only if isSortable is true and titlesClickIdxs has a non-zero
        // entry at this index. idx must lie within the array.
        if (this.titlesClickIdxs == null || titlesClickIdxs[idx] == 0) {
            SVGView simg_sort_type = (SVGView) view.findViewById(R.id.simg_sort_type);
            simg_sort_type.setVisibility(View.GONE);
        }
    }
    
    /** RowHolder */
    public class RowHolder extends ScrollListView.ViewHolder {
        public TextView tv_hgt_tag;
        public TextView[] tvs;
    }
    
}
