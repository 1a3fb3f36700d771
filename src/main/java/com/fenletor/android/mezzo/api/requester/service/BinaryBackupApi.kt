/*
 * Declares the Retrofit calls for binary backups: upload a file, list backups page by page, or
 * fetch one by id. All three share one relative base path, so Retrofit resolves them under the
 * base URL's path. Each authenticates with an Access-Token header and returns an unexecuted Call.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.response.json.BinaryBackupJsonResponse
import com.fenletor.android.mezzo.api.response.json.BinaryBackupListJsonResponse
import com.fenletor.android.mezzo.api.response.json.CreateBinaryBackupJsonResponse

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface BinaryBackupApi {
    @Headers("User-Agent: Android")
    @Multipart
    @PUT(BASE_PATH)
    fun uploadBinaryBackup(
        @Header("Access-Token") authorization: String,
        @Part backupFile: MultipartBody.Part
    ): Call<CreateBinaryBackupJsonResponse>

    @GET(BASE_PATH)
    @Headers("User-Agent: Android")
    fun getBinaryBackupsList(
        @Header("Access-Token") authorization: String,
        @Query("page") page: Int
    ): Call<BinaryBackupListJsonResponse>

    @GET("$BASE_PATH/{id}")
    @Headers("User-Agent: Android")
    fun getBinaryBackup(
        @Header("Access-Token") authorization: String,
        @Path("id") id: String
    ): Call<BinaryBackupJsonResponse>

    companion object {
        private const val BASE_PATH = "api/v4/binary_backups"
    }
}
