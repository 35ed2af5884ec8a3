/*
 * Trade-login web page that sets its function type from a JiaoYiLoginSherlockFragmentActivity host
 * and writes a non-empty hostUrl to shared preferences under QHBHD_HOST_URL, both before the base
 * class's view setup runs.
 */
package kds.szkingdom.jiaoyi.android.phone.activity.jy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import kds.fennovik.jiaoyi.android.javascriptinterface.LocalSherlockFragment;

/**
 * 交易登录网页：功能类型取自所在页面（如 KDS_STOCK_QUIZ），给了 hostUrl 时存入网页本地数据 QHBHD_HOST_URL
 */
public class JiaoYiLoginSherlockFragment extends LocalSherlockFragment {

	public String hostUrl;

	public void setHostUrl(String hostUrl) {
		this.hostUrl = hostUrl;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Any other host activity leaves mKeyFunType as it was.
		if (mActivity instanceof JiaoYiLoginSherlockFragmentActivity) {
			mKeyFunType = ((JiaoYiLoginSherlockFragmentActivity) mActivity).mKeyFunType;
		}
		if (!TextUtils.isEmpty(hostUrl)) {
			SharedPreferenceUtils.setPreference(Res.getString(R.string.localName), "QHBHD_HOST_URL", hostUrl);
		}
		// The base call comes last, so the function type and the stored host url are already in
		// place when it runs.
		super.onViewCreated(view, savedInstanceState);
	}
}
