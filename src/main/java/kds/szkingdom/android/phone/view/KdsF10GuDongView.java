/*
 * Shows a stock's share-capital figures, a top-holder list and a fund-holding list, first from
 * KdsCache and then from three network requests. loadStock sets the current stockCode, fills the
 * views from cached JSON and starts requestGbqk; each listener's onShowStatus sends the next
 * request, so GBQK leads to GDYJ and GDYJ leads to JJCG. Every listener remembers the stockCode it
 * was created for and ignores a success that arrives after the code has changed. A successful
 * reply repaints the views and writes resp_news back to the cache under a prefix plus the stock
 * code, which loadFromCache reads on the next load.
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
import com.fennovik.common.protocol.zx.ZXF10GBQKProtocol;
import com.fennovik.common.protocol.zx.ZXF10GDYJProtocol;
import com.fennovik.common.protocol.zx.ZXF10JJCGProtocol;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KdsF10GuDongView extends LinearLayout
{
	public Context mContext;
	public Activity mActivity;
	public LinearLayout ll_ltgd/*流通股东*/,ll_jjcg/*基金持股*/;
	public TextView txt_zgb,txt_ltag,txt_gdrs,txt_rjcg;//总股本  流通A股  股东人数   人均持股
	public TextView txt_gd_gd,txt_gd_zb,txt_gd_bd;//股东，占比，变动
	
	public TextView txt_zgb_title,txt_ltag_title,txt_gdrs_title,txt_rjcg_title;//总股本  流通A股  股东人数   人均持股
	
	public KdsF10GuDongView(Context context)
	{
		// Delegates with null attributes so both constructors run the same inflation and view
		// lookup.
		this(context,null);
	}
	
	
	public KdsF10GuDongView(final Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		// Inflating with attachToRoot true makes this LinearLayout the parent of the layout's
		// views, which is why the findViewById calls below find them on this view.
		LayoutInflater.from(context).inflate(R.layout.kds_hq_f10_gudong_view,this,true);
		txt_zgb_title = (TextView)findViewById(R.id.txt_gd_zgb_title);
		txt_ltag_title = (TextView)findViewById(R.id.txt_gd_ldag_title);
		txt_gdrs_title = (TextView)findViewById(R.id.txt_gd_gdrs_title);
		txt_rjcg_title = (TextView)findViewById(R.id.txt_gd_rjcg_title);
		
		txt_zgb = (TextView)findViewById(R.id.txt_gd_zgb);
		txt_ltag = (TextView)findViewById(R.id.txt_gd_ldag);
		txt_gdrs = (TextView)findViewById(R.id.txt_gd_gdrs);
		txt_rjcg = (TextView)findViewById(R.id.txt_gd_rjcg);
		txt_gd_gd = (TextView)findViewById(R.id.txt_gd_gd);
		txt_gd_zb = (TextView)findViewById(R.id.txt_gd_zb);
		txt_gd_bd = (TextView)findViewById(R.id.txt_gd_bd);
		//基金持股
		TextView txt_jjcg_gd = (TextView)findViewById(R.id.txt_jjcg_gd);
		TextView txt_jjcg_zb = (TextView)findViewById(R.id.txt_jjcg_zb);
		TextView txt_jjcg_bd = (TextView)findViewById(R.id.txt_jjcg_bd);
		
		TextView tx_jbxx_title = (TextView)findViewById(R.id.tx_jbxx_title);
		TextView tx_sdltgd_title = (TextView)findViewById(R.id.tx_sdltgd_title);
		TextView tx_jjcg_title = (TextView)findViewById(R.id.tx_jjcg_title);
		
		// Section headings, field titles, column headers and each row's first column take the f10
		// title colour, while values take the other skin colour; the rows added later repeat the
		// same split.
		tx_jbxx_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		tx_sdltgd_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		tx_jjcg_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		
		txt_zgb_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_ltag_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_gdrs_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_rjcg_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
				
		txt_zgb.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_ltag.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_gdrs.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		txt_rjcg.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
		
		txt_gd_gd.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_gd_zb.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_gd_bd.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_jjcg_gd.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_jjcg_zb.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		txt_jjcg_bd.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
		
		// These two containers are emptied and refilled with one inflated row per holder each time
		// cached or network data arrives.
		ll_ltgd = (LinearLayout)findViewById(R.id.ll_ltgd_list);
		ll_jjcg = (LinearLayout)findViewById(R.id.ll_jjcg_list);

		// The cache is fetched here because loadFromCache and every listener read and write
		// through kdsCache.
		kdsCache = KdsCache.get(mContext);
	}

	/**
	 * Holds the code currently shown; it starts null, so the first loadStock never clears the
	 * views.
	 */
	public String stockCode;
	public void loadStock(final Activity activity,String stockCode)
	{		
		mActivity = activity;
		// Clearing happens only when a different code replaces an earlier one; for example,
		// loading 600000 after 000001 empties the four figures and both lists before the 600000
		// cache is read, so nothing from 000001 remains if that cache is empty.
		if(this.stockCode != null && !this.stockCode.equals(stockCode))
		{
			txt_zgb.setText("");
			txt_ltag.setText("");
			txt_gdrs.setText("");
			txt_rjcg.setText("");
			ll_ltgd.removeAllViews();
			ll_jjcg.removeAllViews();
		}
		this.stockCode = stockCode;
		// A JSONException from any cached entry is printed and stops the remaining cache sections,
		// but the network request below is still sent.
		try
		{
			loadFromCache();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		requestGbqk();
	}
	
	public KdsCache kdsCache;
	
	/**
	 * 读取缓存数据
	 */
	public final void loadFromCache() throws JSONException
	{
		// Cached GBQK JSON must carry a "news" object; if any of zgb, ltag, gdrs or rjcg is
		// missing, getString throws and the later cache sections are not read.
		JSONObject gbqkJo = kdsCache.getAsJSONObject("GBQK_"+stockCode);
		if(gbqkJo!=null && gbqkJo.has("news"))
		{
			gbqkJo = gbqkJo.getJSONObject("news");
			
			String zgb,ltag,gdrs,rjcg;
			String repLine = "";
			zgb = gbqkJo.getString("zgb");
			// The unit suffix is added only to a non-empty value, so an empty zgb shows blank
			// instead of a bare unit; gdrs and rjcg are shown exactly as stored.
			zgb = StringUtil.isEmpty(zgb)? "": zgb + repLine+"万股";
			txt_zgb.setText(zgb);
			
			ltag = gbqkJo.getString("ltag");
			ltag = StringUtil.isEmpty(ltag)? "": ltag + repLine+"万股";
			txt_ltag.setText(ltag);
			
			gdrs = gbqkJo.getString("gdrs");
			txt_gdrs.setText(gdrs);
			
			rjcg = gbqkJo.getString("rjcg") ;
			txt_rjcg.setText(rjcg);
		}

		JSONObject gdyjJo = kdsCache.getAsJSONObject("GDYJ_"+stockCode);
		if(gdyjJo!=null && gdyjJo.has("news"))
		{
			gdyjJo = gdyjJo.getJSONObject("news");
			
			// Cached GDYJ rows sit in the array under key "2" inside "news", and each row needs
			// gdmc, zgbbl and cgbd.
			JSONArray jsonArray = gdyjJo.getJSONArray("2");
			int len = jsonArray.length();
			
			// The list is emptied only when a cached array exists, so with no cache the rows
			// already shown stay until a network reply replaces them.
			ll_ltgd.removeAllViews();
			for(int i=0; i<len; i++)
			{
				JSONObject jo = jsonArray.getJSONObject(i);
				// Inflating with a null parent drops the item root's layout_ attributes, so
				// addView gives each row LinearLayout's default parameters.
				View item = LayoutInflater.from(mContext).inflate(R.layout.kds_hq_zx_f10_gd_item_layout, null);
				TextView txt_zx_gd=(TextView)item.findViewById(R.id.txt_zx_gd);
				TextView txt_zx_zb=(TextView)item.findViewById(R.id.txt_zx_zb);
				TextView txt_zx_bd=(TextView)item.findViewById(R.id.txt_zx_bd);
				
				txt_zx_gd.setText(jo.getString("gdmc"));
				txt_zx_zb.setText(jo.getString("zgbbl"));
				txt_zx_bd.setText(jo.getString("cgbd"));
				
				txt_zx_gd.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
				txt_zx_zb.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
				txt_zx_bd.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));

				ll_ltgd.addView(item);
			}
		}
		
		JSONObject jjcgJo = kdsCache.getAsJSONObject("JJCG_"+stockCode);
		if(jjcgJo!=null &&jjcgJo.has("news"))
		{
			// Unlike the other two entries, cached JJCG data keeps its rows directly as the "news"
			// array, each with jjmc, zgbl and cgbd.
			JSONArray jsonArray = jjcgJo.getJSONArray("news");
			int len = jsonArray.length();
			
			ll_jjcg.removeAllViews();
			for(int i=0; i<len; i++)
			{
				JSONObject jo = jsonArray.getJSONObject(i);
				View item = LayoutInflater.from(mContext).inflate(R.layout.kds_hq_zx_f10_gd_item_layout, null);
				TextView txt_zx_gd=(TextView)item.findViewById(R.id.txt_zx_gd);
				TextView txt_zx_zb=(TextView)item.findViewById(R.id.txt_zx_zb);
				TextView txt_zx_bd=(TextView)item.findViewById(R.id.txt_zx_bd);
				
				txt_zx_gd.setText(jo.getString("jjmc"));
				txt_zx_zb.setText(jo.getString("zgbl"));
				txt_zx_bd.setText(jo.getString("cgbd"));
				
				txt_zx_gd.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
				txt_zx_zb.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
				txt_zx_bd.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
				
				ll_jjcg.addView(item);
			}
		}
	}

	/**
	 * 请求股本情况的网络数据
	 */
	public final void requestGbqk()
	{
		// Uses mActivity, which only loadStock sets, so calling this before loadStock hands the
		// listener a null activity.
		ZXReq.reqF10GBQK(stockCode, new GbqkListener(mActivity));
	}

	/**
	 * 股本情况网络数据监听器
	 */
	public class GbqkListener extends UINetReceiveListener
	{
		// Stock code this request was sent for.
		private final String reqStockCode = stockCode;

		public GbqkListener(Activity activity)
        {
	        super(activity);
        }
		
		@Override
		public void onShowStatus(int type, NetMsg netMsg)
		{
			super.onShowStatus(type, netMsg);
			// Sending GDYJ from this status callback rather than from onSuccess means the next
			// request does not depend on onSuccess running for this one.
			requestGdyj();
		}
		
		@Override
		public void onSuccess(NetMsg netMsg, AProtocol resPro)
		{
			super.onSuccess(netMsg, resPro);
			// A reply for an older code is dropped: if loadStock switched from code A to code B
			// before this reply arrived, reqStockCode is A and stockCode is B, so neither the
			// views nor the cache are touched.
			if(!TextUtils.equals(reqStockCode, stockCode))
				return;
			ZXF10GBQKProtocol protocol = (ZXF10GBQKProtocol)resPro;
			
			String resp_zgb,resp_ltag;
			resp_zgb = protocol.resp_zgb;
			// Same rule as the cache path: the unit suffix goes only on a non-empty value.
			txt_zgb.setText(StringUtil.isEmpty(resp_zgb)? "": resp_zgb + "万股");
			
			resp_ltag = protocol.resp_ltag;
			txt_ltag.setText(StringUtil.isEmpty(resp_ltag)? "": resp_ltag + "万股");
			
			txt_gdrs.setText(protocol.resp_gdrs);
			txt_rjcg.setText(protocol.resp_rjcg);
			
			// Only a non-empty resp_news is cached, so an empty reply keeps the previous cached
			// entry for this code.
			if(!StringUtil.isEmpty(protocol.resp_news))
				kdsCache.put("GBQK_"+stockCode, protocol.resp_news);
		}

		/**
		 * The error callbacks are overridden with empty bodies, so the base class's handling does
		 * not run and the views keep their cached or earlier content.
		 */
		@Override
		public void onConnError(NetMsg netMsg)
		{
		}

		@Override
		public void onNetError(NetMsg netMsg)
		{
		}

		@Override
		public void onParseError(NetMsg netMsg)
		{
		}

		@Override
		public void onSentTimeout(NetMsg netMsg)
		{
		}

		@Override
		public void onServerError(NetMsg netMsg)
		{
		}
	}

	/**
	 * 请求股东研究的网络数据
	 */
	public final void requestGdyj()
	{
		ZXReq.reqF10GDYJ(stockCode, new GdyjListener(mActivity));
	}

	/**
	 * 股东研究网络数据监听器
	 */
	public class GdyjListener extends UINetReceiveListener
	{
		// Stock code this request was sent for.
		private final String reqStockCode = stockCode;

		public GdyjListener(Activity activity)
        {
	        super(activity);
        }
		
		@Override
		public void onShowStatus(int type, NetMsg netMsg)
		{
			super.onShowStatus(type, netMsg);
			// JJCG is the last request in the chain; JjcgListener does not override onShowStatus,
			// so no further request follows.
			requestJjcg();
		}
		
		@Override
		public void onSuccess(NetMsg netMsg, AProtocol resPro)
		{
			super.onSuccess(netMsg, resPro);
			if(!TextUtils.equals(reqStockCode, stockCode))
				return;
			ZXF10GDYJProtocol protocol = (ZXF10GDYJProtocol)resPro;
			
			fillGdyj(protocol);
			
			if(!StringUtil.isEmpty(protocol.resp_news))
				kdsCache.put("GDYJ_"+stockCode, protocol.resp_news);
		}

		@Override
		public void onConnError(NetMsg netMsg)
		{
		}

		@Override
		public void onNetError(NetMsg netMsg)
		{
		}

		@Override
		public void onParseError(NetMsg netMsg)
		{
		}

		@Override
		public void onSentTimeout(NetMsg netMsg)
		{
		}

		@Override
		public void onServerError(NetMsg netMsg)
		{
		}
	}

	/**
	 * Rebuilds the holder list from the reply; resp_gdmc2, resp_zgbbl2 and resp_cgbd2 must each
	 * hold at least resp_count2 entries, and a count of zero leaves the list empty.
	 */
	public final void fillGdyj(ZXF10GDYJProtocol protocol)
	{
		ll_ltgd.removeAllViews();
		
		for(int i=0; i<protocol.resp_count2; i++)
		{
			View item = LayoutInflater.from(mContext).inflate(R.layout.kds_hq_zx_f10_gd_item_layout, null);
			TextView txt_zx_gd=(TextView)item.findViewById(R.id.txt_zx_gd);
			TextView txt_zx_zb=(TextView)item.findViewById(R.id.txt_zx_zb);
			TextView txt_zx_bd=(TextView)item.findViewById(R.id.txt_zx_bd);
			txt_zx_gd.setText(protocol.resp_gdmc2[i]);
			txt_zx_zb.setText(protocol.resp_zgbbl2[i]);
			txt_zx_bd.setText(protocol.resp_cgbd2[i]);
			
			txt_zx_gd.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
			txt_zx_zb.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
			txt_zx_bd.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
			
			ll_ltgd.addView(item);
		}
	}

	
	/**
	 * 请求基金持股的网络数据
	 */
	public final void requestJjcg()
	{
		ZXReq.reqF10JJCG(stockCode, new JjcgListener(mActivity));
	}

	/**
	 * 基金持股网络数据监听器
	 */
	public class JjcgListener extends UINetReceiveListener
	{
		// Stock code this request was sent for.
		private final String reqStockCode = stockCode;

		public JjcgListener(Activity activity)
        {
	        super(activity);
        }
		
		@Override
		public void onSuccess(NetMsg netMsg, AProtocol resPro)
		{
			super.onSuccess(netMsg, resPro);
			if(!TextUtils.equals(reqStockCode, stockCode))
				return;
			ZXF10JJCGProtocol protocol = (ZXF10JJCGProtocol)resPro;
			fillJjcg(protocol);
			
			if(!StringUtil.isEmpty(protocol.resp_news))
				kdsCache.put("JJCG_"+stockCode, protocol.resp_news);
		}

		@Override
		public void onConnError(NetMsg netMsg)
		{
		}

		@Override
		public void onNetError(NetMsg netMsg)
		{
		}

		@Override
		public void onParseError(NetMsg netMsg)
		{
		}

		@Override
		public void onSentTimeout(NetMsg netMsg)
		{
		}

		@Override
		public void onServerError(NetMsg netMsg)
		{
		}
	}

	/**
	 * Same rebuild as fillGdyj, driven by resp_count and the resp_jjmc, resp_zgbl and resp_cgbd
	 * arrays.
	 */
	public final void fillJjcg(ZXF10JJCGProtocol protocol)
	{
		ll_jjcg.removeAllViews();	
		for(int i=0; i<protocol.resp_count; i++)
		{
			View item = LayoutInflater.from(mContext).inflate(R.layout.kds_hq_zx_f10_gd_item_layout, null);
			TextView txt_zx_gd=(TextView)item.findViewById(R.id.txt_zx_gd);
			TextView txt_zx_zb=(TextView)item.findViewById(R.id.txt_zx_zb);
			TextView txt_zx_bd=(TextView)item.findViewById(R.id.txt_zx_bd);
			txt_zx_gd.setText(protocol.resp_jjmc[i]);
			txt_zx_zb.setText(protocol.resp_zgbl[i]);
			txt_zx_bd.setText(protocol.resp_cgbd[i]);
			
			txt_zx_gd.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
			txt_zx_zb.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
			txt_zx_bd.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
			
			ll_jjcg.addView(item);
		}
	}
}
