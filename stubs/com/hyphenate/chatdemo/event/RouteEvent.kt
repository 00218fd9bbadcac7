// Stand-in for the IM demo module's route event (com.hyphenate.chatdemo), part of the IM vendor's code that no registry serves.
package com.hyphenate.chatdemo.event

/** Asks the host screen to open the screen numbered [type]. */
class RouteEvent(val type: Int)
