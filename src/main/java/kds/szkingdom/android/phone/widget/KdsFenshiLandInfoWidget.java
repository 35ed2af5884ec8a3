/*
 * Inflates a fixed info-row layout into this LinearLayout and exposes its five text views through
 * paired text and color setters. The constructor looks up every view, so each setter writes
 * straight to a field filled there, and it works only if the inflated layout holds those five ids.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import custom.szkingdom2014.android.phone.R;

/**
 * 行情详情 - 分时横屏
 */
public class KdsFenshiLandInfoWidget extends LinearLayout {
	
	public TextView mTimeView;
	public TextView mJiageView;
	public TextView mZdfView;
	public TextView mCjlView;
	public TextView mJunJiaView;
	
	public Context mContext;

	public KdsFenshiLandInfoWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Full width, with height wrapped to the inflated row; a parent that supplies its own
		// layout params when adding the view replaces these.
		setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		mContext = context;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		// attachToRoot is true, so the inflated views become children of this widget, which is
		// what lets the findViewById calls below find them on this.
		inflater.inflate(R.layout.kds_fenshi_land_info_layout, this, true);
		
		mTimeView = (TextView)findViewById(R.id.tv_info_time);
		mJiageView = (TextView)findViewById(R.id.tv_info_jiage);
		mZdfView = (TextView)findViewById(R.id.tv_info_zdf);
		mCjlView = (TextView)findViewById(R.id.tv_info_cjl);
		mJunJiaView = (TextView)findViewById(R.id.tv_info_junjia);
	}

	public void setCjlText(String text) {
		this.mCjlView.setText(text);
	}

	public void setCjlTextColor(int color) {
		this.mCjlView.setTextColor(color);
	}

	public void setJunJiaText(String text) {
		this.mJunJiaView.setText(text);
	}

	public void setJunJiaTextColor(int color) {
		this.mJunJiaView.setTextColor(color);
	}

	public void setTimeText(String text) {
		this.mTimeView.setText(text);
	}

	public void setTimeTextColor(int color) {
		this.mTimeView.setTextColor(color);
	}

	public void setZdfText(String text) {
		this.mZdfView.setText(text);
	}

	public void setZdfTextColor(int color) {
		this.mZdfView.setTextColor(color);
	}

	/**
	 * The ZuiJinChengjiaoJ setters write to mJiageView; no other view backs them.
	 */
	public void setZuiJinChengjiaoJText(String text) {
		this.mJiageView.setText(text);
	}

	public void setZuiJinChengjiaoJTextColor(int color) {
		this.mJiageView.setTextColor(color);
	}

}
