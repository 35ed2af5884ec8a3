/*
 * Shows a swipeable introduction made of five fixed drawables in a GuideGallery, with a row of dot
 * indicators below it. initViews fills imageList with the resource ids, gives them to an
 * ImageAdapter and adds one dot per image. The three listener classes connect the title's back
 * button, taps and selection changes back to the activity through its public gallery and imageList
 * fields. updateIndicator keeps currentIndex in step with the lit dot. The activity finishes
 * itself on pause, so leaving it ends the guide.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.utils.GuideGallery;
import com.fennovik.android.phone.viewadapter.ImageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageGuideActivity extends KdsBaseActivity {

	public GuideGallery gallery;
	public List imageList;
	/**
	 * Only ever holds the decoded first picture, under the key "background_first_load".
	 */
	public HashMap<Object, Bitmap> bitmapCache = new HashMap<Object, Bitmap>();
	/**
	 * Position of the dot currently lit; it starts at 0 to match the dot initViews lights first.
	 */
	private int currentIndex = 0;
	private int[] imageResIds = { R.drawable.loadpic1, R.drawable.loadpic2,
			R.drawable.loadpic3, R.drawable.loadpic4, R.drawable.loadpic5 };

	/**
	 * These flags are read by initBottomBar and initNavBar, so the guide has neither a bottom bar
	 * nor a nav bar.
	 */
	public ImageGuideActivity() {
		disableBottomBar();
		setNavBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.guide;
	}

	/**
	 * Turns the old dot off and the new one on. If either position has no child view, nothing
	 * changes, and currentIndex keeps its old value. For example, moving from 1 to 2 swaps those
	 * two dots and stores 2.
	 */
	public final void updateIndicator(int index) {
		LinearLayout indicatorLayout = (LinearLayout) findViewById(R.id.AppListIndicator);
		View oldChild = indicatorLayout.getChildAt(this.currentIndex);
		View newChild = indicatorLayout.getChildAt(index);
		if ((oldChild == null) || (newChild == null)) {
			return;
		}
		ImageView oldIndicator = (ImageView) oldChild;
		ImageView newIndicator = (ImageView) newChild;
		oldIndicator.setBackgroundResource(R.drawable.guide_dot_off);
		newIndicator.setBackgroundResource(R.drawable.guide_dot_on);
		this.currentIndex = index;
	}

	@Override
	protected final void initTitleView() {
		// super runs first so titleContainer is looked up; the title view is built only once and
		// reused on later calls.
		super.initTitleView();
		if (this.titleView == null) {
			Activity activity = this;
			LayoutInflater inflater = getLayoutInflater();
			ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
			// Inflating against the decor view without attaching it gives the view layout params;
			// setTitleView later puts it into the title container.
			this.titleView = inflater.inflate(R.layout.top_title, root, false);
			((TextView) this.titleView.findViewById(R.id.TopTextView))
					.setText("软件简介");
			View homeButton = this.titleView.findViewById(R.id.home);
			homeButton.setOnClickListener(new SoftIntroClickListener(this));
			Button deleteButton = (Button) this.titleView.findViewById(R.id.TopRightBtn);
			if (deleteButton != null) {
				deleteButton.setVisibility(View.GONE);
			}
		}
		setTitleView(this.titleView);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		Bitmap defaultImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.loadpic1);
		bitmapCache.put("background_first_load", defaultImage);
		gallery = (GuideGallery) findViewById(R.id.guideGallery);
		gallery.setGuideActivity(this);
		// The list holds Integer resource ids, not bitmaps; ImageAdapter receives the ids.
		this.imageList = new ArrayList();
		for (int i = 0; i < imageResIds.length; ++i) {
			this.imageList.add(Integer.valueOf(imageResIds[i]));
		}
		ImageAdapter adapter = new ImageAdapter(this, this.imageList);
		gallery.setAdapter(adapter);
		LinearLayout indicatorLayout = (LinearLayout) findViewById(R.id.AppListIndicator);
		// Alpha 200 of 255 makes the indicator strip partly see-through over the pictures.
		indicatorLayout.setBackgroundColor(Color.argb(200, 135, 135, 152));
		// One dot per image, so the number of dots always equals imageList.size().
		for (int i = 0; i < imageList.size(); ++i) {
			ImageView indicator = new ImageView(this);
			if (i == 0) {
				indicator.setBackgroundResource(R.drawable.guide_dot_on);
			} else {
				indicator.setBackgroundResource(R.drawable.guide_dot_off);
			}
			indicatorLayout.addView(indicator);
		}

		gallery.setOnItemClickListener(new GuideItemClickListener(this));
		gallery.setOnItemSelectedListener(new GuideItemSelectedListener(this));
	}

	@Override
	protected void onPause() {
		// Finishing on pause means the guide never stays in the back stack once the user leaves
		// it.
		finish();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}

/** The title's back button closes the introduction. */
class SoftIntroClickListener implements android.view.View.OnClickListener {
	final ImageGuideActivity activity;

	SoftIntroClickListener(ImageGuideActivity activity) {
		this.activity = activity;
	}

	public void onClick(android.view.View v) {
		// Routes through the activity's goBack, which in the base class calls KActivityMgr.back.
		activity.goBack();
	}
}

/** Tapping a picture shows the next one. */
class GuideItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ImageGuideActivity activity;

	GuideItemClickListener(ImageGuideActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
		// A tap on any picture asks the gallery for the following position.
		activity.gallery.setSelection(position + 1);
	}
}

/** The indicator follows the picture shown. */
class GuideItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
	final ImageGuideActivity activity;

	GuideItemSelectedListener(ImageGuideActivity activity) {
		this.activity = activity;
	}

	public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
		// The modulo keeps the dot index inside the image count, so position 7 with five images
		// lights dot 2.
		activity.updateIndicator(position % activity.imageList.size());
	}

	public void onNothingSelected(android.widget.AdapterView<?> parent) {
	}
}
