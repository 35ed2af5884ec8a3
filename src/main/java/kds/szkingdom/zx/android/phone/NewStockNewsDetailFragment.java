/*
 * Shows the detail of one new share issue. The id and type are set before the view exists,
 * bindViews picks the code caption from the type and creates the network listener, and each
 * onResume sets up the action bar and requests the detail by id. The listener's onSuccess fills
 * every field from the response, showing "--" for empty values and appending unit strings or
 * reformatting eight-character dates.
 */
package kds.szkingdom.zx.android.phone;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZXXGZXDetailProtocol;
import com.fennovik.modeZX.android.phone.R;

public class NewStockNewsDetailFragment extends BaseSherlockFragment{
	
	/**
	 * Id of the record to load; refresh sends no request while it is null or empty.
	 */
	public String sId;
	
	/**
	 * Chooses the caption of the code field: 0, 1 and 3 use R.string.sgdm, 2 and 4 use
	 * R.string.gpdm, and any other value leaves the layout's own text.
	 */
	public int type;
	
	public DetailNetListener  listener;
	
	// 股票名称
	public TextView tv_gpmc; 
	// 股票代码/申购代码
	public TextView tv_gpdm; 
	// 发行价格
	public TextView tv_fxjg; 
	// 市盈率
	public TextView tv_syl; 
	// 申购日期
	public TextView tv_sgrq; 
	// 中签公告/缴款
	public TextView tv_zqgg_jk; 
	// 发行数量
	public TextView tv_fxsl; 
	// 网上发行数量
	public TextView tv_wsfxsl; 
	// 网上申购上限
	public TextView tv_wssgsl; 
	// 单个申购市值（元）
	public TextView tv_dgsgsz; 
	// 上市日期
	public TextView tv_ssrq; 
	// 网上中签率
	public TextView tv_wszql; 
	public TextView tv_zqqk; 
	
