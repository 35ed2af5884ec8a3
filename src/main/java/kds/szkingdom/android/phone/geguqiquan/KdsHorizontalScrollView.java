package kds.szkingdom.android.phone.geguqiquan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that forwards scroll offsets to one optional listener, so other views can
 * follow its horizontal position.
 */
@SuppressLint("NewApi")
public class KdsHorizontalScrollView extends HorizontalScrollView{
	
	public interface OnScrollChangedListener{
		public void onScrollChanged(int l, int t, int oldl, int oldt);
	}
	
	public KdsHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public KdsHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KdsHorizontalScrollView(Context context) {
		super(context);
	}
	
	public OnScrollChangedListener onScrollChangedListener;
	/**
	 * This is called in response to an internal scroll in this view (i.e.,
	 * the view scrolled its own contents). This is typically as a result of
	 * {@link #scrollBy(int, int)} or {@link #scrollTo(int, int)} having been
	 * called.
	 * 
	 * @param l Current horizontal scroll origin.
	 * @param t Current vertical scroll origin.
	 * @param oldl Previous horizontal scroll origin.
	 * @param oldt Previous vertical scroll origin.
	 */
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The base class runs first so its own scroll handling is done before the listener sees
		// the new offsets.
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollChangedListener != null) {
			onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
		}
	}

	/**
	 * Only one listener is held; setting another replaces it, and null turns forwarding off.
	 */
	public void setOnScrollListener(
			OnScrollChangedListener onScrollChangedListener) {
		this.onScrollChangedListener = onScrollChangedListener;
	}

}
