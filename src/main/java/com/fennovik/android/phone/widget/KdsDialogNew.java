/*
 * Shows a titled dialog with a main content area, an optional secondary message area, up to two
 * buttons and a close icon. The constructors only store the title and listeners and inflate the
 * center content; no dialog views exist until onCreate inflates abs__dialog_layout_new and looks
 * them up. show() then attaches the stored center view, decides whether the title row appears, and
 * re-applies the constructor listeners. Each button becomes visible or gone depending on whether
 * its listener is null. Every click goes through onClick, which forwards to the matching listener
 * and then dismisses unless dismissal was turned off.
 */
package com.fennovik.android.phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import com.fennovik.android.phone.R;
import kds.szkingdom.android.phone.util.DensityUtil;
import com.fennovik.android.phone.utils.DrawableUtils;
import com.fennovik.common.android.base.Res;
import com.trevorpage.tpsvg.SVGParserRenderer;
import com.trevorpage.tpsvg.SVGView;

import kds.szkingdom.commons.android.theme.svg.SVGManager;

public class KdsDialogNew extends Dialog implements View.OnClickListener {
	/**
	 * Context used for every inflation and resource lookup, set by the two-argument constructor
	 * that all other constructors chain to.
	 */
	public Context	mContext;



	/***********************************************************************************************
	 * //窗口相关属性
	 **********************************************************************************************/
	public String titleStr					= null;
	/**
	 * Looked up in onCreate, so this is null before the dialog is first created; the text setters
	 * check for that.
	 */
	public Button mLeftButton;
	public Button mRightButton;


	/***********************************************************************************************
	 * //消息内容
	 **********************************************************************************************/	
	public LinearLayout mDialogTitle;                  //标题根布局
	/**
	 * Bottom button row, looked up in onCreate and styled by the third argument of setBackground.
	 */
	public LinearLayout 		     mBottomRootroot;
	public FrameLayout mDialogCenter;
	/**
	 * Container for the secondary message; onCreate makes it visible only when mCenterView2
	 * exists.
	 */
	public FrameLayout mDialogCenter2;
	public TextView bottom_text;	
	/*************************************************************************************************
	 * //按钮组
	 ************************************************************************************************/
	public OnClickButtonListener mOnClickLeftButtonListener;
	/**
	 * The listener onClick actually calls for SureButton; it is written only through
	 * setOnClickRightButtonListener.
	 */
	public OnClickButtonListener mOnClickRightButtonListener;
	/**
	 * Listeners captured at construction, applied to the buttons in onCreate and again in every
	 * show().
	 */
	public OnClickButtonListener leftListenter				= null;//左按钮
	public OnClickButtonListener rightListenter			= null;//右按钮

	/*************************************************************************************************
	 * //中间内容视图
	 ************************************************************************************************/
	public View mCenterView								= null;
	/**
	 * Secondary message view, built only by the subMessage constructor.
	 */
	public View mCenterView2								= null;

	//title
	public TextView 			 mTitleText;
	//关闭视图
	public View closeView;
	/*************************************************************************************************
	 * //分割区-上方
	 ************************************************************************************************/
	public View						divider_top;
	/**
	 * Corner radius, converted from the dp value in the integer resource to pixels when the dialog
	 * object is built.
	 */
	public int 					mCorner 			= DensityUtil.dip2px(Res.getInteger(R.integer.kds_dialog_layout_btn_corner));
	/**
	 * Mirrors the last value passed to setCancelable.
	 */
	public boolean isCancelable = true;
	//点击后是否关闭当前Dialog
	public boolean isDismissDialog = true;
	/**
	 * Layout type names for the constructors that take a layoutType string.
	 */
	public static final String LAYOUT_TYPE_DEFAULT	= "LAYOUT_TYPE_DEFAULT";
	public static final String LAYOUT_TYPE_LARGE	= "LAYOUT_TYPE_LARGE";

	/**
	 * Applies the Theme_CustomDialog style that every other constructor also chains through.
	 */
	public KdsDialogNew(Context context) {
		this(context, R.style.Theme_CustomDialog);
	}    

	public KdsDialogNew(Context context, int theme) {
		super(context, theme);
		mContext = context;
	}

