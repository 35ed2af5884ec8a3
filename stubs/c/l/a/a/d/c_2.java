// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.d;

import android.os.Bundle;

/** Auth listener. */
public interface c_2 {
    void onComplete(Bundle values);

    void onWeiboException(c.l.a.a.g.b_2 exception);

    void onCancel();
}
