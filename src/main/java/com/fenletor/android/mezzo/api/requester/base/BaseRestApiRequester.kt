/*
 * Executes Retrofit calls on the calling thread and returns the body or throws. Network exceptions
 * map to timeout or connection codes. An error status, or a success without a body, is turned into
 * a MezzoApiError from the parsed error body. Each MezzoApiError raised here is logged and
 * recorded as a failed cloud activity before it is rethrown.
 */
package com.fenletor.android.mezzo.api.requester.base

import com.google.gson.JsonParser
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.exception.MezzoApiError
import com.fenletor.android.mezzo.api.exception.ServerNotAvailableError
import com.fenletor.android.mezzo.api.response.json.ApiError
import com.fenletor.android.mezzo.api.response.json.backendError.AuthBackendErrorJson
import com.fenletor.android.mezzo.api.response.json.backendError.ErrorBodyJson
import com.fenletor.android.mezzo.api.response.json.backendError.ErrorWithReasonJson
import com.fenletor.android.mezzo.api.response.json.backendError.GeneralBackendError
import com.fenletor.android.mezzo.api.utils.getSimpleGson
import com.fenletor.android.mezzo.hub_activity.UserActivityHandler
import com.fenletor.android.mezzo.model.SecureData
import com.fenletor.android.mezzo.model.types.ActivitySource
import com.fenletor.android.mezzo.utils.HubManager
import java.io.IOException
import java.io.InterruptedIOException
import retrofit2.Call
import retrofit2.Response

/**
 * Base of the Retrofit requesters: runs a call synchronously, records it as a cloud activity and turns
 * a refused call into a [MezzoApiError] with the backend's message.
 */
abstract class BaseRestApiRequester<T> : BaseApiRequester<T>() {

    /** The signed-in session's token; calls that need one fail without it. */
    protected val accessToken: String
        get() = SecureData.instance.accessToken ?: throw MezzoApiError("You are not signed in", 401)

    /**
     * Gives Java callers a plain method under its own JVM name. Like the property, it throws with
     * code 401 when there is no session.
     */
    @JvmName("requireAccessToken")
    protected fun getAccessToken(): String = accessToken

    /** The session's token if there is one, else empty (calls the cloud also takes without a session). */
    protected val weakAccessToken: String
        get() = SecureData.instance.accessToken ?: ""

    /** The token of the hub in use, which the cloud takes for calls about that hub. */
    protected fun getUnitToken(): String =
        HubManager.requireHub().unitToken ?: throw MezzoApiError("The hub has no unit token")

    protected fun <R> makeRequest(call: Call<R>, analyticsAttributeId: UserActivityType): R {
        try {
            // InterruptedIOException is a subclass of IOException, so it must be caught first. A
            // socket timeout therefore reports the timeout code, not the connection one.
            val response = try {
                call.execute()
            } catch (e: InterruptedIOException) {
                throw MezzoApiError("The server did not answer in time", MezzoApiError.ERROR_CODE_TIMEOUT)
            } catch (e: IOException) {
                throw MezzoApiError("No connection to the server", MezzoApiError.ERROR_CODE_CONNECTION_PROBLEMS)
            }
            val body = response.body()
            // A 2xx response with a null body, such as a 204, is not returned. It falls through to
            // error parsing and is recorded as a failure.
            if (response.isSuccessful && body != null) {
                UserActivityHandler.getInstance().addActivity(analyticsAttributeId, true, ActivitySource.NESSOSPHERE)
                return body
            }
            // This status gets its own error type before the error body is read.
            if (response.code() == ServerNotAvailableError.ERROR_CODE) throw ServerNotAvailableError()
            throw MezzoApiError(apiError(response))
        } catch (e: MezzoApiError) {
            log("${analyticsAttributeId.getMessage()} failed: ${e.message}")
            UserActivityHandler.getInstance().addActivity(analyticsAttributeId, false, ActivitySource.NESSOSPHERE)
            throw e
        }
    }

    private fun apiError(response: Response<*>): ApiError {
        val text = response.errorBody()?.string()
        val error = when (val backendError = backendError(text)) {
            is ErrorBodyJson -> ApiError(backendError.error.message, backendError.error.code)
            is AuthBackendErrorJson -> ApiError(backendError.errorDescription, response.code())
            is ErrorWithReasonJson -> ApiError(backendError.errorReason, response.code())
            null -> null
        }
        // When the body matches no known shape, the HTTP reason phrase is used. An empty phrase,
        // which is usual with HTTP/2, becomes "Request failed", and the HTTP code is kept either
        // way.
        return error ?: ApiError(response.message().ifEmpty { "Request failed" }, response.code())
    }

    /** Reads the three error shapes the cloud answers with. */
    private fun backendError(text: String?): GeneralBackendError? {
        // A null, empty or non-object body gives null here instead of throwing, so apiError falls
        // back to the status line.
        val json = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return null
        val error = json.get("error") ?: return null
        // An object under "error" wins. Otherwise a plain "error" is read by its sibling key, so
        // {"error":"x","error_description":"y"} becomes an AuthBackendErrorJson.
        val type = when {
            error.isJsonObject -> ErrorBodyJson::class.java
            json.has("error_description") -> AuthBackendErrorJson::class.java
            json.has("error_reason") -> ErrorWithReasonJson::class.java
            else -> return null
        }
        return runCatching { getSimpleGson().fromJson(json, type) }.getOrNull()
    }
}
