/*
 * Covers unit device management. It registers and updates unit info, lists units, and checks
 * health or issues a new unit token. The remaining calls are keyed by a unit serial string: use,
 * firmware language, wizard status and wizard deletion.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.request.PostUnitDeviceRequest
import com.fenletor.android.mezzo.api.request.UpdateUnitDeviceRequest
import com.fenletor.android.mezzo.api.response.json.AdminExistsJsonResponse
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.UnitDeviceJsonResponse
import com.fenletor.android.mezzo.api.response.json.UnitDevicesListJsonResponse
import com.fenletor.android.mezzo.api.response.json.UnitHealthResponse
import com.fenletor.android.mezzo.api.response.json.UnitTokenJsonResponse
import com.fenletor.android.mezzo.api.response.json.firmware.FirmwareLangJsonResponse

interface IUnitDeviceApiRequester {

    fun postUnitDeviceInfo(request: PostUnitDeviceRequest): UnitDeviceJsonResponse

    fun getUnitDevicesList(): UnitDevicesListJsonResponse

    /**
     * Returns the same UnitDevicesListJsonResponse type as getUnitDevicesList, so the two results
     * cannot be told apart by their type.
     */
    fun getUnitDeviceWithoutUnitUserList(): UnitDevicesListJsonResponse

    fun updateUnitDevice(request: UpdateUnitDeviceRequest): UnitDeviceJsonResponse

    fun getHealth(): UnitHealthResponse

    fun generateNewUnitToken(): UnitTokenJsonResponse

    fun useUnitDevice(serialNumber: String): BaseJsonResponse

    fun getFirmwareLang(serialNumber: String): FirmwareLangJsonResponse

    /**
     * Names its parameter serial, while the other per-unit calls name theirs serialNumber.
     */
    fun deleteWizard(serial: String): BaseJsonResponse

    /**
     * The wizard status comes back as an AdminExistsJsonResponse rather than a wizard-specific
     * type.
     */
    fun getWizardStatus(serialNumber: String): AdminExistsJsonResponse
}
