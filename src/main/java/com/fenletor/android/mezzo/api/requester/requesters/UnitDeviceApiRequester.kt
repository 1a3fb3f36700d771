/*
 * Sends the app's unit-device calls to the cloud through a singleton that holds a UnitDeviceApi
 * service, built by RestClientWithAuth for the configured cloud URL. Every method builds one
 * service call and hands it to the inherited makeRequest together with a UserActivityType tag. All
 * methods but getHealth get the access token from getAccessToken(); getHealth reads its tokens
 * straight from SecureData. Several methods then set processableResponse on the returned JSON
 * object to a wrapper built from part of the parsed payload, so callers get both forms. The rest
 * return makeRequest's result untouched.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.PostUnitDeviceRequest
import com.fenletor.android.mezzo.api.request.SetTimeLocationRequest
import com.fenletor.android.mezzo.api.request.UpdateUnitDeviceRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.service.UnitDeviceApi
import com.fenletor.android.mezzo.api.response.PatchUnitDeviceResponse
import com.fenletor.android.mezzo.api.response.UnitDeviceListUpdate
import com.fenletor.android.mezzo.api.response.UnitDeviceResponse
import com.fenletor.android.mezzo.api.response.UnitDevicesListResponse
import com.fenletor.android.mezzo.api.response.UnitTokenResponse
import com.fenletor.android.mezzo.api.response.json.AdminExistsJsonResponse
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.CheckWizardJsonResponse
import com.fenletor.android.mezzo.api.response.json.UnitDeviceJsonResponse
import com.fenletor.android.mezzo.api.response.json.UnitDevicesListJsonResponse
import com.fenletor.android.mezzo.api.response.json.UnitHealthResponse
import com.fenletor.android.mezzo.api.response.json.UnitTokenJsonResponse
import com.fenletor.android.mezzo.api.response.json.firmware.FirmwareLangJsonResponse
import com.fenletor.android.mezzo.model.SecureData
import com.fenletor.android.mezzo.utils.Helper

object UnitDeviceApiRequester :
        BaseRestApiRequester<UnitDeviceApi>(), IUnitDeviceApiRequester {

    override val cloudUrl = configurationProvider.cloudUrl
    /**
     * The service is built from cloudUrl, so cloudUrl has to be initialized first; keep this
     * declaration below it.
     */
    override val service = RestClientWithAuth(cloudUrl).createService(UnitDeviceApi::class.java)

    /**
     * Gets Unit Device Info
     */
    @Throws(Exception::class)
    fun getUnitDeviceInfo(): UnitDeviceJsonResponse {

        val headerAccessToken: String = getAccessToken()
        // This is the only method here that also sends a unit token, and both header values are
        // read before the call is built.
        val headerUnitToken: String = getUnitToken()

        val unitDeviceJsonResponse = makeRequest(service.getUnitDeviceInfo(headerAccessToken, headerUnitToken), UserActivityType.CLOUD_GET_UNIT_DEVICE_INFO);
        // The wrapper gets only the unitDevice field, and the same JSON object is returned with
        // the wrapper attached.
        unitDeviceJsonResponse.processableResponse = UnitDeviceResponse(unitDeviceJsonResponse.unitDevice)

        return unitDeviceJsonResponse
    }

    @Throws(Exception::class)
    override fun getWizardStatus(serialNumber:String) : AdminExistsJsonResponse {
        val headerAccessToken: String = getAccessToken()
        // The parsed AdminExistsJsonResponse comes back as it is, with no processableResponse set;
        // setTimeLocation, postUnitDeviceInfo, checkWizardProvisionStatus and signInProvision
        // below do the same.
        return makeRequest(service.getWizardStatus(headerAccessToken,serialNumber),UserActivityType.CLOUD_GET_WIZARD_STATUS)
    }

    @Throws(Exception::class)
    fun setTimeLocation(body: SetTimeLocationRequest): UnitDeviceJsonResponse {
        val headerAccessToken: String = getAccessToken()
        return makeRequest(service.updateTimeLocation(headerAccessToken, body), UserActivityType.CLOUD_SET_TIME_LOCATION)
    }

    @Throws(Exception::class)
    override fun postUnitDeviceInfo(request: PostUnitDeviceRequest): UnitDeviceJsonResponse {
        val headerAccessToken: String = getAccessToken()
        return makeRequest(service.postUnitDeviceInfo(headerAccessToken, request), UserActivityType.CLOUD_POST_UNIT_DEVICE)
    }

    @Throws(Exception::class)
    fun checkWizardProvisionStatus(serialNumber: String) : CheckWizardJsonResponse{
        val headerAccessToken: String = getAccessToken()
        return makeRequest(service.checkWizard(headerAccessToken,serialNumber),UserActivityType.CLOUD_CHECK_WIZARD)
    }

    @Throws(Exception::class)
    fun signInProvision(serialNumber: String, userCode:String) : BaseJsonResponse {
        val headerAccessToken: String = getAccessToken()
        return makeRequest(service.singInProvision(headerAccessToken,serialNumber,userCode),UserActivityType.CLOUD_POST_PROVISION_SIGN_IN)
    }

    @Throws(Exception::class)
    override fun updateUnitDevice(request: UpdateUnitDeviceRequest): UnitDeviceJsonResponse {
        val headerAccessToken: String = getAccessToken()

        val patchUnitDeviceResponse = makeRequest(service.updateUnitDevice(headerAccessToken, request), UserActivityType.CLOUD_UPDATE_UNIT_DEVICE)
        // The response type here comes from the PATCH call, but the method still returns it as a
        // UnitDeviceJsonResponse, with a PatchUnitDeviceResponse wrapper around its unitDevice.
        patchUnitDeviceResponse.processableResponse = PatchUnitDeviceResponse(patchUnitDeviceResponse.unitDevice)

        return patchUnitDeviceResponse
    }

    /**
     * Gets Unit Device New Unit Access Token
     */
    @Throws(Exception::class)
    override fun generateNewUnitToken(): UnitTokenJsonResponse {

        // Arguments are evaluated left to right, so getAccessToken() runs before the service call
        // object is built and before makeRequest sends it.
        val newUnitTokenJsonResponse = makeRequest(service.generateNewUnitToken(getAccessToken()), UserActivityType.CLOUD_GENERATE_UNIT_TOKEN);

        val unitToken = newUnitTokenJsonResponse.unitToken
        // A successful reply with an empty token is still treated as a failure. For example,
        // unitToken "" throws here, so the caller never receives a response and
        // processableResponse is never set.
        if (unitToken.isEmpty()) {
            throw Exception("Unit token is empty")
        } else {
            // Unlike the other wrappers in this object, UnitTokenResponse is given the whole JSON
            // response, not a single field.
            newUnitTokenJsonResponse.processableResponse = UnitTokenResponse(newUnitTokenJsonResponse)
        }

        return newUnitTokenJsonResponse
    }

    /**
     * Gets Unit Device List
     */
    @Throws(Exception::class)
    override fun getUnitDevicesList(): UnitDevicesListJsonResponse {

        val headerAccessToken: String = getAccessToken()
        val unitDevicesListJsonResponse = makeRequest(service.getUnitDevices(headerAccessToken), UserActivityType.CLOUD_GET_UNIT_DEVICES_LIST)
        // The wrapper holds the unitDevices list taken from the parsed reply.
        unitDevicesListJsonResponse.processableResponse = UnitDevicesListResponse(unitDevicesListJsonResponse.unitDevices)

        return unitDevicesListJsonResponse
    }

    @Throws(Exception::class)
    override fun getUnitDeviceWithoutUnitUserList(): UnitDevicesListJsonResponse {

        val headerAccessToken: String = getAccessToken()
        // This uses the same activity tag as getUnitDevicesList, so the two requests share one
        // tag. The reply is wrapped in UnitDeviceListUpdate rather than UnitDevicesListResponse.
        val unitDevicesListJsonResponse = makeRequest(service.getUnitDevicesWithoutUnitUser(headerAccessToken), UserActivityType.CLOUD_GET_UNIT_DEVICES_LIST)
        unitDevicesListJsonResponse.processableResponse = UnitDeviceListUpdate(unitDevicesListJsonResponse.unitDevices)

        return unitDevicesListJsonResponse
    }

    /**
     * Gets Unit Device Health
     */
    @Throws(Exception::class)
    override fun getHealth(): UnitHealthResponse {

        val secureData = SecureData.instance
        // requireNotNull throws IllegalArgumentException if either token is null, so the request
        // is never built without both.
        val accessToken = requireNotNull(secureData.accessToken)
        val pushToken = requireNotNull(secureData.pushToken)
        // apply logs the version string and passes the same value on, which becomes the third
        // argument of getHealth.
        val version = Helper.getVersion().apply { log("App $this") }

        return makeRequest(service.getHealth(accessToken, pushToken, version), UserActivityType.CLOUD_GET_UNIT_DEVICE_HEALTH);
    }

    @Throws(Exception::class)
    fun deleteTrustedWifi(homeWifi : String): BaseJsonResponse {
        val headerAccessToken: String = getAccessToken()

        // homeWifi is passed to the service unchanged; createTrustedWifi below does the same.
        return makeRequest(service.deleteTrustedWifi(headerAccessToken, homeWifi), UserActivityType.CLOUD_DELETE_TRUSTED_WIFI);
    }

    @Throws(Exception::class)
    fun createTrustedWifi(homeWifi : String): BaseJsonResponse {
        val headerAccessToken: String = getAccessToken()

        // The call goes through postTrustedWifi but is tagged CLOUD_PUT_TRUSTED_WIFI.
        return makeRequest(service.postTrustedWifi(headerAccessToken, homeWifi), UserActivityType.CLOUD_PUT_TRUSTED_WIFI);
    }

    @Throws(Exception::class)
    override fun deleteWizard(serial: String) : BaseJsonResponse {
        val headerAccessToken: String = getAccessToken()

        return makeRequest(service.deleteWizard(headerAccessToken,serial), UserActivityType.DELETE_WIZARD)
    }

    override fun useUnitDevice(serialNumber: String): BaseJsonResponse {
        val headerAccessToken: String = getAccessToken()
        return makeRequest(service.useUnitDevice(headerAccessToken,serialNumber), UserActivityType.CLOUD_USE_UNIT_DEVICE)
    }

    override fun getFirmwareLang(serialNumber: String): FirmwareLangJsonResponse {
        val headerAccessToken: String = getAccessToken()
        return makeRequest(service.firmwareLang(headerAccessToken, serialNumber), UserActivityType.CLOUD_GET_FIRMWARE_LANG)
    }
}
