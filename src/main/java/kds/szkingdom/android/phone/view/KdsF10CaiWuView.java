/*
 * A LinearLayout that shows one stock's financial figures as labelled values in three groups, each
 * with its own heading in the inflated layout. The constructor inflates the layout, binds and
 * colors every view through initViews, and gets the shared cache. requestData stores the activity
 * and stock code, fills the views from the cache at once, then sends a network request. When the
 * response arrives, CaiWuReceiveListener shows it only if the code has not changed since, and
 * caches its raw news text under a key built from the requested code. fillFromCache later reads
 * that same key.
 */
package kds.szkingdom.android.phone.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.android.phone.utils.KdsCache;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZXF10CWXXProtocol;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 财务信息 
 *
 */
public class KdsF10CaiWuView extends LinearLayout {

	/**
	 * Value views for the first group. txt_lirun is bound and colored but never given text here;
	 * the other six get text from fillFromCache or setData.
	 */
	public TextView	txt_lirun;
	public TextView	txt_mgsy;
	public TextView	txt_yysr;
	public TextView	txt_zysrzzl;
	public TextView	txt_yylr;
	public TextView	txt_tzsy;
	public TextView	txt_jlr;

	/**
	 * Value views for the second group. txt_zcfz, like txt_lirun, only gets a color.
	 */
	public TextView	txt_zcfz;
	public TextView	txt_mgjzc;
	public TextView	txt_jzcsyl;
	public TextView	txt_zczj;
	public TextView	txt_fzzj;
	public TextView	txt_gdqy;

	/**
	 * Value views for the third group. txt_xjll only gets a color.
	 */
	public TextView	txt_xjll;
	public TextView	txt_mgxjl;
	public TextView	txt_jyxjlje;
	public TextView	txt_tzxjlje;
	public TextView	txt_czxjlje;

	/**
	 * Label views next to each value. initViews gives every one of them the f10 title color.
	 */
	public TextView	txt_mgsy_title;
	public TextView	txt_yysr_title;
	public TextView	txt_zysrzzl_title;
	public TextView	txt_yylr_title;
	public TextView	txt_tzsy_title;
	public TextView	txt_jlr_title;
	public TextView	txt_mgjzc_title;
	public TextView	txt_jzcsyl_title;
	public TextView	txt_zczj_title;
	public TextView	txt_fzzj_title;
	public TextView	txt_gdqy_title;
	public TextView	txt_mgxjl_title;
	public TextView	txt_jyxjlje_title;
	public TextView	txt_tzxjlje_title;
	public TextView	txt_czxjlje_title;
	/**
	 * Set by requestData and handed to each new listener.
	 */
	public Activity	mActivity;
	/**
	 * The code currently shown. fillFromCache builds its key from it, and the listener compares it
	 * against the code it was created with.
	 */
	public String		stockCode;
	/**
	 * Obtained once in the constructor and shared by fillFromCache and the listener's cache write.
	 */
	public KdsCache	kdsCache;

	/**
	 * Delegates with null attributes, so code and XML inflation share one setup path.
	 */
	public KdsF10CaiWuView(Context context) {
		this(context, null);
	}

	public KdsF10CaiWuView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		// attachToRoot is true, so the layout's views become children of this view and the
		// returned v is this view itself.
		final View v = LayoutInflater.from(context).inflate(R.layout.kds_hq_f10_caiwu_view, this, true);

