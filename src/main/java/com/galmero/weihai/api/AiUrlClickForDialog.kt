package com.galmero.weihai.api

/**
 * Asks the chat screen to open url in its full-screen web dialog.
 */
data class AiUrlClickForDialog(val url: String)
