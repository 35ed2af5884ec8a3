/*
 * Builds a settings-style row. The three-argument constructor reads title, summary, left icon and
 * icon visibility from the SherlockPreferrence styleable, inflates the row layout into this frame,
 * caches the child views in public fields, and applies those values. Callers then change the row
 * through the setters, which act directly on the cached views, so the constructor must finish
 * before any setter runs. The checked state lives only in the ToggleButton, and getIsChecked and
 * setIsChecked read and write it there.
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
import android.widget.ToggleButton;

import com.fennovik.modeWO.android.phone.R;

public class KdsToggleButtonItemView extends FrameLayout {

	/**
	 * Stored for reference only; setOnChangeListener hands the same listener to the toggle, and
	 * the toggle is what fires it.
	 */
	public View.OnClickListener mOnClickListener;
	public ImageView mLeftIconView;
	public TextView mTitleView;
	public TextView mSummaryView;
	public ToggleButton kds_collect_stock;
	public View mDividerBottomView;
	public View mDividerTitleView;
	public TextView mRightTextView;

	/**
	 * Holds the same view as mRightTextView, since both are looked up by R.id.right_textView.
	 */
	public TextView right_textView;

	/**
	 * Re-finds both dividers, shows the bottom one and hides the title one. The constructor calls
	 * this last, so these visibilities replace the ones it set just before.
	 */
	public void initDividers() {
		mDividerBottomView = this.findViewById(R.id.divider_bottom);
		mDividerTitleView = this.findViewById(R.id.divider_title);
		mDividerBottomView.setVisibility(VISIBLE);
		mDividerTitleView.setVisibility(GONE);
	}
	public boolean getIsChecked() {
		return kds_collect_stock.isChecked();
	}
	public void setIsChecked(boolean isChecked){
		kds_collect_stock.setChecked(isChecked);
	}
	public void setLeftIconImageDrawable(Drawable d) {
		mLeftIconView.setImageDrawable(d);
	}

	/**
	 * Fires on user clicks of the toggle. setIsChecked changes the state through setChecked, which
	 * does not call an OnClickListener.
	 */
	public void setOnChangeListener(View.OnClickListener onClickListener) {
		this.mOnClickListener = onClickListener;
		kds_collect_stock.setOnClickListener(onClickListener);
	}

	public void setRightText(CharSequence text) {
		mRightTextView.setText(text);
	}

	/**
	 * A null text hides the summary; any other value, even an empty one, shows it.
	 */
	public void setSummaryText(CharSequence text) {
		if (text == null) {
			mSummaryView.setVisibility(GONE);
		} else {
			mSummaryView.setVisibility(VISIBLE);
			mSummaryView.setText(text);
		}
	}

	public void setTitleText(CharSequence text) {
		if (text == null) {
			mTitleView.setVisibility(GONE);
		} else {
			mTitleView.setVisibility(VISIBLE);
			mTitleView.setText(text);
		}
	}

	public void setTitleTextColor(int color) {
		mTitleView.setTextColor(color);
	}

	/**
	 * TextView.setTextSize takes the value in scaled pixels (sp).
	 */
	public void setTitleTextSize(int size) {
		mTitleView.setTextSize(size);
	}

	public void setVisibilityDividerBottom(int visibility) {
		mDividerBottomView.setVisibility(visibility);
	}

	public void setVisibilityDividerTitle(int visibility) {
		mDividerTitleView.setVisibility(visibility);
	}
	public void setVisibilityLeftIcon(int visibility) {
		mLeftIconView.setVisibility(visibility);
	}

	/**
	 * Used when inflating from XML, which passes attrs. The one-argument form passes null, so
	 * every attribute reads as absent and the matching views are hidden or left as the layout has
	 * them.
	 */
	public KdsToggleButtonItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public KdsToggleButtonItemView(Context context) {
		this(context, null);
	}
	public KdsToggleButtonItemView(Context context, AttributeSet attrs,
			int defStyle) 
	{
		super(context, attrs, defStyle);
		
		// 读取Attributes
		TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
				R.styleable.SherlockPreferrence, 0, 0);
		CharSequence titleText = styledAttributes
				.getText(R.styleable.SherlockPreferrence_titleText);
		CharSequence summaryText = styledAttributes
				.getText(R.styleable.SherlockPreferrence_summaryText);
		Drawable iconLeft = styledAttributes
				.getDrawable(R.styleable.SherlockPreferrence_iconLeft);
		CharSequence iconLeftVisible = styledAttributes
				.getText(R.styleable.SherlockPreferrence_iconLeftVisible);
		// Recycled as soon as the four values are copied out, before inflation.
		styledAttributes.recycle();
		
		// 构建局部
		LayoutInflater.from(context).inflate(R.layout.kds_toggle_button_item_layout, this, true);
		
		// 查找子视图
		this.mLeftIconView = (ImageView) this.findViewById(R.id.left_icon);
		this.mTitleView = (TextView) this.findViewById(R.id.title);
		this.mSummaryView = (TextView) this.findViewById(R.id.summary);
		this.kds_collect_stock = (ToggleButton) this.findViewById(R.id.kds_collect_stock);
		this.mDividerBottomView = this.findViewById(R.id.divider_bottom);
		this.mDividerTitleView = this.findViewById(R.id.divider_title);	
		this.mRightTextView = (TextView)this.findViewById(R.id.right_textView);
		this.right_textView = (TextView)this.findViewById(R.id.right_textView);

		this.mDividerBottomView.setVisibility(GONE);
		this.mDividerTitleView.setVisibility(VISIBLE);
		
		// Unlike setTitleText, a non-null title here does not force VISIBLE; it keeps the layout's
		// visibility.
		if (titleText == null)
			this.mTitleView.setVisibility(GONE);
		else
			this.mTitleView.setText(titleText);

		if (summaryText == null) {
			this.mSummaryView.setVisibility(GONE);
		} else {
			this.mSummaryView.setText(summaryText);
		}
		
		if ( iconLeft!=null)
			this.mLeftIconView.setImageDrawable(iconLeft);
		
		// Matching is exact and case-sensitive: "gone" gives GONE, "visible" gives VISIBLE, and
		// any other text, such as "Visible", gives INVISIBLE. Without the attribute, the layout's
		// default stays.
		if ( iconLeftVisible!=null ){
			int visible;
			String iconLeftVisibleString = iconLeftVisible.toString();
			if ( iconLeftVisibleString.equals("gone")){
				visible = View.GONE;
			} else if (iconLeftVisibleString.equals("visible")){
				visible = View.VISIBLE;
			} else { 
				visible = View.INVISIBLE;
			}
			this.mLeftIconView.setVisibility(visible);
		}

		initDividers();
	}
}
