/*
 * Builds a landscape title bar: inflates a layout holding three title text views and an SVG close
 * button, and hands the button a graphic loaded from a raw resource. Click listeners are routed to
 * the button's container. There are no setters, so callers fill the titles through the public view
 * fields.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.graphics.svg.RawResourceLoader;

import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

/**
 * 分时横屏的标题
 */
public class KdsFenshiLandTitleWidget extends LinearLayout {

	public Context mContext;
	public TextView mStockNameView;
	public TextView mStockZjcjView;
	public TextView mStockChengJiaoView;
	/**
	 * Looked up in the constructor; click listeners go to its parent view, not to the button
	 * itself.
	 */
	public SVGView colosedBtn;
	public LayoutInflater inflator;

	public KdsFenshiLandTitleWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		mContext = context;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		inflater.inflate(R.layout.kds_fenshi_land_title_layout, this, true);
		colosedBtn = (SVGView) findViewById(R.id.tv_screen_closed);
		colosedBtn.a(RawResourceLoader.load(mContext, R.raw.kds_hq_btn_fenshi_land_closed),null);

		mStockNameView = (TextView) findViewById(R.id.tv_title_one);
		mStockZjcjView = (TextView) findViewById(R.id.tv_title_tow);
		mStockChengJiaoView = (TextView) findViewById(R.id.tv_title_three);
	}
    /**
     * Replaces the widget's own click handling: the listener is attached to the close button's
     * parent, so taps elsewhere in the title bar do not reach it, and the cast requires that
     * parent to be a View.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
    	SVGView  sv = this.colosedBtn;
		((View) sv.getParent()).setOnClickListener(l);
    }

}
