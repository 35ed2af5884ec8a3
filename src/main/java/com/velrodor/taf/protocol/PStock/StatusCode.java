/*
 * Integer result codes grouped by value: 0 for success, 1 for modified, the -1000s for request and
 * argument errors, the -3000s for server errors, -4000 for a group limit and -9999 for unknown.
 */
package com.velrodor.taf.protocol.PStock;

import java.io.Serializable;

public final class StatusCode implements Serializable {
    public static final int _Arguments_Error = -1001;
    public static final int _EPC_Group_limit = -4000;
    public static final int _Illegal_Req = -1000;
    public static final int _Modified = 1;
    public static final int _Server_Bussy = -3001;
    public static final int _Server_Error = -3000;
    public static final int _Server_Unknown = -9999;
    public static final int _Success = 0;
    public static final int _UserInfo_Error = -1002;
}
