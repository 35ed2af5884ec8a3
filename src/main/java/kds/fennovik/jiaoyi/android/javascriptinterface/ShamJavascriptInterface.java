/*
 * Extends the JavaScript bridge so pages can also recolour a JYShamActionBarFragment's action bar.
 */
package kds.fennovik.jiaoyi.android.javascriptinterface;

import android.graphics.Color;
import android.webkit.JavascriptInterface;

import common.mobile.base.log.LogUtil;

public class ShamJavascriptInterface extends NextJavascriptInterface
{

	/**
	 * Hides the parent's field with a narrower type; both refer to the same fragment.
	 */
	public JYShamActionBarFragment mBaseFragment;

	public ShamJavascriptInterface(JYShamActionBarFragment baseFragment, String keyFunType)
	{
		super(baseFragment, keyFunType);
		mBaseFragment = baseFragment;
	}

	@Override
	@JavascriptInterface
	public void setActionBarBgColor(final String color)
	{
		super.setActionBarBgColor(color);
		
		// Bridge calls arrive off the UI thread, so the view change is posted to it.
		mBaseFragment.mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// If Color.parseColor rejects the string, the error is only logged and the bar's
				// colour does not change.
				try
				{
					mBaseFragment.setActionBarBgColor(Color.parseColor(color));
				}
				catch (Exception e)
				{
					LogUtil.e("ShamJavascriptInterface", "setActionBarBgColor: " + color);
				}
			}
		});
		
	}
	
}
