/*
 * Shows two amount lines with their titles in a card, plus a trading-day icon, and reports taps on
 * either title row to a ChildClickListener. The constructor inflates the layout and bindViews
 * finds the children. setTradeMessages formats both amounts through setAmountText and picks the
 * icon. It also stores the message so applyColors can pick the icon again after recolouring. The
 * card background and the icon follow the current skin type.
 */
package kds.szkingdom.android.phone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;

public class KdsGangGuEDView extends LinearLayout implements View.OnClickListener{

	public TextView txt_title_hgt, txt_hgt_ed, txt_title_sgt, txt_sgt_ed;
	public LinearLayout ll_title_hgt,ll_title_sgt;
	public LinearLayout ll_ggt_ed;
	public View ggt_line;
	public View top_bg, bottom_bg;
	public ImageView hq_jiaoyi_day_img;
	
	public int mCorner = 8;
	public String edu_tradeMessage;

	public KdsGangGuEDView(Context context) {
		this(context, null);
	}

	public KdsGangGuEDView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.hq_ganggutong_ed_view,this, true);
		bindViews(this);
	}

	@SuppressLint("NewApi")
	public final void bindViews(View holder) {
		ggt_line=holder.findViewById(R.id.ggt_line);
		
		top_bg = holder.findViewById(R.id.top_bg);
		bottom_bg = holder.findViewById(R.id.bottom_bg);
		ll_ggt_ed = (LinearLayout) holder.findViewById(R.id.ll_ggt_ed);
		// The card starts with the black-skin drawable only under BLACK_SKIN; any other skin type
		// gets the default drawable.
		if ("BLACK_SKIN".equals(SkinManager.getCurSkinType())) {
			ll_ggt_ed.setBackgroundDrawable(Res.getDrawable(R.drawable.kds_hq_20_bg_black));
		} else {
			ll_ggt_ed.setBackgroundDrawable(Res.getDrawable(R.drawable.kds_hq_20_bg));
		}
		
		ll_title_hgt= (LinearLayout) holder.findViewById(R.id.ll_title_hgt);
		ll_title_sgt= (LinearLayout) holder.findViewById(R.id.ll_title_sgt);
		
		
		// Both title rows report to this view's onClick, which tells them apart by ID.
		ll_title_hgt.setOnClickListener(this);
		ll_title_sgt.setOnClickListener(this);
	
		
		
		txt_title_hgt = (TextView) holder.findViewById(R.id.txt_title_hgt);
		txt_hgt_ed = (TextView) holder.findViewById(R.id.txt_hgt_ed);
		txt_title_sgt = (TextView) holder.findViewById(R.id.txt_title_sgt);
		txt_sgt_ed = (TextView) holder.findViewById(R.id.txt_sgt_ed);
		hq_jiaoyi_day_img = (ImageView) holder.findViewById(R.id.hq_jiaoyi_day_img);

	}

	/**
	 * Sets the two band colours, the divider and all four text colours, and picks the card
	 * drawable again from the current skin. For the amount texts, characters covered by the spans
	 * from setAmountText keep the span colour.
	 */
	public void applyColors(int topBg, int bottonBg, int edBg, int dividerColor, int titleTextColor, int hgtColor) {
		top_bg.setBackgroundColor(topBg);
		bottom_bg.setBackgroundColor(bottonBg);
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(edBg);
		gradientDrawable.setCornerRadius(8);
		if ("BLACK_SKIN".equals(SkinManager.getCurSkinType())) {
			ll_ggt_ed.setBackgroundDrawable(Res.getDrawable(R.drawable.kds_hq_20_bg_black));
		} else {
			ll_ggt_ed.setBackgroundDrawable(Res.getDrawable(R.drawable.kds_hq_20_bg));
		}
		ggt_line.setBackgroundColor(dividerColor);
		txt_title_sgt.setTextColor(titleTextColor);
		txt_title_hgt.setTextColor(titleTextColor);
		txt_hgt_ed.setTextColor(titleTextColor);
		txt_sgt_ed.setTextColor(titleTextColor);
		// Before setTradeMessages has run, the stored message is null and the icon is left
		// unchanged.
		setImgResource(edu_tradeMessage);//将在内部设置背景图

	}
	
	
	/**
	 * 根据交易日信息设置交易日图标.
	 */
	private void setImgResource(String tradeMessage){
		if(tradeMessage == null){
			return;
		}
		// Nothing changes for a skin other than the two named ones, or for a message matching
		// neither fixed string.
		String skinType = SkinManager.getCurSkinType();
		if(skinType.equals("WHITE_SKIN")){
			if(tradeMessage.equals("\u4eca\u65e5\u975e\u4ea4\u6613\u65e5")){
				hq_jiaoyi_day_img.setImageResource(R.drawable.hq_no_jiaoyi_day_white);
			}else if(tradeMessage.equals("\u4eca\u65e5\u4e3a\u4ea4\u6613\u65e5")){
				hq_jiaoyi_day_img.setImageResource(R.drawable.hq_jiaoyi_day_white);
			}
		}else if(skinType.equals("BLACK_SKIN")){
			if(tradeMessage.equals("\u4eca\u65e5\u975e\u4ea4\u6613\u65e5")){
				hq_jiaoyi_day_img.setImageResource(R.drawable.hq_no_jiaoyi_day_black);
			}else if(tradeMessage.equals("\u4eca\u65e5\u4e3a\u4ea4\u6613\u65e5")){
				hq_jiaoyi_day_img.setImageResource(R.drawable.hq_jiaoyi_day_black);
			}
		}
	}

	/**
	 * The message is stored first so that a later applyColors can reapply it. An amount string
	 * must be non-null whenever its text view exists.
	 */
	public void setTradeMessages(String hgtStr, String sgtStr,String tradeMessage) {
		edu_tradeMessage=tradeMessage;
		if (txt_hgt_ed != null) {
			setAmountText(txt_hgt_ed, hgtStr);
		}
		if (txt_sgt_ed != null) {
			setAmountText(txt_sgt_ed, sgtStr);
		}
		setImgResource(tradeMessage);
	}

	/**
	 * Puts a space before the 亿 unit. Everything up to and including that space is drawn bold at
	 * hq_ggt_ed_text size and the unit at hq_ggt_ed_unit_text size, both in skinhypaintColor.
	 */
	public final void setAmountText(TextView textView, String text) {
		int lastindex = text.indexOf("亿");
		// Example: "12.34亿" has the unit at index 5 and becomes "12.34 亿" with lastindex 6. So 0
		// to 6 is the bold number and 6 to 7 the unit.
		if(lastindex>0){
			text=text.replace("亿", " 亿");
			lastindex++;
		}else{
			// With no unit, or the unit at index 0, the text becomes the zero amount; 5 is where
			// its unit sits.
			lastindex = 5;
			text="0.00 亿";
		}
		SpannableString spannableString = new SpannableString(text);
		
		spannableString.setSpan(new TextAppearanceSpan(
				text.substring(0, lastindex), Typeface.BOLD,
				Res.getDimen(R.dimen.hq_ggt_ed_text), ColorStateList
						.valueOf(SkinManager.getColor("skinhypaintColor")),
				ColorStateList.valueOf(0)), 0, lastindex,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new TextAppearanceSpan("亿",
				Typeface.NORMAL, Res.getDimen(R.dimen.hq_ggt_ed_unit_text), ColorStateList
						.valueOf(SkinManager.getColor("skinhypaintColor")),
				ColorStateList.valueOf(0)), lastindex, lastindex + 1,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		
		textView.setText(spannableString);
	}

	@Override
	public void onClick(View v) {
		// Both branches call childClickListener directly, so setOnChildClickListener must have run
		// before either row is tapped.
		if(v.getId()==R.id.ll_title_hgt){
			childClickListener.onHgtClicked();
		}else if(v.getId()==R.id.ll_title_sgt){
			childClickListener.onSgtClicked();
		}
	}
	
	/**
	 * One callback per title row.
	 */
	public  interface ChildClickListener{
		public  void onHgtClicked();
		public  void onSgtClicked();
	}
	public ChildClickListener childClickListener;
	
	public  void setOnChildClickListener(ChildClickListener childClickListener){
		this.childClickListener=childClickListener;
	}
	
}
