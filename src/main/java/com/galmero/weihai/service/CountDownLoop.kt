package com.galmero.weihai.service

import com.galmero.weihai.ext.translate
import com.galmero.weihai.service.course.CountDownTimer

/**
 * 早鸟倒计时 : shows the time left until countdownTime (a millisecond timestamp) as days, hours,
 * minutes and seconds on the detail page, until it runs out or the caller's scope is cancelled.
 */
internal suspend fun countDownLoop(countdownTime: Long, activity: OfflineDetailActivity) {
    CountDownTimer.countdownHmsFlow(countdownTime).collect { (hours, minutes, seconds) ->
        with(activity.mBindingView) {
            tvEndTimeD.text = (hours / 24).toString()
            tvEndTimeDay.text = "天".translate()
            tvEndTimeH.text = "%02d".format(hours % 24)
            tvEndTimeM.text = "%02d".format(minutes)
            tvEndTimeS.text = "%02d".format(seconds)
        }
    }
}
