// Stands in for the Tencent QQ open SDK (shrunk names c.n.e.*), which no registry serves. Plain.
package c.n.e;

/** Error of a QQ call. */
public class d_2 {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;
}
