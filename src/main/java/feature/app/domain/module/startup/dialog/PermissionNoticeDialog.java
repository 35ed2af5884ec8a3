/*
 * Shows a non-cancellable notice with a single button and stores the confirmation in the user_data
 * preferences. isConfirmed reads that same key, so callers check it before showing the notice.
 */
package feature.app.domain.module.startup.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/**
 * Tells the user, once, why the app asks for phone and storage permissions before the system
 * asks; confirming is remembered.
 */
public class PermissionNoticeDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static boolean isConfirmed() {
        return SharedPreferenceUtils.getPreference("user_data", "permission_notice_confirmed", false);
    }

    public static void show(Activity activity, final OnConfirmListener listener) {
        // show does not check isConfirmed itself and displays on every call; the dialog cannot be
        // cancelled, so the button is the only way out.
        new AlertDialog.Builder(activity)
                .setTitle("权限说明")
                .setMessage("为了正常使用行情、交易等服务，我们需要读取手机设备信息（识别设备、保障账户安全），"
                        + "以及读写存储（保存配置和行情缓存）。")
                .setCancelable(false)
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is saved before the listener runs, so the notice counts as
                        // confirmed even if onConfirm throws.
                        SharedPreferenceUtils.setPreference("user_data", "permission_notice_confirmed", true);
                        listener.onConfirm();
                    }
                }).show();
    }
}
