/*
 * Passes JavaScript action-bar colour calls to the parent bridge and also colours the hosting
 * JYShamActionBarFragment.
 */
package kds.szkingdom.jiaoyi.android.phone.activity.jy;

import android.graphics.Color;
import android.webkit.JavascriptInterface;

import kds.szkingdom.jiaoyi.android.javascriptinterface.NextJavascriptInterface;

/**
 * 与javascript对接的接口
 */
public class ShamJavascriptInterface extends NextJavascriptInterface{
	
    public JYShamActionBarFragment mBaseFragment;
	public ShamJavascriptInterface(JYShamActionBarFragment webkitBaseFragment, String splitKey) {
		super(webkitBaseFragment, splitKey);
		this.mBaseFragment = webkitBaseFragment;
	}
	
	@JavascriptInterface
	@Override
	public void setActionBarBgColor(String param) {
		super.setActionBarBgColor(param);
		// The parent handles the call first. Then Color.parseColor converts the string, for
		// example "#FF0000", and throws on a string it cannot parse.
		this.mBaseFragment.setActionBarBgColor(Color.parseColor(param));
	}
	
}
