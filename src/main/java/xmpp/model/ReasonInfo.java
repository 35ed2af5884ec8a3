/*
 * Holds the reason and param attributes of a reason notice; setRoomId discards its value.
 */
package xmpp.model;

public class ReasonInfo {
    private String reason;
    private String param;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRoomId(String attributeValue) {
        
    }
}
