package manager

import com.galmero.commonlib.net.ApiException

// Default no-op error callback for requestReturnAll
private val requestReturnAllDefaultError: (ApiException) -> Unit = {

}
