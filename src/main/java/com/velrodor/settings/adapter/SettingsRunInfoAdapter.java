/*
 * Shows a list of SiteItem rows from the caller's list, keeping a reference to it rather than a
 * copy. An item's index is used as its view type. Index 0 draws a bold header with no explain
 * text; other rows show the item's address under a regular title. Taps pass the tapped item to the
 * RunInfoClickListener. Because the list is shared, a caller that changes it must notify the
 * adapter.
 */
package com.velrodor.settings.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.settings.SiteItem;

import datong.fennovik.android.phone.R;

import java.util.List;

public class SettingsRunInfoAdapter extends RecyclerView.Adapter<SettingsRunInfoAdapter.SettingViewHolder>{

    private List<SiteItem> mDataList;
    private Context mContext;

    private RunInfoClickListener mOnItemClickListener;

    public SettingsRunInfoAdapter(List<SiteItem> dataList, RunInfoClickListener itemClickListener, Context context) {
        mOnItemClickListener = itemClickListener;
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Every view type inflates the same layout. Distinct index values still keep separate recycle
     * pools.
     */
    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).index;
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        SiteItem item = mDataList.get(position);
        int textSizeRes = R.dimen.settings_content_text_size;
        // Both branches set the color, typeface and explain visibility, so a recycled header view
        // does not leave its style on a content row.
        if (getItemViewType(position) == 0) {
            holder.titleView.setTextColor(ContextCompat.getColor(mContext, R.color.settings_title_item_text_color));
            holder.titleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            textSizeRes = R.dimen.settings_title_text_size;
            holder. explainView.setVisibility(View.GONE);
        } else {
            holder.titleView.setTextColor(ContextCompat.getColor(mContext, R.color.up_common_text_primary_color));
            holder.titleView.setTypeface(Typeface.DEFAULT);
            textSizeRes = R.dimen.settings_content_text_size;
            holder. explainView.setText(item.address);
            holder. explainView.setVisibility(View.VISIBLE);
        }
        // The size is chosen in the branch above and applied in pixels, because
        // getDimensionPixelSize already converts it.
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(textSizeRes));
        holder.titleView.setText(item.title);
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.settings_run_info_item, parent, false));
    }

    public class SettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;
        private TextView explainView;

        private SettingViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.settings_list_title_tv);
            explainView = itemView.findViewById(R.id.settings_list_explain_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps whose position is gone or when no listener was given. Otherwise it
            // passes on the item at that position.
            int position = getAdapterPosition();
            if (position >= 0 && position <= mDataList.size() - 1 && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mDataList.get(position));
            }
        }
    }

    /**
     * Called with the tapped SiteItem, including header rows at index 0.
     */
    public interface RunInfoClickListener {
        void onItemClick(SiteItem item);
    }
}
