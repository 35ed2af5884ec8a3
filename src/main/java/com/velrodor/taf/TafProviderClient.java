/*
 * Reaches this app's own TAFProvider content provider through the ContentResolver. The static
 * insert and call helpers share getContentUri, which looks up the provider's authority once and
 * caches the resulting base URI. The instance methods are defaults that return null or 0 and that
 * a subclass may override.
 */
package com.velrodor.taf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.velrodor.taf.util.ExceptionUtil;

public abstract class TafProviderClient {
    private static Uri providerUri;
    protected Context context;
    
    public TafProviderClient(Context context) {
        this.context = context;
    }

    public static Uri insert(Context context, String authority, String type, ContentValues contentValues) {
        Uri.Builder build = getContentUri(context).buildUpon();
        build.appendPath(authority);
        build.appendQueryParameter("p", type);
        Uri uri = build.build();
        Uri iResult = null;
        try {
            iResult = context.getContentResolver().insert(uri, contentValues);
        } catch (Throwable e) {
        }
        return iResult;
    }

    /**
     * A caller-supplied bundle is modified in place by adding "_NAME_". Resolver errors are
     * reported through ExceptionUtil and give null.
     */
    public static Bundle call(Context context, String methodName, String method, String p, Bundle bundle) {
        Uri contentUri = getContentUri(context);
        Bundle input = bundle == null ? new Bundle() : bundle;
        input.putString("_NAME_", methodName);
        Bundle result = null;
        try {
            result = context.getContentResolver().call(contentUri, method, p, input);
        } catch (Throwable e) {
            ExceptionUtil.report(e);
        }
        return result;
    }

    public Bundle call(String method, String p, Bundle bundle) {
        return null;
    }

    public Uri insert(String uri, ContentValues values) {
        return null;
    }

    public int update(String uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public int delete(String uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public Cursor query(String uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }



    private static Uri getContentUri(Context context) {
        if (providerUri == null) {
            // Locks on TafConfig.class, the same lock that guards TafConfig's caches.
            synchronized (TafConfig.class) {
                if (providerUri == null) {
                    try {
                        ProviderInfo info = context.getPackageManager().getProviderInfo(new ComponentName(context.getPackageName(), TAFProvider.class.getName()), 0);
                        if (info.exported) {
                            throw new SecurityException("TAFProvider MUST NOT be exported");
                        }
                        if (info.multiprocess) {
                            throw new SecurityException("TAFProvider MUST NOT be multi-processed");
                        }
                        providerUri = Uri.parse("content://" + info.authority.split(";")[0]);
                    } catch (SecurityException se) {
                        throw se;
                    } catch (PackageManager.NameNotFoundException e) {
                        throw new RuntimeException("TAFProvider not found");
                    } catch (Exception ex) {
                        // Fallback authority, not cached
                        return Uri.parse("content://" + context.getPackageName() + ".com.velrodor.taf.TAFProvider");
                    }
                }
            }
        }
        return providerUri;
    }
}
