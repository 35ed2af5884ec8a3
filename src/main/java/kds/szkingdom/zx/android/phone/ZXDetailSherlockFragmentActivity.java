/*
 * Shows a news detail screen and routes its bottom-bar buttons. onCreate wires the share bar. Each
 * onResume reads the article parameters from intent extras, or from the shared ViewParams bundle
 * when there are none. It then sets the share and favorite buttons and shows either a web detail
 * fragment or a native detail fragment created by reflection. The favorite state lives in
 * isFavorState, which the native fragment reads and changes through FavorBridge. onResume depends
 * on the views that onCreate looks up.
 */
package kds.szkingdom.zx.android.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.news.db.NewsDbHelper;
import core.graphics.svg.RawResourceLoader;

import com.actionbarsherlock.app.ActionBar;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.android.base.Res;
import com.fennovik.modeZX.android.phone.R;
import com.trevorpage.tpsvg.SVGView;

import java.text.SimpleDateFormat;
import java.util.Date;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

public class ZXDetailSherlockFragmentActivity extends BaseSherlockFragmentActivity implements View.OnClickListener {

    public ActionBar                   mActionBar;

    public KdsZXDetailSherlockFragment mKdsZXDetailSherlockFragment;
    public ZXDetailSherlockFragment    mZXDetailSherlockFragment;

    public LinearLayout                ll_share;
    public SVGView                     svg_kds_share_btn;
    public TextView                    tv_kds_share_btn;
    public View                        view_share_bottombar_divider;

    public LinearLayout                ll_collection;
    public SVGView                     svgFavorite;

    /**
     * Empty until onResume formats a nonzero KDS_ZX_CONTENT_TIME, and passed to the native
     * fragment as its display time.
     */
    public String                      time            = "";
    /**
     * Shared with the native fragment through FavorBridge and read by updateFavorIcon to pick the
     * icon.
     */
    public boolean                     isFavorState    = false;
    public String                      fromDbName      = "news2_0";
    /**
     * Set only in initFavorButton, so it is still null when it reaches setFavorListeners if
     * is_show_collection is false.
     */
    public NewsDbHelper                mFavorCacheDao;
    public String                      url, titleId, title, funType;

    /**
     * 格式化"yyyy-MM-dd HH:mm"时间格式
     */
    public final String formatTime(final long time) {
        // A new formatter on each call uses the device's default time zone and locale for the
        // millisecond value.
        Date date = new Date(time);
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(date);

    }

