// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.c.c;

/** Share response: errCode 0 ok, 1 cancelled, 2 failed. */
public class c_2 {
    public int errCode;
    public String errMsg;
}