	/**
	 * Wraps a plain string in the scrolling text layout. The listeners are only stored here,
	 * because the buttons do not exist yet.
	 */
	public KdsDialogNew(Context context, String layoutType, String title, String Message, OnClickButtonListener leftListenter, OnClickButtonListener rightListenter) {
		this(context, R.style.Theme_CustomDialog);
		titleStr = title;
		this.leftListenter	   = leftListenter;
		this.rightListenter	   = rightListenter;		
		// The message layout holds R.id.message_view, which show() resizes when no title is shown.
		mCenterView = LayoutInflater.from(mContext).inflate(R.layout.abs__scroll_text_view, null);
		((TextView)mCenterView.findViewById(R.id.message_view)).setText(Message);
	}

	public KdsDialogNew(Context context, String layoutType, String title, String Message, String subMessage, OnClickButtonListener leftListenter, OnClickButtonListener rightListenter) {
		this(context, R.style.Theme_CustomDialog);
		titleStr		= title;
		this.leftListenter	= leftListenter;
		this.rightListenter	= rightListenter;
		mCenterView = LayoutInflater.from(mContext).inflate(R.layout.abs__scroll_text_view, null);
		((TextView)mCenterView.findViewById(R.id.message_view)).setText(Message);
		LogUtil.d("KdsDialog","KdsDialog2  "+subMessage);
		// The secondary view is built only when StringUtil reports the text as not empty.
		// Otherwise mCenterView2 stays null and onCreate does not make its container visible.
		if (!StringUtil.isEmpty(subMessage)) {
			mCenterView2 = LayoutInflater.from(mContext).inflate(R.layout.abs__scroll_sub_text_view, null);
			((TextView)mCenterView2.findViewById(R.id.message_view)).setText(subMessage);
			((TextView)mCenterView2.findViewById(R.id.message_view)).setTextColor(0xff899198);
		}	
	}

	/**
	 * Shows styled text in the scrolling message layout.
	 */
	public KdsDialogNew(Context context, String layoutType, String title, SpannableStringBuilder ssb, OnClickButtonListener leftListenter, OnClickButtonListener rightListenter, int gravity) {
		this(context, R.style.Theme_CustomDialog);
		titleStr		= title;
		this.leftListenter	= leftListenter;
		this.rightListenter	= rightListenter;
		mCenterView = LayoutInflater.from(mContext).inflate(R.layout.abs__scroll_text_view, null);
		((TextView)mCenterView.findViewById(R.id.message_view)).setText(ssb);
		// A negative gravity keeps the gravity set in the layout; zero or any positive value is
		// applied to the message view.
		if(gravity >= 0) 
			((TextView)mCenterView.findViewById(R.id.message_view)).setGravity(gravity);
	}

	/**
	 * Shows the message in a single TextView, with textColor applied as an ARGB colour int.
	 */
	public KdsDialogNew(Context context,String title, String Message,int textColor, OnClickButtonListener leftListenter, OnClickButtonListener rightListenter) {
		this(context, R.style.Theme_CustomDialog);
		titleStr		= title;
		this.leftListenter	= leftListenter;
		this.rightListenter	= rightListenter;
		TextView tv=(TextView) LayoutInflater.from(mContext).inflate(R.layout.abs__text_view_new, null);
		tv.setText(Message);
		tv.setTextColor(textColor);
		mCenterView = tv ;

	}


	public KdsDialogNew(Context context,String title, int layoutId, OnClickButtonListener leftListenter, OnClickButtonListener rightListenter) {
		this(context, R.style.Theme_CustomDialog);

		titleStr		= title;
		this.leftListenter	= leftListenter;
		this.rightListenter	= rightListenter;
		// With a layoutId of 0 or less there is no center view.
		if (layoutId > 0) {
			mCenterView = LayoutInflater.from(mContext).inflate(layoutId, null);
		}		
	}

	/**
	 * 添加中间内容,移除之前的内容
	 * @param root
	 */
	private void addCenterView(View root) {
		// Clearing first keeps the center at one child. onCreate has already added mCenterView,
		// and show() runs again each time the dialog is reshown, so adding without removing would
		// attach a view that already has a parent, which Android rejects.
		if(mDialogCenter.getChildCount() > 0){
			mDialogCenter.removeAllViews();

		}
		// A null center view leaves the container empty.
		if(root != null) {
			mDialogCenter.addView(root);
		}
	}

	/************************************************************************************************
	 * 在Dialog内部对中间内容进行查找View
	 * @param id
	 * @return
	 *********************************************************************************************/
	public View findViewByIdForCenter(int id) {
		// Searches only the center content, so it works before onCreate as long as a center view
		// was supplied; it returns null when there is no center view.
		if(this.mCenterView != null){
			return this.mCenterView.findViewById(id);
		}
		return null;
	}
	
