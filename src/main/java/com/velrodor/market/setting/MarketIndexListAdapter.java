/*
 * RecyclerView adapter over MarketIndexInfo rows. Each row shows the name, an extra tag for flow
 * indicators, a check mark when the item's type equals the current index id, and a setting icon
 * chosen by isMainIndicator. setData copies the given items into the adapter's own list.
 * ViewHolder clicks are routed by view id to the item or setting listener, with the row's item and
 * adapter position.
 */
package com.velrodor.market.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.IndicatorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 指标列表Adapter
 *
 */
public class MarketIndexListAdapter extends RecyclerView.Adapter<MarketIndexListAdapter.ViewHolder> {

    /**
     * Owned by the adapter and refilled by copying in setData; getData returns this same list.
     */
    private List<MarketIndexInfo> mData;

    private OnItemClickListener mItemClick;
    private OnSettingClickListener mSettingClick;

    private Context mContext;

    /**
     * Compared with each item's type; it starts at 0, so an item of type 0 shows as selected
     * before any call.
     */
    private int mCurrentIndexId;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public MarketIndexListAdapter(Context context) {
        mContext = context;
    }

    /**
     * 根据idx返回指标
     *
     * @param idx 索引
     * @return 返回指标
     */
    private MarketIndexInfo getItem(int idx) {
        // Returns null only for a null or empty list; an out-of-range idx on a filled list still
        // throws.
        if (mData != null && !mData.isEmpty()) {
            return mData.get(idx);
        }
        return null;
    }

    /**
     * 返回数据集
     *
     * @return 数据集
     */
    public List<MarketIndexInfo> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 设置当前的指标id
     *
     * @param indexId 指标id
     */
    public void setCurrentIndexId(int indexId) {
        mCurrentIndexId = indexId;
        // Rebinds every row so the check mark moves to the new id.
        notifyDataSetChanged();
    }

    /**
     * 设置数据源
     *
     * @param data 数据集
     */
    public void setData(List<MarketIndexInfo> data) {
        // Null or empty input is ignored and the previous rows stay.
        if (data != null && !data.isEmpty()) {
            if (mData == null) {
                mData = new ArrayList<>();
            } else {
                // The list is reused rather than replaced, so a list obtained from getData sees
                // the new content.
                mData.clear();
            }
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置 item 点击监听器
     *
     * @param itemClick 点击监听器
     */
    public void setItemClick(OnItemClickListener itemClick) {
        mItemClick = itemClick;
    }

    /**
     * 设置点击设置的监听器
     *
     * @param settingClick 点击监听器
     */
    public void setSettingClick(OnSettingClickListener settingClick) {
        mSettingClick = settingClick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // mData is non-null here because getItemCount returns 0 when it is null.
        MarketIndexInfo indexItem = mData.get(position);
        if (indexItem == null) {
            return;
        }
        holder.name.setText(indexItem.name);
        // Holders are reused, so visibility is reset for each row before the type decides it.
        holder.tag.setVisibility(View.VISIBLE);
        int indexType = indexItem.type;
        if (IndicatorFactory.isFlowIndicatorValue(indexType)) {
            holder.tag.setText(mContext.getString(MarketStringRes.up_market_index_setting_l2_tag));
        } else {
            holder.tag.setVisibility(View.GONE);
        }

        //选中状态切换
        if (mCurrentIndexId == indexItem.type) {
            holder.selectIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectIv.setVisibility(View.GONE);
        }

        // The help icon is set first and replaced for main indicators, so a reused row never keeps
        // the previous row's icon.
        holder.settingIv.setBackgroundResource(MarketDrawableRes.up_common_help_icon);
        if (IndicatorFactory.isMainIndicator(indexItem.type, indexItem.enabled)) {
            holder.settingIv.setBackgroundResource(MarketDrawableRes.up_market_index_setting_set_ic);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new ViewHolder(inflater.inflate(MarketLayoutRes.up_market_setting_index_list_item, parent, false));
    }

    /**
     * item点击监听器
     */
    public interface OnItemClickListener {

        void onItemClick(MarketIndexInfo item, int position);
    }

    /**
     * 设置点击监听器
     */
    public interface OnSettingClickListener {

        void onSettingClick(MarketIndexInfo item, int position);
    }

    /**
     * ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView name;

        final TextView tag;

        final ImageView selectIv;

        final RelativeLayout settingLayout;

        final ImageView settingIv;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(MarketViewIds.index_list_item_name);
            tag = (TextView) itemView.findViewById(MarketViewIds.index_list_item_tag);
            settingLayout = (RelativeLayout) itemView.findViewById(MarketViewIds.index_list_item_setting);
            selectIv = (ImageView) itemView.findViewById(MarketViewIds.index_list_item_select);
            settingIv = (ImageView) itemView.findViewById(MarketViewIds.index_list_item_setting_iv);

            itemView.findViewById(MarketViewIds.index_list_item_item).setOnClickListener(this);
            // The row and its setting area share one listener; onClick tells them apart by view
            // id.
            itemView.findViewById(MarketViewIds.index_list_item_setting).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition is negative (NO_POSITION) while the holder is removed or its
            // position is pending layout.
            if (position < 0) {
                return;
            }
            // With no listener registered for the clicked part, the click does nothing.
            if (view.getId() == MarketViewIds.index_list_item_item && mItemClick != null) {
                mItemClick.onItemClick(getItem(position), position);
            } else if (view.getId() == MarketViewIds.index_list_item_setting && mSettingClick != null) {
                mSettingClick.onSettingClick(getItem(position), position);
            }
        }
    }
}
