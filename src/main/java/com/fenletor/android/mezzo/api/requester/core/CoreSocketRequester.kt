/*
 * Sends alarm-panel commands and status queries through the core library's arm endpoint. Each
 * command funnels into arm(type, code), which resolves the user code, sets a timeout from the
 * client's connection state and runs the call inside makeEndpointRequest, mapping endpoint errors
 * to throwError with the command type. Disarm first stops the location and alarm workers on the
 * injected WorkManager.
 */
package com.fenletor.android.mezzo.api.requester.core

import android.util.Log
import androidx.work.WorkManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.requester.base.BaseRequester
import com.fenletor.android.mezzo.api.response.ArmStatusResponse
import com.fenletor.android.mezzo.api.response.BaseResponse
import com.fenletor.android.mezzo.api.response.IntegerResponse
import com.fenletor.android.mezzo.api.response.base.BaseNotEventResponse
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.workers.AlertWorker
import com.fenletor.android.mezzo.workers.FusedLocationWorker
import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.endpoint.ArmEndpoint
import com.fenletor.mezzo_core.endpoint.Endpoint
import com.fenletor.mezzo_core.endpoint.factory.EndpointsFactory
import com.fenletor.mezzo_core.utils.ArmStatus
import com.fenletor.mezzo_core.utils.ArmType

class CoreSocketRequester(private val workManager: WorkManager) :
    BaseRequester(),
    ICoreSocketRequester {

    /**
     * Fetched once from the factory singleton; every command shares this instance, which
     * getEndpoint also exposes.
     */
    private val armEndpoint: ArmEndpoint = EndpointsFactory.getInstance().armEndpoint


    override fun stopSearchHubDevices(): BaseResponse {
        val result: Int = MezzoCore.stopSearchHubDevices()
        Log.d(TAG, "stopSearchHubDevices: result = $result")
        // Only -2, -1 and 0 are accepted and wrapped in an IntegerResponse; any other value raises
        // CommandFailedException carrying the result.
        if (result == -2 || result == -1 || result == 0) {
            return IntegerResponse(-1, result)
        } else {
            throw CommandFailedException("something go wrong", result)
        }
    }

    override fun arm(code: String?): BaseResponse {
        return arm(ArmType.ARM, code)
    }

    override fun disarm(code: String?): BaseResponse {
        // Workers are stopped before the disarm request is sent, so they stay stopped even if the
        // request fails.
        FusedLocationWorker.stopWork(workManager)
        AlertWorker.stopAlarm(workManager)
        return arm(ArmType.DISARM, code)
    }

    /**
     * These no-argument commands pass no code, so arm falls back to the hub user's code.
     */
    override fun panic(): BaseResponse {
        return arm(ArmType.PANIC)
    }

    override fun duress(): BaseResponse {
        return arm(ArmType.DURESS)
    }

    override fun bell(): BaseResponse {
        return arm(ArmType.BELL)
    }

    override fun fire(): BaseResponse {
        return arm(ArmType.FIRE)
    }

    override fun home(): BaseResponse {
        return arm(ArmType.HOME)
    }

    override fun medical(): BaseResponse {
        return arm(ArmType.MEDICAL)
    }

    override fun arm(type: ArmType, code: String?): BaseResponse =
        makeEndpointRequest({
            // A null code takes the hub unit user's code; if any part of that chain is null,
            // CommandFailedException is thrown before the endpoint is touched.
            val result: String = if (code == null) {
                HubManager.hub?.unitUser?.code
                    ?: throw CommandFailedException(getStringBy(R.string.user_code_null))
            } else {
                code
            }
            // Remote online connections get a longer arm timeout
            val timeoutSeconds =
                if (Client.getInstance().isRemote && Client.getInstance().state == ConnectionState.ONLINE) 30 else 5
            // For example, a remote client in ONLINE state gets 30 seconds, while a local client
            // or a remote one in any other state gets 5.
            armEndpoint.setArmTimeoutSeconds(timeoutSeconds)
            armEndpoint.arm(result, type)
            BaseNotEventResponse()
        }, { err ->
            throwError(
                err.codeRaw,
                "Error occurred when trying to perform $type command"
            )
        }, userActivityType = UserActivityType.fromArmType(type))

    override fun armStatus(): ArmStatusResponse =
        makeEndpointRequest(
            {
                val status: ArmStatus = armEndpoint.status()
                // The raw ArmStatus is converted by the response's factory method; failures use
                // the same throwError path as commands.
                ArmStatusResponse.createInstance(status)

            },
            { err ->
                throwError(
                    err.codeRaw,
                    "Error occurred when getting status"
                )
            },
            userActivityType = UserActivityType.GET_STATUS
        )

    override fun getEndpoint(): Endpoint = armEndpoint

    companion object {
        private const val TAG = "CoreSocketRequester"
    }
}
