// Stands in for the Tencent QQ open SDK (shrunk names c.n.e.*), which no registry serves. Plain.
package c.n.e;

/** Result listener. */
public interface b_2 {
    void onComplete(Object response);

    void onError(d_2 error);

    void onCancel();
}
