// Stand-in for the location SDK's client (com.baidu.location), which no registry serves: there is no positioning here, so every request reports a result without a fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Runs location requests and hands the results to the registered listeners on the main thread. */
public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public synchronized void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void start() {
        started = true;
    }

    public synchronized void stop() {
        started = false;
    }

    /** Asks for one location; while started, each listener is told a result without a fix. */
    public void requestLocation() {
        main.post(() -> {
            List<BDAbstractLocationListener> targets;
            synchronized (this) {
                if (!started) {
                    return;
                }
                targets = new ArrayList<>(listeners);
            }
            for (BDAbstractLocationListener listener : targets) {
                listener.onReceiveLocation(new BDLocation());
            }
        });
    }
}
