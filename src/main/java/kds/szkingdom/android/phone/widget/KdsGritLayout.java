/*
 * Lays out child views as a grid of fixed columns that all share one computed width, with the
 * background color showing through the gaps as grid lines. An adapter linked through setAdapter
 * fills the children through refreshChildren. onMeasure then writes each child's cell, size and
 * offset into its CellLayoutParams, and onLayout places children at those stored positions. Counts
 * and spacing should be set before measuring, and every child must carry CellLayoutParams, which
 * addGridItem supplies.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.util.DensityUtil;

/**
 * 自定义表格布局
 */
public class KdsGritLayout extends ViewGroup {

    public KdsGridAdapter mKdsGridAdapter;
    public Context mContext;

    public KdsGritLayout(Context context) {
        this(context, null);
    }

    public KdsGritLayout(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    mContext = context;
	}

    /**
     * Gives the child CellLayoutParams so that the casts in onMeasure and onLayout succeed;
     * children added by other means must already carry that type or those casts throw.
     */
    public View addGridItem(View childView) {
    	CellLayoutParams lp = new CellLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        childView.setLayoutParams(lp);
        addView(childView);
        return childView;
    }

	/**
	 * Uses only the offsets and sizes stored by onMeasure and ignores the l, t, r, b bounds, so it
	 * relies on a measure pass over the current children.
	 */
	@Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            final CellLayoutParams lp = (CellLayoutParams) child.getLayoutParams();
            int x = lp.x;
            int y = lp.y;
            child.layout(x, y, x + lp.width, y + lp.height);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //直接测量原始大小
        int count = getChildCount();
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Each child is measured unconstrained so that its natural height can be reused; its
            // natural width is read, but the cell width replaces it.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            CellLayoutParams lp = (CellLayoutParams) child.getLayoutParams();
            // Cells fill row by row: with lie_count 2, child 3 gets cellx 1 and celly 1.
            lp.cellx = i % lie_count;
            lp.celly = i / lie_count;
            if (lp.celly == (lie_count - 1)) {
            	// Example: widthSize 300, vSpace 2 and lie_count 2 give (300 - 2) / 2 - 1 = 148.
            	lp.width = (widthSize - (vSpace * (lie_count - 1))) / lie_count - 1;
            } else {
            	lp.width = (widthSize - (vSpace * (lie_count - 1))) / lie_count - 1;
            }
            // A child with no natural height gets a computed share: heightSize 200, hSpace 2,
            // hang_count 2 and lie_count 2 give (200 - 2) / 2 = 99.
            if (height <= 0) {
            	height = (heightSize - hSpace * (hang_count - 1))/lie_count;
            }
            lp.height = height;
            // x steps by width plus hSpace, so with width 148 and hSpace 2, column 1 starts at
            // 150; y steps by this child's own height plus vSpace.
            lp.x = lp.cellx * (lp.width + hSpace);
            lp.y = lp.celly * (lp.height + vSpace);
            child.setLayoutParams(lp);
            // Only first-column children add to the total, with one extra pixel for every row
            // except row hang_count - 1.
            if (lp.cellx == 0) {
            	if (lp.celly != hang_count -1) {
            		totalHeight += lp.height + 1;
            	} else {
            		totalHeight += lp.height;
            	}
            }
        }
        // Two rows of 99 with hSpace 2 give 99 + 1 + 99 + 2 = 201.
        if (hasBottomLine) {
        	totalHeight += hSpace * (hang_count - 1);
        }
        // Width is taken straight from the spec size, whatever its mode.
        setMeasuredDimension(widthSize, totalHeight);
    }
    
	/**
	 * 为表格设置适配器
	 * @param kdsGridAdapter
	 */
	public void setAdapter(KdsGridAdapter kdsGridAdapter) {
		// Links both ways so that adapter notifications reach refreshChildren; nothing is built
		// here, so children appear only after the adapter's first notification.
		this.mKdsGridAdapter = kdsGridAdapter;
	    kdsGridAdapter.setGritLayout(this);
	}
	
	/**
	 * 子view刷新
	 */
	public void refreshChildren() {
		// Captured before the loop, so children added inside the loop do not change which branch
		// later indexes take.
		int childCount = getChildCount();
	    if (mKdsGridAdapter != null) {
	    	// Rows that already exist are rebound in place, and the adapter must fill convertView
	    	// itself, since its return value is dropped. Extra rows get a new view added with a
	    	// null convertView. Surplus children (of longer data) are removed.
	    	for (int i = 0; i < mKdsGridAdapter.getCount(); i++) {
	    		if (i < childCount) {
	    			mKdsGridAdapter.getView(i, getChildAt(i), this);
	    		} else {
	    			addGridItem(mKdsGridAdapter.getView(i, getChildAt(i), this));
	    		}
	    	}
	    	if (childCount > mKdsGridAdapter.getCount()) {
	    		removeViews(mKdsGridAdapter.getCount(), childCount - mKdsGridAdapter.getCount());
	    	}
	    }
	}

	/**
	 * Holds a child's cell coordinates and pixel offset, written by onMeasure and read by
	 * onLayout.
	 */
	public static class CellLayoutParams extends ViewGroup.LayoutParams {
        public int cellx;
        public int celly;
        public int x;
        public int y;

        public CellLayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public int mWidthSpecSize;
    public int mHeightSpecSize;
    /**
     * hang_count affects only the height total and the fallback cell height; placement comes from
     * lie_count.
     */
    public int hang_count = 2; //总行数
    public int lie_count = 2;  //总列数
    /**
     * Both spacings parse the same string resource as a dp float and convert it to pixels at
     * construction; a non-numeric string throws NumberFormatException here.
     */
    public int hSpace = DensityUtil.dip2px(OriginalContext.getContext(), Float.parseFloat(Res.getString(R.string.hq_grit_layout_item_divider_width)));
    public int vSpace = DensityUtil.dip2px(OriginalContext.getContext(), Float.parseFloat(Res.getString(R.string.hq_grit_layout_item_divider_width)));
    public boolean hasBottomLine = true;
    /**
     * Takes effect at the next measure pass; it requests no layout itself.
     */
    public void setCellCount(int hang_count, int lie_count) {
    	this.hang_count = hang_count;
    	this.lie_count = lie_count;
    }
    
    /**
     * 设置表格的间距
     * @param hSpace
     * @param vSpace
     */
    public void setSpacing(int hSpace, int vSpace) {
    	this.hSpace = hSpace;
    	this.vSpace = vSpace;
    }
    
    /**
     * 设置边框颜色
     * @param gridLineColor
     */
    public void setGridLineColor(int gridLineColor) {
    	setBackgroundColor(gridLineColor);
    }
    
    /**
     * Drops the hSpace gaps from the measured height total only; cell offsets stay the same.
     */
    public void hideBottomLine() {
    	this.hasBottomLine = false;
    }

}
