// Stands in for the Mitake (SSE) market-data SDK, which no registry serves; no SSE server exists here.
package com.mitake.core.config;

import android.content.Context;

public class MitakeConfig {
    Context context;
    String appKey;

    public MitakeConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public MitakeConfig setAppkey(String appKey) {
        this.appKey = appKey;
        return this;
    }
}
