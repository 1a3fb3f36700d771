/*
 * Blocking program option access over the CommandRouter. getPo and setPo each make one router call
 * whose mapper throws on a negative read code or a false write. Each call is wrapped in recorded,
 * which logs the activity to UserActivityHandler as succeeded or failed. The router and Wi-Fi
 * setters are chains of setPo writes with default flags; a throw stops the chain, so options
 * written before it stay written on the hub. getGroupPo decodes group answers with the injected
 * parser and logs no activity.
 */
package com.fenletor.android.mezzo.api.requester.programOptions

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.connection.router.CommandRouter
import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.exception.ProgramOptionSetExceptionFactory
import com.fenletor.android.mezzo.api.request.ChangeRouterModeRequest
import com.fenletor.android.mezzo.api.request.MezzoWiFiSettingsRequest
import com.fenletor.android.mezzo.api.response.GroupProgramOptionResponse
import com.fenletor.android.mezzo.api.response.MezzoWifiSettingsResponse
import com.fenletor.android.mezzo.api.response.ProgramOptionNewResponse
import com.fenletor.android.mezzo.api.response.RouterModeResponse
import com.fenletor.android.mezzo.api.response.base.BaseNotEventResponse
import com.fenletor.android.mezzo.hub_activity.UserActivityHandler
import com.fenletor.android.mezzo.model.types.ActivitySource
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionParser
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.programOptions.data.dataSource.remote.ProgramOptionsApi
import com.fenletor.mezzo.programOptions.domain.model.MezzoError
import com.fenletor.mezzo_core.MezzoProgramOptions

/**
 * Reads and writes the hub's program options through the [CommandRouter]. Each read or write is
 * recorded as a hub activity; a failed write is a ProgramOptionSetFailedException, or a
 * ProgramOptionSetTimeoutException when the hub took the native timeout to refuse it.
 */
class PrOpSocketRequester(
    private val groupPoParser: GroupProgramOptionParser
) : IPoSocketRequester, ProgramOptionsApi {

    /** The hub keeps its error codes in one option, as consecutive two-character codes. */
    override fun getErrors(): List<MezzoError> =
        getPo(ProgramOption.MezzoErrors, true).value.chunked(2).map { MezzoError(it) }

    /**
     * Only the fields the request carries are written, in the order SSID, password, protection;
     * the router mode is always written, and last. The response echoes the request rather than
     * reading the values back from the hub.
     */
    override fun setRouterSettings(request: ChangeRouterModeRequest): RouterModeResponse {
        request.ssid?.let { setPo(ProgramOption.HomeSsid, it) }
        request.pass?.let { setPo(ProgramOption.HomePassword, it) }
        request.protection?.let { setPo(ProgramOption.HomeProtection, it) }
        setPo(ProgramOption.RouterMode, request.routerMode)
        return RouterModeResponse(request.ssid, request.pass, request.protection, request.routerMode)
    }

    override fun setRouterSettingsForNCGen2(ssid: String, password: String): BaseNotEventResponse {
        setPo(ProgramOption.HomeSsid, ssid)
        setPo(ProgramOption.HomePassword, password)
        return BaseNotEventResponse()
    }

    override fun setMezzoWifiSettings(request: MezzoWiFiSettingsRequest): MezzoWifiSettingsResponse {
        setPo(ProgramOption.MezzoPassword, request.password)
        setPo(ProgramOption.RouterMode, request.routerMode)
        return MezzoWifiSettingsResponse(request.password)
    }

    /**
     * The activity is built before the call so that the success and failure log entries name the
     * same operation. needRetries goes straight to the native read.
     */
    override fun <T> getPo(po: ProgramOption<T>, needRetries: Boolean): ProgramOptionNewResponse<T> {
        val activity = UserActivityType.ProgramOption.createGetActivity(po.activityDescriptionRes)
        return recorded(activity) {
            CommandRouter.makeRequest(
                { context -> MezzoProgramOptions.getProgramOption(context, po.poNumber, needRetries) },
                { response ->
                    if (response.result < 0) {
                        throw CommandFailedException("Failed to get program option ${po.poNumber}", response.result)
                    }
                    ProgramOptionNewResponse(po, response.msg)
                },
                activity.getMessage(),
                false
            )
        }
    }

    /**
     * The value is converted to its hub form once and used both for the write and for the
     * response. started is taken before the router is asked, so the elapsed time handed to
     * ProgramOptionSetExceptionFactory spans the whole wait for the hub's false answer, and that
     * time decides which exception kind is thrown. isSynchronized picks makeRequest over
     * makeImmediateRequest, and forceDirect is passed through to either.
     */
    override fun <T> setPo(po: ProgramOption<T>, value: T, forceDirect: Boolean, isSynchronized: Boolean): ProgramOptionNewResponse<T> {
        val activity = UserActivityType.ProgramOption.createSetActivity(po.activityDescriptionRes)
        val hubValue = po.toHubValue(value)
        val started = System.currentTimeMillis()
        val set = { context: Long -> MezzoProgramOptions.setProgramOption(context, po.poNumber, hubValue) }
        val check = { isSet: Boolean ->
            if (!isSet) {
                throw ProgramOptionSetExceptionFactory.create(
                    System.currentTimeMillis() - started,
                    "Failed to set program option ${po.poNumber}"
                )
            }
            ProgramOptionNewResponse(po, hubValue)
        }
        return recorded(activity) {
            if (isSynchronized) {
                CommandRouter.makeRequest(set, check, activity.getMessage(), forceDirect)
            } else {
                CommandRouter.makeImmediateRequest(set, check, activity.getMessage(), forceDirect)
            }
        }
    }

    /**
     * Unlike getPo, this read is not wrapped in recorded, so no activity is logged. A null message
     * is treated like a negative code.
     */
    override fun getGroupPo(po: GroupProgramOptionsEnum, needRetries: Boolean): GroupProgramOptionResponse =
        CommandRouter.makeRequest(
            { context -> MezzoProgramOptions.getGroupPo(context, po.po, needRetries) },
            { response ->
                val message = response.msg
                if (response.result < 0 || message == null) {
                    throw CommandFailedException("Failed to get program option ${po.po}", response.result)
                }
                GroupProgramOptionResponse(po, groupPoParser.parseHubResponse(po, String(message, Charsets.UTF_8)))
            },
            "Get program option ${po.po}",
            false
        )

    /**
     * The success entry is added only after request returns. Only CommandFailedException and its
     * subclasses log a failed entry before being rethrown; any other exception leaves without a
     * log entry.
     */
    private fun <R> recorded(activity: UserActivityType, request: () -> R): R {
        try {
            return request().also {
                UserActivityHandler.getInstance().addActivity(activity, true, ActivitySource.HUB)
            }
        } catch (e: CommandFailedException) {
            UserActivityHandler.getInstance().addActivity(activity, false, ActivitySource.HUB)
            throw e
        }
    }
}
