// Stands in for Alipay mRPC's client (imported in shrunk form as h; the SDK is not served). A service
// call is posted to the gateway the setting report_gateway_url names: header Operation-Type is
// Service.method and Token the app token, the body the argument as JSON; the JSON reply is read
// into the method's return type (a String return is the reply's text).
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import com.google.gson.Gson;

import datong.fennovik.android.phone.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class h implements w {

    private static final Gson GSON = new Gson();

    private final String gateway;

    public h(Context context) {
        gateway = context.getString(R.string.report_gateway_url);
    }

    @Override
    public <T> T a(Class<T> service, aa options) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        return call(service.getSimpleName() + "." + method.getName(), options.token, args[0],
                                method.getReturnType());
                    }
                }));
    }

    private Object call(String operation, String token, Object argument, Class<?> returnType) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(gateway).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        connection.setRequestProperty("Operation-Type", operation);
        connection.setRequestProperty("Token", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(GSON.toJson(argument).getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(operation + ": HTTP " + connection.getResponseCode() + " from " + gateway);
        }
        try (InputStream in = connection.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return returnType == String.class ? reply : GSON.fromJson(reply, returnType);
        }
    }
}
