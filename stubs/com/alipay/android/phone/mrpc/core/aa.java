// Stands in for Alipay mRPC's request options (imported in shrunk form as aa; the SDK is not
// served): a(String) keeps the app token sent with each call.
package com.alipay.android.phone.mrpc.core;

public class aa {
    String token;

    public void a(String token) {
        this.token = token;
    }
}
