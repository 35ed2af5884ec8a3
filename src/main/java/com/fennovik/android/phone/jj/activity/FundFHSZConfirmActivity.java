/*
 * Shows the dividend setting stored by FundFHSZActivity and sends it when confirmed. initViews
 * replaces the empty confirmFields with the array saved under "RGINFO" and fills six text views
 * from entries 0 to 5. onLayoutClick then calls FundRequests.setDividendMode with the fund
 * account, entry 1 as the code and a mode derived from entry 4. confirmCallback handles the reply.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.FundRequests;
import com.fennovik.common.trade.account.TradeAccount;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.fund.FundDividendSetProtocol;

public class FundFHSZConfirmActivity extends FundBaseActivity
{
	private TextView titleView4;
	private TextView codeView ;
	private TextView nameView ;
	private TextView amountView ;
	private TextView typeView ;
	private TextView remarkView;

	/**
	 * Overwritten in initViews, which reads indexes 0 to 5, so the stored array needs at least six
	 * entries.
	 */
	private String[] confirmFields = new String[7];
	private FundFHSZConfirmCallback confirmCallback = new FundFHSZConfirmCallback(this, this);
	FundDividendSetProtocol dividendInfo;

	public FundFHSZConfirmActivity()
	{
		super();
		pageId = 2017;

		disableBottomBar();
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.jj_fhsz_confirm_page;
	}

	@Override
	protected final void initTitleView()
	{
		super.initTitleView();

		titleText.setText("分红设置确认");

		if (rightButton2 != null)
		{
			// Unlike the input page, which hides this button, the confirmation page labels it with
			// the confirm string.
			rightButton2.setText(ResourceHelper.getString(R.string.pageId_confirm));
		}
	}

	@Override
	protected final void onLayoutClick(View v)
	{
		showLoading(this);
		// Same mapping as FundFHSZActivity.toDividendModeCode: "红利转让" sends "0" and any other
		// label sends "1".
		FundRequests.setDividendMode(TradeAccount.getFundAccount(), confirmFields[1],
				confirmFields[4].equals("红利转让") ? "0" : "1", "", TradeAccount.getPassword(),
				"", "", confirmCallback, "fund_fhsz");
	}

	@Override
	protected final void initViews()
	{
		super.initViews();

		confirmFields = PreferenceHelper.data.getStringArray("RGINFO");

		titleView4 = (TextView) findViewById(R.id.fund_title_ex);
		codeView = (TextView) findViewById(R.id.jj_zhsh_confirm_4);
		nameView = (TextView) findViewById(R.id.jj_zhsh_confirm_5);
		amountView = (TextView) findViewById(R.id.jj_zhsh_confirm_6);
		typeView = (TextView) findViewById(R.id.jj_zhsh_confirm_7);
		remarkView = (TextView) findViewById(R.id.fund_sgjs_remark_ex);

		titleView4.setText(confirmFields[0]);
		codeView.setText(confirmFields[1]);
		nameView.setText(confirmFields[2]);
		amountView.setText(confirmFields[3]);
		typeView.setText(confirmFields[4]);
		remarkView.setText(confirmFields[5]);
	}

	@Override
	public final void checkLogin()
	{
		super.checkLogin();
	}
}
