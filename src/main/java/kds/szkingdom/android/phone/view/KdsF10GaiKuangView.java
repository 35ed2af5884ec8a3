/*
 * Shows a stock's F10 overview in three sections: company profile text fields, rows for main
 * revenue composition, and rows for dividend and allotment records. load() records the activity
 * and stock code, fills every section it can from cached JSON, then starts a chain of three
 * network requests. The profile listener's onShowStatus sends the composition request, and that
 * listener's onShowStatus sends the dividend request. Each listener captures the stock code when
 * it is built and ignores a success for a code the view no longer shows. Accepted replies redraw
 * their section and store the reply's news string in the cache for the next load.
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
import com.fennovik.common.protocol.zx.ZXF10FHSPProtocol;
import com.fennovik.common.protocol.zx.ZXF10GSGKProtocol;
import com.fennovik.common.protocol.zx.ZXF10ZYGCProtocol;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个股详情 F10概况
 */
public class KdsF10GaiKuangView extends LinearLayout {

    /**
     * Value views of the company profile section. They are written both by loadFromCache and by
     * GsgkListener.onSuccess.
     */
    public TextView txt_gsmc, txt_ssrq, txt_fxjg, txt_fxsl, txt_ssdq, txt_sshy, txt_zyyw;
    /**
     * Label views for the profile fields. This class only sets their text colour.
     */
    public TextView txt_gsmc_title, txt_ssrq_title, txt_fxjg_title, txt_fxsl_title, txt_ssdq_title, txt_sshy_title, txt_zyyw_title;

    /**
     * Header labels from the fixed layout; here they are only recoloured. The views of each
     * dividend row are looked up inside that row's own inflated layout, by the same ids, and not
     * through these fields.
     */
    public TextView txt_fhsp_nd, txt_fhsp_fd, txt_fhsp_cqr;
    //主营构成和分红送配
    public LinearLayout ll_zygc, ll_fhsp;

    //当前股票代码
    public String stockCode;
    /**
     * Set only by load(); the request methods hand it to each listener they create.
     */
    public Activity mActivity;
    public Context mContext;

    /**
     * Shared by loadFromCache and the three listeners. Entries are keyed by a section prefix
     * ("GSGK_", "ZYGC_" or "FHSP_") followed by the stock code.
     */
    public KdsCache kdsCache;

    public KdsF10GaiKuangView(Context context) {
        this(context, null);
    }

    public KdsF10GaiKuangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflates with attachToRoot true, so the layout's contents become children of this view
        // before the findViewById lookups below run.
        LayoutInflater.from(context).inflate(R.layout.kds_hq_f10_gaikuang_view, this, true);
        //公司概况
        txt_gsmc_title = (TextView) findViewById(R.id.txt_gsjj_gsmc_title);
        txt_ssrq_title = (TextView) findViewById(R.id.txt_gsjj_ssrq_title);
        txt_fxjg_title = (TextView) findViewById(R.id.txt_gsjj_fxjg_title);
        txt_fxsl_title = (TextView) findViewById(R.id.txt_gsjj_fxsl_title);
        txt_ssdq_title = (TextView) findViewById(R.id.txt_gsjj_ssdq_title);
        txt_sshy_title = (TextView) findViewById(R.id.txt_gsjj_sshy_title);
        txt_zyyw_title = (TextView) findViewById(R.id.txt_gsjj_zyyw_title);

        txt_gsmc = (TextView) findViewById(R.id.txt_gsjj_gsmc);
        txt_ssrq = (TextView) findViewById(R.id.txt_gsjj_ssrq);
        txt_fxjg = (TextView) findViewById(R.id.txt_gsjj_fxjg);
        txt_fxsl = (TextView) findViewById(R.id.txt_gsjj_fxsl);
        txt_ssdq = (TextView) findViewById(R.id.txt_gsjj_ssdq);
        txt_sshy = (TextView) findViewById(R.id.txt_gsjj_sshy);
        txt_zyyw = (TextView) findViewById(R.id.txt_gsjj_zyyw);

        //分红送配
        txt_fhsp_nd = (TextView) findViewById(R.id.txt_fhsp_nd);
        txt_fhsp_fd = (TextView) findViewById(R.id.txt_fhsp_fa);
        txt_fhsp_cqr = (TextView) findViewById(R.id.txt_fhsp_cqr);

        //主要构成和分红送配
        ll_zygc =  (LinearLayout)findViewById(R.id.ll_zygc_parent);
        ll_fhsp = (LinearLayout)findViewById(R.id.ll_fhsp_parent);


