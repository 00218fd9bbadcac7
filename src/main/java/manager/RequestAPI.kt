/*
 * Retrofit declaration that posts a string map as the body and gets wrapped contact beans back.
 */
package manager

import com.galmero.commonlib.model.ResultImpl
import retrofit2.http.Body
import retrofit2.http.POST

interface RequestAPI {
    @POST("ops-open/im/contact/list")
    suspend fun getContactList(@Body params: Map<String, String>): ResultImpl<List<WhUserBean>>
}
