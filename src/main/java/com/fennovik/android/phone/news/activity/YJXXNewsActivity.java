/*
 * News screen for the first tab (pageId 5200), with a visible title-bar button, a click listener
 * on list items and an empty-state text. Each resume shows the empty text, clears notifications,
 * shows loading and calls requestNews with 1, sending results to warningPresenter.
 */
package com.fennovik.android.phone.news.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.helper.DialogUtil;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.android.notification.NotificationHelper;

public class YJXXNewsActivity extends BaseNewsActivity {
	
	TextView emptyView;
	private YJXXNewsListener warningPresenter = new YJXXNewsListener(this, this);
	
	protected AdapterView.OnItemClickListener itemClickListener = new WarningItemClickListener(this);
	

    public YJXXNewsActivity() {
        pageId = 5200;
    }
    
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// Must follow super.initTitleView, which creates titleView; the button is then shown and
		// relabelled.
		Button rightBtn = (Button) titleView.findViewById(R.id.iv_div_topbar);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setText("股票预警");
		rightBtn.setOnClickListener(new WarningButtonClickListener(this));
		setTitleView(titleView);
	}


    @Override
    protected final void initViews() {
        super.initViews();
        // newsList is only assigned by super.initViews, so the listener is attached after that
        // call.
        newsList.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
	 	// Looked up and made visible on every resume, before the loading request starts.
	 	emptyView = (TextView) findViewById(R.id.empty_trade);
        emptyView.setVisibility(View.VISIBLE);
        NotificationHelper.clear(this);
        NotificationHelper.reset();
        showLoading(this);
        UserManager.init();
        String mobileNum = UserManager.getMobileNum();
        DialogUtil.requestNews(AppConfig.appId, "0", mobileNum, 1, warningPresenter);
    }
}
