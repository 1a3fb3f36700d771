/*
 * Wraps native mezzo_core calls for wireless detectors, key devices and users of a controller
 * addressed by a Long context, and adds Kotlin logic on top. Siren devices carry a separate
 * program option. After a siren is added or updated, the requested option is written through
 * MezzoProgramOptions, and when devices are listed it is read back onto each siren. User records
 * come from one native list that is split on type 10, and ghost txids are dropped from the
 * combined device list.
 */
package com.fenletor.mezzo_core

import com.fenletor.mezzo_core.constants.wireless.UsersConstants
import com.fenletor.mezzo_core.constants.wireless.WirelessOptions
import com.fenletor.mezzo_core.model.SmartlinkDeviceHelper
import com.fenletor.mezzo_core.model.UserData
import com.fenletor.mezzo_core.model.UserWirelessData
import com.fenletor.mezzo_core.response.AddWirelessResponse
import com.fenletor.mezzo_core.response.DeviceSignalLevelResponse
import com.fenletor.mezzo_core.response.UpdateWirelessResponse
import com.fenletor.mezzo_core.response.WirelessInfoResponse
import com.fenletor.mezzo_core.response.wireless.UpdateUserResponse
import com.fenletor.mezzo_core.utils.WirelessSensorStateProvider

import kotlin.jvm.JvmStatic

