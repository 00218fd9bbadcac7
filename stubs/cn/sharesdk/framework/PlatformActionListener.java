// Stand-in for the share SDK's result listener (cn.sharesdk), which no registry serves.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Told how a platform action ended. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable error);

    void onCancel(Platform platform, int action);
}
