// Stand-in for the IM demo module's developer settings (com.hyphenate.chatdemo), part of the IM vendor's code that no registry serves.
package com.hyphenate.chatdemo.common

/** Developer switches of the demo module. */
object DeveloperModeHelper {
    /** Whether new groups are reported to the demo's app server; off, as no app server is set up. */
    var isRequestToAppServer: Boolean = false
}
