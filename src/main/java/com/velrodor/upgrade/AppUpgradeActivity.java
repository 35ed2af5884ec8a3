/*
 * Shows an update prompt built from intent extras, downloads the package when asked and starts
 * installation once the download succeeds. The isForced flag hides the cancel button and blocks
 * Back and outside taps. onClick starts the download, and onDownloadResult brings the outcome back
 * to the UI thread to update the button.
 */
package com.velrodor.upgrade;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrodor.common.download.DownloadCallback;
import com.velrodor.common.download.DownloadManager;
import com.velrodor.common.download.DownloadResult;

import datong.fennovik.android.phone.R;

/**
 * 版本更新提示：下载安装包后安装，强制更新时不能关闭
 */
public class AppUpgradeActivity extends Activity implements View.OnClickListener, DownloadCallback {

    private boolean mForced;
    private TextView mUpgradeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_upgrade_activity);
        // A missing extra means an optional update that the user can dismiss.
        mForced = getIntent().getBooleanExtra("isForced", false);

        ((TextView) findViewById(R.id.app_upgrade_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.app_upgrade_version)).setText(getString(R.string.app_upgrade_version, getIntent().getStringExtra("verName")));
        ((TextView) findViewById(R.id.app_upgrade_desc)).setText(getIntent().getStringExtra("desc"));
        mUpgradeButton = findViewById(R.id.app_upgrade_confirm);
        mUpgradeButton.setOnClickListener(this);
        View cancel = findViewById(R.id.app_upgrade_cancel);
        cancel.setOnClickListener(this);
        cancel.setVisibility(mForced ? View.GONE : View.VISIBLE);
        setFinishOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the update is forced.
        if (!mForced) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.app_upgrade_confirm) {
            // Disabled while a download runs, so a second tap cannot start another download.
            mUpgradeButton.setEnabled(false);
            mUpgradeButton.setText(R.string.app_upgrade_downloading);
            DownloadManager.download(this, getIntent().getStringExtra("url"), UpgradeHelper.getApkDir(this), this);
        } else if (v.getId() == R.id.app_upgrade_cancel) {
            finish();
        }
    }

    @Override
    public void onDownloadResult(final DownloadResult result) {
        // Views are only touched on the UI thread, whatever thread delivers the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The result is dropped if the screen is already closing.
                if (isFinishing()) {
                    return;
                }
                // Re-enabled in both cases, and a later tap always starts a fresh download, even
                // after a success.
                mUpgradeButton.setEnabled(true);
                if (result.isSuccess()) {
                    mUpgradeButton.setText(R.string.app_upgrade_install);
                    UpgradeHelper.install(AppUpgradeActivity.this, result.getFile());
                } else {
                    mUpgradeButton.setText(R.string.app_upgrade_retry);
                }
            }
        });
    }
}
