// Stands in for a shrunk SDK initialiser the Application calls without arguments (b()).
// The SDK is not in this build: nothing to start.
package c.p.d;

public class a_2 {
    public static void b() {
    }
}
