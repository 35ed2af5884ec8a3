// Stands in for JPush's alias/tag result callback (JPush is not in this build).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
