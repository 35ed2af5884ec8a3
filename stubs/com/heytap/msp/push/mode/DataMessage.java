// Stands in for the OPPO (HeyTap) push SDK's data message (not served).
package com.heytap.msp.push.mode;

public class DataMessage {
}
