/*
 * Private no-argument callback that does nothing when invoked.
 */
package com.galmero.weihai.chat

private val InstructPopCallback: () -> Unit = {

}
