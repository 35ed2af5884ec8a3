/*
 * Abstract adapter whose change notifications rebuild the children of a linked KdsGritLayout
 * before telling ordinary observers. KdsGritLayout.setAdapter makes the link, and subclasses
 * supply the cell views and the count.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 表格适配器
 */
public abstract class KdsGridAdapter extends BaseAdapter {

	public KdsGritLayout kdsGritLayout;
	public Context mContext;
	
	public KdsGridAdapter(Context mContext) {
		super();
		this.mContext = mContext;
	}
	
	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
	public abstract int getCount();
    
    /**
     * Called by KdsGritLayout.setAdapter; until then, notifications skip the grid refresh.
     */
    public void setGritLayout(KdsGritLayout kdsGritLayout) {
    	this.kdsGritLayout = kdsGritLayout;
    }
    
    /**
     * 当数据监听到变化，重新刷新子view
     */
    @Override
    public void notifyDataSetChanged() {
    	if (kdsGritLayout != null) {
    		kdsGritLayout.refreshChildren();
    	}
    	super.notifyDataSetChanged();
    }
    

    @Override
    public void notifyDataSetInvalidated() {
    	if (kdsGritLayout != null) {
    		kdsGritLayout.refreshChildren();
    	}
    	super.notifyDataSetInvalidated();
    }
}
