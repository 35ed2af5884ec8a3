/*
 * Paged list screen whose title, type and url the host sets before the view is created. type
 * doubles as the list cache key and chooses which request req sends. "KDS_News_ZiXuan" asks for
 * news about the user's stored stock codes, "KDS_News_GYSD" asks for the notice list, and any
 * other type asks for the list at url.
 */
package kds.szkingdom.zx.android.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.modeZX.android.phone.R;

import common.mobile.base.util.StringUtil;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.webkit.KdsZXListBaseSherlockFragment;

public class KdsZXMoreSherlockFragment extends KdsZXListBaseSherlockFragment {

	public String title = "资讯";
	public String type = "KDS_News_YaoWen";
	public String url = "";

	public KdsZXMoreSherlockFragment(){
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		mActionBar.setTitle(title);
		mActionBar.setBackgroundColor(SkinManager.getColor("skinactionBarBackgoundColor"));
		mActionBar.setActionBarParentBackground(SkinManager.getColor("skinHQActionbarColor"));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// cacheKey is taken from type here, so setType must be called before the view is created.
		cacheKey = type;
	}

	@Override
	public void req() {
		super.req();
		if (type.equals("KDS_News_ZiXuan")) {
			// With no stored stock codes a toast explains why, and no request is sent.
			String priceSearch = UserStockSQLMgr.getStockCodes(mActivity);
			if (StringUtil.isEmpty(priceSearch)) {
				KdsToast.showMessage(mActivity, Res.getString(R.string.kds_zx_null_stock));
				return;
			}
			ZXReq.reqZXG(startIndex, endIndex, priceSearch, new ZXListener(mActivity));
		}  else if (type.equals("KDS_News_GYSD")) {
			// The notice list passes startIndex as a string and a fixed page size of 20 instead of
			// endIndex.
			ZXReq.reqGYSDAndNotice( "/api/msg-service/get_notice_view_list","1", "0", startIndex+"", "20", "zx_gysd", new ZXListener(mActivity));
		} else {
			ZXReq.reqZX(getUrl(), startIndex, endIndex, new ZXListener(mActivity));
		}
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
}
