/*
 * Holds a title and a URL as public mutable string fields, with no behavior.
 */
package kds.fennovik.zx.android.util;

public class ZxData {
    
    public String title;
    public String url;
}
