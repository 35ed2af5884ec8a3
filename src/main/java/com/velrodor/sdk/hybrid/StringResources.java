/*
 * Groups named int identifier constants; some are set at declaration and others in the static
 * block, and the two kinds behave differently when other classes use them.
 */
package com.velrodor.sdk.hybrid;

/**
 * 字符串资源
 *
 */
public final class StringResources {
    /**
     * Set at declaration, these are compile-time constants that the Java compiler copies into
     * every class referring to them, so changing one requires recompiling those classes.
     */
    public static final int up_hybrid_sdk_error_text                    = 2131689870;
    public static final int up_hybrid_sdk_retry                         = 2131689873;
    public static final int up_hybrid_sdk_back                          = 2131689865;
    public static final int up_hybrid_sdk_close                         = 2131689868;
    public static final int up_hybrid_sdk_upload_file_dialog_title      = 2131689880;
    public static final int up_hybrid_sdk_upload_file_dialog_camera     = 2131689878;
    public static final int up_hybrid_sdk_upload_file_dialog_gallery    = 2131689879;
    /**
     * Blank finals assigned in the static block are not compile-time constants, so code using them
     * reads the value from this class at run time and cannot use them as switch case labels.
     */
    public static final int up_hybrid_sdk_upload_file_no_permission;
    public static final int status_bar_notification_info_overflow       = 2131689685;

    public static final int up_hybrid_sdk_btn_cancel;
    public static final int up_hybrid_sdk_btn_continue;

    public static final int up_hybrid_sdk_media_file_permission;
    public static final int up_hybrid_sdk_media_camera_permission;
    public static final int up_hybrid_sdk_error_message;
    public static final int up_hybrid_sdk_save_image_permission;
    public static final int up_hybrid_sdk_save_image_failed;
    public static final int up_hybrid_sdk_save_image_success;

    public static final int up_hybrid_sdk_ssl_error;

    static {
        // The static block runs once at class initialization and must assign every blank final
        // field exactly once, or the class does not compile.
        up_hybrid_sdk_btn_cancel = 2131689866;
        up_hybrid_sdk_btn_continue = 2131689867;
        up_hybrid_sdk_error_message = 2131689869;
        up_hybrid_sdk_media_camera_permission = 2131689871;
        up_hybrid_sdk_media_file_permission = 2131689872;
        up_hybrid_sdk_save_image_failed = 2131689874;
        up_hybrid_sdk_save_image_permission = 2131689875;
        up_hybrid_sdk_save_image_success = 2131689876;
        up_hybrid_sdk_ssl_error = 2131689877;
        up_hybrid_sdk_upload_file_no_permission = 2131689881;
    }
}
