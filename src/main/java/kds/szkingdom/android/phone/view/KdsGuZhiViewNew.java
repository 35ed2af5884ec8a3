/*
 * A panel of three index rows, identified by the ids shangzhen, shenzhen and chuangye, inside one
 * inflated layout, with per-row setters for four texts and four colors plus one setter for the
 * background strips and divider lines. The constructor inflates the layout and then calls
 * initViews. initViews picks the panel background by skin type, caches every child view and
 * registers this object as click listener on the three row containers. onClick turns the tapped
 * row into 1, 2 or 3 and forwards that number to the ChildClickListener when one is set.
 */
package kds.szkingdom.android.phone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 大盘指数
 *
 */
public class KdsGuZhiViewNew extends LinearLayout implements View.OnClickListener {
	public int mCorner = 8;
	
	public LinearLayout ll_dapan_guzhi;
	public View top_bg;
	public View bottom_bg;
	public View line;
	public View line2;
	public LinearLayout ll_shangzhen;
	public LinearLayout ll_shenzhen;
	public LinearLayout ll_chuangye;
	public TextView Title_shangzhen;
	public TextView center_shangzhen;
	public TextView zdTextView_shangzhen;
	public TextView zdfTextView_shangzhen;
	public TextView Title_shenzhen;
	public TextView center_shenzhen;
	public TextView zdTextView_shenzhen;
	public TextView zdfTextView_shenzhen;
	public TextView Title_chuangye;
	public TextView center_chuangye;
	public TextView zdTextView_chuangye;
	public TextView zdfTextView_chuangye;

	/**
	 * All setters dereference the fields filled here, so this must run before any of them; the
	 * constructor guarantees that. The black drawable is used only when the skin type equals
	 * "BLACK_SKIN" exactly, and any other value, null included, gets the default drawable.
	 */
	@SuppressLint("NewApi")
	public final void initViews(View v) {
		ll_dapan_guzhi = (LinearLayout) v.findViewById(R.id.ll_dapan_guzhi);
		if ("BLACK_SKIN".equals(SkinManager.getCurSkinType())) {
			ll_dapan_guzhi.setBackgroundDrawable(Res.getDrawable(R.drawable.kds_hq_20_bg_black));
		}else{
			ll_dapan_guzhi.setBackgroundDrawable(Res.getDrawable(R.drawable.kds_hq_20_bg));
		}
		
		top_bg = v.findViewById(R.id.top_bg);
		bottom_bg = v.findViewById(R.id.bottom_bg);
		line = v.findViewById(R.id.view_line);
		line2 = v.findViewById(R.id.view_line2);
		ll_shangzhen = (LinearLayout) v.findViewById(R.id.ll_shangzhen);
		ll_shenzhen = (LinearLayout) v.findViewById(R.id.ll_shenzhen);
		ll_chuangye = (LinearLayout) v.findViewById(R.id.ll_chuangye);
		ll_shangzhen.setOnClickListener(this);
		ll_shenzhen.setOnClickListener(this);
		ll_chuangye.setOnClickListener(this);
		
		Title_shangzhen = (TextView) v.findViewById(R.id.Title_shangzhen);
		center_shangzhen = (TextView) v.findViewById(R.id.center_shangzhen);
		zdTextView_shangzhen = (TextView) v.findViewById(R.id.zdTextView_shangzhen);
		zdfTextView_shangzhen = (TextView) v.findViewById(R.id.zdfTextView_shangzhen);
		Title_shenzhen = (TextView) v.findViewById(R.id.Title_shenzhen);
		center_shenzhen = (TextView) v.findViewById(R.id.center_shenzhen);
		zdTextView_shenzhen = (TextView) v.findViewById(R.id.zdTextView_shenzhen);
		zdfTextView_shenzhen = (TextView) v.findViewById(R.id.zdfTextView_shenzhen);
		Title_chuangye = (TextView) v.findViewById(R.id.Title_chuangye);
		center_chuangye = (TextView) v.findViewById(R.id.center_chuangye);
		zdTextView_chuangye = (TextView) v.findViewById(R.id.zdTextView_chuangye);
		zdfTextView_chuangye = (TextView) v.findViewById(R.id.zdfTextView_chuangye);
	}
	
