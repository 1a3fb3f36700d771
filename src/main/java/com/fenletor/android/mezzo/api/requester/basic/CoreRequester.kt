/*
 * Runs one device request through the shared Client and turns its outcome into either a returned
 * value or a thrown MezzoException. Both request overloads first make sure the client is online,
 * hand the block to Client.perform, and then judge the response, through the parser or by the sign
 * of an Int code. They then record one user activity with source HUB, marked as success or
 * failure. Error messages come from the MezzoErrorMessages table, with a generic text holding the
 * code as fallback.
 */
package com.fenletor.android.mezzo.api.requester.basic

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.connection.OpenConnectionResult
import com.fenletor.android.mezzo.api.errors.MezzoErrorMessages
import com.fenletor.android.mezzo.api.requester.exception.MezzoException
import com.fenletor.android.mezzo.hub_activity.UserActivityHandler
import com.fenletor.android.mezzo.model.types.ActivitySource

class CoreRequester : ICoreRequester {
    /**
     * Built once per requester and used only to look up a message for a failing code.
     */
    private val mezzoErrorCodes = MezzoErrorMessages.create()

    override fun <T, R> request(
        userActivity: UserActivityType,
        requestBlock: (desc: Long) -> T,
        retrieveErrorCodeOrResult: (T) -> Result<R>
    ): R {

        // The activity is recorded before returning or throwing; an exception raised by the block
        // or the parser leaves this method with none recorded.
        when (val result = getResult(requestBlock, retrieveErrorCodeOrResult)) {
            is RequestFailed -> {
                addActivity(userActivity, false)
                throw MezzoException(errorCode = result.errorCode, message = result.message)
            }
            is RequestSuccess -> {
                addActivity(userActivity, true)
                return result.value
            }
        }
    }

    override fun request(
        userActivity: UserActivityType,
        requestBlock: (desc: Long) -> Int
    ) {
        when (val result = getResult(requestBlock)) {
            is RequestFailed -> {
                addActivity(userActivity, false)
                throw MezzoException(errorCode = result.errorCode, message = result.message)
            }
            is RequestSuccess -> {
                addActivity(userActivity, true)
            }
        }
    }

    private fun <T, R> getResult(
        requestBlock: (desc: Long) -> T,
        retrieveErrorCodeOrResult: (T) -> Result<R>
    ): RequestResult<R> {
        val exceptionMessage = getConnectionExceptionMessage()
        if (exceptionMessage != null) {
            // Error code used when the device is not connected
            return RequestFailed(-46, exceptionMessage)
        }

        val response: T = Client.getInstance().perform(requestBlock)
        return when (val result = retrieveErrorCodeOrResult.invoke(response)) {

            is ResultError -> RequestFailed(
                result.errorCode, mezzoErrorCodes.getErrorMessage(
                    result.errorCode,
                    "Error in Mezzo Core. Code is ${result.errorCode}"
                )
            )
            is ResultSuccess -> RequestSuccess(result.response)
        }
    }

    /**
     * Negative codes count as failure and zero or more as success, e.g. -3 becomes
     * RequestFailed(-3, the table text or "Error in Mezzo Core. Code is -3").
     */
    private fun getResult(requestBlock: (desc: Long) -> Int): RequestResult<*> {
        val exceptionMessage = getConnectionExceptionMessage()
        if (exceptionMessage != null) {
            // Error code used when the device is not connected
            return RequestFailed(-46, exceptionMessage)

        }
        val code = Client.getInstance().perform(requestBlock)
        if (code < 0) {
            return RequestFailed(
                code,
                mezzoErrorCodes.getErrorMessage(code, "Error in Mezzo Core. Code is $code")
            )
        }
        return RequestSuccess(code)
    }


    private fun getConnectionExceptionMessage(): String? {
        val client = Client.getInstance()
        if (client.state == ConnectionState.OFFLINE) {
            // Only the OFFLINE state triggers a connect attempt here; any result other than ONLINE
            // is reported as offline.
            val connectionResult = client.connect()
            if (connectionResult != OpenConnectionResult.ONLINE) {
                return "Device is offline"
            }
        } else if (client.state == ConnectionState.CONNECTING) {
            // A connection already in progress is not waited for, so the request fails at once.
            return "Connecting to Device"
        }
        return null
    }

    private fun addActivity(userActivity: UserActivityType, isSuccess: Boolean) {
        UserActivityHandler.getInstance()
            .addActivity(userActivity, isSuccess, ActivitySource.HUB)
    }
}
