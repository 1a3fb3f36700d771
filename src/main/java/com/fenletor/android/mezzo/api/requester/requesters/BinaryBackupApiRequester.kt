/*
 * Wraps the binary backup REST service as a singleton. Each method builds a service call carrying
 * the current access token, runs it through makeRequest together with an analytics activity type,
 * and returns the parsed JSON response. The list call attaches a processable list to its response.
 * The upload call sends a zip file as multipart form data. The get call rejects any response that
 * lacks an archive.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import androidx.annotation.VisibleForTesting
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.exception.MezzoApiError
import com.fenletor.android.mezzo.api.request.UploadBackupRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.service.BinaryBackupApi
import com.fenletor.android.mezzo.api.response.BinaryBackupListResponse
import com.fenletor.android.mezzo.api.response.json.BinaryBackupJsonResponse
import com.fenletor.android.mezzo.api.response.json.BinaryBackupListJsonResponse
import com.fenletor.android.mezzo.api.response.json.CreateBinaryBackupJsonResponse

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object BinaryBackupApiRequester : BaseRestApiRequester<BinaryBackupApi>() {
    @VisibleForTesting
    override val cloudUrl = configurationProvider.cloudUrl

    /**
     * Built from cloudUrl, which is declared just above, so cloudUrl is already set when this
     * initialiser runs.
     */
    @VisibleForTesting
    override val service =
        RestClientWithAuth(cloudUrl).createService(BinaryBackupApi::class.java)

    @JvmStatic
    fun updateBinaryBackupList(): BinaryBackupListJsonResponse {
        // Always asks for page 0.
        val response = makeRequest(
            call = service.getBinaryBackupsList(accessToken, 0),
            analyticsAttributeId = UserActivityType.CLOUD_UPDATE_BINARY_BACKUP_LIST
        )
        // A null list becomes an empty ArrayList, so processableResponse always wraps a non-null
        // list even when the server omits it.
        response.processableResponse = BinaryBackupListResponse(response.list ?: arrayListOf())
        return response
    }

    @JvmStatic
    fun uploadBinaryBackup(request: UploadBackupRequest): CreateBinaryBackupJsonResponse {
        // The form field is named "zip" and the file name sent is always "backup.zip", whatever
        // the local file is called. asRequestBody does not read the file here; OkHttp streams it
        // from request.filePath when the body is written.
        val part = MultipartBody.Part.createFormData(
            "zip",
            "backup.zip",
            File(request.filePath).asRequestBody(
                "application/zip".toMediaTypeOrNull()
            )
        )
        return makeRequest(
            call = service.uploadBinaryBackup(accessToken, part),
            analyticsAttributeId = UserActivityType.CLOUD_CREATE_BINARY_BACKUP
        )
    }

    @JvmStatic
    fun getBinaryBackup(id: Int): BinaryBackupJsonResponse {
        // The integer id is sent as its decimal string, so 42 becomes "42".
        val response = makeRequest(
            call = service.getBinaryBackup(accessToken, id.toString()),
            analyticsAttributeId = UserActivityType.CLOUD_GET_BINARY_BACKUP
        )
        // A missing backupArchive is turned into a MezzoApiError instead of being returned, so
        // callers can rely on backupArchive being non-null when this method returns.
        if (response.backupArchive == null) {
            throw MezzoApiError("Backup file is corrupted.")
        }
        return response
    }

}
