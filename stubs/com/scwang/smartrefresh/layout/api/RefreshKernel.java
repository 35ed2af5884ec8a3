/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not on Maven Central), in the
 * shrunk member names the code calls: a small working pull-to-refresh, own code. */
package com.scwang.smartrefresh.layout.api;

/**
 * Handed to a header when it is attached.
 */
public interface RefreshKernel {
}
