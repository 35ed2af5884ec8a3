/*
 * A horizontal scroll view that hands each change of scroll position to one optional listener
 * after the platform has handled it. The listener sits in a public field set through
 * setOnScrollListener, and the three constructors only pass their arguments on to the superclass.
 */
package kds.fennovik.commons.android.tougu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可滚动的视图，滚动变化时通知监听器
 */
@SuppressLint("NewApi")
public class KdsHorizontalScrollView extends HorizontalScrollView {
	public OnScrollChangedListener onScrollChangedListener;

	public KdsHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 继承至HorizontalScrollView，滚动时回调监听接口
	 */
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The superclass runs first, so the view's own scroll handling is finished before the
		// listener sees the new offsets.
		super.onScrollChanged(l, t, oldl, oldt);

		// A listener is optional; while the field is null, changes are not forwarded.
		if (onScrollChangedListener != null) {
			onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
		}
	}

	public void setOnScrollListener(OnScrollChangedListener l) {
		this.onScrollChangedListener = l;
	}

	public interface OnScrollChangedListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	public KdsHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KdsHorizontalScrollView(Context context) {
		super(context);
	}
}
