/*
 * RecyclerView adapter base that places registered header views before the subclass's data rows
 * and footer views after them. Position checks split the list into header, data and footer ranges.
 * Headers and footers get their own view types, which onCreateViewHolder maps back to the stored
 * views, while data rows go through the abstract createHolder and bindHolder with positions
 * shifted past the headers.
 */
package com.velrodor.base2.ui.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UPHeaderAndFooterAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

    /**
     * Keys are the view types handed to RecyclerView: 100000 plus insertion index for headers,
     * 200000 plus index for footers.
     */
    private SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;


    /**
     * 是否为头
     */
    private boolean isHeaderView(int position) {
        return position < getHeaderCount();
    }

    /**
     * 是否为底
     */
    private boolean isFooterView(int position) {
        return position >= (getHeaderCount() + getDataCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return mHeaderViews.keyAt(position);
        } else if (isFooterView(position)) {
            // With two headers, three data rows and one footer, position 5 is footer index 0, type
            // 200000.
            return mFootViews.keyAt(position - getHeaderCount() - getDataCount());
        }
        // Every data row gets type 0, so createHolder receives 0 unless a subclass overrides this
        // method.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderViews.get(viewType) != null) {
            return new HeadFooterViewHolder(mHeaderViews.get(viewType));
        } else if (mFootViews.get(viewType) != null) {
            return new HeadFooterViewHolder(mFootViews.get(viewType));
        }
        return createHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Header and footer holders wrap prebuilt views and need no binding; data positions are
        // shifted, so position 2 with two headers binds row 0.
        bindHolder((VH) holder, position - getHeaderCount());
    }

    @Override
    public final int getItemCount() {
        int count = getDataCount();
        return count + getHeaderCount() + getFooterCount();
    }

    /**
     * 添加头部布局
     */
    public void addHeaderView(View headerView) {
        // The key comes from the current size, so after clearHeaderView numbering restarts at
        // 100000.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, headerView);
    }

    /**
     * 添加底部布局
     */
    public void addFootView(View footerView) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, footerView);
    }

    /**
     * 清理头布局
     */
    public void clearHeaderView() {
        mHeaderViews.clear();
    }

    /**
     * 清理底布局
     */
    public void clearFootView() {
        mFootViews.clear();
    }

    /**
     * 获取头部个数
     */
    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    /**
     * 获取底部个数
     */
    private int getFooterCount() {
        return mFootViews.size();
    }

    /**
     * 实际绑定逻辑方法
     */
    public abstract void bindHolder(VH holder, int realPosition);

    /**
     * 实际创建ViewHolder方法
     */
    public abstract VH createHolder(ViewGroup parent, int viewType);

    /**
     * 获取数据数量
     */
    public abstract int getDataCount();

    private class HeadFooterViewHolder extends RecyclerView.ViewHolder {

        HeadFooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
