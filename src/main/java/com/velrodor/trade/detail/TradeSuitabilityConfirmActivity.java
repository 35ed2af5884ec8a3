/*
 * Shows a web page between a title and two buttons and reports the user's choice back to the
 * caller. onCreate takes the page address from the extras by value type, not by key. onClick turns
 * the tapped button into an activity result and closes the screen. Whether a ProtocolBean was
 * passed decides the result format, so callers must read the result in the form that matches how
 * they opened the screen.
 */
package com.velrodor.trade.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.common.UPBaseActivity;

import java.io.Serializable;

/**
 * 适当性确认/协议签署页：展示协议网页，用户同意后以 RESULT_OK 返回。
 * 以 ProtocolBean（"TRADE_KEY"）打开时返回 ProtocolResultBean；以网址字符串打开时直接展示该网址。
 */
public class TradeSuitabilityConfirmActivity extends UPBaseActivity implements View.OnClickListener {
    /**
     * Null when the screen was opened with a plain address. Whether it is set decides the title,
     * the button labels and the result format.
     */
    private ProtocolBean mProtocol;
    private Button mOkButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof ProtocolBean) {
                    mProtocol = (ProtocolBean) value;
                    // The bean's url is percent-decoded before loading, while a plain String extra
                    // is loaded as given. A ProtocolBean always replaces an address taken from a
                    // String extra, whatever order the keys come in.
                    url = Uri.decode(mProtocol.url);
                } else if (value instanceof String && url == null) {
                    url = (String) value;
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(mProtocol != null ? mProtocol.title : null);
        root.addView(title);
        WebView webView = new WebView(this);
        // A height of 0 with weight 1 makes the page fill whatever height the title and the button
        // row leave.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        // An empty or missing label falls back to the platform cancel string, and below to the
        // platform OK string.
        cancel.setText(mProtocol != null && !TextUtils.isEmpty(mProtocol.cancel) ? mProtocol.cancel : getString(android.R.string.cancel));
        cancel.setOnClickListener(this);
        mOkButton = new Button(this);
        mOkButton.setText(mProtocol != null && !TextUtils.isEmpty(mProtocol.ok) ? mProtocol.ok : getString(android.R.string.ok));
        mOkButton.setOnClickListener(this);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mOkButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        // With no address the page stays blank, but both buttons still work.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        // Any click other than OK, which means the cancel button, counts as not agreeing.
        boolean agreed = v == mOkButton;
        if (mProtocol != null) {
            ProtocolResultBean result = new ProtocolResultBean();
            // With a bean, the result code is always RESULT_OK and the choice travels as 1 or 0 in
            // the TRADE_KEY extra. Without a bean, the choice is the result code itself. Leaving
            // with Back sets no result here, so the caller gets the platform default of
            // RESULT_CANCELED.
            result.result = agreed ? "1" : "0";
            setResult(Activity.RESULT_OK, new Intent().putExtra("TRADE_KEY", result));
        } else {
            setResult(agreed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        }
        finish();
    }

    /** 协议页参数 */
    public static class ProtocolBean implements Serializable {
        public String url;
        public String title;
        public String ok;
        public String cancel;
    }

    /** 协议页结果："1" 同意，"0" 不同意 */
    public static class ProtocolResultBean implements Serializable {
        public String result;
    }
}
