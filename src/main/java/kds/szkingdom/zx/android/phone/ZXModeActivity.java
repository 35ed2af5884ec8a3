/*
 * Shows a web page from the intent's url and title extras in a ZXDetailSherlockFragment, with the
 * bottom bar always shown. The share button sends its clicks to the fragment's shareCurrentPage,
 * and all setup happens once in onCreate.
 */
package kds.szkingdom.zx.android.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.modeZX.android.phone.R;

public class ZXModeActivity extends BaseSherlockFragmentActivity implements View.OnClickListener {
    public ActionBar            mActionBar;

    public ZXDetailSherlockFragment mZXDetailSherlockFragment;

    public LinearLayout             ll_share;

    public String                   url, title;

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.ll_share) {
            mZXDetailSherlockFragment.shareCurrentPage(ll_share);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        mActionBar = this.getSupportActionBar();
        mActionBar.showBottomBar();
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        ll_share.setOnClickListener(this);

        // The extras are read only in onCreate, so the page is fixed for the life of this
        // activity.
        Bundle extras = getIntent().getExtras();
        url = extras.getString("url");
        title = extras.getString("title");

        if (mZXDetailSherlockFragment == null) {
            mZXDetailSherlockFragment = new ZXDetailSherlockFragment();
        }
        mZXDetailSherlockFragment.setUrl(url);
        mZXDetailSherlockFragment.setWebTitle(title);
        // JavaScript is turned off for the page shown here.
        mZXDetailSherlockFragment.setToJavascriptEnable(false);
        switchFragmentForStack(mZXDetailSherlockFragment);
    }

}
