/*
 * Routes ContentProvider requests to named service handlers. call picks one by the _NAME_ extra,
 * while delete, insert, query and update pick one by the URI's first path segment and pass its p
 * query parameter in place of the URI. The handler map, a LoginService under login and a
 * StatisticsService under statistics, is built lazily on first use with the application context,
 * not in onCreate. Requests naming no known handler get null, 0 or the base ContentProvider
 * result.
 */
package com.velrodor.taf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrodor.taf.login.LoginService;
import com.velrodor.taf.model.StatisticsService;
import com.velrodor.taf.util.ContextUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TAFProvider extends ContentProvider {
    private static Map<String, TafProviderClient> handlers;
    private static volatile boolean initialized;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        String name = "";
        if (extras != null) {
            name = extras.getString("_NAME_");
            // The routing key is removed so the handler receives only its own extras; with no
            // extras the name stays empty and the request goes to super.call.
            extras.remove("_NAME_");
        }
        TafProviderClient handler = getHandler(name);
        if (handler != null) {
            return handler.call(method, arg, extras);
        } else {
            return super.call(method, arg, extras);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        TafProviderClient handler = getHandlerForUri(uri);
        if (handler != null) {
            // For a URI whose path starts with login and carries p=x, the login handler receives
            // x; a missing p is passed as null.
            return handler.delete(uri.getQueryParameter("p"), selection, selectionArgs);
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        TafProviderClient handler = getHandlerForUri(uri);
        if (handler != null) {
            return handler.insert(uri.getQueryParameter("p"), values);
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        TafProviderClient handler = getHandlerForUri(uri);
        if (handler != null) {
            return handler.query(uri.getQueryParameter("p"), projection, selection, selectionArgs, sortOrder);
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        TafProviderClient handler = getHandlerForUri(uri);
        if (handler != null) {
            return handler.update(uri.getQueryParameter("p"), values, selection, selectionArgs);
        }
        return 0;
    }

    private TafProviderClient getHandlerForUri(Uri uri) {
        List<String> pathes = uri.getPathSegments();
        if (pathes != null && !pathes.isEmpty()) {
            return getHandler(pathes.get(0));
        }
        return null;
    }

    private TafProviderClient getHandler(String name) {
        initHandlers();
        // Null or empty names return null without looking in the map.
        return !TextUtils.isEmpty(name) ? handlers.get(name) : null;
    }

    private void initHandlers() {
        // Double-checked locking: the volatile flag is set only after the map is filled, so a
        // thread that sees true also sees the complete map.
        if (!initialized) {
            synchronized (TAFProvider.class) {
                if (!initialized) {
                    Context ctx = ContextUtil.getAppContext(getContext());

                    handlers = new HashMap<>();
                    handlers.put("login", new LoginService(ctx));
                    handlers.put("statistics", new StatisticsService(ctx));

                    initialized = true;
                }
            }
        }
    }
}
