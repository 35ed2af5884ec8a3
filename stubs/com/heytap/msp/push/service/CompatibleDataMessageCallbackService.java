// Stands in for the OPPO (HeyTap) push SDK's message service for older systems (not served).
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
