/*
 * Sends a login request with a fixed "0" flag and a tag built from source, then reports one result
 * code to the callback. The activity is held for the listener's UI handling.
 */
package feature.app.domain.module.login.auto;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.LoginReq;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * Logs in again with the phone number and code an older install left behind, without a screen.
 */
public class AutoLoginHelper {

    public interface LoginCallback {
        /** 0: logged in; otherwise the failure. */
        void onResult(int status);
    }

    private final Activity activity;
    /**
     * Empty by default, which gives the tag "auto_login_".
     */
    private String source = "";

    public AutoLoginHelper(Activity activity) {
        this.activity = activity;
    }

    /** Who asked (logged with the request tag). */
    public void setSource(String source) {
        this.source = source;
    }

    public void login(String username, String password, final LoginCallback callback) {
        LoginReq.req_login(username, password, "0", "", "auto_login_" + source, activity,
                new UINetReceiveListener(activity) {
                    @Override
                    public void onShowStatus(int type, NetMsg netMsg) {
                        // The base listener's handling runs before the callback is told.
                        super.onShowStatus(type, netMsg);
                        // Status type 0 is not reported here; any other type goes to the callback
                        // as the failure code.
                        if (type != 0) {
                            callback.onResult(type);
                        }
                    }

                    @Override
                    public void onSuccess(NetMsg netMsg, AProtocol protocol) {
                        super.onSuccess(netMsg, protocol);
                        // The ternary reduces to serverErrCode itself: 0 on success, the server's
                        // code otherwise.
                        callback.onResult(protocol.serverErrCode == 0 ? 0 : protocol.serverErrCode);
                    }
                });
    }
}
