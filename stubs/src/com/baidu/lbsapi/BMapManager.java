// Stand-in for the Baidu panorama SDK's BMapManager: the key check of Baidu's online panorama service, which is not rebuilt here; init accepts the listener and reports nothing.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        return true;
    }

    public interface MKGeneralListener {
        void onGetPermissionState(int state);
    }
}
