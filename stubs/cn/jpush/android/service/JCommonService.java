// Stand-in for the push service's keep-alive service (cn.jpush.android), which no registry serves: it binds nothing and keeps no connection, as there is no push server here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app's push service subclasses this. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
