/*
 * Base web fragment for trade pages. When its view is created it adds a NextJavascriptInterface
 * and loads its URL, and on resume it registers itself as JYTimer's current fragment. Its back
 * action depends on the direction given to setDirection.
 */
package kds.fennovik.jiaoyi.android.javascriptinterface;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import common.mobile.base.log.LogUtil;

import com.fennovik.android.phone.timer.JYTimer;

import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;

@SuppressLint("ValidFragment")
public class LocalSherlockFragment extends WebkitSherlockFragment
{
	/**
	 * Static, so every instance and subclass shares one value; NextJavascriptInterface writes it
	 * before pushing a new fragment.
	 */
	public static String mKeyFunType;
	
	public int direction;

	// 返回上级
	@Override
	public void backHomeCallBack()
	{
		LogUtil.info("LocalSherlockFragment", "backHomeCallBack url = "+ getKdsWebView().getUrl());
		if (this.direction == -1)
		{
			finishActivity();
		}
		else
		{
			if (getKdsWebView().canGoBack())
			{
				// 关闭当前的WebView
				finishWebView();
			}
			else
			{
				super.backHomeCallBack();
			}
		}
	}

	@Override
	public void onResumeInit()
	{
		super.onResumeInit();
		JYTimer.currentJyFragment = this;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		addJavascriptInterface(new NextJavascriptInterface(this, mKeyFunType));
		getKdsWebView().loadUrl(getUrl());
	}

	public void setDirection(int direction)
	{
		this.direction = direction;
	}
	
}
