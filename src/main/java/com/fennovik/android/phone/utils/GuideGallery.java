/*
 * Gallery for the image guide that turns a rightward fling into one step to the previous item.
 * When that step lands on the first item, the selection jumps to the index equal to the guide's
 * image count. setGuideActivity must be called before any rightward fling reaches onFling.
 */
package com.fennovik.android.phone.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.fennovik.android.phone.activity.ImageGuideActivity;

public class GuideGallery extends Gallery {

	public GuideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GuideGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private ImageGuideActivity guideActivity;
	public final void setGuideActivity(ImageGuideActivity guideActivity){
		this.guideActivity=guideActivity;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		boolean rightMove = false;
		int keyCode;
		if (e2.getX() > e1.getX()) { // 向右滑动
			rightMove = true;
		}
		if (rightMove) {
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
			onKeyDown(keyCode, null);
			if(getSelectedItemPosition() == 0) {
				setSelection(guideActivity.imageList.size());
			}
			return true;
		}
		// Other flings return false without calling the Gallery implementation, so this method
		// moves nothing for them.
		return false;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
