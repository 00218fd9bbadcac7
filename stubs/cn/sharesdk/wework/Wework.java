// Stand-in for the share SDK's WeCom platform (cn.sharesdk), which no registry serves.
package cn.sharesdk.wework;

import cn.sharesdk.framework.Platform;

/** Share to WeCom. */
public class Wework extends Platform {
    public static final String NAME = "Wework";

    @Override
    public String getName() {
        return NAME;
    }
}
