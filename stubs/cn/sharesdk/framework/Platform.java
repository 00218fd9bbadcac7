// Stand-in for the share SDK's platform (cn.sharesdk), which no registry serves: sharing needs the platform's client app, which is not installed here, so every share ends in onError.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/** A platform to share to. */
public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_IMAGE = 2;

    /** The action code reported with a share. */
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener platformActionListener;

    public abstract String getName();

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    /** Shares {@code params}; the listener is told on the main thread that the client app is not installed. */
    public void share(ShareParams params) {
        PlatformActionListener listener = platformActionListener;
        if (listener == null) {
            return;
        }
        Throwable error = new IllegalStateException(getName() + " client app is not installed");
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, ACTION_SHARE, error));
    }

    /** What to share: its kind, text, links and image. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
