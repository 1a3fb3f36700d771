/*
 * Sends Z-Wave device calls to the cloud through a ZwaveDeviceApi service built on an
 * authenticated REST client. Each method passes the service call, together with an access token
 * and a UserActivityType, to the inherited makeRequest and returns the parsed response object
 * directly. cloudUrl has to be set before service is built, because the service is created from
 * it. getFullAddDeviceCompletable sends the add call first and then four follow-up updates in
 * parallel.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.model.ZWaveColors
import com.fenletor.android.mezzo.api.request.zwave.SetZWaveColourRequest
import com.fenletor.android.mezzo.api.request.zwave.ZWaveCapabilitySphereRequest
import com.fenletor.android.mezzo.api.request.zwave.ZWaveInfoSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.ZWaveSecurityOptionSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.ZWaveSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.ZWaveUpdateRequest
import com.fenletor.android.mezzo.api.request.zwave.toZWaveCapabilitySphereRequest
import com.fenletor.android.mezzo.api.request.zwave.toZWaveInfoSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.toZWaveSecurityOptionSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.toZWaveSphereRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.service.ZwaveDeviceApi
import com.fenletor.android.mezzo.api.response.GetZWaveNotificationsResponse
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.GetZWaveColorsJsonResponse
import com.fenletor.android.mezzo.api.response.json.zwave.ZWaveNotificationsSphereResponse
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.utils.ioThread

import io.reactivex.rxjava3.core.Completable

class ZwaveApiRequester : BaseRestApiRequester<ZwaveDeviceApi>(), IZWaveApiRequester {

    /**
     * Kotlin initializes properties in declaration order, so this must stay above service; if it
     * were moved below, service would be built while cloudUrl is still unset.
     */
    override val cloudUrl: String = configurationProvider.cloudUrl

    /**
     * Built once per requester instance, and every call in this class reuses it.
     */
    override val service: ZwaveDeviceApi =
            RestClientWithAuth(cloudUrl).createService(ZwaveDeviceApi::class.java)

    /**
     * makeRequest returns the response, apply attaches a GetZWaveNotificationsResponse wrapping
     * that same object as its processableResponse, and the same response instance is returned.
     */
    override fun getNotifications(): ZWaveNotificationsSphereResponse =
            makeRequest(
                    service.getNotifications(accessToken),
                    UserActivityType.CLOUD_GET_ZWAVE_NOTIFICATIONS
            ).apply { processableResponse = GetZWaveNotificationsResponse(this)}

    override fun updateDevice(request: ZWaveUpdateRequest): BaseJsonResponse = makeRequest(
            service.updateDevice(accessToken, request),
            UserActivityType.CLOUD_UPDATE_ZWAVE_DEVICE
    )


    override fun updateDeviceInfo(request: ZWaveInfoSphereRequest): BaseJsonResponse = makeRequest(
            service.updateDeviceInfo(accessToken, request),
            UserActivityType.CLOUD_UPDATE_ZWAVE_DEVICE_INFO
    )

    /**
     * Private and used only by getFullAddDeviceCompletable, so it is not part of
     * IZWaveApiRequester.
     */
    private fun updateDeviceCapability(request: ZWaveCapabilitySphereRequest): BaseJsonResponse = makeRequest(
            service.updateDeviceCapability(accessToken, request),
            UserActivityType.CLOUD_UPDATE_ZWAVE_DEVICE_CAPABILITY
    )

    /**
     * Takes the device number as Int, unlike the colour and delete calls, which take Long.
     */
    override fun updateDeviceIcon(number: Int, iconCode: Int): BaseJsonResponse = makeRequest(
            service.setDeviceIcon(accessToken, number, iconCode),
            UserActivityType.CLOUD_UPDATE_ZWAVE_DEVICE_ICON
    )

    override fun updateDeviceSecurityOption(request: ZWaveSecurityOptionSphereRequest): BaseJsonResponse = makeRequest(
            service.updateDeviceSecurityOption(accessToken, request),
            UserActivityType.CLOUD_UPDATE_ZWAVE_DEVICE_SECURITY_OPTION
    )

    override fun getZWaveColors(number: Long): GetZWaveColorsJsonResponse = makeRequest(
            service.getZWaveColors(accessToken, number),
            UserActivityType.CLOUD_GET_ZWAVE_COLORS
    )

    /**
     * The colours are wrapped twice, first in SetZWaveColourRequest.ZWaveColors and then in
     * SetZWaveColourRequest, before they are sent as the request body.
     */
    override fun setZWaveColors(number: Long, colors: ZWaveColors): BaseJsonResponse = makeRequest(
            service.setZWaveColors(accessToken, number,
                    SetZWaveColourRequest(SetZWaveColourRequest.ZWaveColors(colors))),
            UserActivityType.CLOUD_SET_ZWAVE_COLORS
    )

    /**
     * This method is not declared in IZWaveApiRequester, so callers need the concrete
     * ZwaveApiRequester type to use it.
     */
    fun releaseZWaveDevice(number: Long): BaseJsonResponse = makeRequest(
            service.deleteDevice(accessToken, number),
            UserActivityType.CLOUD_DELETE_ZWAVE_DEVICE
    )

    /**
     * Nothing is sent until the Completable is subscribed. fromCallable discards each
     * BaseJsonResponse, so only an exception thrown by a call can make the chain fail.
     */
    override fun getFullAddDeviceCompletable(zWave: ZWaveDevice): Completable {
        // concatArray subscribes to the merge only after addDevice completes, so the updates never
        // run against a device that was not added. If addDevice throws, the chain ends with that
        // error. mergeArray runs the four updates concurrently on ioThread. It completes when all
        // four complete, and the first error terminates it.
        return Completable.concatArray(
                Completable.fromCallable { addDevice(zWave.toZWaveSphereRequest()) },
                Completable.mergeArray(
                        Completable.fromCallable { updateDeviceInfo(zWave.toZWaveInfoSphereRequest()) }
                                .subscribeOn(ioThread),
                        Completable.fromCallable { updateDeviceCapability(zWave.toZWaveCapabilitySphereRequest()) }
                                .subscribeOn(ioThread),
                        Completable.fromCallable { updateDeviceIcon(zWave.deviceNumber.toInt(), zWave.iconCode) }
                                .subscribeOn(ioThread),
                        Completable.fromCallable { updateDeviceSecurityOption(zWave.toZWaveSecurityOptionSphereRequest()) }
                                .subscribeOn(ioThread)))
    }

    /**
     * This is the first step of the full-add chain, and it is private because it is never called
     * on its own.
     */
    private fun addDevice(request: ZWaveSphereRequest): BaseJsonResponse = makeRequest(
            service.addDevice(accessToken, request),
            UserActivityType.CLOUD_ADD_ZWAVE_DEVICE
    )
}
