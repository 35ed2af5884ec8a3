/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not on Maven Central), in the
 * shrunk member names the code calls: a small working pull-to-refresh, own code. */
package com.scwang.smartrefresh.layout.api;

/**
 * A view shown below the content while it is pulled up; it takes the same callbacks as a header.
 */
public interface RefreshFooter extends RefreshHeader {
}
