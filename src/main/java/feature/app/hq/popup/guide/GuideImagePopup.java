/*
 * Shows full-screen guide images one after another in a focusable PopupWindow over the activity's
 * decor view. One ImageView is reused: each tap advances the shared index to the next resource,
 * and the tap after the last image dismisses the popup. imageIds must hold at least one entry,
 * because show() reads imageIds[0] right away.
 */
package feature.app.hq.popup.guide;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * 全屏操作指引：依次显示指引图片，点击看下一张，最后一张点击后关闭
 */
public class GuideImagePopup {

	private final Activity activity;
	private final int[] imageIds;
	/**
	 * Position of the image on screen. It starts at 0 and only moves forward through the click
	 * handler.
	 */
	private int index;

	public GuideImagePopup(Activity activity, int[] imageIds) {
		this.activity = activity;
		this.imageIds = imageIds;
	}

	public void show() {
		final ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setImageResource(imageIds[0]);
		final PopupWindow popup = new PopupWindow(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With three images, taps one and two show images 1 and 2, and tap three makes
				// index 3, which is not below the length, so the popup closes.
				if (++index < imageIds.length) {
					image.setImageResource(imageIds[index]);
				} else {
					popup.dismiss();
				}
			}
		});
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
}
