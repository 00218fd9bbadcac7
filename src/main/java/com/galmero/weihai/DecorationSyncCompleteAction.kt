/*
 * Posts a fresh DecorationSyncCompleteEvent on the default EventBus each time it is invoked.
 */
package com.galmero.weihai

import com.galmero.weihai.event.DecorationSyncCompleteEvent
import org.greenrobot.eventbus.EventBus

internal object DecorationSyncCompleteAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(DecorationSyncCompleteEvent())
    }
}
