/*
 * Backs a list of group labels: each row shows a bean's name, colored by whether its position
 * equals the stored selected position, with row and divider backgrounds taken from the skin.
 * getView inflates the given layout only when no row is recycled and caches a holder in the view's
 * tag. The inner holder reads the adapter's list and selection directly when binding.
 */
package kds.szkingdom.android.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.android.phone.model.GzGroupBean;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 分组列表适配器
 */
public class GzGroupAdapter extends BaseAdapter {
    public Context mContext;
    /**
     * Never null after construction, because a null argument becomes an empty list. A non-null
     * list is kept by reference, so later edits to it show once the list view refreshes.
     */
    public List<GzGroupBean> mDatas;
    public int mLayoutId; // 布局id
    /**
     * Defaults to 0, so the first row is drawn as selected until setSelectedPosition is called.
     */
    public int mSelectedPosition; // 当前选中的

    public GzGroupAdapter(Context context, List<GzGroupBean> datas, int layoutResId) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<GzGroupBean>() : datas;
        mLayoutId = layoutResId;
    }

    @Override public int getCount() {
        return mDatas.size();
    }

    @Override public GzGroupBean getItem(int position) {
        return this.mDatas.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        GzGroupItemHolder holder = null;
        if (convertView != null) {
            holder = (GzGroupItemHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new GzGroupItemHolder(convertView);
            convertView.setTag(holder);
        }
        holder.bind(convertView, position);
        return convertView;
    }

    /**
     * Only stores the index. Rows repaint with the new colors the next time getView runs, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
    }

    public class GzGroupItemHolder {
        public TextView mTvLabel;
        public View mDivider;

        public GzGroupItemHolder(View root) {
            mTvLabel = (TextView) root.findViewById(R.id.tv_label);
            mDivider = root.findViewById(R.id.divider);
        }

        public void bind(View root, int position) {
            // Guards an empty list. Otherwise position must be a valid index into mDatas.
            if (getCount() == 0) {
                return;
            }
            GzGroupBean bean = mDatas.get(position);
            mTvLabel.setTextColor(
                mSelectedPosition == position ? SkinManager.getColor("gzGroupItemSelectTextColor") :
                    SkinManager.getColor("gzGroupItemNormalTextColor", 0xffffffff));
            mTvLabel.setText(bean.name);
            root.setBackgroundColor(SkinManager.getColor("cardBackgroundColor", Res.getColor(R.color.kds_hq_gz_list_bg)));
            mDivider.setBackgroundColor(SkinManager.getColor("gz_divider_color", Res.getColor(R.color.kds_hq_gz_list_divider)));
        }
    }
}
