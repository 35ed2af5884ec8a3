/*
 * Shows a paged list of news, notices or research reports for one stock, as chosen by type. The
 * setters must be called before the fragment is shown, because type picks both the cache key in
 * onViewCreated and the request sent in req, and title fills the action bar on resume.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.android.phone.netreq.ZXReq;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.webkit.KdsZXListBaseSherlockFragment;

public class KdsZXListSherlockFragment extends KdsZXListBaseSherlockFragment {
	public String stockCode;
	public String title;
	public String type = "KDS_STOCK_NEWS";

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Each list type gets its own cache entry.
		cacheKey = type;
	}

	@Override
	public void req() {
		// startIndex and endIndex come from the base class. A type other than the three known
		// strings sends no request.
		if (type.equals("KDS_STOCK_NEWS")) {
			ZXReq.reqGSXW(startIndex, endIndex, stockCode, new ZXListener(
					mActivity));
		} else if (type.equals("KDS_STOCK_NOTICE")) {
			ZXReq.reqGSGG(startIndex, endIndex, stockCode, new ZXListener(
					mActivity));
		} else if (type.equals("KDS_STOCK_YANBAO")) {
			ZXReq.reqGSYB(startIndex, endIndex, stockCode, new ZXListener(
					mActivity));
		}
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		mActionBar.setTitle(title);
		mActionBar.setBackgroundColor(SkinManager
				.getColor("skinactionBarBackgoundColor"));
		mActionBar.setActionBarParentBackground(SkinManager
				.getColor("skinHQActionbarColor"));
	}
}
