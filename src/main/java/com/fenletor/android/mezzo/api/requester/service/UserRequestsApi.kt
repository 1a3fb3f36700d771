/*
 * Retrofit service for user requests under api/v4/user_requests: listing them, creating one for a
 * unit by serial number, changing a request's status and deleting one. The patch and delete calls
 * address a request by an id in the path, while creation names only the unit. Every call sends the
 * Access-Token and User-Agent: Android headers.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestListJsonResponse
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestsJsonResponse
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserRequestsApi {

    @GET(BASE_PATH)
    @Headers("User-Agent: Android")
    fun getUserRequestList(
        @Header("Access-Token") accessToken: String
    ) : Call<UserRequestListJsonResponse>

    /**
     * The serial goes in the query as unit_device_serial_number, and there is no body.
     */
    @POST(BASE_PATH)
    @Headers("User-Agent: Android")
    fun postUserRequest(
            @Header("Access-Token") accessToken: String,
            @Query("unit_device_serial_number") unitSerial: String
    ) : Call<UserRequestsJsonResponse>

    /**
     * id fills {id} and status is sent as text, so id 12 gives PATCH
     * api/v4/user_requests/12?status=<value>.
     */
    @PATCH("$BASE_PATH/{id}")
    @Headers("User-Agent: Android")
    fun patchUserRequest(
            @Header("Access-Token") accessToken: String,
            @Path("id") id: String,
            @Query("status") status: String
    ) : Call<BaseJsonResponse>

    /**
     * The placeholder comes from the private REQUEST_ID and reads {request_id}. patchUserRequest
     * uses a literal {id}, but both fill the same segment after the base path.
     */
    @DELETE("$BASE_PATH/{$REQUEST_ID}")
    @Headers("User-Agent: Android")
    fun deleteUserRequest(
        @Header("Access-Token") accessToken: String,
        @Path(REQUEST_ID) requestId: String
    ) : Call<BaseJsonResponse>

    companion object {
        const val BASE_PATH = "api/v4/user_requests"
        private const val REQUEST_ID = "request_id"
    }
}
