/* Stand-in for the older SmartRefreshLayout API (shrunk names c.k.a.a.*; the library is not on
 * Maven Central): the interfaces a header of that API implements, own code. */
package c.k.a.a.b;

/**
 * Refresh states.
 */
public enum b_2 {
    /**
     * This stub has only three states, unlike SmartRefreshLayout, which also has release, loading
     * and finish states among others.
     */
    None,
    PullDownToRefresh,
    Refreshing
}
