/*
 * Shows the text of one news item. Each resume clears the text, reads XX_RESOURCE_KEY from the
 * shared bundle and sends a content request whose reply goes to loadCallback, then installs the
 * title bar again.
 */
package com.fennovik.android.phone.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.stack.ActivityStack;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.common.android.phone.ABaseActivity;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

import custom.android.toast.MessageToast;

public class ZixunContentActivity extends ABaseActivity {
	
	private View titleBar;
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_zixun_content;
	}
	
	@Override
	protected final void initTitleView() {
		// The title bar is inflated once and kept. Each call hands it to ActivityStack and
		// refreshes it, and onResume relies on that.
		if (null == this.titleBar) {
			View view = getLayoutInflater().inflate(R.layout.title_zixun_content_layout,
					(ViewGroup) this.getWindow().getDecorView(), false);
			((TextView) view.findViewById(R.id.tv_title_name)).setText("资讯中心");
			view.findViewById(R.id.btn_title_logo).setOnClickListener(new ZixunContentLogoClickListener(this));
			this.titleBar = view;
		}
		ActivityStack.getInstance().setTitleBar(this.titleBar);
		ActivityStack.getInstance().refresh();
	}

	TextView contentText;
	
	@Override
	protected final void initViews() {
		contentText = (TextView) findViewById(R.id.tv_content);
	}

	@Override
	protected void onPause() {
		Log.i("","----------onPause-----");
		MessageToast.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		MessageToast.cancel();
		super.onResume();
		// 加载资讯中心内容
		contentText.setText("");
		// The text is cleared before the request so the previous item does not stay on screen.
		// contentText must already be set by initViews.
		String key = PreferenceHelper.bundle.getString("XX_RESOURCE_KEY");
		// The request tag is "zixun_content_" followed by the key, so each key gets its own tag.
		RequestDispatcher.getInstance().send(ZixunRequest.createContent(key, AppConfig.clientFlag,
						0, loadCallback, String.format("zixun_content_%s", key),
						1));
		initTitleView();
	}
	
	/**
	 * Created with the activity, so it exists before the first onResume sends a request.
	 */
	private ContentLoadCallback loadCallback = new ContentLoadCallback(this, this);
}
