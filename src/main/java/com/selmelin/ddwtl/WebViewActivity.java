/*
 * Hosts a WebView page and gives its script a "wsyytSdk" bridge whose invokeFunc routes JSON
 * requests by their "func" field to session, certificate, video and device-info handlers. Each
 * handler either returns a JSON string straight to the script or answers later through
 * sendCallback, which calls the page's invokeFuncCallback function. invokeFunc acts only while the
 * current page's host matches the host of the "url" extra the activity was started with, so
 * pageUrl must be updated as navigation starts. Request code 1 is shared by the image chooser and
 * the video activity, and onActivityResult tells them apart by which file callback is still
 * pending. Device info goes through a permission flow driven by MobileInfoLoader, with this
 * activity as its PermissionCallback.
 */
package com.selmelin.ddwtl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selmelin.ddwtl.bridge.CertJsBridge;
import com.selmelin.ddwtl.data.VedioCallbackData;
import com.selmelin.ddwtl.data.VedioData;
import com.selmelin.ddwtl.util.DeviceInfoUtil;
import com.selmelin.ddwtl.util.UriPathResolver;
import com.selmelin.ddwtl.widget.d.MobileInfoLoader;
import com.selmelin.ddwtl.widget.d.PermissionCallback;
import com.selmelin.ddwtl.widget.d.PermissionUtil;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends Activity implements PermissionCallback {
    private WebView webView;
    private CertJsBridge certHelper;
    private MobileInfoLoader mobileInfoLoader;
    /**
     * Permissions handed out by getPermissions; onPermissionsDenied replaces this array with only
     * the denied subset, so later requests ask for fewer.
     */
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.WAKE_LOCK
    };
    private ProgressDialog loadingDialog;
    /**
     * Pending WebView upload callbacks; each is invoked once with a result or null and then
     * cleared in onActivityResult.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filesCallback;
    /**
     * Set to the raw absolute path of the capture file by createImageFile, then rewritten with a
     * "file:" prefix once the camera intent is prepared.
     */
    private String cameraImagePath;
    /**
     * Volatile because onPageStarted writes it on the UI thread while invokeFunc reads it on the
     * WebView's JavaScript bridge thread.
     */
    private volatile String pageUrl;


    private String handleLogin(String func) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("func", "session.login");
        // Answers at once with code "1" or "0"; when a listener exists, its onThirdPartyLogin runs
        // later from the posted Runnable, after the page already has the reply.
        if (WebViewBridge.listener != null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    WebViewBridge.listener.onThirdPartyLogin();
                }
            });
            result.put("code", "1");
            result.put("desc", "第三方登录");
        } else {
            result.put("code", "0");
            result.put("desc", "非第三方登录");
        }
        return result.toString();
    }

    private void handleRelogin() {
        if (WebViewBridge.listener != null) {
            WebViewBridge.listener.onRelogin();
        }
        // Finishes whether or not a listener was notified.
        finish();
    }

    private void showNotFoundDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("网页找不到");
        builder.setMessage("点击确定退出");
        // Not cancelable, so the only exit is the button, which closes the activity.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });

        builder.show();
    }

    private void showTimeoutDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("网络超时");
        builder.setMessage("请选择继续尝试或退出网厅");
        builder.setCancelable(false);
        // "Continue" only closes the dialog and leaves the current page loaded; the other button
        // finishes the activity.
        builder.setNegativeButton("继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });

        builder.show();
    }

    @JavascriptInterface
    public String invokeFunc(String info) {
        String infoCallback = "{}";
        String toastMsg = "";
        // Compares the host of the page now loading with the host of the launch URL; for example,
        // after navigating from a.example to b.example every request gets "{}" and nothing is run.
        if (!TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
            return infoCallback;
        }
        try {
            JSONObject json = new JSONObject(info);
            // getString throws when "func" is missing, which lands in the JSONException branch
            // below; an empty value is reported separately.
            String func = json.getString("func");
            if (TextUtils.isEmpty(func)) {
                toastMsg = "数据解析异常:func为空";
            } else {
                // Branches that do not set infoCallback return "{}"; results for video and mobile
                // info come back later through sendCallback.
                if (func.equals("session.logout")) {
                    finish();
                } else if (func.equals("session.timeOut")) { //超时
                    showTimeoutDialog();
                } else if (func.equals("vedio.openVedio")) {
                    openVideo(info);
                } else if (func.equals("session.relogin")) { //重新登录
                    handleRelogin();
                } else if (func.equals("cert.checkCert")) { //证书验证
                    infoCallback = checkCertificate(info);
                } else if (func.equals("cert.getPcks")) { //获取证书列表
                    infoCallback = getCertificateList();
                } else if (func.equals("cert.installCert")) //安装证书
                {
                    infoCallback = installCertificate(info);
                } else if (func.equals("cert.signMessage")) //签名数据
                {
                    infoCallback = signMessage(info);
                } else if (func.equals("session.login")) //第三方登录
                {
                    infoCallback = handleLogin(info);
                } else if (func.equals("mobile.info")) {
                    //发送手机信息
                    loadMobileInfo();
                } else {
                    toastMsg = "数据解析异常:func无效";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            toastMsg = "数据解析异常:json解析错误";
        }

        // A toast shows only for parse errors or an unknown func; the script still gets the
        // current infoCallback.
        if (!TextUtils.isEmpty(toastMsg)) {
            Toast toast = Toast.makeText(this, toastMsg, Toast.LENGTH_LONG);
            toast.show();
        }
        return infoCallback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            if (null == fileCallback) {
                return;
            }

            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (result != null) {
                String path = UriPathResolver.getPath(this, result);
                if (!TextUtils.isEmpty(path)) {
                    result = Uri.parse("file:///" + path);
                }
            } else if (this.cameraImagePath != null) {
                result = Uri.parse(this.cameraImagePath);
            }
            fileCallback.onReceiveValue(result);
            fileCallback = null;
        } else if (requestCode == 1 && null != fileCallback) {
            // On RESULT_OK with no data (camera wrote to EXTRA_OUTPUT) the camera path is used,
            // otherwise the returned data string; any other result code yields null.
            Uri result = resultCode == RESULT_OK ? (data == null ? this.cameraImagePath != null ? Uri.parse(this.cameraImagePath) : null : data.getDataString() != null ? Uri.parse(data.getDataString()) : null) : null;
            fileCallback.onReceiveValue(result);
            fileCallback = null;
        } else if (requestCode == 1 && null != filesCallback) {
            Uri[] result = resultCode == RESULT_OK ? (data == null ? this.cameraImagePath != null ? new Uri[]{Uri.parse(this.cameraImagePath)} : null : data.getDataString() != null ? new Uri[]{Uri.parse(data.getDataString())} : null) : null;
            filesCallback.onReceiveValue(result);
            filesCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1) {
                if (resultCode == RESULT_OK && data != null) {
                    // The video activity's result is read from its serializable "data" extra and
                    // forwarded to the page.
                    VedioCallbackData result = (VedioCallbackData) data.getSerializableExtra("data");
                    if (result != null) {
                        sendVideoResult(result);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_web_view);
        WebViewBridge.activity = this;
        loadingDialog = ProgressDialog.show(this, "", "加载中...", true);
        certHelper = new CertJsBridge(this);
        webView = (WebView) findViewById(ViewIds.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Exposes this activity's @JavascriptInterface methods to page script under the name
        // "wsyytSdk".
        webView.addJavascriptInterface(this, "wsyytSdk");
        String ua = webView.getSettings().getUserAgentString();
        // Appends a fixed marker to the default user agent.
        webView.getSettings().setUserAgentString(ua + ";ApexWebKit");
        webView.getSettings().setJavaScriptEnabled(true);
        //设置启用DOM storage
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded before each load so invokeFunc checks hosts against the page actually
                // being shown.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures end in the not-found dialog; failed images or scripts
                // are ignored.
                if (request.isForMainFrame()) {
                    showNotFoundDialog();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Phone links are handed to the system dialer and consumed, so the WebView never
                // loads them.
                if (url.startsWith("tel:")) {
                    Log.e("url", url);
                    //通过telephone号码拨打电话
                    Intent i1 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(i1);
                    return true;
                } else {
                    // The logout URL closes the activity, then still falls through to the default
                    // handling below.
                    if (url.equals("apex://logout")) //退出登录
                    {
                        finish();
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading dialog shown in onCreate is dismissed only when progress reaches
                // 100; any exception from dismiss is printed and ignored.
                if (newProgress == 100) {
                    if (null != loadingDialog) {
                        try {
                            loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.e("url", "progress:" + newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.e("url", title);
                // Error pages may load without an error callback, so their titles also trigger the
                // not-found dialog.
                if (title.equals("找不到网页") || title.equals("404 Not Found")) {
                    showNotFoundDialog();
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                WebViewActivity activity = WebViewActivity.this;
                // A still-pending callback is completed with null first, since each WebView upload
                // callback must get exactly one answer.
                if (activity.filesCallback != null) {
                    activity.filesCallback.onReceiveValue(null);
                }
                activity.filesCallback = filePathCallback;
                Intent takePictureIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        // PhotoPath receives the raw path set by createImageFile, before
                        // cameraImagePath gets its "file:" prefix below.
                        takePictureIntent.putExtra("PhotoPath", activity.cameraImagePath);
                    } catch (Exception ex) {
                        // Error occurred while creating the File
                        Log.e("WebViewSetting", "Unable to create Image File", ex);
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        activity.cameraImagePath = "file:"
                                + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        System.out.println(activity.cameraImagePath);
                    } else {
                        takePictureIntent = null;
                    }
                }
                // The chooser offers gallery or file picking of images, with the camera capture
                // added as an extra choice when it could be prepared.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");
                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                    System.out.println(takePictureIntent);
                } else {
                    intentArray = new Intent[0];
                }
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT,
                        contentSelectionIntent);
                chooserIntent
                        .putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                // Uses request code 1, the same code as openVideo, which onActivityResult
                // separates by the pending callback; returning true tells the WebView the callback
                // is now owned here.
                activity.startActivityForResult(chooserIntent, 1);
                return true;
            }
        });
        // The activity is passed both as context and as the PermissionCallback that receives grant
        // or denial.
        mobileInfoLoader = new MobileInfoLoader(this, this);
        String url = getIntent().getStringExtra("url");
        // Seeds pageUrl so the bridge host check passes even before the first onPageStarted.
        pageUrl = url;
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is reported to the page as "page.returnBack" so the script decides what to do.
            case KeyEvent.KEYCODE_BACK:
                try {
                    JSONObject callback = new JSONObject();
                    callback.put("func", "page.returnBack");
                    sendCallback(callback.toString());

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
        }

        // Returns false for every key without calling the superclass, reporting all keys as
        // unhandled.
        return false;
    }

    public String installCertificate(String info) throws JSONException {
        JSONObject json = new JSONObject(info);
        String sn = json.getString("sn");
        String dn = json.getString("dn");
        String data = json.getString("zssj");
        String certStartTime = json.getString("zskssj");
        String certEndTime = json.getString("zsjssj");

        // Only the zssj value is passed to the certificate helper; its JSON result is then tagged
        // with the func name.
        JSONObject result = certHelper.installCert(data);
        result.put("func", "cert.installCert");
        return result.toString();
    }

    public void sendCallback(String info) {
        // quote makes the JSON a JavaScript string literal, e.g. {"a":1} becomes
        // invokeFuncCallback("{\"a\":1}"), so the page must parse it; this touches the WebView and
        // must run on the UI thread.
        webView.loadUrl("javascript:invokeFuncCallback(" + JSONObject.quote(info) + ")");
    }

    public void postCallback(final String message) {
        try {
            // Posting to the WebView's queue lets this be called from the bridge or other threads.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:invokeFuncCallback(" + JSONObject.quote(message) + ")");
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void openVideo(String info) throws JSONException {
        JSONObject json = new JSONObject(info);
        VedioData vedioEntity = new VedioData();
        // Each field is read with getString, so any missing key throws and invokeFunc shows the
        // JSON-parse toast instead of opening video.
        vedioEntity.setUserid(json.getString("userid"));
        vedioEntity.setUsername(json.getString("username"));
        vedioEntity.setWorkgroup(json.getString("workgroup"));
        vedioEntity.setServer(json.getString("server"));
        vedioEntity.setPort(json.getString("port"));
        vedioEntity.setSplx(json.getString("splx"));
        vedioEntity.setYybid(json.getString("yybid"));
        vedioEntity.setKhxm(json.getString("khxm"));
        vedioEntity.setKhzjbh(json.getString("khzjbh"));
        vedioEntity.setUrl(json.getString("url"));
        vedioEntity.setKhfs(json.getString("khfs"));
        vedioEntity.setKhfsmc(json.getString("khfsmc"));
        vedioEntity.setAuto(json.getString("auto"));
        String proxy = json.getString("proxy");
        // An empty proxy falls back to "vchat".
        vedioEntity.setProxy(TextUtils.isEmpty(proxy) ? "vchat" : json.getString("proxy"));

        Intent intent = new Intent(this, SpjzActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("vedioJson", vedioEntity);
        intent.putExtras(bundle);
        // The result returns to onActivityResult and reaches the page through sendVideoResult only
        // if no file callback is pending then.
        startActivityForResult(intent, 1);
    }

    public String signMessage(String info) throws JSONException {
        JSONObject json = new JSONObject(info);
        // The "sn" value is passed as the helper's first argument.
        String pin = json.getString("sn");
        String data = json.getString("data");

        JSONObject result = certHelper.signData(pin, data);
        result.put("func", "cert.signMessage");
        return result.toString();
    }

    @Override
    public void onPermissionsGranted() {
        // Called through PermissionCallback; gathers device identifiers from DeviceInfoUtil for a
        // "mobile.info" reply.
        String imei = DeviceInfoUtil.getImei(this);
        String mac = DeviceInfoUtil.getMac((Context) this);
        String phone = DeviceInfoUtil.getPhoneNumber(this);
        try {
            String ip = DeviceInfoUtil.getIpAddress();
            final JSONObject info = new JSONObject();
            info.put("func", "mobile.info");
            info.put("IMEI", imei);
            info.put("MAC", mac);
            info.put("IIP", ip);
            info.put("NUM", phone);
            // The reply is posted to the WebView so sendCallback runs on the UI thread; an
            // exception while building it is printed and nothing is sent.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    sendCallback(info.toString());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public int getRequestCode() {
        // Fixed request code 0 is reported for the permission request.
        return 0;
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }


    public String checkCertificate(String info) throws JSONException {
        JSONObject json = new JSONObject(info);
        String pin = json.getString("sn");
        String subInfo = json.getString("dn");

        // The helper's result gains a "func" field naming the request it answers.
        JSONObject result = certHelper.checkCert(pin, subInfo);
        result.put("func", "cert.checkCert");
        return result.toString();
    }

    @Override
    public void onPermissionsDenied() {
        StringBuilder builder = new StringBuilder();
        // Narrows the field to the still-denied permissions; only READ_PHONE_STATE adds text to
        // the message, so other denials show the bare prompt.
        permissions = PermissionUtil.getDeniedPermissions(this, permissions);
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                builder.append("读取手机状态");
            }
        }
        String msg = "程序运行需要如下权限：\n" + builder.toString() + "请在应用权限管理进行设置！";
        PermissionUtil.showSettingsDialog(this, msg);
    }


    //有关相机跟文件选择器的

    @SuppressLint("SdCardPath")
    private File createImageFile() {
        // Always the same tmp.png in the external storage root, so each capture overwrites the
        // previous one.
        File root = new File(Environment.getExternalStorageDirectory() + "/", "tmp.png");
        this.cameraImagePath = root.getAbsolutePath();
        if (!root.exists()) {
            try {
                // A create failure is only printed; the File is still returned and used as the
                // camera output.
                root.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return root;
    }

    private void loadMobileInfo() {
        // The device-info reply arrives later through onPermissionsGranted, not as the invokeFunc
        // return value.
        mobileInfoLoader.requestPermissions();
    }


    public void sendVideoResult(VedioCallbackData data) {
        try {
            JSONObject result = new JSONObject();
            // Copies the video result fields into a reply tagged with the same func the page used
            // to open video.
            result.put("func", "vedio.openVedio");
            result.put("code", data.getCode());
            result.put("desc", data.getDesc());
            result.put("jzjg", data.getJzjg());
            result.put("jgsm", data.getJgsm());
            result.put("spfjh", data.getSpfjh());
            result.put("kssj", data.getKssj());
            result.put("jzrUserid", data.getJzrUserid());
            sendCallback(result.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public String getCertificateList() throws JSONException {
        // The helper's list result is returned with the func name added.
        JSONObject response = certHelper.getPcks();
        response.put("func", "cert.getPcks");
        return response.toString();
    }


}
