/*
 * Shows a stock name, a product note and a masked phone number, lets the user request an SMS code
 * and submits the typed code for verification. onCreate reads every extra by its runtime type, not
 * by key, to fill in the customer, the product, the stock name and the account type. requestCode
 * and the confirm branch of onClick send those values through TradeApi with the same account type
 * string, which is either ptjy or rzrq. The screen finishes with RESULT_OK only after a successful
 * verification response; every other outcome keeps it open.
 */
package com.velrodor.trade.detail;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.sdk.trade.data.UPTradeCncpsdxjyRsp;
import com.velrodor.sdk.trade.data.UPTradePtywTyrzlhRsp;
import com.velrodor.sdk.trade.data.UPTradeZhywGrxxcxRsp;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.trade.widget.TradeSmsCodeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 风险等级不匹配时的短信确认页：向客户预留手机发送验证码，校验通过后以 RESULT_OK 返回。
 */
public class TradeSMSVerifyActivity extends UPBaseActivity implements View.OnClickListener {
    /**
     * Its sjhm number is shown masked and sent unmasked in the code request. It stays null when no
     * extra of this type was passed, and an empty number is then sent.
     */
    private UPTradeZhywGrxxcxRsp.FhxxBean mCustomer;
    private String mStockName;
    /**
     * The account type sent with both requests. It becomes rzrq when any extra is a Boolean true;
     * a false Boolean leaves ptjy.
     */
    private String mType = "ptjy";
    private TradeSmsCodeView mCodeView;
    private Button mConfirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only its fxcpbz text is shown in the header, so it is kept as a local rather than a
        // field.
        UPTradeCncpsdxjyRsp.FhxxBean product = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Setting the app class loader lets Bundle.get rebuild the app's own Parcelable beans
            // instead of failing to find their classes.
            extras.setClassLoader(getClassLoader());
            // Extras are matched by value type, so key names do not matter. If two extras have the
            // same type, the one visited last by keySet iteration wins.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof UPTradeZhywGrxxcxRsp.FhxxBean) {
                    mCustomer = (UPTradeZhywGrxxcxRsp.FhxxBean) value;
                } else if (value instanceof UPTradeCncpsdxjyRsp.FhxxBean) {
                    product = (UPTradeCncpsdxjyRsp.FhxxBean) value;
                } else if (value instanceof String) {
                    mStockName = (String) value;
                } else if (value instanceof Boolean && (Boolean) value) {
                    mType = "rzrq";
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView info = new TextView(this);
        String phone = mCustomer != null ? mCustomer.sjhm : null;
        // Each part adds its trailing newline only when it is present, so a missing part leaves no
        // blank line. With all three present, the text is the name, the product note and the
        // masked phone on three lines.
        info.setText((mStockName != null ? mStockName + "\n" : "") + (product != null && product.fxcpbz != null ? product.fxcpbz + "\n" : "")
                + (TextUtils.isEmpty(phone) ? "" : maskPhone(phone)));
        root.addView(info);
        mCodeView = new TradeSmsCodeView(this);
        mCodeView.setOnClickListener(this);
        root.addView(mCodeView);
        mConfirmButton = new Button(this);
        mConfirmButton.setText(android.R.string.ok);
        mConfirmButton.setOnClickListener(this);
        root.addView(mConfirmButton);
        setContentView(root);
    }

    @Override
    public void onClick(View v) {
        // Tapping the code view itself asks for a new SMS code; the confirm button submits the
        // typed code.
        if (v == mCodeView) {
            requestCode();
        } else if (v == mConfirmButton) {
            // An invalid code is reported with the input's own hint as the toast text, and nothing
            // is sent.
            if (!mCodeView.isCodeValid()) {
                ToastMaker.makeText(this, mCodeView.getEditText().getHint(), 0).show();
                return;
            }
            TradeApi.submitVerification(this, mType, mStockName, mCodeView.getText().toString(), new TradeCallback<UPTradePtywTyrzlhRsp>() {
                @Override
                public void onResult(TradeResult<UPTradePtywTyrzlhRsp> result) {
                    UPTradePtywTyrzlhRsp rsp = result.getData();
                    // Both the call result and the response body must report success before the
                    // screen closes. A failed call with no body shows no message.
                    if (result.isSuccess() && rsp != null && rsp.isSuccess()) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else if (rsp != null) {
                        ToastMaker.makeText(TradeSMSVerifyActivity.this, rsp.getResultMessage(), 0).show();
                    }
                }
            });
        }
    }

    private void requestCode() {
        // The body is a JSON object with a single sjhm field holding the raw phone number.
        JSONObject body = new JSONObject();
        try {
            body.put("sjhm", mCustomer != null ? mCustomer.sjhm : "");
        } catch (JSONException ignored) {
        }
        // The countdown starts before the request goes out. It is stopped only when the call
        // fails; on success it keeps running.
        mCodeView.startCountDown();
        TradeApi.requestSmsCode(this, mType, "/sms/send", body.toString(), new TradeCallback<String>() {
            @Override
            public void onResult(TradeResult<String> result) {
                if (!result.isSuccess()) {
                    mCodeView.stopCountDown();
                }
            }
        });
    }

    /** 138****8000 */
    private static String maskPhone(String phone) {
        // Keeps the first three and the last four characters. For example, an 11-character number
        // becomes characters 0-2, four asterisks, then characters 7-10. Any number shorter than 8
        // characters is returned unchanged.
        return phone.length() < 8 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
