/*
 * Base fragment for the market-quote pages. It keeps the parent's view creation, and each time
 * onResumeInit runs it sets the window background to the skin colour skincontentBackgroundColor,
 * so subclasses follow the current theme.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.activity.basephone.BaseSherlockFragment;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 行情模块页面父类
 * 
 */
public class BaseHangQingFragment extends BaseSherlockFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
    
    
    @Override
    public void onResumeInit() {
        super.onResumeInit();
        // super runs first, so the skin colour is applied after the parent's resume setup.
        setWindowBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
    }

}