	/**
	 * 返回title
	 */
	public TextView getTitleText() {
		return this.mTitleText;
	}

	@Override
	public void onClick(View v) {
		// Reset before the callback, so a listener can call setOnClickDismissDialog(false) to keep
		// the dialog open for this click only. The next click starts from true again.
		isDismissDialog = true;
		// The close view matches neither button id, so a click on it skips both listeners and only
		// dismisses.
		if (v.getId()==R.id.CancleButton) {
			if (mOnClickLeftButtonListener != null) {
				mOnClickLeftButtonListener.onClickButton(v);
			}
		}
		else if (v.getId()==R.id.SureButton) {
			if (mOnClickRightButtonListener != null) {
				mOnClickRightButtonListener.onClickButton(v);
			}
		}
		if (isDismissDialog) {
			dismiss();
		}

	}

	public static interface OnClickButtonListener {
		public abstract void onClickButton(View v);
	}

	/**
	 * Runs on the first show(), so every view field assigned here is null until then. The center
	 * view is attached here and again by show(), and the listeners are applied here so button
	 * visibility is right when the dialog first appears.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		int mlayout =R.layout.abs__dialog_layout_new ;
		setContentView(mlayout);
		RelativeLayout   root=(RelativeLayout) findViewById(R.id.root);
		// Draws the root as an opaque white rounded shape with a 4 dp radius converted to pixels.
		root.setBackgroundDrawable(DrawableUtils.getShapeDrawable(0xffffffff,DensityUtil.dip2px(root.getContext(), 4)));
		mDialogTitle = (LinearLayout)findViewById(R.id.dialog_title);
		mTitleText = (TextView)findViewById(R.id.title_text);        
		mDialogCenter = (FrameLayout)findViewById(R.id.dialog_center_info);
		mDialogCenter2 = (FrameLayout)findViewById(R.id.dialog_center_info2);
		if (mCenterView != null) {
			mDialogCenter.addView(mCenterView);
		}
		if (mCenterView2 != null) {
			mDialogCenter2.setVisibility(View.VISIBLE);
			mDialogCenter2.addView(mCenterView2);
		}
		mBottomRootroot = (LinearLayout)findViewById(R.id.bottom_rootroot);
		mLeftButton = (Button)findViewById(R.id.CancleButton);
		mRightButton = (Button)findViewById(R.id.SureButton);
		divider_top=findViewById(R.id.divider_top);
		bottom_text=(TextView) findViewById(R.id.bottom_text);


		//关闭按钮
		SVGView fl_dialog_close=(SVGView) findViewById(R.id.svg_dialog_close);
		// Fetches the close-icon renderer from SVGManager, keyed by name and by the raw SVG
		// resource, and hands it to the SVG view.
		SVGParserRenderer render= SVGManager.getSVGParserRenderer(mContext, "kds_svg_close", R.raw.kds_svg_close);
		fl_dialog_close.a(render, null);
		// The click target is the surrounding frame rather than the SVG view itself.
		closeView=findViewById(R.id.fl_dialog_close);
		closeView.setOnClickListener(this);

		this.setOnClickLeftButtonListener(leftListenter);
		this.setOnClickRightButtonListener(rightListenter);

	}	

	/************************************************************************************************
	 * 设置标题文字
	 * @param resid
	 *********************************************************************************************/
	public void setTitle(int resid) {
		// Only stores the text; the title row picks it up in the next show().
		titleStr = mContext.getResources().getString(resid);
	}

	public void setTitle(CharSequence title) {
		titleStr = title.toString();

	}
	/**
	 * Each argument is a drawable resource id, and a value of 0 or below leaves that area
	 * unchanged. The first styles the title row, the second the center container and the third the
	 * bottom row. Needs onCreate to have run.
	 */
	public void setBackground(int showtitle,int title,int bottom) {
		if(showtitle>0){
			mDialogTitle.setBackgroundResource(showtitle);
		}
		if(title>0){
			mDialogCenter.setBackgroundResource(title);
		}
		if(bottom>0){
			mBottomRootroot.setBackgroundResource(bottom);
		}
	}
	/**
	 * Needs onCreate to have run; the bottom text is made visible before its text is set.
	 */
	public void setBottomText(String text) {
		bottom_text.setVisibility(View.VISIBLE);
		bottom_text.setText(text);

	}
	public void setCenterView(int layoutID) {
		setCenterView(LayoutInflater.from(mContext).inflate(layoutID, null));
	}

	/**
	 * Only stores the view; addCenterView puts it in place of the current center content at the
	 * next show().
	 */
	public void setCenterView(View layout){
		this.mCenterView = layout;
	}

