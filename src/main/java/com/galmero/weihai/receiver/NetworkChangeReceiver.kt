package com.galmero.weihai.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.galmero.commonlib.utils.NetworkUtils

/**
 * Connectivity-change receiver that screens register for CONNECTIVITY_ACTION while they are open;
 * they subclass it and react after calling super, which records the new state in the log.
 */
open class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // -1 none, 0 cellular, 1 another network (see NetworkUtils.checkNetworkType).
        Log.d("NetworkChangeReceiver", "network type -> ${NetworkUtils.checkNetworkType(context)}")
    }
}
