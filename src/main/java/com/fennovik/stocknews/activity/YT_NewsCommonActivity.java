/*
 * Hosts one of four news screens, chosen by the "activityType" intent extra. onCreate builds the
 * matching view, makes it the content view and sets the title. Later lifecycle and skin callbacks
 * are forwarded to that view, and the title bar colour is reapplied from the current skin.
 */
package com.fennovik.stocknews.activity;

import android.os.Bundle;

import core.ui.skin.SkinHelper;

import com.garraren.ui.KDS_BaseActivity;
import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.fennovik.common.android.base.Res;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.mainview.KDS_BasebaseFavoritesView;
import com.fennovik.stocknews.mainview.KDS_BasebaseNewsView;
import com.fennovik.stocknews.mainview.KDS_BasebaseTZRLView;
import com.fennovik.stocknews.mainview.KDS_BasebaseTopicView;

/**
 * 新闻装载Activity
 */
public class YT_NewsCommonActivity extends KDS_BaseActivity {
    /**
     * 新闻列表装载
     */
    public final static int ACTIVITY_TYPE_NEWSLIST = 2;
    /**
     * 收藏界面装载
     */
    public final static int ACTIVITY_TYPE_FAVORITE = 1;
    /**
     * 专题界面装载
     */
    public final static int ACTIVITY_TYPE_TOPIC = 0;
    /**
     * 投资日历装载
     */
    public final static int ACTIVITY_TYPE_TZRL = 3;

    /**
     * Screen view created in onCreate for the requested type. onPause, onResume, onSkinChanged and
     * onDestroy all forward to it.
     */
    public KdsBaseBaseView basebaseView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields 0, which selects the topic screen.
        int type = getIntent().getIntExtra("activityType", 0);
        String title = "";
        switch (type) {
            case ACTIVITY_TYPE_FAVORITE:
                title = "我的收藏";
                basebaseView = new KDS_BasebaseFavoritesView(this);
                basebaseView.onIntentChanged(getIntent());
                break;
            case ACTIVITY_TYPE_NEWSLIST:
                // Only this branch takes its title from the caller, through the "title" extra. The
                // other branches use fixed strings or a resource.
                title = getIntent().getStringExtra("title");
                boolean isVisibility = getIntent().getBooleanExtra("isVisibility", true);
                // The news view receives the whole intent in its constructor, so this branch does
                // not call onIntentChanged afterwards.
                basebaseView = new KDS_BasebaseNewsView(this,getIntent());
                break;
            case ACTIVITY_TYPE_TOPIC:
                title = "资讯专题";
                basebaseView = new KDS_BasebaseTopicView(this);
                ((KDS_BasebaseTopicView) basebaseView).init();
                basebaseView.onIntentChanged(getIntent());
                break;
            case ACTIVITY_TYPE_TZRL:
                title = Res.getString(R.string.cpbb_tzrl);
                basebaseView = new KDS_BasebaseTZRLView(this);
                basebaseView.onIntentChanged(getIntent());
                break;
        }
        // The view is only attached once the switch has picked it, so the content depends entirely
        // on activityType.
        setContentView(basebaseView);
        setTitle(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so destruction does not touch a view that was never created.
        if(basebaseView!=null)
            basebaseView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        basebaseView.onPause();
    }

    @Override
    public void onRegisterSkinListener() {
        super.onRegisterSkinListener();
        SkinHelper.registerSkinListener((SkinHelper.SkinChangeListener) this);
    }

    @Override
    public void onResume() {
        super.onResume();
        basebaseView.onResume();
        // The resource colour is the fallback when the skin defines no "actionBarBackgoundColor",
        // so the title bar always gets a colour on resume.
        setTitleBackgroundColor(SkinHelper.getColor("actionBarBackgoundColor",Res.getColor(R.color.actionBarBackgoundColor)));
    }

    @Override
    public void onSkinChanged(String skinName) {
        super.onSkinChanged(skinName);
        // The view restyles itself first, then the title bar takes the new skin colour, matching
        // what onResume does.
        basebaseView.onSkinChanged(skinName);
        setTitleBackgroundColor(SkinHelper.getColor("actionBarBackgoundColor",Res.getColor(R.color.actionBarBackgoundColor)));
    }

    @Override
    public void onUnRegisterSkinListener() {
        super.onUnRegisterSkinListener();
        SkinHelper.unregisterSkinListener((SkinHelper.SkinChangeListener) this);
    }
}
