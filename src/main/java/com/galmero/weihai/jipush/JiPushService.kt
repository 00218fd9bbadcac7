/*
 * Declares the JPush common service with no added behavior.
 */
package com.galmero.weihai.jipush

import cn.jpush.android.service.JCommonService

class JiPushService : JCommonService()