    /**
     * 格式化"yyyy-MM-dd HH:mm:ss"时间格式
     */
    public final String formatTimeWithSeconds(final long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);

    }

    /**
     * Needs titleId, so it must run after onResume has filled it. The stored favorite status is
     * looked up under funType "N1" before the button is shown.
     */
    public final void initFavorButton() {
        funType = "N1";
        mFavorCacheDao = new NewsDbHelper(this, "news2_0_favorite_00000000000");

        isFavorState = mFavorCacheDao.isFavorite(funType, titleId);

        // The favorite icon is kept in a field so updateFavorIcon can redraw it later.
        svgFavorite = (SVGView) findViewById(R.id.svg_favorites_btn);
        TextView tv_favorites = (TextView) findViewById(R.id.tv_favorites);
        tv_favorites.setTextColor(SkinManager.getColor("skinZiXunBottomTextColor"));

        ll_collection = (LinearLayout) findViewById(R.id.ll_favorite);
        ll_collection.setVisibility(View.VISIBLE);
        ll_collection.setOnClickListener(this);
    }

    public void updateFavorIcon() {
        // Picks the SVG resource from isFavorState and needs svgFavorite, which initFavorButton
        // sets.
        if (!isFavorState) {
            svgFavorite.a(RawResourceLoader.load(this, R.raw.kds_news_unfavorites_state_normal_btn), null);
        } else {
            svgFavorite.a(RawResourceLoader.load(this, R.raw.kds_news_favorites_state_normal_btn), null);
        }
    }

    @Override
    public void onClick(final View v) {
        // A share click goes to every detail fragment that is set, but a favorite click goes only
        // to the native fragment.
        if (v.getId() == R.id.ll_share) {
            if (mKdsZXDetailSherlockFragment != null) {
                mKdsZXDetailSherlockFragment.share(ll_share);
            }
            if (mZXDetailSherlockFragment != null) {
                mZXDetailSherlockFragment.shareCurrentPage(ll_share);
            }
        } else if (v.getId() == R.id.ll_favorite) {
            if (mKdsZXDetailSherlockFragment != null) {
                mKdsZXDetailSherlockFragment.toggleFavor();
            }
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        mActionBar = getSupportActionBar();
        // The bottom bar is shown only when sharing is enabled in resources, and onResume checks
        // the same flag before skinning it.
        if (Res.getBoolean(R.bool.is_support_iscanshare)) {
            mActionBar.showBottomBar();
        } else {
            mActionBar.hideBottomBar();
        }
        ll_share = (LinearLayout) this.findViewById(R.id.ll_share);
        ll_share.setOnClickListener(this);
        svg_kds_share_btn = (SVGView) this.findViewById(R.id.svg_kds_share_btn);
        // The share icon is rendered through SVGManager under the key "kds_share_btn", with
        // R.raw.kds_share_btn as its raw resource.
        svg_kds_share_btn.a(SVGManager.getSVGParserRenderer(this, "kds_share_btn", R.raw.kds_share_btn), "");

        tv_kds_share_btn = (TextView) this.findViewById(R.id.tv_kds_share_btn);
        tv_kds_share_btn.setTextColor(SkinManager.getColor("skinZiXunBottomTextColor"));

        view_share_bottombar_divider = this.findViewById(R.id.view_share_bottombar_divider);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skin colors are applied again on each resume, so a theme change takes effect when the
        // screen returns.
        if (Res.getBoolean(R.bool.is_support_iscanshare)) {
            mActionBar.setBottomBarBackgroundColor(SkinManager.getColor("skinHQBottombarColor"));
            view_share_bottombar_divider.setBackgroundColor(SkinManager.getColor("skinHqBottomline"));
        }

        Bundle bundle = this.getIntent().getExtras();

        String typeCode = "";
        String contType = "";
        String contContent = "";
        // url is reset on every resume, so the ViewParams path always gives the fragment an empty
        // url.
        url = "";

        if (bundle == null) {
            // Without intent extras the parameters come from the shared ViewParams bundle
            titleId = ViewParams.bundle.getString("KDS_ZX_TITLE_ID");
            contType = ViewParams.bundle.getString("KDS_ZX_CONTENT_TYPE");
            title = ViewParams.bundle.getString("KDS_ZX_CONTENT_TITLE");
            contContent = ViewParams.bundle.getString("KDS_ZX_CONTENT_CONTENT");

            // getLong returns 0 when the key is absent, and zero leaves time unformatted.
            // Otherwise is_show_second_time picks the pattern with or without seconds.
            long tt = ViewParams.bundle.getLong("KDS_ZX_CONTENT_TIME");
            if (tt != 0L) {
                if (Res.getBoolean(R.bool.is_show_second_time)) {
                    time = formatTimeWithSeconds(tt);
                } else {
                    time = formatTime(tt);
                }
            }
        } else {
            url = bundle.getString("url");
            title = bundle.getString("title");
            titleId = bundle.getString("KDS_ZX_TITLE_ID");
            // typeCode stays "" when the extras lack ZX_typeCode.
            if (bundle.containsKey("ZX_typeCode")) {
                typeCode = bundle.getString("ZX_typeCode");
            }
        }

        // Sharing is hidden for typeCode "2" or contType "text". The extras path leaves contType
        // "" and the ViewParams path leaves typeCode "", so each path is decided by only one of
        // the two values.
        if (!"2".equals(typeCode) && !"text".equals(contType)) {
            ll_share.setVisibility(View.VISIBLE);

        } else {
            ll_share.setVisibility(View.GONE);
        }

        // The favorite button is set up before the fragment, so mFavorCacheDao already exists when
        // it is handed to setFavorListeners.
        if (Res.getBoolean(R.bool.is_show_collection)) {// 收藏
            initFavorButton();
            updateFavorIcon();
        }

        if (Res.getBoolean(R.bool.is_support_web_information)) {
            // The fragment is kept across resumes and only given the new url and title, with
            // JavaScript turned off.
            if (mZXDetailSherlockFragment == null) {
                mZXDetailSherlockFragment = new ZXDetailSherlockFragment();
            }
            mZXDetailSherlockFragment.setUrl(url);
            mZXDetailSherlockFragment.setWebTitle(title);
            mZXDetailSherlockFragment.setToJavascriptEnable(false);
            switchFragmentForStack(mZXDetailSherlockFragment);
        } else {
            if (mKdsZXDetailSherlockFragment == null) {
                try {
                    // The fragment class name comes from a string resource and is built with its
                    // no-argument constructor, and any exception is printed.
                    mKdsZXDetailSherlockFragment = (KdsZXDetailSherlockFragment) Class.forName(Res.getString(R.string.zixunDetailFragment)).getConstructor(new Class[] {}).newInstance(new Object[] {});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mKdsZXDetailSherlockFragment.setTitleID(titleId);
            mKdsZXDetailSherlockFragment.setZXTypeCode(typeCode);
            mKdsZXDetailSherlockFragment.setDetailData(contType, title, contContent, time);

            // A new bridge on each resume gives the fragment access to this activity's favorite
            // state and icon.
            FavorBridge mFavorBridge = new FavorBridge();
            mKdsZXDetailSherlockFragment.setFavorListeners(mFavorBridge, mFavorCacheDao);
            switchFragmentForStack(mKdsZXDetailSherlockFragment);
        }

    }

    /**
     * Lets the detail fragment read and change the favorite state of this activity.
     */
    public class FavorBridge {
        /**
         * Only the field changes, and the icon stays as it is until refreshFavorIcon is called.
         */
        public void setFavorState(final boolean newFavorState) {
            ZXDetailSherlockFragmentActivity.this.isFavorState = newFavorState;
        }

        public boolean isFavorState() {
            return ZXDetailSherlockFragmentActivity.this.isFavorState;
        }

        public void refreshFavorIcon() {
            ZXDetailSherlockFragmentActivity.this.updateFavorIcon();
        }
    }

}
