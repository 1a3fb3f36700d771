package com.fenletor.android.mezzo.api.requester.base

import androidx.annotation.StringRes
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.connection.OpenConnectionResult
import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.hub_activity.UserActivityHandler
import com.fenletor.android.mezzo.model.types.ActivitySource
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo_core.endpoint.Endpoint
import com.fenletor.mezzo_core.errors.MezzoCoreError

/**
 * Base of the hub requesters. Each request runs on the core context of the shared [Client] (connecting
 * first when it is offline), is recorded as a hub activity, and fails with a [CommandFailedException].
 */
abstract class BaseRequester : ILoggable {

    private val errorInterceptor = RequestErrorInterceptor()

    /**
     * The endpoint that [makeEndpointRequest] binds to the request's core context; null for requesters
     * that call the natives directly.
     */
    open fun getEndpoint(): Endpoint? = null

    /**
     * Runs [request] with the core context id and hands its result to [processor], which builds the
     * response or throws.
     */
    protected fun <R, T> makeRequest(
        request: (Long) -> R,
        processor: (R) -> T,
        userActivityType: UserActivityType
    ): T = record(userActivityType) {
        checkConnection()
        processor(Client.getInstance().perform(request))
    }

    /**
     * Runs [process] against [getEndpoint] bound to the core context; a [MezzoCoreError] thrown by
     * the endpoint goes to [errorProcessor].
     */
    protected fun <T> makeEndpointRequest(
        process: () -> T,
        errorProcessor: (MezzoCoreError) -> T,
        userActivityType: UserActivityType
    ): T = makeRequest({ context ->
        getEndpoint()?.mezzoContext = context
        try {
            process()
        } catch (error: MezzoCoreError) {
            errorProcessor(error)
        }
    }, { it }, userActivityType)

    /**
     * As [makeEndpointRequest], for the firmware upgrade service. A failed status ([CommandFailedException])
     * also goes to [errorProcessor]. With [needsConnection] false the request runs without a hub
     * connection (the status of an upgrade under way, while the hub restarts).
     */
    protected fun <T> makeFirmwareEndpointRequest(
        process: () -> T,
        errorProcessor: (Throwable) -> T,
        userActivityType: UserActivityType,
        needsConnection: Boolean = true
    ): T {
        val guarded = {
            try {
                process()
            } catch (error: MezzoCoreError) {
                errorProcessor(error)
            } catch (error: CommandFailedException) {
                errorProcessor(error)
            }
        }
        return if (needsConnection) {
            makeEndpointRequest(guarded, errorProcessor, userActivityType)
        } else {
            record(userActivityType, guarded)
        }
    }

    protected fun throwError(error: Throwable, message: String): Nothing =
        throwError(codeOf(error), message)

    protected fun throwError(error: Throwable, @StringRes message: Int): Nothing =
        throwError(codeOf(error), getStringBy(message))

    protected fun throwError(code: Int, message: String): Nothing {
        log("$message (code $code)")
        throw CommandFailedException(message, code)
    }

    private fun codeOf(error: Throwable): Int = when (error) {
        is MezzoCoreError -> error.codeRaw
        is CommandFailedException -> error.errorCode
        else -> -1
    }

    private fun <T> record(userActivityType: UserActivityType, block: () -> T): T {
        try {
            val result = block()
            UserActivityHandler.getInstance().addActivity(userActivityType, true, ActivitySource.HUB)
            return result
        } catch (error: CommandFailedException) {
            UserActivityHandler.getInstance().addActivity(userActivityType, false, ActivitySource.HUB)
            throw errorInterceptor.intercept(error)
        }
    }

    /**
     * Connects an offline client; fails with the offline code (-46) when that does not bring it
     * online, or while a connection is being set up.
     */
    private fun checkConnection() {
        val client = Client.getInstance()
        val online = when (client.state) {
            ConnectionState.OFFLINE -> client.connect() == OpenConnectionResult.ONLINE
            ConnectionState.CONNECTING -> false
            else -> true
        }
        if (!online) throw CommandFailedException("Device is offline", OFFLINE_ERROR_CODE)
    }

    companion object {
        const val OFFLINE_ERROR_CODE = -46
    }
}
