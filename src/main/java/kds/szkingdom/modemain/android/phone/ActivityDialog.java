/*
 * Activity that exists only to show an alert. It builds the dialog in onCreate and finishes itself
 * when the dialog is dismissed, whether by the button or by cancelling.
 */
package kds.szkingdom.modemain.android.phone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Tells the user that a trade-module update downloaded while trading is used from the next start.
 */
public class ActivityDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this).setMessage("交易模块已下载新版本，将在下次启动后生效。")
                .setPositiveButton("确定", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                }).show();
    }
}