	public TextView tv_gpdm_title;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.new_stocknews_detail_fragment, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);
		this.bindViews(view);
	}

	@Override
	public void onResume() {
		// Runs after onViewCreated, so listener already exists by the time refresh passes it to
		// the request.
		super.onResume();
		mActionBar.show();
		mActionBar.hideNetReqProgress();
		mActionBar.hideSearchButton();
		mActionBar.hideRefreshButton();
		mActionBar.setTitle(Res.getString(R.string.sgxq));
		refresh();
	}

	@Override
	public void refresh() {
		if(!StringUtil.isEmpty(sId)){
			// The result arrives in DetailNetListener.onSuccess, which writes into the views bound
			// in bindViews.
			ZXReq.reqXGZXDetail(sId, listener);
		}
		
	}

	/**
	 * Must run after setType, because type is read only here for the caption. A type set later
	 * does not change the caption.
	 */
	public final void bindViews(View view){
		// A new listener is made each time the view is bound, tied to the fragment's current
		// activity.
		listener = new DetailNetListener(this.mActivity);
		
		tv_gpmc = (TextView) view.findViewById(R.id.tv_gpmc);
		tv_gpdm = (TextView) view.findViewById(R.id.tv_gpdm);
		tv_fxjg = (TextView) view.findViewById(R.id.tv_fxjg);
		tv_syl = (TextView) view.findViewById(R.id.tv_syl);
		tv_sgrq = (TextView) view.findViewById(R.id.tv_sgrq);
		tv_zqgg_jk = (TextView) view.findViewById(R.id.tv_zqgg_jk);
		tv_fxsl = (TextView) view.findViewById(R.id.tv_fxsl);
		tv_wsfxsl = (TextView) view.findViewById(R.id.tv_wsfxsl);
		tv_wssgsl = (TextView) view.findViewById(R.id.tv_wssgsl);
		tv_dgsgsz = (TextView) view.findViewById(R.id.tv_dgsgsz);
		tv_ssrq = (TextView) view.findViewById(R.id.tv_ssrq);
		tv_wszql = (TextView) view.findViewById(R.id.tv_wszql);
		tv_zqqk = (TextView) view.findViewById(R.id.tv_zqqk);
		tv_gpdm_title = (TextView) view.findViewById(R.id.tv_gpdm_title);
		
		switch (type) {
		case 0:
		case 1:
			tv_gpdm_title.setText(Res.getString(R.string.sgdm));
			break;
		case 2:
			tv_gpdm_title.setText(Res.getString(R.string.gpdm));
			break;
		case 3:
			tv_gpdm_title.setText(Res.getString(R.string.sgdm));
			break;
		case 4:
			tv_gpdm_title.setText(Res.getString(R.string.gpdm));
			break;
		}
	}
	
	public void setSId(String sId){
		this.sId = sId;
	}

	public void setType(int type){
		this.type = type;
	}

	/**
	 * 网络请求监听器
	 */
	public class DetailNetListener extends UINetReceiveListener{

		public DetailNetListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int how, NetMsg netMsg) {
			super.onShowStatus(how, netMsg);
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol response) {
			super.onSuccess(netMsg, response);
			// The response is cast to the detail protocol type. A null response returns early and
			// leaves every field as it was.
			ZXXGZXDetailProtocol detail_pro = (ZXXGZXDetailProtocol) response;
			if(detail_pro == null){
				return;
			}
			String yuan = Res.getString(R.string.yuan);
			String bei = Res.getString(R.string.bei);
			String gu = Res.getString(R.string.gu);
			
			tv_gpmc.setText(StringUtil.isEmpty(detail_pro.resp_gpmc)?"--":detail_pro.resp_gpmc);
			tv_gpdm.setText(StringUtil.isEmpty(detail_pro.resp_gpdm)?"--":detail_pro.resp_gpdm);
			// Units come from string resources and are appended directly after the value, for
			// example the issue price followed by the yuan string.
			tv_fxjg.setText(StringUtil.isEmpty(detail_pro.resp_fxjg)?"--":(detail_pro.resp_fxjg+yuan));
			tv_syl.setText(StringUtil.isEmpty(detail_pro.resp_syl)?"--":(detail_pro.resp_syl+bei));
			// Date fields, including tv_zqgg_jk fed from resp_zqrq, go through formatDate only
			// when non-empty.
			tv_sgrq.setText(StringUtil.isEmpty(detail_pro.resp_sgrq)?"--":formatDate(detail_pro.resp_sgrq));
			tv_zqgg_jk.setText(StringUtil.isEmpty(detail_pro.resp_zqrq)?"--":formatDate(detail_pro.resp_zqrq));
			tv_fxsl.setText(StringUtil.isEmpty(detail_pro.resp_fxzl)?"--":(detail_pro.resp_fxzl+gu));
			tv_wsfxsl.setText(StringUtil.isEmpty(detail_pro.resp_wsfxsl)?"--":(detail_pro.resp_wsfxsl+gu));
			tv_wssgsl.setText(StringUtil.isEmpty(detail_pro.resp_sgsx)?"--":(detail_pro.resp_sgsx+gu));
			tv_dgsgsz.setText(StringUtil.isEmpty(detail_pro.resp_dgsgsz)?"--":(detail_pro.resp_dgsgsz+yuan));
			tv_ssrq.setText(StringUtil.isEmpty(detail_pro.resp_ssrq)?"--":formatDate(detail_pro.resp_ssrq));
			tv_wszql.setText(StringUtil.isEmpty(detail_pro.resp_wszql)?"--":detail_pro.resp_wszql);
			tv_zqqk.setText(StringUtil.isEmpty(detail_pro.resp_zqqk)?"--":detail_pro.resp_zqqk);
			
		}
		
	}
	
	/**
	 * 格式化日期
	 */
	public final String formatDate(String date){
		// Splits an eight-character string into year, month and day, so "12345678" becomes
		// "1234-56-78". The parts are cut in order, and once a cut throws, that part and the later
		// ones stay empty: "12345" gives "1234--", and a null date gives "--".
		String year = "";
		String month = "";
		String day = "";
		try {
			year = date.substring(0, 4);
			month = date.substring(4, 6);
			day = date.substring(6, 8);
		} catch (Exception e) {
		}
		return year+"-"+month+"-"+day;
	}
	
}
