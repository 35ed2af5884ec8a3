/*
 * Login page: takes a phone number and a verification code, asks the user to pick a code from six
 * random four-digit numbers, and shows the code in position 3 on codeButton. checkVerifyCode
 * compares the login button's text with codeButton and, on a mismatch, rolls new codes. login
 * shows a loading indicator and sends the request through LoginRequester. Touching the login label
 * highlights it, and releasing it opens page 5009.
 */
package com.fennovik.android.phone.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.AlertUtil;
import com.fennovik.android.phone.request.LoginRequester;

import java.util.Random;

public class UserLoginActivity extends UserBaseActivity implements
		View.OnTouchListener {
	@Override
	protected final int getLayoutId() {
		return R.layout.user_login_layout;
	}

	EditText phoneInput;
	Button loginButton;
	Button codeButton;
	EditText codeInput;
	Button registerButton;
	private TextView loginLabel;
	CheckBox agreeCheckBox;

	@Override
	protected final void initTitleView() {
		// Relies on UserBaseActivity having inflated titleView first, then replaces its title
		// text.
		super.initTitleView();

		TextView textView = (TextView) titleView
				.findViewById(R.id.jy_title_text);
		textView.setText("用户登录");
	}
	
	@Override
	protected final void initViews() {
		super.initViews();

		phoneInput = (EditText) findViewById(R.id.user_phone_input);
		loginButton = (Button) findViewById(R.id.user_login_btn);
		codeButton = (Button) findViewById(R.id.user_code_btn);
		codeInput = (EditText) findViewById(R.id.user_code_input);
		registerButton = (Button) findViewById(R.id.user_submit_btn);

		loginLabel = (TextView) findViewById(R.id.user_login_label);
		loginLabel.setOnTouchListener(this);

		// The codes must exist before codeButton can show entry 3.
		generateCodes();

		codeButton.setText(verifyCodes[3]);

		agreeCheckBox = (CheckBox) findViewById(R.id.user_agree_check);

		loginButton.setOnClickListener(clickListener);

		registerButton.setOnClickListener(clickListener);

		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));

		codeInput.addTextChangedListener(new CodeTextWatcher(this));
	}

	private View.OnClickListener clickListener = new LoginClickListener(this);

	public UserLoginActivity() {
		pageId = 5008;
	}

	/**
	 * Shows loading first, so the LoginCallback is expected to dismiss it. The 0L is passed
	 * through to LoginRequester as is.
	 */
	static void login(UserLoginActivity activity, String phone, String code) {
		showLoading(activity);
		LoginRequester.login(activity, new LoginCallback(activity, activity), 0L, phone, code);
	}

	// 选择的验证码与显示的不一致时重新生成验证码并提示
	static boolean checkVerifyCode(UserLoginActivity activity) {
		boolean valid;
		// Compares the trimmed texts of loginButton and codeButton. On a mismatch it clears
		// loginButton, rolls a new set of codes, shows the new entry 3 and opens a one-button
		// prompt.
		if (!activity.loginButton.getText().toString().trim()
				.equals(activity.codeButton.getText().toString().trim())) {
			activity.loginButton.setText("");
			activity.generateCodes();
			activity.codeButton.setText(activity.verifyCodes[3]);
			AlertUtil.showTwoButtonDialog(activity, "提示",
					"验证码错误,请重新选择验证码", "确定",
					null, null, null);
			valid = false;
		} else {
			valid = true;
		}
		return valid;
	}

	public final void showCodePicker() {
		AlertDialog dlg = new AlertDialog.Builder(this).setItems(verifyCodes,
				new CodePickListener(this)).create();

		// Sets the dialog to half the screen width and height at offset 300,300 with 70% opacity.
		// verticalMargin is a fraction of the screen height, for example 300/1920 ≈ 0.156.
		WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
		Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		lp.height = (int) (d.getHeight() * 0.5); // 高度设置为0.5
		(lp).width = (int) (d.getWidth() * 0.5); // 宽度设置为0.5

		lp.x = 300; // 新位置X坐标
		lp.y = 300; // 新位置Y坐标
		lp.alpha = 0.7f; // 透明度
		lp.verticalMargin = 300f / d.getHeight();

		dlg.getWindow().setAttributes(lp);

		dlg.show();
	}

	String[] verifyCodes = new String[] { "", "", "", "", "", "" };

	final void generateCodes() {
		Random random = new Random();
		// 1000 + nextInt(8998) gives values from 1000 to 9997, so each code has four digits. Codes
		// can repeat.
		for(int i = 0; i < 6; i++) {
			int rand = 1000 + random.nextInt(9000 - 1);
			verifyCodes[i] = "" + rand;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		int id = v.getId();
		switch(action) {
		case MotionEvent.ACTION_DOWN:
			if (id == R.id.user_login_label) {
				// On ACTION_DOWN the label turns blue with white text; on ACTION_UP the colors are
				// restored and the page navigates to 5009, the id UserRegistActivity uses.
				loginLabel.setBackgroundColor(0xFF0000FF);
				loginLabel.setTextColor(Color.WHITE);
			}
			break;

		case MotionEvent.ACTION_UP:
			if (v.getId() == R.id.user_login_label) {
				 loginLabel.setBackgroundColor(Color.TRANSPARENT);
				 loginLabel.setTextColor(0xFF0000FF);
				 
				 navigateTo(5009,
						 null,
						 false);
			}
			break;
			
		default:
			break;
		}
		
		// Returns true for every event, so the label consumes all of its touches.
		return true;
	}
}
