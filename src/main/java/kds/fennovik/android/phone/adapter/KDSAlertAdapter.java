/*
 * Binds a list of stock warning items to list rows, each showing the stock name, code and message
 * under a date header. The header is shown only when an item's time, with its last colon-separated
 * field dropped, differs from the previous item's. setWarningInfoItems must be given a non-null
 * list before the list view asks for a count or a row, because getCount reads that list directly.
 * Each row keeps its views and the strings it compares in a ViewHolder, which is stored as the
 * view's tag so that recycled rows reuse it.
 */
package kds.fennovik.android.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;

import kds.szkingdom.android.phone.util.KDSWarningInfoItem;

/**
 * 股票预警适配器
 *
 */
public class KDSAlertAdapter extends BaseAdapter {

    /**
     * Copy of the list size taken in setWarningInfoItems; getCount does not read it.
     */
    public int count = 0;
    public ArrayList<KDSWarningInfoItem> WarningInfoItems;
    /**
     * Per-row cache of the four text views and of the strings compared to decide whether the date
     * header shows. It is kept as the row view's tag.
     */
    public final class ViewHolder {

        public TextView tv_date;
        public TextView tv_stockName;
        public TextView tv_stockCode;
        public TextView tv_warning_message;
        public String currentDate;
        public String currentItemTime;
        public String lastDate;
        public String lastItemTime;
        public boolean isEquals;
    }


    public Context context;
    /**
     * A null list throws NullPointerException here on size().
     */
    public void setWarningInfoItems(ArrayList<KDSWarningInfoItem> ss){
        WarningInfoItems=ss;
        count = WarningInfoItems.size();
    }
    public KDSAlertAdapter(Context context){
        this.context=context;
    }
    @Override
    public int getCount() {

        return WarningInfoItems.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the warning item.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int positon, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        // Inflate only when there is no recycled view, because a recycled view already carries its
        // holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.kds_hangqing_gpyj_view, null);
            holder = new ViewHolder();
            holder.tv_date = (TextView) convertView.findViewById(
                    R.id.tv_date);
            holder.tv_stockName = (TextView) convertView.findViewById(
                    R.id.tv_stockName);
            holder.tv_stockCode = (TextView) convertView.findViewById(
                    R.id.tv_stockCode);
            holder.tv_warning_message = (TextView) convertView.findViewById(
                    R.id.tv_warning_message);
            // Blank starting values; every bind below overwrites them.
            holder.currentDate = "";
            holder.currentItemTime = "";
            holder.lastDate = "";
            holder.lastItemTime = "";
            holder.isEquals = false;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Keeps the text before the last colon, e.g. time "09:41:55" gives currentDate "09:41". A
        // time with no colon makes lastIndexOf return -1, and substring then throws.
        holder.currentDate = WarningInfoItems.get(positon).time.substring(0,WarningInfoItems.get(positon).time.lastIndexOf(":"));
        // Takes the field after the last remaining colon: "09:41" gives "41". Rows are grouped by
        // the whole currentDate, not by this field.
        holder.currentItemTime = holder.currentDate.substring(holder.currentDate.lastIndexOf(":")+1);
        // The first row has no previous item, so it always shows its header.
        if (positon > 0) {
            holder.lastDate = WarningInfoItems.get(positon-1).time.substring(0,WarningInfoItems.get(positon-1).time.lastIndexOf(":"));
            holder.lastItemTime = holder.lastDate.substring(holder.lastDate.lastIndexOf(":")+1);
            // A row hides its header only when the previous item has the same whole date, e.g.
            // "09:41:07" after "09:41:55" (both "09:41").
            holder.isEquals = StringUtil.isEqual(holder.lastDate,holder.currentDate);
        } else {
            holder.isEquals = false;
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_date.setText(holder.currentDate);
        }
        // A recycled row may have had its header hidden, so visibility is set explicitly in both
        // branches.
        if (holder.isEquals) {
            holder.tv_date.setVisibility(View.GONE);
        } else {
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_date.setText(holder.currentDate);
        }
        // The other three fields come straight from the item's title, stock_code and content.
        holder.tv_stockName.setText(WarningInfoItems.get(positon).title);
        holder.tv_stockCode.setText(WarningInfoItems.get(positon).stock_code);
        holder.tv_warning_message.setText(WarningInfoItems.get(positon).content);
        return convertView;

    }
}
