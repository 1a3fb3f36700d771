package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.BuildConfig
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.api.request.GetZwInfoRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClient
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IDevicesDatabaseApi
import com.fenletor.android.mezzo.api.requester.service.DevicesDatabaseApi
import com.fenletor.android.mezzo.api.response.json.TwrInfoResponse
import com.fenletor.android.mezzo.api.response.json.ZwInfoResponse
import com.fenletor.android.mezzo.model.devices.ZWaveDevice

/**
 * The device database: what a Z-Wave device is (by manufacturer, product type and product) and what
 * a wireless device is (by its txid). It takes the API token, not the session's.
 */
object DevicesDatabaseApiRequester : BaseRestApiRequester<DevicesDatabaseApi>(), IDevicesDatabaseApi {

    override val cloudUrl: String = DevicesDatabaseApi.ZW_DATABASE_URL

    override val service: DevicesDatabaseApi = RestClient(cloudUrl).createService(DevicesDatabaseApi::class.java)

    private val token: String get() = "Token ${configurationProvider.zwaveApiToken}"

    /** Names the asking user, so the database can tell who looked up an unknown device. */
    override fun requestZwInfo(device: ZWaveDevice, sphereUser: SphereUser): ZwInfoResponse {
        val ident = device.ident
        return makeRequest(
            service.getDevice(
                token, ident.productId, ident.productType, ident.manufacturer,
                sphereUser.preferredName, sphereUser.email, BuildConfig.FLAVOR_APP
            ),
            UserActivityType.CLOUD_GET_ZW_INFO
        )
    }

    fun getInfo(request: GetZwInfoRequest): ZwInfoResponse = makeRequest(
        service.getDeviceInfo(token, request.productId, request.productTypeId, request.manufacturerId, request.version),
        UserActivityType.CLOUD_GET_ZW_INFO
    )

    override fun getTWRDeviceResponse(txid: String): TwrInfoResponse =
        makeRequest(service.getTWRDevice(token, txid), UserActivityType.CLOUD_GET_TWR_DEVICE_INFO)
}
