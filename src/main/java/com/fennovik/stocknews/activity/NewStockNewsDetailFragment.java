/*
 * Shows the subscription details of one new issue. When the view is created it binds the header
 * fields and sets up a pull-to-refresh scroll view. After the first layout pass it adds a
 * KdsStockF10Layout that is configured with the stock code and exchange code. Each resume requests
 * the details by id through ZXReq, and DetailReceiveListener fills the header texts, showing "--"
 * for empty values. The listener then moves the F10 layout's tab top to just below the last header
 * lines.
 */
package com.fennovik.stocknews.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import app.module.news.callback.ScrollCallback;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.ScrollBottomScrollView;
import kds.szkingdom.android.phone.util.DensityUtil;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZXXGZXDetailProtocol;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.view.KdsStockF10Layout;

import java.net.URISyntaxException;

/**
 * 新股申购详情页
 */
public class NewStockNewsDetailFragment extends BaseSherlockFragment implements ScrollCallback,View.OnClickListener,PullToRefreshScrollView.e_2 {
	public LinearLayout ll_top_group;// 选项卡的父布局
	public RelativeLayout rl_bottom_root;// 浮动布局的父亲
	public TextView tv_gpdm, tv_fxjg,txt_detail_yjsg, tv_syl, tv_sgrq, tv_zqgg_jk, tv_fxsl, tv_wsfxsl, tv_wssgsl, tv_dgsgsz,
			tv_ssrq, tv_wszql, tv_zqqk, tv_zqhm;// 头部信息
	public View v_line;
	public KdsStockF10Layout mkdsStockF10Lyaout;
	public TextView tv_gpdm_title;
	public FrameLayout ll_float_title;

	public int type; // 0 新股申购 ，1现股申购，2网下申购，3可转债申购，4基金申购
	public String sId, stockCode;
	public String stockName;
	public String jysdm;
	public PullToRefreshScrollView sl_group_view;
	public View rootView;
	/**
	 * Created in initViews; refresh passes this same listener with every request.
	 */
	public DetailReceiveListener listener;
	public boolean isKeShen;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params declared on the XML root are not applied.
		return inflater.inflate(R.layout.new_stocknews_detail_fragment, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mActionBar.show();
		mActionBar.hideNetReqProgress();
		mActionBar.hideSearchButton();
		mActionBar.hideRefreshButton();
		mActionBar.setTitle(TextUtils.isEmpty(stockName) ? Res.getString(R.string.sgxq) : stockName);
		// Requests the details again on every resume, so coming back to the screen reloads the
		// data.
		refresh();

		// Resets the scroll position so the header is shown from the top after each resume.
		sl_group_view.scrollTo(0, 0);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		rootView = view;
	}

	@Override
	public void refresh() {
		// With no id nothing is requested, and the fields keep their layout text.
		if (!StringUtil.isEmpty(sId)) {
			ZXReq.reqXGZXDetail(sId, listener);
		}
	}

	@Override
	public void onClick(View v) {
	}

