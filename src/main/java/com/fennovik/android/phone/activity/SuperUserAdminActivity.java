package com.fennovik.android.phone.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.net.channel.ChannelInfo;
import com.fennovik.common.net.channel.ChannelManager;
import com.fennovik.common.util.StringUtils;

import custom.android.widget.ToastUtil;

import java.util.regex.Pattern;

/**
 * 超级用户管理
 * 
 */
public class SuperUserAdminActivity extends KdsBaseActivity {
	public SuperUserAdminActivity() {
		pageId = 888;

		disableBottomBar();
		setNavBarEnabled(false);
	}

	/*
	 * 布局资源
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.superuser_layout;
	}

	/*
	 * 初始化标题
	 */
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// The title is inflated once and reused. The home button is hidden only if the layout has
		// one, because the lookup can return null.
		if (titleView == null) {
			View view = getLayoutInflater().inflate(R.layout.superuser_title,
					(ViewGroup) this.getWindow().getDecorView(), false);
			titleView = view;
			// 标题栏
			TextView title = (TextView) view
					.findViewById(R.id.jy_title_text);
			Button button_head = (Button) view
					.findViewById(R.id.title_back);
			button_head.setText("返回");
			title.setText("超级用户");
			// 头部单击操作
			view.findViewById(R.id.title_back).setOnClickListener(
					new SuperUserBackListener(this));

			/**
			 * 隐藏头部button
			 */
			Button button_title_head = (Button) titleView
					.findViewById(R.id.title_home);
			if(button_title_head!=null){
				button_title_head.setVisibility(View.GONE);
			} 
		}
		setTitleView(titleView);
	}

	EditText serverInput;
	EditText authInput;
	EditText newsInput;
	EditText quoteInput;
	EditText tradeInput;
	EditText systemInput;
	Button confirmButton;
	private Button resetButton;

	/**
	 * 页面视图初始化
	 */
	@Override
	protected final void initViews() {
		super.initViews();

		serverInput = (EditText) findViewById(R.id.superuser_app_input);
		authInput = (EditText) findViewById(R.id.superuser_auth_input);
		// Auth channel shown for reference only; it cannot be edited, and saveAddresses does not
		// write it.
		authInput.setEnabled(false);
		newsInput = (EditText) findViewById(R.id.superuser_news_input);
		quoteInput = (EditText) findViewById(R.id.superuser_quote_input);
		tradeInput = (EditText) findViewById(R.id.superuser_trade_input);
		systemInput = (EditText) findViewById(R.id.superuser_system_input);
		confirmButton = (Button) findViewById(R.id.yhzz_submit_btn);
		resetButton = (Button) findViewById(R.id.superuser_reset_btn);

		// Channel ids 1, 2, 4, 8 and 16 map in turn to the auth, news, quote, trade and system
		// inputs. The server input is filled from ChannelInfo.getServerAddress instead.
		ChannelInfo info = ChannelManager.getInstance().getChannel(1);
		String authorAddress = info.getAddress();
		authorAddress = extractAddress(authorAddress);
		authInput.setText(authorAddress);

		String appAddress = ChannelInfo.getServerAddress();
		serverInput.setText(appAddress);

		newsInput.setText(extractAddress(ChannelManager.getInstance().getChannel(
				2).getAddress()));
		quoteInput.setText(extractAddress(ChannelManager.getInstance().getChannel(
				4).getAddress()));
		tradeInput.setText(extractAddress(ChannelManager.getInstance().getChannel(
				8).getAddress()));
		systemInput.setText(extractAddress(ChannelManager.getInstance().getChannel(
				16).getAddress()));

		confirmButton.setOnClickListener(clickListener);
		resetButton.setOnClickListener(clickListener);
	}
	
	private View.OnClickListener clickListener = new SuperUserClickListener(this);

	// 去掉地址中 "//" 及其之前的部分, 空地址返回 ""
	private static String extractAddress(String authorAddress) {
		if (!StringUtils.isEmpty(authorAddress)) {
			if (authorAddress.indexOf("//") != -1) {
				authorAddress = authorAddress.split("//")[1];
			}
		} else {
			authorAddress = "";
		}
		return authorAddress;
	}

	public static void saveAddresses(String[] addresses) {
		ChannelManager.getInstance().setChannel(2, new ChannelInfo(2, 2, "", "",
				"http://" + addresses[0], false));

		ChannelManager.getInstance().setChannel(4, new ChannelInfo(4, 4, "", "",
				"http://" + addresses[1], false));

		ChannelManager.getInstance().setChannel(8, new ChannelInfo(8, 8, "", "",
				"http://" + addresses[2], false));

		ChannelManager.getInstance().setChannel(16, new ChannelInfo(16, 16, "", "",
				"http://" + addresses[3], false));
	}

	// 检查各地址非空且格式为 ip:port
	static boolean validate(SuperUserAdminActivity activity) {
		boolean valid = false;
		// Checks run in a fixed order and stop at the first failure, which shows one toast and
		// returns false. Empty fields are reported before any format errors.
		if (StringUtils.isEmpty(activity.authInput.getText().toString().trim())) {
			ToastUtil.show(activity, "认证地址不能为空！");
		} else if (StringUtils.isEmpty(activity.newsInput.getText().toString().trim())) {
			ToastUtil.show(activity, "资讯地址不能为空！");
		} else if (StringUtils.isEmpty(activity.quoteInput.getText().toString().trim())) {
			ToastUtil.show(activity, "行情地址不能为空！");
		} else if (StringUtils.isEmpty(activity.tradeInput.getText().toString().trim())) {
			ToastUtil.show(activity, "交易地址不能为空！");
		} else if (StringUtils.isEmpty(activity.systemInput.getText().toString().trim())) {
			ToastUtil.show(activity, "系统地址不能为空！");
		} else {
			Pattern pattern = Pattern.compile("[0-9]*\\.[0-9]*\\.[0-9]*\\.[0-9]*\\:[0-9]*");
			if (!pattern.matcher(activity.authInput.getText().toString().trim()).matches()) {
				ToastUtil.show(activity, "认证地址输入格式错误！");
			} else if (!pattern.matcher(activity.newsInput.getText().toString().trim()).matches()) {
				ToastUtil.show(activity, "资讯地址输入格式错误！");
			} else if (!pattern.matcher(activity.quoteInput.getText().toString().trim()).matches()) {
				ToastUtil.show(activity, "行情地址输入格式错误！");
			} else if (!pattern.matcher(activity.tradeInput.getText().toString().trim()).matches()) {
				ToastUtil.show(activity, "交易地址输入格式错误！");
			} else if (!pattern.matcher(activity.systemInput.getText().toString().trim()).matches()) {
				ToastUtil.show(activity, "系统地址输入格式错误！");
			} else {
				valid = true;
			}
		}
		return valid;
	}

	@Override
	protected void onPause() {
		// Finishes the page whenever it is paused, so returning always builds a new instance and
		// reloads the addresses from ChannelManager.
		finish();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
