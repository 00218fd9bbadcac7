package manager

import com.galmero.commonlib.net.ApiException

// Default no-op error callback for requestNoCheck
private val requestNoCheckDefaultError: (ApiException) -> Unit = {

}
