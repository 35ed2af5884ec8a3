package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.utils.InputTextWatcher;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FixedInvestMsg;
import com.fennovik.common.protocol.fund.FundInfoMsg;

import custom.android.toast.MessageToast;

/** 基金信息应答：显示名称、公司与风险等级 */
class DtsqSubmitCallback extends JYReply {
	final FundDTSQActivity screen;

	DtsqSubmitCallback(Activity activity, FundDTSQActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.submitRequest = (FundInfoMsg) p;
		FundDTSQActivity.showFundInfo(screen, p);
	}
}

/** 定投申请应答：提示申请编号并清空输入 */
class DtsqClickListener extends JYReply {
	final FundDTSQActivity screen;

	DtsqClickListener(Activity activity, FundDTSQActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.submitted = true;
		MessageToast.show(screen, "定投申请已提交，申请编号：" + ((FixedInvestMsg) p).orderNo);
		FundDTSQActivity.clearInputs(screen);
	}
}

/** 扣款日、投资主题：提交时才读所选项 */
class DtsqMonthDayListener implements AdapterView.OnItemSelectedListener {
	DtsqMonthDayListener(FundDTSQActivity screen) {
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}

class DtsqWeekdayListener extends DtsqMonthDayListener {
	DtsqWeekdayListener(FundDTSQActivity screen) {
		super(screen);
	}
}

class DtsqThemeListener extends DtsqMonthDayListener {
	DtsqThemeListener(FundDTSQActivity screen) {
		super(screen);
	}
}

/** 定投频率：换扣款日的选项（每月为日，每周为星期） */
class DtsqFrequencyListener extends DtsqMonthDayListener {
	final FundDTSQActivity screen;

	DtsqFrequencyListener(FundDTSQActivity screen) {
		super(screen);
		this.screen = screen;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		screen.frequencyIndex = position;
		FundDTSQActivity.setupDaySpinner(screen, position);
	}
}

/** 期限方式：日期区间、期满次数、期满金额各显示自己的输入 */
class DtsqLimitListener extends DtsqMonthDayListener {
	final FundDTSQActivity screen;

	DtsqLimitListener(FundDTSQActivity screen) {
		super(screen);
		this.screen = screen;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		screen.limitIndex = position;
		screen.layoutStartDate.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		screen.layoutEndDate.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
		screen.totalAmountInput.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
	}
}

/** 基金代码：最多6位，满6位查基金信息 */
class DtsqTextWatcher extends InputTextWatcher {
	final FundDTSQActivity screen;

	DtsqTextWatcher(FundDTSQActivity screen) {
		this.screen = screen;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		screen.fundCode = s.toString();
		screen.submitRequest = null;
		if (s.length() == 6) {
			FundDTSQActivity.queryFundInfo(screen);
		}
	}
}

class DtsqKeyListener extends FundCodeInput {
	DtsqKeyListener(FundDTSQActivity screen) {
	}
}

/** 开始、结束日期键：打开日期框（enabled为真时改结束日期） */
class DtsqButtonListener implements View.OnClickListener {
	final FundDTSQActivity screen;

	DtsqButtonListener(FundDTSQActivity screen) {
		this.screen = screen;
	}

	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		screen.enabled = v.getId() == R.id.btn_lcgl_zybl_fjy_dtsq3;
		FundDTSQActivity.updateDatePicker(screen, screen.year, screen.month - 1, screen.day);
		screen.showDialog(FundDTSQActivity.DIALOG_DATEPICKER_ID);
	}
}

class DtsqDateSetListener implements DatePickerDialog.OnDateSetListener {
	final FundDTSQActivity screen;

	DtsqDateSetListener(FundDTSQActivity screen) {
		this.screen = screen;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (screen.enabled) {
			screen.updateEndDate(year, monthOfYear + 1, dayOfMonth);
		} else {
			FundDTSQActivity.applyStartDate(screen, year, monthOfYear + 1, dayOfMonth);
		}
	}
}

/** 提交：检查输入后发定投申请 */
class DtsqSubmitListener implements View.OnClickListener {
	final FundDTSQActivity screen;

	DtsqSubmitListener(FundDTSQActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (screen.fundCode == null || screen.fundCode.length() < 6) {
			MessageToast.show(screen, "请输入正确的基金代码！");
		} else if (screen.submitRequest == null) {
			MessageToast.show(screen, "获得基金信息错误！");
		} else if (screen.amountInput.getText().toString().equals("")) {
			MessageToast.show(screen, "请输入定投金额！");
		} else {
			String[] f = screen.collectFields(screen.submitRequest, screen.frequencyIndex, screen.limitIndex);
			FixedInvestMsg p = new FixedInvestMsg("fund_dtsq");
			p.accountCode = TradeSession.getAccountCode();
			p.fundCode = f[0];
			p.frequency = f[2];
			p.investDay = f[3];
			p.amount = f[4];
			p.limitType = f[5];
			if (screen.limitIndex == 0) {
				p.beginDate = screen.startDateText;
				p.endDate = screen.endDateText;
			} else {
				p.limitValue = f[6];
			}
			p.theme = screen.themeOptions[screen.themeSpinner.getSelectedItemPosition()];
			screen.queryRequest = p;
			FundDTSQActivity.showLoading(screen);
			TradeRequests.send(p, screen.clickListener);
		}
	}
}
