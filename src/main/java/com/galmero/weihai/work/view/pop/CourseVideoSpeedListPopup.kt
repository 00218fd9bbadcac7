/*
 * An XPopup attach list popup that takes its container and row layouts from the speed-list
 * resources.
 */
package com.galmero.weihai.work.view.pop

import android.content.Context
import com.lxj.xpopup.impl.AttachListPopupView
import com.galmero.weihai.R

class CourseVideoSpeedListPopup(context: Context) : AttachListPopupView(context, R.layout.layout_video_speed_pop, R.layout.layout_video_speed_item)
