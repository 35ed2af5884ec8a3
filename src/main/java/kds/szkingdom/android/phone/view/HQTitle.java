/*
 * Shows the quote header for one stock, made of a top handicap view and a full-screen popup with
 * more detail. updateHandicap loads time-share or K-line protocol data into one reused
 * HandicapBean and passes it to both views. When the main type differs from the last one seen,
 * setStockType first rebuilds both views for that type. initPopupWindow must run before the first
 * update, because setStockType hands the popup to the new views. The price, change, change-percent
 * and state-colour fields are only stored and read back here.
 */
package kds.szkingdom.android.phone.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQKXProtocol;

import com.fennovik.common.protocol.MarketTypeUtil;
import framework.android.base.app.hq.handicap.HandicapPopupViewFactory;
import framework.android.base.app.hq.handicap.HandicapBean;
import framework.android.base.app.hq.handicap.TopHandicapView;
import framework.android.base.app.hq.handicap.popup.HandicapPopupView;

import kds.szkingdom.android.phone.util.DensityUtil;
import kds.szkingdom.android.phone.widget.KdsPopupWindow;

public class HQTitle extends LinearLayout{
	public TopHandicapView mTopHandicapView;
	public KdsPopupWindow popupWindow;
	public HandicapPopupView mHandicapPopupView;
	/**
	 * Starts at -1, so the first update with any other type builds the views.
	 */
	public int preMainType  = -1;
	public View popupWindowView;
	public HandicapBean handicapBean;
	public Context context;
	public LinearLayout mBgRoot;
	
	public HQTitle( Context context ){
		this(context, null);		
	}
	
	public HQTitle(Context context, AttributeSet attrs){
		super(context, attrs);
		this.context = context;
	}

	public String Zjcj = "";
	public String Zd = "";
	public String Zdf = "";
	public int stateColor;
	
	public int getStateColor() {
		return stateColor;
	}
	
	public String getZd() {
		return Zd;
	}
	
	public String getZdf() {
		return Zdf;
	}
	
	public String getZjcj() {
		return Zjcj;
	}
	
	public void setPopupWindowBg(LinearLayout bgRoot) {
		this.mBgRoot = bgRoot;
	}
	
	public void setStateColor(int stateColor) {
		this.stateColor = stateColor;
	}
	
	/**
	 * initPopupWindow must run first, because popupWindow is used unguarded here. setPopupWindowBg
	 * should also run first so the top view receives the background root. Each call replaces the
	 * top view in this layout.
	 */
	public void setStockType(int stockType) {
		preMainType = stockType;
		
		// The previous top view is replaced, so later data and popup-dismiss events go only to
		// this one.
		mTopHandicapView = new TopHandicapView();
		View topHandicapView = mTopHandicapView.createView(context);
		removeAllViews();
		addView(topHandicapView);
		mTopHandicapView.initView(topHandicapView);
		
		// The factory chooses the popup layout by stock type, which is why a type change rebuilds
		// it.
		mHandicapPopupView = HandicapPopupViewFactory.createPopupView(stockType);
		popupWindowView = mHandicapPopupView.createView(context);
		mHandicapPopupView.initView(popupWindowView);
		
		popupWindow.setContentView(popupWindowView);
		mTopHandicapView.setPopupWindow(popupWindow, mBgRoot);
		mTopHandicapView.setHqTitle(this);
		
	}
	
	public void setZd(String zd) {
		Zd = zd;
	}
	
	public void setZdf(String zdf) {
		Zdf = zdf;
	}
	
	public void setZjcj(String zjcj) {
		Zjcj = zjcj;
	}
	
	public void updateHandicap(HQFSZHProtocol fszhProtocol, int mainType){
		// One bean is created lazily and reused by both update paths, so time-share and K-line
		// data collect in the same object.
		if( handicapBean == null ){
			handicapBean = new HandicapBean();
		}
		// The bean is filled before any rebuild, so new views built for a changed type still
		// receive the current data below.
		handicapBean.setFszhData(fszhProtocol, mainType);
		if( mainType != preMainType ){
			setStockType(mainType);
		}
		invalidate();
		if (mTopHandicapView != null) {
			mTopHandicapView.setHandicapData(handicapBean);
		}
		
		if (mHandicapPopupView != null) {
			mHandicapPopupView.setHandicapData(handicapBean);
		}
		
	}
	
	public void updateHandicap( HQKXProtocol kxProtocol, int mainType ){
		if( handicapBean == null ){
			handicapBean = new HandicapBean();
		}
		// Same order as the time-share path, using K-line data instead.
		handicapBean.setKxData(kxProtocol, mainType);
		if( mainType != preMainType){
			setStockType(mainType);
		}
		invalidate();
		if (mTopHandicapView != null) {
			mTopHandicapView.setHandicapData(handicapBean);
		}
		
		if (mHandicapPopupView != null) {
			mHandicapPopupView.setHandicapData(handicapBean);
		}
	}
	
	/** 新股（上市首日）的证券类别：分时价格区间取涨跌停价 */
	public static final int NEW_STOCK_TYPE = 0x1000;

	/**
	 * Exact match only: a type value with other bits set alongside this flag does not count.
	 */
	public static boolean isNewStock(short wType) {
		return wType == NEW_STOCK_TYPE;
	}

	public static boolean checkMainType( int mainType ){
		return MarketTypeUtil.isMainType(mainType);
	}
	
	public void initPopupWindow( Context context ) {
		popupWindow = new KdsPopupWindow( context );
		// The popup covers the whole screen, and it is focusable and outside-touchable so it can
		// be closed by tapping outside it.
		popupWindow.setWidth(DensityUtil.getScreenWidth(context));
		popupWindow.setHeight(DensityUtil.getScreenHeight(context));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		BitmapDrawable dw = new BitmapDrawable();
		// An empty drawable is set as the background; PopupWindow needs a background to dismiss on
		// outside touches on older Android versions.
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Tells whichever top view is current when the popup closes.
				if (mTopHandicapView != null) {
					mTopHandicapView.onPopupDismiss();
				}
			}
		});
	}
}
