/*
 * Bottom dialog that lists chart indicators so the user can pick one. The caller supplies the
 * indicator ids, the current id, the market flag and the market type through setIndexData. The
 * adapter shows each id by name, marks the current one and scrolls to it. Tapping a row sends that
 * id, with the stored flag and type, to the listener only when it differs from the current one,
 * and closes the dialog either way.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.UPMaxHRecyclerView;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.IndicatorFactory;
import com.velrodor.sdk.marketui.util.ChartUtils;

import java.util.ArrayList;

/**
 * 主图指标/副图指标选择对话框
 *
 */
public class UPMarketStockIndexChooseDialog extends BaseDialog implements View.OnClickListener {
    private int normalTextSize;
    private int selectedTextSize;
    private IndexChooseListener listener;
    private boolean hkMarket = false;
    private int marketType;
    /**
     * indexListView and indexAdapter are assigned in initView during the BaseDialog constructor;
     * field initializers run after that call, so giving these fields an initializer would
     * overwrite them.
     */
    private UPMaxHRecyclerView indexListView;
    private IndexChooseAdapter indexAdapter;

    /**
     * 指标选择监听器
     */
    public interface IndexChooseListener {
        void onIndexChose(int indexId, boolean hkMarket, int markType);
    }

    public UPMarketStockIndexChooseDialog(@NonNull Context context, IndexChooseListener listener) {
        // initView runs inside this call, before listener and the text sizes below are set; they
        // are only read later, when rows are bound or clicked.
        super(context);
        this.listener = listener;
        normalTextSize = context.getResources().getDimensionPixelSize(MarketDimens.up_market_sdi_index_dialog_normal_tv_size);
        selectedTextSize = context.getResources().getDimensionPixelSize(MarketDimens.up_market_sdi_index_dialog_selected_tv_size);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_sdi_index_choose_close) {
            dismiss();
        }
    }

    @Override
    protected void initView(View view) {
        indexListView = view.findViewById(MarketViewIds.up_market_stock_index_recycler_view);
        int height = ScreenUtils.getScreenHeight(view.getContext());
        // Caps the list at half the screen height minus the title height; e.g. a 2000 px screen
        // and a 120 px title give 880 px.
        indexListView.setMaxHeight(height / 2 - view.getContext().getResources().getDimensionPixelOffset(MarketDimens.up_market_stock_dialog_title_height));
        indexAdapter = new IndexChooseAdapter();
        indexListView.setLayoutManager(new LinearLayoutManager(context));
        indexListView.setAdapter(indexAdapter);
        view.findViewById(MarketViewIds.up_market_sdi_index_choose_close).setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        return MarketLayoutRes.up_market_stock_choose_index_dialog_layout;
    }

    public void setIndexData(ArrayList<Integer> arrayList, int curSelectIndex, boolean hkMarket, int marketType) {
        // The adapter is refreshed first, then the list scrolls to the current id's row, or to the
        // top when that id is absent.
        indexAdapter.setData(arrayList, curSelectIndex);
        indexListView.scrollToPosition(findPosition(arrayList, curSelectIndex));
        // Stored only to be handed back through onIndexChose when a row is tapped.
        this.hkMarket = hkMarket;
        this.marketType = marketType;
    }

    // 未找到时返回 0
    private int findPosition(ArrayList<Integer> arrayList, int curSelectIndex) {
        int position = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            // get(i) is unboxed to int, so ids are compared by value; e.g. ids [3, 7, 9] with
            // current 7 give position 1.
            if (arrayList.get(i) == curSelectIndex) {
                position = i;
                break;
            }
        }
        return position;
    }

    private class IndexChooseAdapter extends RecyclerView.Adapter<IndexChooseHolder> implements View.OnClickListener {
        private ArrayList<Integer> mIndexList;
        private int mCurIndex;
        private int mSelectedIndex;


        @Override
        public int getItemCount() {
            // Zero until setData supplies a list.
            return mIndexList == null ? 0 : mIndexList.size();
        }

        @Override
        public void onClick(View v) {
            // The tag is the indicator id stored by onBindViewHolder, unboxed back to int.
            int index = (int) v.getTag();
            if (index != mCurIndex && listener != null) {
                // 说明需要更新指标了
                listener.onIndexChose(index, hkMarket, marketType);
            }
            dismiss();
        }


        public void setData(ArrayList<Integer> arrayList, int curSelectIndex) {
            mIndexList = arrayList;
            mCurIndex = curSelectIndex;
            // The highlighted row starts as, and in this class stays, the current indicator.
            mSelectedIndex = mCurIndex;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull IndexChooseHolder holder, int position) {
            // Every branch below sets both states of the selection style and of the tag
            // visibility, because holders are reused for other rows.
            if (getItemCount() > position) {
                int indexValue = mIndexList.get(position);
                String indexName = ChartUtils.getIndexName(context, indexValue);
                holder.indexNameView.setText(indexName);
                if (mSelectedIndex == indexValue) {
                    // 当前选中的指标
                    holder.indexNameView.setSelected(true);
                    holder.indexNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    holder.mSelectImg.setImageResource(MarketDrawableRes.up_common_bottom_dialog_select_icon);
                } else {
                    holder.indexNameView.setSelected(false);
                    holder.indexNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                    holder.mSelectImg.setImageResource(MarketDrawableRes.up_common_bottom_dialog_normal);
                }
                // Flow indicators carry an extra tag label; other rows hide it so a reused row
                // does not keep it.
                if (IndicatorFactory.isFlowIndicatorValue(indexValue)) {
                    holder.tagView.setVisibility(View.VISIBLE);
                    holder.tagView.setText(context.getString(MarketStringRes.up_market_index_setting_l2_tag));
                } else {
                    holder.tagView.setVisibility(View.GONE);
                }
                holder.itemView.setTag(indexValue);
            }
        }

        @Override
        @NonNull
        public IndexChooseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(MarketLayoutRes.up_market_stock_index_dialog_item, parent, false);
            // One adapter listener serves all rows; the row is identified by its tag, not by its
            // position.
            view.setOnClickListener(this);
            return new IndexChooseHolder(view);
        }
    }

    private class IndexChooseHolder extends RecyclerView.ViewHolder {
        TextView indexNameView;
        TextView tagView;
        ImageView mSelectImg;

        IndexChooseHolder(@NonNull View itemView) {
            super(itemView);
            indexNameView = itemView.findViewById(MarketViewIds.up_market_index_dialog_index_name);
            tagView = itemView.findViewById(MarketViewIds.up_market_index_dialog_index_tag);
            mSelectImg = itemView.findViewById(MarketViewIds.up_select_index_icon);
        }
    }
}
