// Stands in for the Mitake (SSE) market-data SDK, which no registry serves; no SSE server exists here.
package com.mitake.core.config;

public class SseSdk {
    private static final Permission PERMISSION = new Permission();
    static boolean debug;
    static MitakeConfig config;

    public static void setDebug(boolean debug) {
        SseSdk.debug = debug;
    }

    public static void setConfig(MitakeConfig config) {
        SseSdk.config = config;
    }

    public static Permission permission() {
        return PERMISSION;
    }

    /** Quote levels granted to this client. */
    public static class Permission {
        String sseLevel = "1";
        String level = "1";

        public void setSseLevel(String level) {
            sseLevel = level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
