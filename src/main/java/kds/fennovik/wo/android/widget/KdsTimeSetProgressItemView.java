/*
 * Settings row that shows a title, summary, optional left icon, a BubbleSeekBar and left/right
 * texts, configured from SherlockPreferrence XML attributes. The right text shows the current
 * value with its unit; a zero default with unit 秒 or 分 shows a dedicated zero string instead.
 * setProgressWithUnit sets the first text and the bar position, updateRightText refreshes the text
 * as the value changes, and setOnChangeListener hands the listener to the seek bar.
 */
package kds.fennovik.wo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.common.android.base.Res;
import com.fennovik.modeWO.android.phone.R;

public class KdsTimeSetProgressItemView extends FrameLayout {

	public View mDividerTitleView;
	public View mDividerBottomView;
	public ImageView mLeftIconView;
	public TextView mTitleView;
	public TextView mSummaryView;
	public TextView right_textView;
	public BubbleSeekBar sb_progressBar;
	public TextView left_textView;
	public int max;
	public int defaultSize;
	public BubbleSeekBar.OnProgressChangedListener mOnProgressChangedListener;

	public KdsTimeSetProgressItemView(Context context) {
		// The one-argument form passes null attributes down the chain, so title and summary are
		// absent and both views start hidden.
		this(context, null);
	}

	public KdsTimeSetProgressItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public KdsTimeSetProgressItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Retrieve the XML configuration of this preference
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SherlockPreferrence, 0, 0);
		CharSequence title = a.getText(R.styleable.SherlockPreferrence_titleText);
		CharSequence mSummary = a.getText(R.styleable.SherlockPreferrence_summaryText);
		Drawable icon = a.getDrawable(R.styleable.SherlockPreferrence_iconLeft);
		CharSequence visible = a.getText(R.styleable.SherlockPreferrence_iconLeftVisible);
		// Values are read before recycling; after recycle the TypedArray must not be used.
		a.recycle();

		// Set up the view layout
		LayoutInflater.from(context).inflate(R.layout.kds_time_set_progress_item_layout, this, true);

		mLeftIconView = (ImageView) findViewById(R.id.left_icon);
		mTitleView = (TextView) findViewById(R.id.title);
		mSummaryView = (TextView) findViewById(R.id.summary);
		sb_progressBar = (BubbleSeekBar) findViewById(R.id.sb_progressBar);
		right_textView = (TextView) findViewById(R.id.right_textView);
		left_textView = (TextView) findViewById(R.id.left_textView);
		mDividerBottomView = findViewById(R.id.divider_bottom);
		mDividerTitleView = findViewById(R.id.divider_title);
		// These settings are overridden when initDividers runs at the end of the constructor.
		mDividerBottomView.setVisibility(View.GONE);
		mDividerTitleView.setVisibility(View.VISIBLE);

		if (title == null) {
			mTitleView.setVisibility(View.GONE);
		} else {
			mTitleView.setText(title);
		}

		if (mSummary == null) {
			mSummaryView.setVisibility(View.GONE);
		} else {
			mSummaryView.setText(mSummary);
		}

		// With no iconLeft attribute the image from the layout stays in place.
		if (icon != null) {
			mLeftIconView.setImageDrawable(icon);
		}

		// The text "gone" gives GONE, "visible" gives VISIBLE and any other text gives INVISIBLE;
		// without the attribute the icon keeps the layout's visibility.
		if (visible != null) {
			String visibleSound = visible.toString();
			int visibility = View.INVISIBLE;
			if (visibleSound.equals("gone")) {
				visibility = View.GONE;
			} else if (visibleSound.equals("visible")) {
				visibility = View.VISIBLE;
			}
			mLeftIconView.setVisibility(visibility);
		}

		// Runs last, so a new row ends with the bottom divider visible and the title divider
		// hidden.
		initDividers();
	}

	public void initDividers() {
		mDividerBottomView = findViewById(R.id.divider_bottom);
		mDividerTitleView = findViewById(R.id.divider_title);
		mDividerBottomView.setVisibility(View.VISIBLE);
		mDividerTitleView.setVisibility(View.GONE);
	}

	public void setVisibilityDividerBottom(int visible) {
		this.mDividerBottomView.setVisibility(visible);
	}

	public void setVisibilityDividerTitle(int visible) {
		mDividerTitleView.setVisibility(visible);
	}

	public void setLeftIconImageDrawable(Drawable drawable) {
		mLeftIconView.setImageDrawable(drawable);
	}

	public void setTitleTextSize(int size) {
		mTitleView.setTextSize(size);
	}

	public void setTitleTextColor(int color) {
		mTitleView.setTextColor(color);
	}

	public void setSummaryText(CharSequence text) {
		if (text == null) {
			mSummaryView.setVisibility(View.GONE);
		} else {
			mSummaryView.setVisibility(View.VISIBLE);
			mSummaryView.setText(text);
		}
	}

	public void setVisibilityLeftIcon(int visible) {

		mLeftIconView.setVisibility(visible);
	}

	/**
	 * title must not be null. With defaultSPValue 0 and title "秒" the row shows the zero string
	 * whatever the progress is. With default 5, progress 10 and "秒" it shows "10秒". When progress
	 * equals the default, the text is left unchanged.
	 */
	public void updateRightText(int seekBar_progress, int defaultSPValue, String title) {
		if ((defaultSPValue == 0) && (title.equals("秒"))) {
			right_textView.setText(Res.getString(R.string.kds_wo_systemsetting_hq_zero));
		} else if ((defaultSPValue == 0) && (title.equals("分"))) {
			right_textView.setText(Res.getString(R.string.kds_wo_systemsetting_jy_zero));
		} else {
			if (seekBar_progress != defaultSPValue) {
				right_textView.setText(seekBar_progress + title);
			}
		}
	}

	public void setLeftText(CharSequence leftText) {
		// The null check lets this work with a layout that has no left_textView.
		if (left_textView != null) {
			left_textView.setText(leftText);
		}
	}

	public void setTitleText(CharSequence text) {
		if (text == null) {
			mTitleView.setVisibility(View.GONE);
		} else {
			mTitleView.setVisibility(View.VISIBLE);
			mTitleView.setText(text);
		}
	}

	public void setRightText(CharSequence rightText) {
		right_textView.setText(rightText);
	}

	/**
	 * The right text shows the maximum, not the current value: max 60, default 5 and unit "秒" show
	 * "60秒" and put the bar at 5. A default of 0 with "秒" or "分" shows the matching zero string.
	 */
	public void setProgressWithUnit(int max, int defaultSPValue, String unit) {
		this.max = max;
		this.defaultSize = defaultSPValue;
		if (defaultSPValue == 0 && unit.equals("秒")) {
			right_textView.setText(Res.getString(R.string.kds_wo_systemsetting_hq_zero));
		} else if (defaultSPValue == 0 && unit.equals("分")) {
			right_textView.setText(Res.getString(R.string.kds_wo_systemsetting_jy_zero));
		} else {
			right_textView.setText(max + unit);
		}
		sb_progressBar.setProgress(defaultSPValue);
	}

	public void setOnChangeListener(BubbleSeekBar.OnProgressChangedListener mOnProgressChangedListener) {
		this.mOnProgressChangedListener = mOnProgressChangedListener;
		// The field keeps the same listener that the seek bar calls back on progress changes.
		sb_progressBar.setOnProgressChangedListener(mOnProgressChangedListener);
	}

}
