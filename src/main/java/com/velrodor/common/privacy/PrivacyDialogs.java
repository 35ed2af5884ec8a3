/*
 * Builds two ready-made PrivacyDialog instances and leaves showing them to the caller.
 * createConfirmDialog puts together a message containing two tappable protocol titles that open
 * web pages, and offers agree and disagree buttons mapped to the listener's onConfirm and
 * onCancel. createInfoDialog shows a fixed notice with a single acknowledge button that calls
 * onConfirm only. Both dialogs are made non-cancelable and ignore outside touches, so they close
 * only through a button.
 */
package com.velrodor.common.privacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velrodor.common.CommonColors;
import com.velrodor.common.ViewIds;
import com.velrodor.common.CommonLayouts;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.k.config.SdkConfig;

/**
 * 隐私协议弹窗
 */
public class PrivacyDialogs {

    /**
     * Callbacks run after the dialog has already dismissed itself, because PrivacyDialog dismisses
     * before calling the click listener.
     */
    public interface PrivacyDialogListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Clickable span that opens its URL and draws the link in the protocol colour without an
     * underline.
     */
    private static class ProtocolLinkSpan extends ClickableSpan {
        Context context;
        String url;

        ProtocolLinkSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View view) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (Exception ex) {
                // When starting an ACTION_VIEW activity throws, for example because nothing
                // handles the URI, the address is opened through CommonWebHelper instead.
                CommonWebHelper.openUrl(context, url);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ContextCompat.getColor(context, CommonColors.up_common_user_protocol_color));
            ds.setUnderlineText(false);
        }
    }

    /**
     * 创建隐私协议弹窗
     *
     * @param context  上下文{@link Context}
     * @param listener 隐私协议弹窗监听器
     * @return {@link PrivacyDialog}实例
     */
    public static PrivacyDialog createConfirmDialog(Context context, boolean isSmart, final PrivacyDialogListener listener) {
        // A null listener or context yields null rather than a dialog, so callers must check the
        // result before showing it.
        if (listener == null || context == null) {
            return null;
        }
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder("尊敬的用户：\n为了向您提供更优质的服务，在您使用示例金融样例助手前，请阅读并了解我们的");
        SpannableString exemptionSpan = new SpannableString("《免责条款》");
        // Each protocol title is a separate SpannableString covered end to end by one link span.
        // The target is SdkConfig.protocolAddress followed by a fixed path and listType query.
        exemptionSpan.setSpan(new ProtocolLinkSpan(context, SdkConfig.protocolAddress + "/NewsProtocol?listType=10011"), 0, exemptionSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        messageBuilder.append(exemptionSpan);
        messageBuilder.append("和");
        SpannableString privacySpan = new SpannableString("《隐私政策》");
        privacySpan.setSpan(new ProtocolLinkSpan(context, SdkConfig.protocolAddress + "/NewsProtocol?listType=10012"), 0, privacySpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        messageBuilder.append(privacySpan);
        messageBuilder.append("（请点击查阅，后续可通过“我的-系统设置”查看）。\n您需要通过点击“同意并继续”以表示您充分知悉、理解并同意本温馨提示以及协议的各项条款。");
        final PrivacyDialog dialog = new PrivacyDialog(context, isSmart);
        dialog.setTitle("温馨提示");
        View messageView = View.inflate(context, isSmart ? CommonLayouts.up_common_privacy_dialog_view_smart : CommonLayouts.up_common_privacy_dialog_view, null);
        TextView messageTextView = messageView.findViewById(ViewIds.up_common_privacy_message);
        // LinkMovementMethod is what routes taps to the ClickableSpan instances. The transparent
        // highlight keeps a tapped link from being painted with a selection background.
        messageTextView.setHighlightColor(Color.TRANSPARENT);
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        messageTextView.setText(messageBuilder);
        // setCustomView also makes the custom container visible, which is how the message shows up
        // in the PrivacyDialog layout.
        dialog.setCustomView(messageView);
        dialog.setConfirmButton("同意并继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
        dialog.setCancelButton("不同意", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
            }
        });
        // Because neither back presses nor outside touches close it, the user must choose one of
        // the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 创建提示信息弹窗
     *
     * @param context  上下文{@link Context}
     * @param listener 弹窗监听器
     * @return {@link PrivacyDialog}实例
     */
    public static PrivacyDialog createInfoDialog(Context context, boolean isSmart, final PrivacyDialogListener listener) {
        if (listener == null || context == null) {
            return null;
        }
        final PrivacyDialog dialog = new PrivacyDialog(context, isSmart);
        dialog.setTitle("温馨提示");
        View messageView = View.inflate(context, isSmart ? CommonLayouts.up_common_privacy_dialog_view_smart : CommonLayouts.up_common_privacy_dialog_view, null);
        TextView messageTextView = messageView.findViewById(ViewIds.up_common_privacy_message);
        messageTextView.setHighlightColor(Color.TRANSPARENT);
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The message is plain text, so no link spans are attached in this dialog.
        messageTextView.setText("根据《中华人民共和国网络安全法》相关规定，示例金融建议您同意签署《样例助手隐私行政策协议》。如您不同意，可选择电话委托及营业部现场交易等其他方式继续使用示例金融相关服务。");
        dialog.setCustomView(messageView);
        // No cancel text is set, so show() hides the cancel button and the vertical divider, and
        // listener.onCancel is never called from this dialog.
        dialog.setConfirmButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }
}
