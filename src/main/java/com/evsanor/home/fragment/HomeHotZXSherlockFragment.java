/*
 * Lists the items of one category on top of KdsZXListBaseSherlockFragment, taking the category
 * from the REQ_ZX_TYPE argument. Each resume reads the argument, derives the cache key and then
 * runs the parent's resume. onResumeInit picks the title and req() picks the request, both by the
 * same case-insensitive test of the type.
 */
package com.evsanor.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.common.android.base.Res;
import com.evsanor.home.R;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.webkit.KdsZXListBaseSherlockFragment;

/**
 * 首页切换到资讯的fragment
 */
@SuppressWarnings("Duplicates")
public class HomeHotZXSherlockFragment extends KdsZXListBaseSherlockFragment {
    /**
     * Used when no arguments are set. It matches none of the four named types, so the title and
     * the request fall to the default branches.
     */
    public String reqZXType = "zx_zrzyxx";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // If the bundle lacks the key this becomes null, which also lands in the default
            // branches and makes the cache key home_hot_zx_listnull.
            reqZXType = bundle.getString("REQ_ZX_TYPE");
        }
        // Set before super.onResume() so the type-specific key is in place when the parent
        // resumes; for example, zx_hydt gives home_hot_zx_listzx_hydt. It replaces the plain key
        // set in onViewCreated.
        cacheKey = "home_hot_zx_list" +reqZXType;
        super.onResume();
    }

    @Override
    public void onResumeInit() {
        super.onResumeInit();
        if("zx_zqxw".equalsIgnoreCase(reqZXType)) {
            mActionBar.setTitle(Res.getString(R.string.kds_zx_title_securities_news));
        } else if("zx_hydt".equalsIgnoreCase(reqZXType)){
            mActionBar.setTitle(Res.getString(R.string.kds_zx_title_industry_news));
        } else if("zx_tzgg".equalsIgnoreCase(reqZXType)){
            mActionBar.setTitle(Res.getString(R.string.kds_zx_title_notice_news));
        } else if("zx_gysd".equalsIgnoreCase(reqZXType)){
            mActionBar.setTitle(Res.getString(R.string.kds_zx_title_guoyuan_focus_news));
        } else {
            mActionBar.setTitle(Res.getString(R.string.kds_zx_title_hot_spot_focus));
        }
        mActionBar.setBackgroundColor(SkinManager.getColor("skinactionBarBackgoundColor"));
        mActionBar.setActionBarParentBackground(SkinManager.getColor("skinHQActionbarColor"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cacheKey = "home_hot_zx_list";
    }

    @Override
    public void req() {
        if("zx_zqxw".equalsIgnoreCase(reqZXType)) {
            ZXReq.reqZQXW(startIndex,endIndex, new ZXListener(mActivity));
        } else if("zx_hydt".equalsIgnoreCase(reqZXType)){
            ZXReq.reqHYDT(startIndex,endIndex, new ZXListener(mActivity));
        } else if("zx_tzgg".equalsIgnoreCase(reqZXType)){
            // The two notice-style types share one endpoint and differ only in the second argument
            // and the tag. They page by startIndex with a fixed size string of 20, and endIndex is
            // not passed.
            ZXReq.reqGYSDAndNotice("/api/msg-service/get_notice_view_list", "2","0",startIndex+"","20","zx_zxgg", new ZXListener(mActivity));
        } else if("zx_gysd".equalsIgnoreCase(reqZXType)){
            ZXReq.reqGYSDAndNotice("/api/msg-service/get_notice_view_list", "1","0",startIndex+"","20", "zx_gysd", new ZXListener(mActivity));
        } else {
            ZXReq.reqJRZYXX(startIndex, endIndex, new ZXListener(mActivity));
        }
    }
}
