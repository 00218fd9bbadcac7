package com.galmero.weihai.work.view

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * Media engine that CourseVideoPlayer plays its courses through. ExoPlayer is not part of this
 * build, so it plays through the player library's engine on the platform MediaPlayer.
 */
class JZMediaExo(jzvd: Jzvd) : JZMediaSystem(jzvd)
