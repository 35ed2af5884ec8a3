/*
 * Compound personal-info header that inflates one layout with rows for the phone number, name,
 * yyb, account manager and manager phone, plus two tappable entry rows. Row titles come from
 * PersonalInfoAttrs XML attributes, and resource booleans hide the manager and yyb rows, the
 * account-detail rows and the stock/footprint root. The remaining methods pass text, colours, SVG
 * renderers and click listeners to the child views. The getId methods return the children's
 * resource ids so one shared listener can tell the clicked views apart by v.getId().
 */
package kds.fennovik.wo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.fennovik.common.android.base.Res;
import com.fennovik.modeWO.android.phone.R;
import com.trevorpage.tpsvg.SVGParserRenderer;
import com.trevorpage.tpsvg.SVGView;

public class KdsPersonalInfoView extends LinearLayout {

	public TextView tv_num_title;
	public TextView tv_telephone;

	public TextView tv_name_title;
	public TextView tv_name;

	public TextView tv_yyb_title;
	public TextView tv_yyb;

	public TextView tv_manager_title;
	public TextView tv_manager;
	public TextView tv_manager_telephone;
	
	public TextView tv_mystock_title;
	public TextView tv_mystock;
	
	public TextView tv_myfoot_title;
	public TextView tv_myfoot;

	public SVGView ib_telephone;
	public SVGView ib_modify;

	public LinearLayout ll_jylogin;
	
	public LinearLayout ll_myuserstock;
	public LinearLayout ll_myfootprint;
	
	public LinearLayout ll_name_title;
	public LinearLayout ll_yyb_title;
	public LinearLayout ll_manager_title;
	
	public LinearLayout ll_zixuan_and_myfoot_root;

	/**
	 * Only the two-argument constructor inflates and binds the children; with this one every view
	 * field stays null.
	 */
	public KdsPersonalInfoView(Context context) {
		super(context);
	}

	public KdsPersonalInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Attaches the inflated children directly to this layout, so findViewById below searches
		// them.
		LayoutInflater.from(context).inflate(R.layout.kds_personal_login_info_widget_layout, this, true);

		tv_num_title = (TextView) findViewById(R.id.tv_num_title);
		tv_telephone = (TextView) findViewById(R.id.tv_telephone);

		tv_name_title = (TextView) findViewById(R.id.tv_name_title);
		tv_name = (TextView) findViewById(R.id.tv_name);

		tv_yyb_title = (TextView) findViewById(R.id.tv_yyb_title);
		tv_yyb = (TextView) findViewById(R.id.tv_yyb);

		tv_manager_title = (TextView) findViewById(R.id.tv_manager_title);
		tv_manager = (TextView) findViewById(R.id.tv_manager);
		tv_manager_telephone = (TextView) findViewById(R.id.tv_manager_telephone);
		
		tv_mystock_title = (TextView) findViewById(R.id.tv_mystock_title);
		tv_mystock = (TextView) findViewById(R.id.tv_mystock);
		
		tv_myfoot_title = (TextView) findViewById(R.id.tv_myfoot_title);
		tv_myfoot = (TextView) findViewById(R.id.tv_myfoot);

		ib_telephone = (SVGView) findViewById(R.id.ib_telephone);
		ib_modify = (SVGView) findViewById(R.id.ib_modify);

		ll_jylogin = (LinearLayout) findViewById(R.id.ll_jylogin);
		ll_myuserstock = (LinearLayout) findViewById(R.id.ll_myuserstock);
		ll_myfootprint = (LinearLayout) findViewById(R.id.ll_myfootprint);
		
		ll_name_title = (LinearLayout) findViewById(R.id.ll_name_title);
		ll_yyb_title = (LinearLayout) findViewById(R.id.ll_yyb_title);
		ll_manager_title = (LinearLayout) findViewById(R.id.ll_manager_title);
		
		ll_zixuan_and_myfoot_root = (LinearLayout) findViewById(R.id.ll_zixuan_and_myfoot_root);
		
