// Stands in for the PullZoomView library's PullToZoomScrollViewEx (not served): a scroll view with a
// header (zoom view behind the head view) above the content; pulled down at the top, the header
// grows with the pull and springs back on release.
package kds.szkingdom.abs.android.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class PullToZoomScrollViewEx extends ScrollView {
	private final LinearLayout root;
	private final FrameLayout header;
	private View content;
	private boolean zoomEnabled = true;
	private int headerHeight;
	private float downY = -1;

	public PullToZoomScrollViewEx(Context context) {
		this(context, null);
	}

	public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		header = new FrameLayout(context);
		root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setZoomView(View zoomView) {
		header.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setHeaderView(View headView) {
		header.addView(headView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setScrollContentView(View contentView) {
		if (content != null) {
			root.removeView(content);
		}
		content = contentView;
		root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
		headerHeight = params.height;
		header.setLayoutParams(params);
	}

	public void setZoomEnabled(boolean enabled) {
		zoomEnabled = enabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (zoomEnabled && headerHeight > 0) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = getScrollY() == 0 ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (downY < 0 && getScrollY() == 0) {
					downY = ev.getY();
				}
				float pull = downY < 0 ? 0 : (ev.getY() - downY) / 2;
				if (pull > 0) {
					setHeaderHeight(headerHeight + (int) pull);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				downY = -1;
				setHeaderHeight(headerHeight);
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = header.getLayoutParams();
		if (lp.height != height) {
			lp.height = height;
			header.setLayoutParams(lp);
		}
	}
}
