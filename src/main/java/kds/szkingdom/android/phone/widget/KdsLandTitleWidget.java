/*
 * Builds the landscape intraday title bar by inflating a layout into this LinearLayout and keeping
 * its four text views and close-button SVG view in public fields, which the owning screen fills
 * in. The constructor takes the name colour and the two trade-text colours from the current skin,
 * and the second text view keeps the colour set in the layout. Touch listeners set on this widget
 * go to the close button's parent instead, so callers get touches on that area rather than on the
 * whole bar.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

/**
 * 横屏分时顶部切换控件
 */
public class KdsLandTitleWidget extends LinearLayout {

    public TextView mStockNameView;//股票名称
    public TextView mStockZjcjView;//最近成交点数
    public TextView mStockChengJiaoView;//总周期成交数
    public TextView mTimesView;//成交点次
    public LayoutInflater inflator;
    public SVGView colosedBtn;
    public Context mContext;


    public KdsLandTitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.kds_fenshi_land_title_layout, this, true);
        colosedBtn = (SVGView) findViewById(R.id.tv_screen_closed);
        mStockNameView = ((TextView) this.findViewById(R.id.tv_title_one));
        mStockNameView.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
        mStockZjcjView = ((TextView) this.findViewById(R.id.tv_title_tow));
        mStockChengJiaoView = ((TextView) this.findViewById(R.id.tv_title_three));
        mStockChengJiaoView.setTextColor(SkinManager.getColor("landTitleCJColor"));
        mTimesView = ((TextView) this.findViewById(R.id.tv_title_four));
        mTimesView.setTextColor(SkinManager.getColor("landTitleCJColor"));
        colosedBtn.a(SVGManager.getSVGParserRenderer(mContext, "kds_hq_btn_fenshi_land_closed"), null);

    }

    /**
     * Overriding the view's own setter means the listener never reaches this widget itself; it
     * goes only to whichever view contains the close button.
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        View viewGroup = (View) colosedBtn.getParent();
        viewGroup.setOnTouchListener(listener);
    }


}
