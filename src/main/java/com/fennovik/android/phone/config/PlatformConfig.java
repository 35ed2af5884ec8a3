/*
 * Fixes the platform at PLATFORM_PHONE (1), so every platform check compares against that
 * constant.
 */
package com.fennovik.android.phone.config;

/**
 * The UI platform variant the build targets: 1 phone, 2 the compact list variant.
 */
public class PlatformConfig {
    public static final int PLATFORM_PHONE = 1;

    public static int getCurrentPlatform() {
        return PLATFORM_PHONE;
    }

    public static boolean isAppointedPlatform(int platform) {
        return getCurrentPlatform() == platform;
    }

    /** Whether top bars show the gradient indicator style (platform 2 only). */
    public static boolean isShowIndicator() {
        // The current platform is always 1, so this always returns false.
        return isAppointedPlatform(2);
    }
}
