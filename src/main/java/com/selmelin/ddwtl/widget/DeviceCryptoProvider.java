/*
 * Implements CertManager over one shared ClientForAndroid engine. The containerName field is set
 * by generateKeyPair and passed into the engine calls that come before PIN checks and container
 * lookups, so those calls use whichever name was generated last. signData finds the container
 * through findContainer before it signs. Both the returned request and the signature have their
 * CRLF pairs removed.
 */
package com.selmelin.ddwtl.widget;

import android.app.Activity;

import com.itrus.raapi.implement.ClientForAndroid;
import com.lidroid.xutils.util.a_2;

public class DeviceCryptoProvider extends CertManager {
    private static DeviceCryptoProvider instance = null;
    private ClientForAndroid engine = null;
    private String containerName = "";

    private DeviceCryptoProvider(ClientForAndroid client, Activity activity) {
        this.engine = client;
        String str = (String) activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo());
        a_2.a("" + str);
        a_2.a("" + this.engine.c(str));
        a_2.a("" + this.engine.a("", this.containerName, 0));
        a_2.a("" + this.engine.a(this.containerName, this.containerName));
    }

    /**
     * The first Activity builds the instance and its engine; later calls ignore their argument and
     * return that same object.
     */
    public static CertManager create(Activity activity) {
        if (instance == null) {
            instance = new DeviceCryptoProvider(new ClientForAndroid(activity), activity);
        }
        return instance;
    }

    @Override
    public boolean verifyPin(String pin) {
        a_2.a("" + pin);
        a_2.a("" + this.engine.b("", this.containerName, 0));
        // Success is reported only when this call returns 0; the other engine results here only go
        // to a_2.a.
        int ret = this.engine.b("", pin);
        a_2.a("" + ret);
        a_2.a("" + this.engine.a());
        return ret == 0;
    }

    @Override
    public String findContainer(String name) {
        a_2.a("" + this.engine.b("", this.containerName, 0));
        String containerId = null;
        String[] containers = this.engine.a("", "", "", 0, 30);
        if (containers != null) {
            for (String container : containers) {
                a_2.a("" + container);
                String commonName = this.engine.a(container);
                a_2.a("" + commonName);
                a_2.a("" + this.engine.b(container));
                // Scanning goes on after a match, so if several containers share the name, the
                // last one wins; a null or empty name never matches.
                if ((commonName != null) && (!commonName.equals("")) && (commonName.equals(name))) {
                    containerId = container;
                }
            }
        }
        return containerId;
    }

    @Override
    public String generateKeyPair(String subject, String containerName) {
        this.containerName = containerName;
        a_2.a("" + this.engine.b("", this.containerName, 0));
        String certRequest = this.engine.a("", subject, "", "", "", 1024, "RSA");
        a_2.a("" + this.engine.a());
        // Removes CRLF pairs, so "AB\r\nCD" becomes "ABCD"; a lone \n stays.
        return certRequest.replace("\r\n", "");
    }

    @Override
    public String signData(String data, String containerName, String pin) throws Exception {
        String contianerId = findContainer(containerName);
        // When no container matches, signing stops here with an exception instead of going on
        // without an id.
        if (contianerId == null) throw new Exception("");
        a_2.a("" + this.engine.b("", pin, 0));
        String signedData = this.engine.a(data.getBytes(""), contianerId, "", 2);
        return signedData.replace("\r\n", "");
    }
}
