// Stand-in for the share SDK's WeChat chat platform (cn.sharesdk), which no registry serves.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** Share to a WeChat chat. */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
