/*
 * Holds a fixed fragment and a settable interface name, which is empty until setInterfaceName is
 * called. The class declares no methods of its own for page script.
 */
package app.modules.home.web;

import com.fennovik.activity.basephone.BaseSherlockFragment;

/**
 * The object a home web page's script reaches under the interface name.
 */
public class WebJsBridge {
    public final BaseSherlockFragment fragment;
    private String interfaceName = "";

    public WebJsBridge(BaseSherlockFragment fragment) {
        this.fragment = fragment;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getInterfaceName() {
        return interfaceName;
    }
}
