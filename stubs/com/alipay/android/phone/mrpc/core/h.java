// Stands in for Alipay mRPC's client (imported in shrunk form as h; the SDK is not served). This
// build has no RPC gateway: every service call fails with an IllegalStateException.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public class h implements w {

    public h(Context context) {
    }

    @Override
    public <T> T a(Class<T> service, aa options) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> {
                    throw new IllegalStateException("no mRPC gateway in this build: " + service.getSimpleName() + "." + method.getName());
                }));
    }
}
