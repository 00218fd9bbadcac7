package com.galmero.weihai.api

/**
 * An agent chosen in the agent list opened for switching: its id and name.
 */
data class SwitchAgentEvent(val id: String, val name: String)
