/*
 * A ViewPager whose swipe paging can be switched off with setNoScroll. When noScroll is true, both
 * touch handlers return false, so drags are neither intercepted from child views nor used to page.
 * setCurrentItem only passes calls through, so code can still change pages while swiping is off.
 */
package kds.fennovik.zx.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.garraren.ui.viewpager.KdsViewPager;

public class ZXViewPager extends KdsViewPager {
	public boolean noScroll = false;
	public ZXViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	* 设置是否滑动
	* @param noScroll 为true时禁止滑动
	*/
	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false here leaves the gesture unhandled, so no drag reaches the paging logic.
		if (noScroll)
			return false;
		else
			return super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Not intercepting lets child views keep receiving the touch stream while paging is off.
		if (noScroll)
			return false;
		else
			return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

}