	/**
	 * 是否显示title上面的分隔线
	 * @param visibility
	 */
	public void setVisibilityForTopDivider(int visibility) {
		divider_top.setVisibility(visibility);
	}

	/**
	 * 设置左按钮文字
	 * @param leftText
	 */
	public void setLeftButtonText(String leftText) {
		if (mLeftButton!=null) {
			mLeftButton.setText(leftText);
		}
	}

	/**
	 * 设置右按钮文字
	 * @param rightText
	 */
	public void setRightButtonText(String rightText) {
		if (mRightButton != null) {
			mRightButton.setText(rightText);
		}
	}

	/**
	 * 是否可以取消
	 */
	@Override
	public void setCancelable(boolean cancel) {
		super.setCancelable(cancel);
		// Keeps isCancelable in step with the value handed to Dialog.
		isCancelable = cancel;
	}

	@Override
	public void show() {
		// Called first because it triggers onCreate on the first display, which creates the views
		// used below.
		super.show();

		addCenterView(mCenterView);
		// The title row is hidden when no title was set or the configuration turns titles off. In
		// that case, a message_view inside the center content, if present, gets the content-only
		// font size in pixels.
		if((this.titleStr == null) 
				|| (!Res.getBoolean(R.bool.kconfigs_dialog_isShowTitleView))) {
			this.mDialogTitle.setVisibility(View.GONE);
			this.mTitleText.setText("");
			View messageView = mCenterView == null ? null : mCenterView.findViewById(R.id.message_view);
			if (messageView != null) {
				((TextView)messageView).setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.kds_dialog_only_content_font_size));
			}
		}
		else {
			this.mDialogTitle.setVisibility(View.VISIBLE);
			this.mTitleText.setText(titleStr);
		}

		// Re-applies the constructor listeners. A listener set through
		// setOnClickLeftButtonListener or setOnClickRightButtonListener before this call is
		// replaced by leftListenter or rightListenter, and a null one hides its button.
		this.setOnClickLeftButtonListener(leftListenter);
		this.setOnClickRightButtonListener(rightListenter);
	}

	/**
	 * 设置点击事件是否控制Dialog消失
	 * dialog.setOnClickDismissDialog(false); ---不控制Dialog消失
	 * dialog.setOnClickDismissDialog(true);  ---控制Dialog消失(默认)
	 * @param isDismiss
	 */
	public void setOnClickDismissDialog(boolean isDismiss) {
		isDismissDialog = isDismiss;
	}

	/**
	 * 设置左侧按钮点击
	 * @param leftButtonText
	 * @param mOnClickListener
	 */
	public void setOnClickLeftButtonListener(String leftButtonText, OnClickButtonListener mOnClickListener) {
		// Like the single-argument form it delegates to, this needs onCreate to have run.
		if (mLeftButton != null) {
			mLeftButton.setText(leftButtonText);
		}
		setOnClickLeftButtonListener(mOnClickListener);
	}

	/**
	 * 设置右侧按钮点击
	 * @param rightButtonText
	 * @param mOnClickListener
	 */
	public void setOnClickRightButtonListener(String rightButtonText, OnClickButtonListener mOnClickListener) {
		if (mRightButton != null) {
			mRightButton.setText(rightButtonText);
		}
		setOnClickRightButtonListener(mOnClickListener);
	}

	/**
	 * 设置左侧按钮点击
	 * @param mOnClickListener
	 */
	public void setOnClickLeftButtonListener(OnClickButtonListener mOnClickListener) {
		// Stores the listener that onClick calls for CancleButton. A non-null listener shows the
		// button and routes its clicks to onClick; a null one removes the button from the layout
		// with GONE. mLeftButton must already have been found by onCreate.
		mOnClickLeftButtonListener = mOnClickListener;

		if (mOnClickListener != null) {
			mLeftButton.setVisibility(View.VISIBLE);
			mLeftButton.setOnClickListener(this);
		}
		else {
			mLeftButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置右侧按钮点击
	 * @param mOnClickListener
	 */
	public void setOnClickRightButtonListener(OnClickButtonListener mOnClickListener) {
		// Works the same as the left form, for SureButton.
		mOnClickRightButtonListener = mOnClickListener;

		if (mOnClickListener != null) {
			mRightButton.setVisibility(View.VISIBLE);
			mRightButton.setOnClickListener(this);
		}
		else {
			mRightButton.setVisibility(View.GONE);
		}
	}

}