        kdsCache = KdsCache.get(mContext);

        //主题颜色
        ((TextView)findViewById(R.id.tx_gsjj_title)).setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
        ((TextView)findViewById(R.id.tx_zysrgc_title)).setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
        ((TextView)findViewById(R.id.txt_zysr_unit)).setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
        ((TextView)findViewById(R.id.tx_fhsp_title)).setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
        ((TextView)findViewById(R.id.tx_dw_title)).setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));

        // Labels use the F10 title colour key, while the value views below use a different key.
        txt_gsmc_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
        txt_ssrq_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
        txt_fxjg_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
        txt_fxsl_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
        txt_ssdq_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
        txt_sshy_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
        txt_zyyw_title.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));

        txt_gsmc.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
        txt_ssrq.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
        txt_fxjg.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
        txt_fxsl.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
        txt_ssdq.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
        txt_sshy.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
        txt_zyyw.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));

        //分红送配标题
        txt_fhsp_nd.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
        txt_fhsp_fd.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
        txt_fhsp_cqr.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
    }

    /**
     * Reads stockCode when called and sends that code to the server. The listener copies the same
     * field when it is constructed, so the two values match.
     */
    public final void requestFhsp() {
        ZXReq.reqF10FHSP(stockCode, new FhspListener(mActivity));
    }

    public final void requestGsgk() {
        ZXReq.reqF10GSGK(stockCode, new GsgkListener(mActivity));
    }

    public final void requestZygc() {
        ZXReq.reqF10ZYGC(stockCode, new ZygcListener(mActivity));
    }

    /**
     * Must be called before any request method, because those use stockCode and mActivity as set
     * here.
     */
    public void load(Activity activity,String stockCode) {
        this.mActivity = activity;
        this.stockCode = stockCode;
        try {
            // Cached content is drawn first so something is shown while the requests are in
            // flight. A JSONException stops the rest of the cache reading, but the request below
            // is still sent.
            loadFromCache();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the profile request is sent directly; the composition and dividend requests follow
        // from the listeners' onShowStatus callbacks.
        requestGsgk();
    }

    /**
     * Each section is drawn only when its cache entry exists and has a "news" key; otherwise that
     * section's views are left unchanged. getString and getJSONObject throw on a missing key,
     * which aborts every section after it.
     */
    public final void loadFromCache() throws JSONException {
        JSONObject gsgkResult = kdsCache.getAsJSONObject("GSGK_"+stockCode);
        if (gsgkResult!=null) {
            if (gsgkResult.has("news")) {
                JSONObject gsgkData = gsgkResult.getJSONObject("news");
                txt_gsmc.setText(gsgkData.getString("gsmc"));
                txt_ssrq.setText(gsgkData.getString("ssrq"));
                txt_fxjg.setText(gsgkData.getString("fxjg"));
                String fxsl = gsgkData.getString("fxsl");
                // Appends the 万股 unit only to a non-empty count: "12345" is shown as "12345万股",
                // and an empty value is shown as "".
                txt_fxsl.setText(StringUtil.isEmpty(fxsl)?"":fxsl+"万股");
                txt_ssdq.setText(gsgkData.getString("ssdq"));
                txt_sshy.setText(gsgkData.getString("sshy"));
                txt_zyyw.setText(gsgkData.getString("zyyw"));
            }
        }

        JSONObject zygcResult = kdsCache.getAsJSONObject("ZYGC_"+stockCode);
        if (zygcResult!=null) {
            if (zygcResult.has("news")) {
                JSONArray zygcData = zygcResult.getJSONArray("news");
                int size = zygcData.length();
                // Clears earlier rows so that a repeated load does not duplicate them. This is
                // skipped when there is no cached list.
                ll_zygc.removeAllViews();
                for(int i=0;i<size;i++){
                    JSONObject item = zygcData.getJSONObject(i);
                    // Each array element becomes one inflated row. It is inflated without a parent
                    // and attached with addView below.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.kds_hq_zx_f10_item_layout, null);
                    TextView tx_ywmc = (TextView)view.findViewById(R.id.txt_hq_zx_item_title);
                    TextView tx_ywzr = (TextView)view.findViewById(R.id.txt_hq_zx_item_value);
                    tx_ywmc.setText(item.getString("ywmc"));
                    tx_ywzr.setText(item.getString("ywsr"));
                    tx_ywmc.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
                    tx_ywzr.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
                    ll_zygc.addView(view);
                }
            }
        }

        JSONObject fhspResult = kdsCache.getAsJSONObject("FHSP_"+stockCode);
        if (fhspResult!=null) {
            if (fhspResult.has("news")) {
                JSONArray fhspData = fhspResult.getJSONArray("news");
                int size = fhspData.length();
                // Same clear-and-rebuild pattern as the composition rows, with one row per
                // dividend record.
                ll_fhsp.removeAllViews();
                for(int i=0;i<size;i++){
                    JSONObject item = fhspData.getJSONObject(i);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.kds_hq_zx_f10_fhsp_item_layout, null);
                    TextView tx_nd = (TextView)view.findViewById(R.id.txt_fhsp_nd);
                    TextView tx_fa = (TextView)view.findViewById(R.id.txt_fhsp_fa);
                    TextView tx_cqr = (TextView)view.findViewById(R.id.txt_fhsp_cqr);
                    tx_nd.setText(item.getString("fhnd"));
                    tx_fa.setText(item.getString("fhfa"));
                    tx_cqr.setText(item.getString("cqrq"));
                    tx_nd.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
                    tx_fa.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
                    tx_cqr.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
                    ll_fhsp.addView(view);
                }
            }
        }
    }

    /**
     * Handles the profile reply and starts the next request in the chain. Inner (non-static)
     * class, so it reads and writes the enclosing view's fields.
     */
    public class GsgkListener extends UINetReceiveListener {

        // Stock code this request was sent for.
        private final String reqStockCode = stockCode;

        public GsgkListener(Activity activity) {
            super(activity);
        }

        /**
         * The failure callbacks are empty, so after an error the section keeps whatever was drawn
         * from the cache or earlier.
         */
        @Override
        public void onServerError(NetMsg netMsg) {

        }

        @Override
        public void onSentTimeout(NetMsg netMsg) {

        }

        @Override
        public void onNetError(NetMsg netMsg) {

        }

        @Override
        public void onConnError(NetMsg netMsg) {

        }

        @Override
        public void onParseError(NetMsg netMsg) {

        }

        @Override
        public void onShowStatus(int state, NetMsg netMsg) {
            // The composition request is sent from here, not from onSuccess, so it does not depend
            // on the success path or the stock-code check.
            super.onShowStatus(state, netMsg);
            requestZygc();
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
            super.onSuccess(netMsg, aProtocol);
            // The reply is dropped if load() has since switched stockCode. TextUtils.equals treats
            // two nulls as equal.
            if (!TextUtils.equals(reqStockCode, KdsF10GaiKuangView.this.stockCode)) {
                return;
            }
            ZXF10GSGKProtocol protocol = (ZXF10GSGKProtocol) aProtocol;
            txt_gsmc.setText(StringUtil.isEmpty(protocol.resp_gsmc)?"":protocol.resp_gsmc);
            txt_ssrq.setText(StringUtil.isEmpty(protocol.resp_ssrq)?"":protocol.resp_ssrq);
            txt_fxjg.setText(StringUtil.isEmpty(protocol.resp_fxjg)?"":protocol.resp_fxjg);
            // Same unit rule as the cached path: an empty count shows "", and any other value gets
            // the 万股 suffix.
            txt_fxsl.setText(StringUtil.isEmpty(protocol.resp_fxsl)?"":protocol.resp_fxsl+"万股");
            txt_ssdq.setText(StringUtil.isEmpty(protocol.resp_ssdq)?"":protocol.resp_ssdq);
            txt_sshy.setText(StringUtil.isEmpty(protocol.resp_sshy)?"":protocol.resp_sshy);
            txt_zyyw.setText(StringUtil.isEmpty(protocol.resp_zyyw)?"":protocol.resp_zyyw);

            //缓存
            if(!StringUtil.isEmpty(protocol.resp_news)){
                // The key uses the current stockCode, which the check above has proved equal to
                // reqStockCode. An empty news string is not cached, so the previous entry is kept.
                kdsCache.put("GSGK_"+KdsF10GaiKuangView.this.stockCode, protocol.resp_news);
            }
        }
    }

    /**
     * Rebuilds the composition rows from parallel arrays, with resp_count as the row count. For
     * example, a count of 3 reads index 0..2 of both resp_ywmc and resp_ywsr, so each array needs
     * at least resp_count entries.
     */
    public final void showZygc(ZXF10ZYGCProtocol protocol){
        ll_zygc.removeAllViews();
        for(int i=0;i<protocol.resp_count;i++){
            View view = LayoutInflater.from(mContext).inflate(R.layout.kds_hq_zx_f10_item_layout, null);
            TextView tx_ywmc = (TextView)view.findViewById(R.id.txt_hq_zx_item_title);
            TextView tx_ywzr = (TextView)view.findViewById(R.id.txt_hq_zx_item_value);
            tx_ywmc.setText(protocol.resp_ywmc[i]);
            tx_ywzr.setText(protocol.resp_ywsr[i]);
            tx_ywmc.setTextColor(SkinManager.getColor("skingegudetail_zx_f10_title_textColor"));
            tx_ywzr.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
            ll_zygc.addView(view);
        }
    }

    /**
     * Handles the composition reply and sends the dividend request from onShowStatus, continuing
     * the chain.
     */
    public class ZygcListener extends UINetReceiveListener {

        // Stock code this request was sent for.
        private final String reqStockCode = stockCode;

        public ZygcListener(Activity activity) {
            super(activity);
        }

        @Override
        public void onServerError(NetMsg netMsg) {

        }

        @Override
        public void onSentTimeout(NetMsg netMsg) {

        }

        @Override
        public void onNetError(NetMsg netMsg) {

        }

        @Override
        public void onConnError(NetMsg netMsg) {

        }

        @Override
        public void onParseError(NetMsg netMsg) {

        }

        @Override
        public void onShowStatus(int state, NetMsg netMsg) {
            super.onShowStatus(state, netMsg);
            // The third and last link of the chain; it is sent whatever the outcome of this reply.
            requestFhsp();
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
            super.onSuccess(netMsg, aProtocol);
            // Stale reply check, the same as in GsgkListener: a reply captured for an earlier
            // stock code is ignored.
            if (!TextUtils.equals(reqStockCode, KdsF10GaiKuangView.this.stockCode)) {
                return;
            }
            ZXF10ZYGCProtocol protocol = (ZXF10ZYGCProtocol) aProtocol;
            // Network data replaces the rows that may have been drawn from the cache.
            showZygc(protocol);

            //缓存
            if(!StringUtil.isEmpty(protocol.resp_news)){
                kdsCache.put("ZYGC_"+KdsF10GaiKuangView.this.stockCode, protocol.resp_news);
            }
        }
    }

    /**
     * Builds one dividend row per index below resp_count, taking year, plan and ex-rights date
     * from three parallel arrays that must each hold at least resp_count entries.
     */
    public final void showFhsp(ZXF10FHSPProtocol protocol){
        ll_fhsp.removeAllViews();
        for(int i=0;i<protocol.resp_count;i++){
            View view = LayoutInflater.from(mContext).inflate(R.layout.kds_hq_zx_f10_fhsp_item_layout, null);
            TextView tx_nd = (TextView)view.findViewById(R.id.txt_fhsp_nd);
            TextView tx_fa = (TextView)view.findViewById(R.id.txt_fhsp_fa);
            TextView tx_cqr = (TextView)view.findViewById(R.id.txt_fhsp_cqr);
            tx_nd.setText(protocol.resp_fhnd[i]);
            tx_fa.setText(protocol.resp_fhfa[i]);
            tx_cqr.setText(protocol.resp_cqrq[i]);
            tx_nd.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
            tx_fa.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
            tx_cqr.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
            ll_fhsp.addView(view);
        }
    }

    /**
     * Last listener of the chain. It does not override onShowStatus, so no further request
     * follows.
     */
    public class FhspListener extends UINetReceiveListener {

        // Stock code this request was sent for.
        private final String reqStockCode = stockCode;

        public FhspListener(Activity activity){
            super(activity);
        }

        @Override
        public void onServerError(NetMsg netMsg) {

        }

        @Override
        public void onSentTimeout(NetMsg netMsg) {

        }

        @Override
        public void onNetError(NetMsg netMsg) {

        }

        @Override
        public void onConnError(NetMsg netMsg) {

        }

        @Override
        public void onParseError(NetMsg netMsg) {

        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
            // The base class handling runs before the stock-code check, so it still happens for
            // replies that are then ignored.
            super.onSuccess(netMsg, aProtocol);
            if (!TextUtils.equals(reqStockCode, KdsF10GaiKuangView.this.stockCode)) {
                return;
            }
            ZXF10FHSPProtocol protocol = (ZXF10FHSPProtocol) aProtocol;
            showFhsp(protocol);

            // Only a non-empty news string replaces the cached dividend entry that loadFromCache
            // reads on the next load.
            if(!StringUtil.isEmpty(protocol.resp_news)){
                kdsCache.put("FHSP_"+KdsF10GaiKuangView.this.stockCode, protocol.resp_news);
            }
        }
    }

}
