/*
 * Collects a feedback message with a mobile number and an optional QQ number and submits them with
 * device and app details. onCreate binds the input fields, draws the two field icons and gives the
 * send button a rounded, skin-colored background. SendClickListener checks that the feedback and
 * mobile fields are filled, then sends the request through FeedbackReq with a
 * FeedbackSendListener. On success the server's reply is shown in a dialog, and its button clears
 * the feedback field.
 */
package kds.szkingdom.wo.android.phone;

import android.app.Activity;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.fennovik.activity.basephone.BaseSherlockActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.FeedbackReq;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.android.phone.widget.SysInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.wo.WoFeedbackAddProtocol;
import com.fennovik.modeWO.android.phone.R;
import com.trevorpage.tpsvg.SVGView;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;
import core.svg.drawable.SvgIconDrawable;
import kds.szkingdom.android.phone.util.DensityUtil;

/**
 * 用户反馈发送页
 *
 */
public class UserFeedBackSendActivity extends BaseSherlockActivity {

    /**
     * Corner radius comes from an integer resource and is converted to pixels by DensityUtil when
     * the activity object is built.
     */
    public int mCorner = DensityUtil.toPx(Res.getInteger(R.integer.kds_dialog_layout_btn_corner));
    public EditText edt_user_feedback, edt_moblie_phone, edt_qq_number;
    public Button btn_send;
    public SVGView svg_moblie_phone, svg_qq_number;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kds_user_feedback_send_layout);

        edt_user_feedback = (EditText) findViewById(R.id.edt_user_feedback);
        edt_moblie_phone = (EditText) findViewById(R.id.edt_moblie_phone);
        edt_qq_number = (EditText) findViewById(R.id.edt_qq_number);
        svg_moblie_phone = (SVGView) findViewById(R.id.svg_moblie_phone);
        svg_qq_number = (SVGView) findViewById(R.id.svg_qq_number);
        svg_moblie_phone.a(SVGManager.getSVGParserRenderer(UserFeedBackSendActivity.this, "user_feedback_moblie_phone", R.raw.user_feedback_moblie_phone), null);
        svg_qq_number.a(SVGManager.getSVGParserRenderer(UserFeedBackSendActivity.this, "user_feedback_qq_number", R.raw.user_feedback_qq_number), null);

        btn_send = (Button) findViewById(R.id.btn_send);
        // RoundRectShape takes eight values, an x and a y radius for each of the four corners, so
        // repeating one radius rounds every corner evenly.
        float[] outerR = new float[] { mCorner, mCorner, mCorner, mCorner, mCorner, mCorner, mCorner, mCorner };
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(SkinManager.getColor("ConfirmBtnColor"));
        // Replaces the send button's layout background with the rounded shape each time onCreate
        // runs.
        btn_send.setBackgroundDrawable(drawable);
        btn_send.setOnClickListener(new SendClickListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // Home closes the screen, and the item is still passed to the superclass afterwards.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // 发送按钮点击事件
    public class SendClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The guard makes the listener act only for the send button, even if it is attached to
            // another view.
            if (btn_send.equals(v)) {
                String userFeedbackStr = edt_user_feedback.getText().toString();
                String moblieStr = edt_moblie_phone.getText().toString();
                String qqNumberStr = edt_qq_number.getText().toString();
                // Checks run in order and show one message at a time: empty feedback is reported
                // before an empty mobile number, and the QQ number may stay empty.
                if (TextUtils.isEmpty(userFeedbackStr)) {
                    SysInfo.showMessage(UserFeedBackSendActivity.this, "请输入反馈意见");
                } else if (TextUtils.isEmpty(moblieStr)) {
                    SysInfo.showMessage(UserFeedBackSendActivity.this, "请输入手机号码");
                } else {
                    // 获取手机系统信息
                    String phoneMod = Build.MODEL;
                    String androidVersion = Build.VERSION.RELEASE;
                    String kHQAppVerN = Res.getString(R.string.config_apptype);
                    String kHQAppVer = Res.getString(R.string.kds_app_version);
                    String deviceID = SysConfigs.DEVICE_ID;
                    // The platform is sent as the fixed string "android"; the tag "feedbackadd"
                    // and the final flag are passed unchanged to FeedbackReq.
                    FeedbackReq.reqFeedbackAdd(deviceID, userFeedbackStr, phoneMod, "android", androidVersion, kHQAppVerN, kHQAppVer, moblieStr, qqNumberStr, new FeedbackSendListener(UserFeedBackSendActivity.this), "feedbackadd", true);
                }
            }
        }
    }

    public class FeedbackSendListener extends UINetReceiveListener {

        public FeedbackSendListener(Activity activity) {
            super(activity);
        }

        @Override
        public void onShowStatus(int statusCode, NetMsg netMsg) {
            super.onShowStatus(statusCode, netMsg);
            // After the base class has handled the status, any non-zero code stops automatic
            // refresh for this activity.
            if (statusCode != 0) {
                UserFeedBackSendActivity.this.setCanAutoRefresh(false);
            }
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol p) {
            // Replies of any other protocol type are ignored, so no dialog appears unless the
            // result is a WoFeedbackAddProtocol.
            if (p instanceof WoFeedbackAddProtocol) {
                WoFeedbackAddProtocol feedbackAddProtocol = (WoFeedbackAddProtocol) p;
                KdsDialog kdsDialog = DialogFactory.getKdsDialog(UserFeedBackSendActivity.this, "", feedbackAddProtocol.resp_replyContent, null, new KdsDialog.OnClickButtonListener() {

                    @Override
                    public void onClickButton(View view) {
                        // 清空文本框的内容
                        edt_user_feedback.setText("");
                    }
                });
                // The dialog can't be cancelled, so the user must press its button, which clears
                // the feedback text but keeps the phone and QQ numbers.
                kdsDialog.setCancelable(false);
                kdsDialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action bar may be absent, hence the null check; its title, color and back icon are
        // set again on each resume.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(Res.getString(R.string.kds_UeedBack_Title));
            actionBar.setBackgroundColor(SkinManager.getColor("actionBarBackgoundColor"));
            SvgIconDrawable svgIconDrawable = new SvgIconDrawable(this, R.raw.abs__navigation_back);
            actionBar.setLeftSvgIcon(svgIconDrawable);
        }
    }
}