		initViews(v);
		kdsCache = KdsCache.get(context);
	}
	
	/**
	 * Binds every view field by id, then applies skin colors. The colors are read from SkinManager
	 * only at this point, so it must run before the views are shown.
	 */
	public final void initViews(View view) {
		txt_lirun = (TextView) view.findViewById(R.id.txt_f10_lirun);
		txt_mgsy = (TextView) view.findViewById(R.id.txt_lirun_mgsy);
		txt_yysr = (TextView) view.findViewById(R.id.txt_lirun_yysr);
		txt_zysrzzl = (TextView) view.findViewById(R.id.txt_lirun_zysrzzl);
		txt_yylr = (TextView) view.findViewById(R.id.txt_lirun_yylr);
		txt_tzsy = (TextView) view.findViewById(R.id.txt_lirun_tzsy);
		txt_jlr = (TextView) view.findViewById(R.id.txt_lirun_jlr);

		txt_zcfz = (TextView) view.findViewById(R.id.txt_f10_zichanfuzhai);
		txt_mgjzc = (TextView) view.findViewById(R.id.txt_zcfz_mgjzc);
		txt_jzcsyl = (TextView) view.findViewById(R.id.txt_zcfz_jzcsyl);
		txt_zczj = (TextView) view.findViewById(R.id.txt_zcfz_zczj);
		txt_fzzj = (TextView) view.findViewById(R.id.txt_zcfz_fzzj);
		txt_gdqy = (TextView) view.findViewById(R.id.txt_zcfz_gdqy);

		txt_xjll = (TextView) view.findViewById(R.id.txt_f10_xianjinliuliang);
		txt_mgxjl = (TextView) view.findViewById(R.id.txt_xjll_mgxjl);
		txt_jyxjlje = (TextView) view.findViewById(R.id.txt_xjll_jjxjlje);
		txt_tzxjlje = (TextView) view.findViewById(R.id.txt_xjll_tzxjlje);
		txt_czxjlje = (TextView) view.findViewById(R.id.txt_xjll_czxjlje);

		txt_mgsy_title = (TextView) view.findViewById(R.id.txt_lirun_mgsy_title);
		txt_yysr_title = (TextView) view.findViewById(R.id.txt_lirun_yysr_title);
		txt_zysrzzl_title = (TextView) view.findViewById(R.id.txt_lirun_zysrzzl_title);
		txt_yylr_title = (TextView) view.findViewById(R.id.txt_lirun_yylr_title);
		txt_tzsy_title = (TextView) view.findViewById(R.id.txt_lirun_tzsy_title);
		txt_jlr_title = (TextView) view.findViewById(R.id.txt_lirun_jlr_title);

		txt_mgjzc_title = (TextView) view.findViewById(R.id.txt_zcfz_mgjzc_title);
		txt_jzcsyl_title = (TextView) view.findViewById(R.id.txt_zcfz_jzcsyl_title);
		txt_zczj_title = (TextView) view.findViewById(R.id.txt_zcfz_zczj_title);

		txt_fzzj_title = (TextView) view.findViewById(R.id.txt_zcfz_fzzj_title);
		txt_gdqy_title = (TextView) view.findViewById(R.id.txt_zcfz_gdqy_title);
		txt_mgxjl_title = (TextView) view.findViewById(R.id.txt_xjll_mgxjl_title);

		txt_jyxjlje_title = (TextView) view.findViewById(R.id.txt_xjll_jjxjlje_title);
		txt_tzxjlje_title = (TextView) view.findViewById(R.id.txt_xjll_tzxjlje_title);
		txt_czxjlje_title = (TextView) view.findViewById(R.id.txt_xjll_czxjlje_title);

		((TextView) findViewById(R.id.tx_lrb_title))
				.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		((TextView) findViewById(R.id.tx_zcfzb_title))
				.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		((TextView) findViewById(R.id.tx_xjll_title))
				.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		
		// Labels use the f10 title color.
		txt_mgsy_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_yysr_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_zysrzzl_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_yylr_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_tzsy_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_jlr_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_mgjzc_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_jzcsyl_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_zczj_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_fzzj_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_gdqy_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_mgxjl_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_jyxjlje_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_tzxjlje_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_czxjlje_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		
		// Values, and the three views that never get text, use the other title color.
		txt_lirun.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_mgsy.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_yysr.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_zysrzzl.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_yylr.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_tzsy.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_jlr.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_zcfz.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_mgjzc.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_jzcsyl.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_zczj.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_fzzj.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_gdqy.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_xjll.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_mgxjl.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_jyxjlje.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_tzxjlje.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_czxjlje.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
	}

	/**
	 * The order matters: stockCode must be set before fillFromCache builds its key. It must also
	 * be set before the listener is constructed, because the listener's field initializer copies
	 * stockCode during that construction.
	 */
	public void requestData(final Activity cxt, String stockCode) {
		mActivity = cxt;
		this.stockCode = stockCode;
		// Shows cached figures before the network reply. With no cache entry, the views keep
		// whatever text they already had.
		fillFromCache();
		// The listener keeps the stock code of this request. It reads kdsCache from this view when
		// the response arrives.
		ZXReq.reqF10CWXX(stockCode, new CaiWuReceiveListener(mActivity));
	}

	/**
	 * 从缓存中获取财务信息
	 */
	public final void fillFromCache() {
		// Example: code "600000" gives key "CWXX_600000". The listener writes under the same key.
		String key = "CWXX_" + stockCode;
		JSONObject sfjh = kdsCache.getAsJSONObject(key);
		// The cached entry is the raw news text stored by the listener, read back as a JSON
		// object. Its figures sit under "news".
		if (sfjh != null && sfjh.has("news")) {
			try {
				JSONObject caiwu = sfjh.getJSONObject("news");
				// getString throws if a key is missing. The catch below then skips every later
				// field, leaving earlier views updated and later ones unchanged.
				txt_mgsy.setText(caiwu.getString("mgsy"));
				String yysr = caiwu.getString("yysr");
				// Amount fields get the "万元" suffix, for example "123.4" becomes "123.4万元". An
				// empty value shows "" rather than a bare unit.
				txt_yysr.setText(StringUtil.isEmpty(yysr) ? "" : yysr + "万元");
				// mgsy, zysrzzl, mgjzc, jzcsyl and mgxjl are shown exactly as stored, with no
				// suffix.
				txt_zysrzzl.setText(caiwu.getString("zysrzzl"));
				String yylr = caiwu.getString("yylr");
				txt_yylr.setText(StringUtil.isEmpty(yylr) ? "" : yylr + "万元");
				String tzsy = caiwu.getString("tzsy");
				txt_tzsy.setText(StringUtil.isEmpty(tzsy) ? "" : tzsy + "万元");
				String jlr = caiwu.getString("jlr");
				txt_jlr.setText(StringUtil.isEmpty(jlr) ? "" : jlr + "万元");

				txt_mgjzc.setText(caiwu.getString("mgjzc"));
				txt_jzcsyl.setText(caiwu.getString("jzcsyl"));
				String zczj = caiwu.getString("zczj");
				txt_zczj.setText(StringUtil.isEmpty(zczj) ? "" : zczj + "万元");
				String fzzj = caiwu.getString("fzzj");
				txt_fzzj.setText(StringUtil.isEmpty(fzzj) ? "" : fzzj + "万元");
				String gqdy = caiwu.getString("gdqy");
				txt_gdqy.setText(StringUtil.isEmpty(gqdy) ? "" : gqdy + "万元");

				txt_mgxjl.setText(caiwu.getString("mgxjl"));
				String jyxjljeance = caiwu.getString("jyxjlje");
				txt_jyxjlje.setText(StringUtil.isEmpty(jyxjljeance) ? "": jyxjljeance + "万元");
				String tzxjljeance = caiwu.getString("tzxjlje");
				txt_tzxjlje.setText(StringUtil.isEmpty(tzxjljeance) ? "": tzxjljeance + "万元");
				String czxjljeance = caiwu.getString("czxjlje");
				txt_czxjlje.setText(StringUtil.isEmpty(czxjljeance) ? "" : czxjljeance + "万元");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A non-static inner class, so each instance reads the enclosing view's current stockCode and
	 * kdsCache.
	 */
	public class CaiWuReceiveListener extends UINetReceiveListener {

		/**
		 * Evaluated once when the listener is constructed, fixing the code of that request. Later
		 * requestData calls change the outer stockCode but not this copy.
		 */
		private final String reqStockCode = stockCode;

		public CaiWuReceiveListener(Activity cxt) {
			super(cxt);
		}

		/**
		 * Every error callback is empty, so after a failure the views keep the cached or previous
		 * values.
		 */
		@Override
		public void onServerError(NetMsg netMsg) {

		}

		@Override
		public void onNetError(NetMsg netMsg) {

		}

		@Override
		public void onParseError(NetMsg netMsg) {
		}

		@Override
		public void onConnError(NetMsg netMsg) {
		}

		@Override
		public void onSentTimeout(NetMsg netMsg) {
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			// The base class handling runs before any of this class's own work.
			super.onSuccess(netMsg, aProtocol);
			// The reply to reqF10CWXX is expected to be this protocol type. Any other type would
			// throw ClassCastException here.
			final ZXF10CWXXProtocol zxcw = (ZXF10CWXXProtocol) aProtocol;
			// Drops stale replies. Example: the view requests A, then requestData asks for B
			// before A's reply arrives; reqStockCode "A" differs from stockCode "B", so A's
			// figures are not shown.
			if (TextUtils.equals(reqStockCode, stockCode)) {
				setData(zxcw);
			}
			// The reply is cached under the requested code whether or not it was shown, so in the
			// example above A's data still lands under "CWXX_A".
			String key = "CWXX_" + reqStockCode;
			String news = zxcw.resp_news;
			// An empty news string leaves any existing cache entry in place.
			if (!StringUtil.isEmpty(news)) {
				kdsCache.put(key, news);
			}
		}
	}
	
    /**
     * 用数据初始化显示
     */
	private void setData(ZXF10CWXXProtocol item) {
		// Mirrors fillFromCache using the protocol's fields, with the same "万元" suffix rules. Here
		// each field is checked on its own, so an empty one clears only its own view instead of
		// stopping the rest.
		txt_mgsy.setText(StringUtil.isEmpty(item.resp_mgsy) ? "" : item.resp_mgsy);
		txt_yysr.setText(StringUtil.isEmpty(item.resp_yysr) ? "" : item.resp_yysr + "万元");
		txt_zysrzzl.setText(StringUtil.isEmpty(item.resp_zysrzzl) ? "" : item.resp_zysrzzl);
		txt_yylr.setText(StringUtil.isEmpty(item.resp_yylr) ? "" : item.resp_yylr + "万元");
		txt_tzsy.setText(StringUtil.isEmpty(item.resp_tzsy) ? "" : item.resp_tzsy + "万元");
		txt_jlr.setText(StringUtil.isEmpty(item.resp_jlr) ? "" : item.resp_jlr + "万元");

		txt_mgjzc.setText(StringUtil.isEmpty(item.resp_mgjzc) ? "" : item.resp_mgjzc);
		txt_jzcsyl.setText(StringUtil.isEmpty(item.resp_jzcsyl) ? "" : item.resp_jzcsyl);
		txt_zczj.setText(StringUtil.isEmpty(item.resp_zczj) ? "" : item.resp_zczj + "万元");
		txt_fzzj.setText(StringUtil.isEmpty(item.resp_fzzj) ? "" : item.resp_fzzj + "万元");
		txt_gdqy.setText(StringUtil.isEmpty(item.resp_gdqy) ? "" : item.resp_gdqy + "万元");

		txt_mgxjl.setText(StringUtil.isEmpty(item.resp_mgxjl) ? "" : item.resp_mgxjl);
		txt_jyxjlje.setText(StringUtil.isEmpty(item.resp_jyxjlje) ? "" : item.resp_jyxjlje + "万元");
		txt_tzxjlje.setText(StringUtil.isEmpty(item.resp_tzxjlje) ? "" : item.resp_tzxjlje + "万元");
		txt_czxjlje.setText(StringUtil.isEmpty(item.resp_czxjlje) ? "" : item.resp_czxjlje + "万元");

	}
	
}
