/*
 * Retrofit service for the signed-in user's account: sign-up, the password reset steps, reading
 * the current user, re-sending the confirmation email and deleting the account. Each method takes
 * the token as an Access-Token header and returns a Call, which sends nothing until it is executed
 * or enqueued. The reset calls share a request_id and code. checkResetPasswordCode passes them as
 * query parameters, and changePasswordByResetCode sends them again in its body.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.request.ChangePasswordByResetCodeRequest
import com.fenletor.android.mezzo.api.request.SphereUserRequestModel
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.ResetPasswordJsonResponse
import com.fenletor.android.mezzo.api.response.sphereUsers.GetMeJsonResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SphereUsersApi {

    /**
     * Posts the new user's data as the body to the bare base path. The reply is parsed as the same
     * GetMeJsonResponse that getMe returns.
     */
    @Headers("User-Agent: Android")
    @POST(BASE_PATH)
    fun signUp(
        @Header("Access-Token") accessToken: String,
        @Body request: SphereUserRequestModel
    ): Call<GetMeJsonResponse>

    @Headers("User-Agent: Android")
    @POST("$BASE_PATH/reset_password")
    fun resetPassword(
        @Header("Access-Token") accessToken: String,
        @Query("email") email: String
    ): Call<ResetPasswordJsonResponse>

    /**
     * request_id and code go in the query here, unlike the final reset step, which puts them in
     * the JSON body.
     */
    @Headers("User-Agent: Android")
    @POST("$BASE_PATH/check_reset_code")
    fun checkResetPasswordCode(
        @Header("Access-Token") accessToken: String,
        @Query("request_id") requestId: String,
        @Query("code") code: String
    ): Call<BaseJsonResponse>

    /**
     * The request_id and code from the reset flow are sent again here with the new password, all
     * in the JSON body, so the password stays out of the URL.
     */
    @Headers("User-Agent: Android")
    @POST("$BASE_PATH/change_password_by_reset_code")
    fun changePasswordByResetCode(
        @Header("Access-Token") accessToken: String,
        @Body request: ChangePasswordByResetCodeRequest
    ): Call<BaseJsonResponse>

    /**
     * The reply type is shared with signUp, so both calls can be parsed into the same user model.
     */
    @GET("$BASE_PATH/who_am_i")
    @Headers("User-Agent: Android")
    fun getMe(
        @Header("Access-Token") token: String
    ): Call<GetMeJsonResponse>

    /**
     * This call and deleteUser add no fixed User-Agent: Android header. The Access-Token header is
     * the only one set here.
     */
    @POST("$BASE_PATH/warning_link")
    fun sendNewConfirmationEmail(
        @Header("Access-Token") token: String
    ): Call<BaseJsonResponse>

    /**
     * The DELETE goes to the base path itself, and neither the URL nor a body names an account;
     * only the token header is sent.
     */
    @DELETE(BASE_PATH)
    fun deleteUser(
        @Header("Access-Token") token: String
    ): Call<BaseJsonResponse>

    companion object {
        // The path has no leading slash, so Retrofit resolves it against the path of the base URL.
        // Every endpoint in this interface builds on it.
        const val BASE_PATH = "api/v4/sphere_users"
    }
}
