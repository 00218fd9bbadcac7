/*
 * Extends the image viewer popup so its save button downloads the image currently on screen. Each
 * click builds a FileDownloader whose listener closes the loading popup and shows a short toast on
 * success or failure. It then opens a loading popup, stores it in popupView and starts the
 * download. popupView is the state shared between the click handler and those callbacks.
 */
package com.galmero.weihai.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.galmero.commonlib.utils.ToastUtils;
import com.galmero.weihai.down.FileDownloader;

import java.io.File;

/**
 * 描述： 自定义图片预览弹窗View
 */
public class CustomImageViewerPopup extends ImageViewerPopupView {
    /**
     * Loading popup from the latest save click, replaced on every click; the download callbacks
     * dismiss it if it is set.
     */
    private BasePopupView popupView;
    public CustomImageViewerPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // For an infinite viewer the index wraps, so position 7 over 3 urls saves urls[1];
        // otherwise position is used directly.
        tv_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FileDownloader downloader = new FileDownloader(new FileDownloader.DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                        //下载的进度
                    }

                    @Override
                    public void onSuccess(File file) {
                        if(popupView != null){
                            popupView.dismiss();
                        }
                        ToastUtils.showShort("下载成功");
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if(popupView != null){
                            popupView.dismiss();
                        }
                        ToastUtils.showShort("下载失败");
                    }

                    @Override
                    public void onCancel() {
                        //下载被取消
                    }
                });
                // The popup is assigned before downloadImage is called, so the callbacks can find
                // it when the download ends.
                popupView = new XPopup.Builder(getContext())
                        .hasShadowBg(false)
                        .hasStatusBarShadow(false)
                        .isLightNavigationBar(false)
                        .asLoading("")
                        .show();
                // The entry currently shown is saved, and it is cast to String.
                downloader.downloadImage(getContext(), (String) urls.get(isInfinite ? position % urls.size() : position));
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }
}
