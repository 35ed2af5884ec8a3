/*
 * Plugin named Widget that lets the page show a short toast or a two-button confirm dialog. The
 * toast replies at once. The confirm reply is sent later, from the dialog's click listener through
 * reply.
 */
package com.velrodor.sdk.hybrid.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.velrodor.sdk.hybrid.HybridPlugin;
import com.velrodor.sdk.hybrid.StringResources;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控件插件，页面弹出提示与确认框
 *
 */
public class WidgetPlugin extends HybridPlugin {

    public WidgetPlugin() {
        super("Widget");
    }

    @Override
    public boolean execute(final String callbackId, String action, JSONObject args) throws JSONException {
        if (TextUtils.equals(action, "showToast")) {
            String content = args.optString("content");
            // An empty content shows no toast but still replies with success.
            if (!TextUtils.isEmpty(content)) {
                Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
            }
            sendResponse(callbackId, null);
        } else if (TextUtils.equals(action, "confirm")) {
            // ret为1表示继续，0表示取消
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both buttons share one listener, and which tells them apart: the positive
                    // (continue) button gives ret 1, the negative (cancel) button ret 0.
                    reply(callbackId, which == DialogInterface.BUTTON_POSITIVE ? 1 : 0);
                }
            };
            // The dialog is not cancelable, so back or an outside touch cannot close it. It closes
            // only through a button, and the page is answered exactly once.
            new AlertDialog.Builder(context)
                    .setTitle(args.optString("title"))
                    .setMessage(args.optString("content"))
                    .setNegativeButton(StringResources.up_hybrid_sdk_btn_cancel, listener)
                    .setPositiveButton(StringResources.up_hybrid_sdk_btn_continue, listener)
                    .setCancelable(false)
                    .show();
        } else {
            return false;
        }
        return true;
    }

    private void reply(String callbackId, int ret) {
        try {
            JSONObject json = new JSONObject();
            json.put("ret", ret);
            sendResponse(callbackId, json);
        } catch (JSONException e) {
            // If building the reply fails, an error response is sent instead, so the callback is
            // still answered.
            sendError(callbackId, e.getMessage());
        }
    }
}
