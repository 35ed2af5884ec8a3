// Stands in for the push SDK's socket client (the SDK is not in this build): it never connects.
package socket.client.core;

public class PushClient {

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public void disconnect() {
    }
}