class MezzoWirelessDevices {
    companion object {
        /**
         * Accepts only strings made of the digits 0 to 5, such as "3" or "05". Any other program
         * option text leaves sirenOption unchanged.
         */
        private val SIREN_VALUE_REGEX = "[0-5]+".toRegex()
        /**
         * Matches a txid of exactly eight characters that starts with FFFFFF, such as FFFFFF1A.
         */
        private val GHOST_DEVICE_TXID_REGEX = "^FFFFFF.{2}\$".toRegex()
        private fun isPendant(type: Int): Boolean {
            return type == 5 ||
                    type == 10 ||
                    type == 7 ||
                    type == 8
        }

        init {
            System.loadLibrary("mezzo_core")
        }

        @JvmStatic
        external fun getDevices(context: Long): Array<UserWirelessData>?

        @JvmStatic
        fun addDevice(context: Long, wirelessData: UserWirelessData): AddWirelessResponse {
            val response= addWirelessDevice(context,wirelessData)
            val data=response.wirelessData
            // The option is written only when the native response returns data flagged as a siren
            // and the request carried a siren option.
            if(data!=null && data.isSiren && wirelessData.sirenOption!=null){
                updateSirenOption(data, context, wirelessData)
            }
            return response
        }
        @JvmStatic
        fun updateDevice(context: Long, wirelessData: UserWirelessData): UpdateWirelessResponse {
            val response= updateWirelessDevice(context,wirelessData)
            val data=response.wirelessData
            if(data!=null && data.isSiren && wirelessData.sirenOption!=null){
                updateSirenOption(data, context, wirelessData)
            }
            return response
        }

        private fun updateSirenOption(responseData: UserWirelessData, context: Long, requestData: UserWirelessData){
            // The returned record gets the requested value only when setProgramOption reports
            // true.
            if(MezzoProgramOptions.setProgramOption(context, responseData.sirenProgramOption, requestData.sirenOption.toString())){
                responseData.sirenOption = requestData.sirenOption
            }
        }

        @JvmStatic
        external fun addWirelessDevice(context: Long, userWirelessData: UserWirelessData): AddWirelessResponse

        @JvmStatic
        external fun updateWirelessDevice(context: Long, userWirelessData: UserWirelessData): UpdateWirelessResponse

        @JvmStatic
        external fun removeWirelessDevice(context: Long, userWirelessData: UserWirelessData): Int

        @JvmStatic
        external fun getUsers(context: Long): Array<UserWirelessData>?

        @JvmStatic
        external fun getDeviceTypeByTXID(txid: String): WirelessInfoResponse

        @JvmStatic
        fun getDeviceTypeByTXIDI(txid: String): Int {
            return getDeviceTypeByTXID(txid).type
        }

        /**
         * Turns a null or empty native array into an empty list, so callers can filter without
         * null checks.
         */
        private fun convertArrayToList(array: Array<UserWirelessData>?): List<UserWirelessData> {
            val list = mutableListOf<UserWirelessData>()
            if (array != null && array.isNotEmpty()) {
                list.addAll(array.toList())
            }
            return list
        }

        @JvmStatic
        external fun getSignalLevel(context: Long, deviceId: Int, isDetector: Boolean): DeviceSignalLevelResponse

        @JvmStatic
        fun getUsersList(context: Long): List<UserWirelessData> {
            // getUsersList and getKeyDevices each make their own getUsers call and split its
            // result on type 10.
            return convertArrayToList(getUsers(context)).filter { it.type == 10 }
        }

        @JvmStatic
        fun getKeyDevices(context: Long): List<UserWirelessData> {
            return convertArrayToList(getUsers(context)).filter { it.type != 10 }
        }

        @JvmStatic
        fun getWirelessDevices(context: Long): List<UserWirelessData> {
            val devices = mutableListOf<UserWirelessData>()
            devices.addAll(getDevices(context) ?: emptyArray())

            // Non-type-10 entries from the user list are appended after the detectors.
            devices.addAll(getKeyDevices(context))

            devices.filter { it.isSiren }
                .forEach {
                    val sirenResponse =
                        MezzoProgramOptions.getProgramOption(
                            context,
                            it.sirenProgramOption,
                            true
                        )
                    // If the result is negative or the text fails the digit pattern, the device
                    // keeps its current sirenOption.
                    if (sirenResponse.result >= 0 && sirenResponse.msg.matches(SIREN_VALUE_REGEX)) {
                        it.sirenOption = sirenResponse.msg.toInt()
                    }
                }

            // The ghost filter runs last, so a ghost siren still gets its program option queried.
            return devices.filter { !it.txid.matches(GHOST_DEVICE_TXID_REGEX) }
        }

        @JvmStatic
        fun getUnsealStatus(
            context: Long,
            ids: ArrayList<Long>
        ): Map<Long, Boolean> {
            // The native per-group overload is handed over as a function reference, and getFor
            // builds the id-to-flag map from it.
            return WirelessSensorStateProvider(::getUnsealStatus).getFor(ids, context)
        }

        @JvmStatic
        external fun getUnsealStatus(context: Long, group: Int): Int

        @JvmStatic
        fun checkAdminExistence(context: Long): Boolean {
            // An admin exists only if the first user is neither default name-and-txid pair. A null
            // or empty user array gives false.
            getUsers(context)?.firstOrNull()?.let {
                return !(it.name == UsersConstants.DEFAULT_ADMIN_NAME && it.txid == UsersConstants.DEFAULT_ADMIN_TXID
                        || it.name == UsersConstants.DEFAULT_ADMIN_NAME_NC_GEN2 && it.txid == UsersConstants.DEFAULT_ADMIN_TXID_NC_GEN2)
            } ?: return false
        }

        @JvmStatic
        fun getUserByNumber(context: Long, number: Int): UserWirelessData? {
            // Returns the first user whose key equals number, or null if none matches or the
            // native list is null.
            getUsers(context)?.forEach {
                if (it.key == number) return it
            }
            return null
        }

        @JvmStatic
        fun getDefaultOption(type: Int, txid: String): Int = when {
            SmartlinkDeviceHelper.isSmartlinkDevice(txid) -> WirelessOptions.OPTION_R_KEY_MEDIC
            type in arrayOf<Int>(10, 7, 8, 5) -> WirelessOptions.OPTION_R_KEY_KEY_PANIC
            type == 4 -> WirelessOptions.OPTION_R_DETECTOR_FIRE_24
            else -> WirelessOptions.OPTION_R_DETECTOR_ALARM
        }

        @JvmStatic
        fun changeUser(context: Long, userData: UserData): UpdateUserResponse {
            return updateUser(context, userData)
        }

        @JvmStatic
        external fun updateUser(context: Long, usersData: UserData): UpdateUserResponse
    }
}