	/**
	 * Texts go to setText unchanged, with no formatting step, unlike the single-row view that
	 * routes through toText.
	 */
	public void setShangzhenTexts(String pTitle, String pCenter, String pZd, String pZdf) {
		Title_shangzhen.setText(pTitle);
		center_shangzhen.setText(pCenter);
		zdTextView_shangzhen.setText(pZd);
		zdfTextView_shangzhen.setText(pZdf);
	}
	
	public void setShenzhenTexts(String pTitle, String pCenter, String pZd, String pZdf) {
		Title_shenzhen.setText(pTitle);
		center_shenzhen.setText(pCenter);
		zdTextView_shenzhen.setText(pZd);
		zdfTextView_shenzhen.setText(pZdf);
	}
	
	public void setShangzhenColors(int pTitleColor, int pCenterColor, int pZdColor, int pZdfColor){
		Title_shangzhen.setTextColor(pTitleColor);
		center_shangzhen.setTextColor(pCenterColor);
		zdTextView_shangzhen.setTextColor(pZdColor);
		zdfTextView_shangzhen.setTextColor(pZdfColor);
	}
	
	public void setShenzhenColors(int pTitleColor, int pCenterColor, int pZdColor, int pZdfColor){
		Title_shenzhen.setTextColor(pTitleColor);
		center_shenzhen.setTextColor(pCenterColor);
		zdTextView_shenzhen.setTextColor(pZdColor);
		zdfTextView_shenzhen.setTextColor(pZdfColor);
	}

	
	public void setChuangyeColors(int pTitleColor, int pCenterColor, int pZdColor, int pZdfColor){
		Title_chuangye.setTextColor(pTitleColor);
		center_chuangye.setTextColor(pCenterColor);
		zdTextView_chuangye.setTextColor(pZdColor);
		zdfTextView_chuangye.setTextColor(pZdfColor);
	}
	
	
	public void setChuangyeTexts(String pTitle, String pCenter, String pZd, String pZdf) {
		Title_chuangye.setText(pTitle);
		center_chuangye.setText(pCenter);
		zdTextView_chuangye.setText(pZd);
		zdfTextView_chuangye.setText(pZdf);
	}
	
	/**
	 * The top and bottom strips take plain colors, but the panel itself re-picks its skin drawable
	 * instead of a color, so calling this after a skin change also refreshes the panel background.
	 * Both divider lines share pLineColor.
	 */
	public void setBackgroundColors(int pTopColor,int pBottomColor,int pMiddleColor,int pLineColor){
		top_bg.setBackgroundColor(pTopColor);
		bottom_bg.setBackgroundColor(pBottomColor);
		
		if ("BLACK_SKIN".equals(SkinManager.getCurSkinType())) {
			ll_dapan_guzhi.setBackgroundDrawable(Res.getDrawable(R.drawable.kds_hq_20_bg_black));
		}else{
			ll_dapan_guzhi.setBackgroundDrawable(Res.getDrawable(R.drawable.kds_hq_20_bg));
		}
		
		line.setBackgroundColor(pLineColor);
		line2.setBackgroundColor(pLineColor);
	}
	
	public KdsGuZhiViewNew(Context context) {
		this(context, null);
	}

	public KdsGuZhiViewNew(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater mInflater = LayoutInflater.from(context);
		// With a root and attachToRoot true, inflate returns the root, i.e. this view, so
		// initViews searches this view's own tree.
		View mView = mInflater.inflate(R.layout.kds_guzhi_view_new_layout, this, true);

		initViews(mView);
	}

	/**
	 * Ids are tested in turn: ll_shangzhen sends 1, ll_shenzhen sends 2 and ll_chuangye sends 3. A
	 * view with any other id does nothing. While childClick is null, every click is dropped
	 * silently.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.ll_shangzhen){
			if(childClick !=null){
				childClick.onChildClick(1);
			}
		}else{
			if(v.getId() == R.id.ll_shenzhen){
				if(childClick !=null){
					childClick.onChildClick(2);
				}
			}else{
				if(v.getId() == R.id.ll_chuangye){
					if(childClick !=null){
						childClick.onChildClick(3);
					}
				}
			}
		}
	}

	/**
	 * Null until setChildClick is called; passing null again stops notifications.
	 */
	public ChildClickListener childClick;
	public void setChildClick(ChildClickListener childClick) {
		this.childClick = childClick;
	}
	/**
	 * The int handed to onChildClick is 1, 2 or 3 for the tapped row, as mapped in onClick, never
	 * 0.
	 */
	public interface ChildClickListener {
		void onChildClick(int childCount);
	}
}
