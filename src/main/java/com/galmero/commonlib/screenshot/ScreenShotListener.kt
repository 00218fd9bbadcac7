package com.galmero.commonlib.screenshot

import android.net.Uri

/**
 * 截屏回调：imagePath 为截图文件路径，uri 为媒体库地址，width/height 为图片尺寸（未知时为 null）
 */
abstract class ScreenShotListener {
    abstract fun onShot(imagePath: String?, uri: Uri?, width: Int?, height: Int?)
}
