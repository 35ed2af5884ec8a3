/*
 * Maps mode 1 to 2 and every other value to 1.
 */
package com.velrodor.common.datacenter;

public class ModeUtil {
    public static int opposite(int curMode){
        if(curMode == 1){
            return 2;
        }
        return  1;
    }
}
