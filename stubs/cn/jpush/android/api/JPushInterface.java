// Stands in for JPush's entry point (JPush is not in this build): there is no push service, so
// alias/tag requests go nowhere and report no result.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    /**
     * Does nothing and never calls the callback, unlike JPush, which sends the alias and tags to
     * its server and reports the outcome through gotResult.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
    }
}
