/*
 * Private URL-click handler that ignores the clicked string.
 */
package com.galmero.weihai.chat

private val AiUrlClickListener: (String) -> Unit = {

}
