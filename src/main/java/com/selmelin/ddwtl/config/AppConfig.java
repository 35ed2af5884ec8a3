/*
 * Static, mutable settings shared app-wide; WskhCertData reads password for its certificate calls.
 */
package com.selmelin.ddwtl.config;

public class AppConfig {

    public static String password = "147258";
    public static boolean enabled = false;
}
