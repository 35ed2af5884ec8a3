/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not on Maven Central), in the
 * shrunk member names the code calls: a small working pull-to-refresh, own code. */
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves while the content is pulled.
 */
public enum SpinnerStyle {
    /** slides in together with the content */
    d,
    /** stays in place behind the content, which slides away to uncover it */
    f
}
