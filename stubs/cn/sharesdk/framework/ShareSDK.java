// Stand-in for the share SDK (cn.sharesdk), which no registry serves: none of the client apps it shares through is installed here.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wework.Wework;

/** Looks platforms up by name. */
public final class ShareSDK {
    private ShareSDK() {
    }

    /** The platform called {@code name}, or null for a name the SDK does not know. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        if (Wework.NAME.equals(name)) {
            return new Wework();
        }
        return null;
    }
}
