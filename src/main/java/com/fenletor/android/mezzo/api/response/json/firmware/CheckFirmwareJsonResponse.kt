/*
 * Wraps a firmware check reply and sorts its status code into up to date, needing an update, or
 * failed.
 */
package com.fenletor.android.mezzo.api.response.json.firmware

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class CheckFirmwareJsonResponse(val status: FirmwareUpdateStatus, val firmware: FirmwareUpdate) :
    BaseJsonResponse() {
    val isUpToDate: Boolean
        get() = status.code == CODE_ALREADY_INSTALLED

    val isFirmwareUpgradeRequired: Boolean
        get() = status.code == CODE_NEED_UPDATE

    /**
     * Both known codes count as success, so a status of 101 gives isSuccess true and isUpToDate
     * true; any other code gives false.
     */
    override fun isSuccess(): Boolean =
        status.code == CODE_NEED_UPDATE || status.code == CODE_ALREADY_INSTALLED

    companion object {
        private const val CODE_ALREADY_INSTALLED = 101

        private const val CODE_NEED_UPDATE = 0
    }
}
