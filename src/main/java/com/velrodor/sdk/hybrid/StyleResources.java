/*
 * Named int identifier constants, split like StringResources into compile-time constants and one
 * field assigned in the static block.
 */
package com.velrodor.sdk.hybrid;

/**
 * 样式资源
 *
 */
public final class StyleResources {
    /**
     * Assigned in the static block, so unlike the fields below it is not a compile-time constant
     * and is read from this class at run time.
     */
    public static final int UPHybridSDKPopFadeStyle;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131755288;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755290;
    public static final int TextAppearance_Compat_Notification_Media    = 2131755291;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131755295;
    public static final int TextAppearance_Compat_Notification_Info     = 2131755287;
    public static final int TextAppearance_Compat_Notification          = 2131755286;
    public static final int TextAppearance_Compat_Notification_Title    = 2131755294;
    public static final int TextAppearance_Compat_Notification_Line2    = 2131755289;
    public static final int TextAppearance_Compat_Notification_Time     = 2131755292;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131755293;
    public static final int Widget_Compat_NotificationActionContainer   = 2131755491;
    public static final int Widget_Compat_NotificationActionText        = 2131755492;

    public static final int UPHybridPhotoViewActivityTheme              = 2131755406;
    public static final int Widget_Support_CoordinatorLayout            = 2131755539;

    static {
        // The only assignment of this blank final; without it the class does not compile.
        UPHybridSDKPopFadeStyle = 2131755407;
    }
}
