package com.galmero.commonlib.agentweb

/**
 * WebChromeClient for AgentWeb pages; AgentWeb forwards the page's progress to its indicator
 * and every other callback to this client.
 */
open class WebChromeClient : android.webkit.WebChromeClient()