	public final void initViews(View v) {
		listener = new DetailReceiveListener(mActivity);
		sl_group_view = (PullToRefreshScrollView) v.findViewById(R.id.sl_group_view);
		sl_group_view.updateTitle();
		ll_top_group = (LinearLayout) v.findViewById(R.id.ll_top_group);

		ll_float_title = (FrameLayout) v.findViewById(R.id.ll_float_title);
		rl_bottom_root = (RelativeLayout) v.findViewById(R.id.rl_bottom_root);

		tv_gpdm = (TextView) v.findViewById(R.id.tv_gpdm);
		tv_fxjg = (TextView) v.findViewById(R.id.tv_fxjg);
		txt_detail_yjsg = (TextView) v.findViewById(R.id.txt_detail_yjsg);
		// Opens the screen registered under KDS_YiJianDaXin through an intent URI built by
		// KActivityMgr; a malformed URI is only logged.
		txt_detail_yjsg.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				try {
					KActivityMgr.shortcutClickSwitch(mActivity, Intent
							.parseUri(
									KActivityMgr
											.getIntentString(
													"KDS_YiJianDaXin",
													null), 0));
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			}});
		tv_syl = (TextView) v.findViewById(R.id.tv_syl);
		tv_sgrq = (TextView) v.findViewById(R.id.tv_sgrq);
		tv_zqgg_jk = (TextView) v.findViewById(R.id.tv_zqgg_jk);
		tv_fxsl = (TextView) v.findViewById(R.id.tv_fxsl);
		tv_wsfxsl = (TextView) v.findViewById(R.id.tv_wsfxsl);
		tv_wssgsl = (TextView) v.findViewById(R.id.tv_wssgsl);
		tv_dgsgsz = (TextView) v.findViewById(R.id.tv_dgsgsz);
		tv_ssrq = (TextView) v.findViewById(R.id.tv_ssrq);
		tv_wszql = (TextView) v.findViewById(R.id.tv_wszql);
		tv_zqqk = (TextView) v.findViewById(R.id.tv_zqqk);
		tv_zqhm = (TextView) v.findViewById(R.id.tv_zqhm);
		v_line = v.findViewById(R.id.v_line);

		tv_gpdm_title = (TextView) v.findViewById(R.id.tv_gpdm_title);
		// Each known type 0 to 4 uses the sgdm label; any other type keeps the label from the
		// layout.
		if (type == 0 || type == 1 || type == 2 || type == 3 ||type==4) {
			tv_gpdm_title.setText(Res.getString(R.string.sgdm));
		}

		sl_group_view.setOnScrollListener(this);
		((ScrollBottomScrollView) sl_group_view.getScrollView()).setOnScrollChangedListener(new ScrollBottomScrollView.a_2() {

			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				if (mkdsStockF10Lyaout != null) {
					mkdsStockF10Lyaout.onScrollPositionChanged(t);
				}
			}

			@Override
			public void a() {
				
			}
		});

		rl_bottom_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// The listener removes itself at once, so the F10 layout is built only at the
				// first layout pass, when ll_top_group already has a measured height.
				rl_bottom_root.getViewTreeObserver().removeGlobalOnLayoutListener(this);

				if (null == mkdsStockF10Lyaout && null != mActivity) {
					mkdsStockF10Lyaout = new KdsStockF10Layout(mActivity);
					mkdsStockF10Lyaout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
					
					rl_bottom_root.addView(mkdsStockF10Lyaout);
					// The first tab top is the height of the top group; onSuccess later replaces
					// it with a value measured from the header lines.
					mkdsStockF10Lyaout.setTabTop(ll_top_group.getHeight());
					mkdsStockF10Lyaout.setType(7);
					mkdsStockF10Lyaout.setScrollView(sl_group_view);
					mkdsStockF10Lyaout.setStockCode(getStockCode());
					mkdsStockF10Lyaout.setMarketId(getJysdm());
					mkdsStockF10Lyaout.setFloatView(ll_float_title);
					mkdsStockF10Lyaout.setCurrIndex(0);
				}
			}
		});
		
		// The one-tap button shows only when the flag was set before the view was created.
		if(isKeShen){
			txt_detail_yjsg.setVisibility(View.VISIBLE);
		}else{
			txt_detail_yjsg.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScroll(int positionY) {

	}

	public class DetailReceiveListener extends UINetReceiveListener {
		public DetailReceiveListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int status, NetMsg netMsg) {
			super.onShowStatus(status, netMsg);
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
			super.onSuccess(netMsg, protocol);

			// The cast expects this listener to serve only the detail request made in refresh.
			ZXXGZXDetailProtocol res = (ZXXGZXDetailProtocol) protocol;

			// 返回信息基本处理完毕，将字段解析显示到界面
			if (res == null)
				return;

			String big_yuan = Res.getString(R.string.yuan);
			String big_bei = Res.getString(R.string.bei);
			String big_gu = Res.getString(R.string.gu);

			// All five known types show the same resp_sgdm; for any other type tv_gpdm keeps its
			// layout text.
			switch (type) {
			case 0: // 新股申购
				tv_gpdm.setText(StringUtil.isEmpty(res.resp_sgdm) ? "--" : res.resp_sgdm);
				break;
			case 1: // 现股申购
				tv_gpdm.setText(StringUtil.isEmpty(res.resp_sgdm) ? "--" : res.resp_sgdm);
				break;
			case 2: // 网下申购
				tv_gpdm.setText(StringUtil.isEmpty(res.resp_sgdm) ? "--" : res.resp_sgdm);

				break;
			case 3: // 可转债申购
				tv_gpdm.setText(StringUtil.isEmpty(res.resp_sgdm) ? "--" : res.resp_sgdm);
				break;
			case 4: // 基金申购
				tv_gpdm.setText(StringUtil.isEmpty(res.resp_sgdm) ? "--" : res.resp_sgdm);
				break;
			default:
				break;
			}

			// Amounts get a unit suffix, e.g. resp_fxjg "12.5" is shown as 12.5 followed by the
			// yuan string, and resp_syl gets the bei string.
			tv_fxjg.setText(StringUtil.isEmpty(res.resp_fxjg) ? "--" : (res.resp_fxjg + big_yuan));
			tv_syl.setText(StringUtil.isEmpty(res.resp_syl) ? "--" : (res.resp_syl + big_bei));
			// Dates go through formatDate, e.g. "12345678" becomes "1234-56-78".
			tv_sgrq.setText(StringUtil.isEmpty(res.resp_sgrq) ? "--" : formatDate(res.resp_sgrq));
			tv_zqgg_jk.setText(StringUtil.isEmpty(res.resp_zqrq) ? "--" : formatDate(res.resp_zqrq));
			tv_fxsl.setText(StringUtil.isEmpty(res.resp_fxzl) ? "--" : (res.resp_fxzl));
			tv_wsfxsl.setText(StringUtil.isEmpty(res.resp_wsfxsl) ? "--" : res.resp_wsfxsl);
			tv_wssgsl.setText(StringUtil.isEmpty(res.resp_sgsx) ? "--" : res.resp_sgsx);
			tv_dgsgsz.setText(StringUtil.isEmpty(res.resp_dgsgsz) ? "--" : (res.resp_dgsgsz + big_yuan));
			tv_ssrq.setText(StringUtil.isEmpty(res.resp_ssrq) ? "--" : formatDate(res.resp_ssrq));
			tv_wszql.setText(StringUtil.isEmpty(res.resp_wszql) ? "--" : (res.resp_wszql));
			tv_zqqk.setText(StringUtil.isEmpty(res.resp_zqqk) ? "--" : res.resp_zqqk);
			// Adjusts the tab top only once the F10 layout exists, that is after the first global
			// layout; an earlier response leaves the top group height in place.
			if (mkdsStockF10Lyaout != null && ll_top_group != null && v_line != null && tv_zqqk != null
					&& tv_zqhm != null && getActivity() != null) {
				// New top = bottom of v_line + text heights of the last two header lines + 10dp,
				// e.g. 300 + 40 + 40 + 30 px at 3x density = 410 px.
				mkdsStockF10Lyaout.setTabTop(((int) v_line.getBottom() + measureTextHeight(tv_zqqk)
						+ measureTextHeight(tv_zqhm) + DensityUtil.dip2px(getActivity(), 10)));
			}

		}
	}

	/**
	 * 测量TextView中文本的高度
	 * 
	 * @param tv
	 *            要测量的TextView
	 * @return 高度px
	 */
	public final int measureTextHeight(TextView tv) {
		// A TextView has a Layout only after it has been laid out.
		Layout layout = tv.getLayout();
		// getLineTop(lineCount) is the bottom of the last line, so it equals the full text height;
		// adding the compound paddings gives the content height, e.g. 2 lines of 36 px plus 8 + 8
		// padding = 88.
		int rtnValue = layout.getLineTop(tv.getLineCount())
				+ (tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom());
		return rtnValue;
	}

	/**
	 * 格式化日期
	 * 
	 * @param date
	 * @return
	 */
	public final String formatDate(String date) {
		String year = "";
		String month = "";
		String day = "";
		// Each part is kept only if its substring succeeds, so short input gives partial output,
		// e.g. "123456" becomes "1234-56-", and null gives "--".
		try {
			year = date.substring(0, 4);
			month = date.substring(4, 6);
			day = date.substring(6, 8);
		} catch (Exception e) {
		}
		return year + "-" + month + "-" + day;
	}

	public String getJysdm() {
		return jysdm;
	}

	/**
	 * Read by the F10 layout setup at the first layout pass, so the code must be set before the
	 * view is laid out.
	 */
	public String getStockCode() {
		return stockCode;
	}

	public void setJysdm(String jysdm) {
		this.jysdm = jysdm;
	}

	public void setStockCode2(String stockCode) {
		this.stockCode = stockCode;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public void setSId(String sId) {
		this.sId = sId;
	}

	public void setType2(int type) {
		this.type = type;
	}
	public void setKeShen(boolean isKeShen) {
		this.isKeShen = isKeShen;
	}
}
