/*
 * A landscape tile that inflates a layout with a title, a center value, two change fields and an
 * image flag that starts hidden, then lets callers fill the four texts and their colors. Both
 * constructors repeat the same inflation and lookups, so either path gives the same ready view.
 * Texts pass through nullToEmpty, so a null argument shows as an empty string.
 */
package kds.szkingdom.android.phone.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import custom.szkingdom2014.android.phone.R;

/**
 * 股指View（横屏）
 */

public class KdsGuZhiLandscapeView extends LinearLayout {

	public TextView mTitle;
	public TextView mCenterView;
	public TextView mZdTextView;
	public TextView mZdfTextView;
	public ImageView mCenterImageFlag;

	/**
	 * Calls the superclass constructor and inflates the layout once.
	 */
	public KdsGuZhiLandscapeView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.kds_guzhi_view_landscape_layout, this, true);
		mTitle = (TextView) findViewById(R.id.Title);
		mCenterView = (TextView) findViewById(R.id.center);
		mZdTextView = (TextView) findViewById(R.id.zdTextView);
		mZdfTextView = (TextView) findViewById(R.id.zdfTextView);
		mCenterImageFlag = (ImageView) findViewById(R.id.centerImageFlag);
		// Hidden on creation; nothing in this class shows it again.
		mCenterImageFlag.setVisibility(View.GONE);
	}
	/**
	 * Arguments map in order to the title, center, zd and zdf views.
	 */
	public void setTexts(String title, String center, String zd, String zdf) {
		mTitle.setText(nullToEmpty(title));
		mCenterView.setText(nullToEmpty(center));
		mZdTextView.setText(nullToEmpty(zd));
		mZdfTextView.setText(nullToEmpty(zdf));
	}
	public final String nullToEmpty(String str) {
		return str == null ? "" : str; 
	}
	/**
	 * 用于设置字体颜色，文字理论上基本不变．因而只用设置一次
	 */
    @SuppressLint("ResourceAsColor")
	public void setTextColors(int colorTitle, int colorCenter, int colorZD, int colorZDF) {
        mTitle.setTextColor(colorTitle);
        mCenterView.setTextColor(colorCenter);
        mZdTextView.setTextColor(colorZD);
        mZdfTextView.setTextColor(colorZDF);
    }

	/**
	 * Used when the view is inflated from XML; it duplicates the one-argument constructor, so any
	 * change to the lookups must be made in both.
	 */
	public KdsGuZhiLandscapeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.kds_guzhi_view_landscape_layout, this, true);
		mTitle = (TextView) findViewById(R.id.Title);
		mCenterView = (TextView) findViewById(R.id.center);
		mZdTextView = (TextView) findViewById(R.id.zdTextView);
		mZdfTextView = (TextView) findViewById(R.id.zdfTextView);
		mCenterImageFlag = (ImageView) findViewById(R.id.centerImageFlag);
		mCenterImageFlag.setVisibility(View.GONE);
	}
	
}
