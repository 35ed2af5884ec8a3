// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.c.c;

/** Send-message request. */
public class h_2 {
    public String transaction;
    public c.l.a.a.c.a_2 message;
}
