/*
 * Home news fragment that reads the channel configuration from an asset JSON file and hands all
 * view work to a KDS_ViewMain, forwarding view creation, view-created, destroy and pause calls to
 * it.
 */
package com.fennovik.stocknews.mainview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garraren.ui.KDS_BaseFragment;

import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;

/**
 * 资讯首页
 */
public class KDS_FragmentMain extends KDS_BaseFragment {
    public KDS_ViewMain mKDS_View_main;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

		// 我的栏目与更多栏目来自页面配置（kds_configs/OtherPageConfigs.json）
		String config = OtherPageConfigsManager.getAssetsJson("kds_configs/OtherPageConfigs.json", getActivity());
		// Only these two keys are taken from each entry of both channel arrays.
		String[] fields = {"funName", "funType"};
		mKDS_View_main = new KDS_ViewMain(getActivity(), JsonConfigsParser.getJsonConfigInfo(config, "KDS_News_UserChannels", fields),
				JsonConfigsParser.getJsonConfigInfo(config, "KDS_News_OtherChannels", fields));
		
		return mKDS_View_main.onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mKDS_View_main.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view exists only after onCreateView, so destroy checks for null first.
        if(mKDS_View_main != null){
        	mKDS_View_main.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mKDS_View_main.onPause();
    }
}
