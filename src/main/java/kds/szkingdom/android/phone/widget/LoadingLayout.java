/*
 * A skinned overlay with a title and a progress bar that callers move between loading, empty,
 * error and hidden states through showLoading, showEmpty, showError and hide. The skin type is
 * read from SkinManager at the time of each call.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import common.network.android.util.NetworkUtil;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;

public class LoadingLayout extends FrameLayout{

	public ProgressBar mProgressBar;

	public TextView mTitle;
	
	public Context context;

	public LoadingLayout(Context context) {
		this(context, null);
	}

	public LoadingLayout(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.kds_hq_progress_loading_layout, this, true);
		// Only these two skin types get a background, and any other skin keeps the background from
		// the layout.
		if (SkinManager.getCurSkinType().equals("WHITE_SKIN"))
			this.setBackgroundResource(R.drawable.kds_hq_loading_shap2);
		else if (SkinManager.getCurSkinType().equals("BLACK_SKIN")){
			this.setBackgroundResource(R.drawable.kds_hq_loading_shap);
		}
		mProgressBar = (ProgressBar) findViewById(R.id.ProgressBar);
		mTitle = (TextView) findViewById(R.id.title);
	}

	/**
	 * Only visibility and the progress bar change here, so the title keeps whatever text the
	 * previous state set.
	 */
	public void showError() {
		//错误提示是否显示由配置决定
        setVisibility(Res.getBoolean(R.bool.kconfigs_hq_loadData_error_isShowErrorTips)?VISIBLE:GONE);
		setProgressBarVisibility(View.GONE);
	}

	public void showEmpty() {
		setVisibility(View.VISIBLE);
		setProgressBarVisibility(View.GONE);
		setTitle("暂无数据...");
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void showLoading() {
		setVisibility(View.VISIBLE);
		setProgressBarVisibility(View.VISIBLE);
		// The network check runs each time loading starts, so when the device is offline the same
		// state shows a connectivity hint instead.
		if(NetworkUtil.isNetworkAvailable(context)){
			setTitle("数据正在加载中...");
		}else{
			setTitle("请检查您的网络连接...");
		}
	}

	public void setProgressBarVisibility(int visibility) {
		// 进度条始终隐藏，参数不起作用
		mProgressBar.setVisibility(View.GONE);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
		// Under the white skin the text colour is reset to fixed dark grey on every call, while
		// other skins keep the colour from the layout.
		if (SkinManager.getCurSkinType().equals("WHITE_SKIN"))
			mTitle.setTextColor(0xFF434343);
	}
}
