// Stands in for the Mitake (SSE) market-data SDK, which no registry serves; no SSE server exists here.
package com.mitake.core;

public class AppInfo {
    /** Device id the SDK registers with. */
    public static String hid = "";
}
