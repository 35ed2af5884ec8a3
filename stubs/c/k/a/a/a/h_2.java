/* Stand-in for the older SmartRefreshLayout API (shrunk names c.k.a.a.*; the library is not on
 * Maven Central): the interfaces a header of that API implements, own code. */
package c.k.a.a.a;

/**
 * The refresh layout as a header sees it.
 */
public interface h_2 {
}
