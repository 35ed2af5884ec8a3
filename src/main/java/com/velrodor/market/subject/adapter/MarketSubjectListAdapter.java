/*
 * Shows the latest subject opportunities as numbered rows. Each holder binds one UPSubjectInfo and
 * reports clicks through SubjectItemClickListener with its adapter position. The adapter owns a
 * list that setDataList replaces as a whole, and getDataList hands that list out so callers can
 * build parallel code lists. onBindViewHolder sets the 1-based index before bindView, which stores
 * the subject in the row's tag; updateHq and updateOptional then work from that tag alone, so they
 * can run later, for live quotes or after the optional list changes, without going through the
 * adapter.
 */
package com.velrodor.market.subject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.dataCenter.entity.UPSubjectInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectStockInfo;
import com.velrodor.market.R;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.marketui.util.ColorHelper;
import com.velrodor.user.api.OptionalFacade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 最新题材机会列表: 序号、题材名及涨幅、驱动事件时间、标签和两只成分股.
 */
public class MarketSubjectListAdapter extends RecyclerView.Adapter<MarketSubjectListAdapter.MarketSubjectListViewHolder> {
    /**
     * May be null, in which case the holders ignore clicks.
     */
    private final SubjectItemClickListener mListener;
    private final List<UPSubjectInfo> mDataList = new ArrayList<>();

    public MarketSubjectListAdapter(SubjectItemClickListener listener) {
        mListener = listener;
    }

    public void setDataList(List<UPSubjectInfo> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy, so a caller's edits bypass
     * notifyDataSetChanged.
     */
    public List<UPSubjectInfo> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @NonNull
    @Override
    public MarketSubjectListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.up_market_subject_list_item, parent, false);
        // The index passed here is overwritten in onBindViewHolder before anything shows it.
        return new MarketSubjectListViewHolder(0, view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketSubjectListViewHolder holder, int position) {
        // The number shown is position + 1, so the first row reads 1.
        holder.index = position + 1;
        holder.bindView(holder.itemView.getContext(), mDataList.get(position));
    }

    public interface SubjectItemClickListener {
        void onItemClick(int position, RecyclerView.ViewHolder holder);
    }

    public static class MarketSubjectListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Package-visible and mutable so the adapter can reset it on every bind of a recycled
         * holder.
         */
        int index;
        private final SubjectItemClickListener listener;
        private final TextView numView;
        private final TextView nameView;
        private final TextView ratioView;
        private final TextView timeView;
        private final TextView tagView;
        private final TextView[] stockNameViews;
        private final TextView[] stockRatioViews;
        private final View addOptionalView;
        private final View addSuccView;

        public MarketSubjectListViewHolder(int index, View itemView, SubjectItemClickListener listener) {
            super(itemView);
            this.index = index;
            this.listener = listener;
            itemView.setOnClickListener(this);
            numView = itemView.findViewById(R.id.up_news_subject_last_num);
            nameView = itemView.findViewById(R.id.up_news_subject_last_code_name);
            ratioView = itemView.findViewById(R.id.up_news_subject_last_code_ratio);
            timeView = itemView.findViewById(R.id.up_news_subject_lastest_time);
            tagView = itemView.findViewById(R.id.up_news_subject_lastest_tag);
            stockNameViews = new TextView[]{itemView.findViewById(R.id.up_news_subject_lastest_stock_1_name),
                    itemView.findViewById(R.id.up_news_subject_lastest_stock_2_name)};
            stockRatioViews = new TextView[]{itemView.findViewById(R.id.up_news_subject_lastest_stock_1_ratio),
                    itemView.findViewById(R.id.up_news_subject_lastest_stock_2_ratio)};
            addOptionalView = itemView.findViewById(R.id.up_news_subject_lastest_add_optional);
            addSuccView = itemView.findViewById(R.id.up_news_subject_lastest_add_succ);
        }

        /** A null subject hides the row; the tag always follows the data. */
        public void bindView(Context context, UPSubjectInfo data) {
            itemView.setTag(data);
            if (data == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            numView.setText(String.valueOf(index));
            nameView.setText(data.name);
            setRatio(context, ratioView, data.changeRatio);
            // Date reads driveEventTime as epoch milliseconds; a new formatter is built on each
            // bind, using the device locale.
            timeView.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(data.driveEventTime)));
            tagView.setText(data.secondTag);
            for (int i = 0; i < stockNameViews.length; i++) {
                // The row has two stock slots; a subject with fewer stocks gets "--" and NaN,
                // which setRatio also turns into "--".
                boolean has = data.stockInfos != null && data.stockInfos.length > i;
                stockNameViews[i].setText(has ? data.stockInfos[i].name : "--");
                setRatio(context, stockRatioViews[i], has ? data.stockInfos[i].changeRatio : Double.NaN);
            }
            // Runs on every bind so that a recycled holder does not keep the previous subject's
            // added state.
            updateOptional(context);
        }

        /** Quotes are keyed by code; stocks without a quote keep their ratio. */
        public void updateHq(Context context, Map<String, MarketData> dataMap) {
            // Only rows that went through bindView have a subject in the tag; dataMap must not be
            // null.
            UPSubjectInfo data = (UPSubjectInfo) itemView.getTag();
            if (data == null) {
                return;
            }
            MarketData quote = dataMap.get(data.code);
            if (quote != null) {
                setRatio(context, ratioView, quote.changeRatio);
            }
            // The loop bound is the smaller of the stock count and the two slots, so a subject
            // with five stocks updates only the first two.
            for (int i = 0; data.stockInfos != null && i < Math.min(data.stockInfos.length, stockRatioViews.length); i++) {
                quote = dataMap.get(data.stockInfos[i].code);
                if (quote != null) {
                    setRatio(context, stockRatioViews[i], quote.changeRatio);
                }
            }
        }

        /** "Added" shows once every constituent stock is optional. */
        public void updateOptional(Context context) {
            UPSubjectInfo data = (UPSubjectInfo) itemView.getTag();
            if (data == null) {
                return;
            }
            // A null or empty stock list never counts as all optional, so the add button stays
            // visible.
            boolean allOptional = data.stockInfos != null && data.stockInfos.length > 0;
            // The loop stops at the first stock that is not optional: with three stocks and the
            // second missing, only two lookups run.
            for (int i = 0; allOptional && i < data.stockInfos.length; i++) {
                UPSubjectStockInfo stock = data.stockInfos[i];
                allOptional = OptionalFacade.containsOptional(context, stock.setCode, stock.code);
            }
            addOptionalView.setVisibility(allOptional ? View.GONE : View.VISIBLE);
            addSuccView.setVisibility(allOptional ? View.VISIBLE : View.GONE);
        }

        /**
         * NaN means there is no value: the text becomes "--" and the color is the one for 0.
         */
        private static void setRatio(Context context, TextView view, double ratio) {
            view.setText(Double.isNaN(ratio) ? "--" : TextFormatUtils.formatPercent(ratio, true));
            view.setTextColor(ColorHelper.getColorByValue(context, Double.isNaN(ratio) ? 0 : ratio));
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is
                // being removed; the listener receives it unchanged.
                listener.onItemClick(getAdapterPosition(), this);
            }
        }
    }
}
