// Stands in for Alipay mRPC's client factory (imported in shrunk form as w; the SDK is not served):
// a(service, options) gives a callable proxy of an RPC service interface.
package com.alipay.android.phone.mrpc.core;

public interface w {
    <T> T a(Class<T> service, aa options);
}
