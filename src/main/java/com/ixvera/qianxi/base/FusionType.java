/*
 * Shared constants: the coarse and fine location permissions, requested as one array, and the
 * integer keys grouped in EBKey.
 */
package com.ixvera.qianxi.base;

import android.Manifest;

public class FusionType {

    //权限申请
    public static final String[] PERMISSION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    public interface EBKey {
        int REFRESH_MESSAGE_LIST = 1000;
        int REFRESH_MESSAGE_NO_READ_NUM = 1001;
        int REFRESH_MINE_INFO = 1002;
        int REFRESH_MESSAGE_NEW = 1003;

        int IM_LOGIN_SUCCESS = 1041;
    }
}
