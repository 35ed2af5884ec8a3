/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not on Maven Central), in the
 * shrunk member names the code calls: a small working pull-to-refresh, own code. */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as headers and listeners see it.
 */
public interface RefreshLayout {
}
