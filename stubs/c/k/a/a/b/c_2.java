/* Stand-in for the older SmartRefreshLayout API (shrunk names c.k.a.a.*; the library is not on
 * Maven Central): the interfaces a header of that API implements, own code. */
package c.k.a.a.b;

/**
 * How a header moves; the ordinal is the value of the srlClassicsSpinnerStyle attribute.
 */
public enum c_2 {
    /** slides in together with the content */
    Translate
}
