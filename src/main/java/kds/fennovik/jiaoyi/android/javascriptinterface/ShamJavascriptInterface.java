/*
 * Adds a page-callable title bar color setter for JYShamActionBarFragment on top of
 * NextJavascriptInterface.
 */
package kds.fennovik.jiaoyi.android.javascriptinterface;

import android.graphics.Color;
import android.webkit.JavascriptInterface;

public class ShamJavascriptInterface extends NextJavascriptInterface
{

	/**
	 * Shadows the parent's field with the narrower type so that setActionBarBgColor(int) can be
	 * reached.
	 */
	public JYShamActionBarFragment mBaseFragment;

	public ShamJavascriptInterface(JYShamActionBarFragment baseFragment, String keyFunType)
	{
		super(baseFragment, keyFunType);
		mBaseFragment = baseFragment;
	}

	@Override
	@JavascriptInterface
	public void setActionBarBgColor(String color)
	{
		super.setActionBarBgColor(color);
		
		// Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as
		// "#12".
		mBaseFragment.setActionBarBgColor(Color.parseColor(color));
		
	}
	
}