		// getText returns null for an attribute that is not set, and TextView shows null as empty
		// text, so any missing title leaves a blank label.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PersonalInfoAttrs, 0, 0);
		try {
			CharSequence nameTitle = a.getText(R.styleable.PersonalInfoAttrs_nameTitle);
			CharSequence yybTitle = a.getText(R.styleable.PersonalInfoAttrs_yybTitle);
			CharSequence managerTitle = a.getText(R.styleable.PersonalInfoAttrs_managerTitle);
			CharSequence mystockTitle = a.getText(R.styleable.PersonalInfoAttrs_mystockTitle);
			CharSequence myfootTitle = a.getText(R.styleable.PersonalInfoAttrs_myfootTitle);
			CharSequence numTitle = a.getText(R.styleable.PersonalInfoAttrs_numTitle);
			
			// 隐藏部分条目
			tv_num_title.setText(numTitle);
			tv_name_title.setText(nameTitle);
			tv_yyb_title.setText(yybTitle);
			tv_manager_title.setText(managerTitle);
			tv_mystock_title.setText(mystockTitle);
			tv_myfoot_title.setText(myfootTitle);
			
			// INVISIBLE keeps the space of the manager and yyb views, so the rows around them keep
			// their positions.
			if(!Res.getBoolean(R.bool.configs_isshowkhjl)){
				tv_manager_title.setVisibility(View.INVISIBLE);
				tv_manager.setVisibility(View.INVISIBLE);
				tv_manager_telephone.setVisibility(View.INVISIBLE);
				ib_telephone.setVisibility(View.INVISIBLE);
				
				tv_yyb_title.setVisibility(View.INVISIBLE);
				tv_yyb.setVisibility(View.INVISIBLE);
			}
			
			// 隐藏部分信息
			if (!Res.getBoolean(R.bool.is_need_show_account_message)) {
				ll_name_title.setVisibility(View.INVISIBLE);
				ll_yyb_title.setVisibility(View.INVISIBLE);
				ll_manager_title.setVisibility(View.INVISIBLE);
			}
		} finally {
			// Recycled in finally so the TypedArray is released even if reading or setting a title
			// throws.
			a.recycle();
		}
		// GONE here, unlike the hidden rows above, removes the stock/footprint block from the
		// layout entirely.
		if(!Res.getBoolean(R.bool.configs_head_isshow_zxzx_and_myfoot)){
			ll_zixuan_and_myfoot_root.setVisibility(View.GONE);
		}
	}

	/**
	 * Showing hides tv_name_title with GONE, and hiding does not restore it, so after any call
	 * with true that title stays gone.
	 */
	public void setVisibleLlJyLogin(boolean isShow) {

		if (isShow) {
			ll_jylogin.setVisibility(View.VISIBLE);
			ll_name_title.setVisibility(View.VISIBLE);
			tv_name_title.setVisibility(View.GONE);
		} else {
			ll_jylogin.setVisibility(View.INVISIBLE);
			ll_name_title.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * 自选和足迹root
	 * @param visibility
	 */
	public void setZiXuanAndMyFootVisiblity(int visibility) {
		ll_zixuan_and_myfoot_root.setVisibility(visibility);
	}
	
	public void setOnClickLisenerForMyFootprint(View.OnClickListener listener){
		ll_myfootprint.setOnClickListener(listener);
	}
	
	/**
	 * Returns the layout id of the footprint row, which matches the id of the view passed to its
	 * click listener.
	 */
	public int getIdForMyFootprintLL(){
		
		return R.id.ll_myfootprint;
	}
	
	
	public void setOnClickListenerForMyUserStock(View.OnClickListener listener){
		ll_myuserstock.setOnClickListener(listener);
	}
	
	public int getIdForMyUserStockLL(){
		
		return R.id.ll_myuserstock;
	}

	public void setTextForTelephone(String text) {

		tv_telephone.setText(text);

	}

	public void setBackGroundForTelephone(SVGParserRenderer bk) {

		ib_telephone.a(bk, null);

	}

	public int getIdForTelephoneImage() {

		return R.id.ib_telephone;

	}

	public void setOnClickListenerForTelephoneImage(View.OnClickListener listener) {

		ib_telephone.setOnClickListener(listener);

	}

	/**
	 * Reads the manager telephone field rather than tv_telephone and trims it, so " 123 " gives
	 * "123".
	 */
	public String getTelephoneNum() {

		return tv_manager_telephone.getText().toString().trim();

	}

	public int getIdForModifyImage() {

		return R.id.ib_modify;

	}

	public void setBackGroundForModify(SVGParserRenderer bk) {

		ib_modify.a(bk, null);

	}

	public void setOnClickListenerForModifyImage(View.OnClickListener listener) {

		ib_modify.setOnClickListener(listener);

	}

	public void setTextForName(String text) {

		tv_name.setText(text);

	}

	public void setTextForYyb(String text) {

		tv_yyb.setText(text);

	}

	public void setTextForManager(String text) {

		tv_manager.setText(text);
	}

	public void setTextForManagerTelephone(String text) {

		tv_manager_telephone.setText(text);

	}
	
	public void setTextForMystock(String text) {

		tv_mystock.setText(text);

	}
	
	public void setTextForMyfoot(String text) {

		tv_myfoot.setText(text);

	}

	/**
	 * Colours all thirteen TextViews of the header; the two SVG icons keep their own look.
	 */
	public void setTextColorForAll(int color) {

		tv_num_title.setTextColor(color);
		tv_telephone.setTextColor(color);

		tv_name_title.setTextColor(color);
		tv_name.setTextColor(color);

		tv_yyb_title.setTextColor(color);
		tv_yyb.setTextColor(color);

		tv_manager_title.setTextColor(color);
		tv_manager.setTextColor(color);
		tv_manager_telephone.setTextColor(color);
		
		tv_mystock_title.setTextColor(color);
		tv_mystock.setTextColor(color);
		
		tv_myfoot_title.setTextColor(color);
		tv_myfoot.setTextColor(color);
	}

	/**
	 * Replaces the titles set from XML with string resources; the stock and footprint titles
	 * change only when the config flag is true and otherwise keep their XML values.
	 */
	public void setTitles() {
		tv_num_title.setText(Res.getString(R.string.kds_wo_personal_center_telephone));
		tv_name_title.setText(Res.getString(R.string.kds_wo_personal_center_name));
		tv_yyb_title.setText(Res.getString(R.string.kds_wo_personal_center_open_account_yyb));
		tv_manager_title.setText(Res.getString(R.string.kds_wo_personal_center_my_customer_manager));
		
		if(Res.getBoolean(R.bool.configs_head_isshow_zxzx_and_myfoot)){
			tv_mystock_title.setText(Res.getString(R.string.kds_wo_personal_center_my_userstock));
			tv_myfoot_title.setText(Res.getString(R.string.kds_wo_personal_center_my_foot));
		}
	}

}
