/*
 * Default error handler, which ignores the ApiException it receives.
 */
package manager

import com.galmero.commonlib.net.ApiException

internal val requestDefaultError: (ApiException) -> Unit = { }
