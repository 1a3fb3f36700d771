/*
 * Declares the socket operations for router mode, hub Wi-Fi settings and program options. getPo
 * and setPo are generic over T, so the ProgramOption passed in fixes the type of the value sent
 * and of the ProgramOptionNewResponse returned. Group options are picked by
 * GroupProgramOptionsEnum instead and come back as a GroupProgramOptionResponse.
 */
package com.fenletor.android.mezzo.api.requester.programOptions

import com.fenletor.android.mezzo.api.request.ChangeRouterModeRequest
import com.fenletor.android.mezzo.api.request.MezzoWiFiSettingsRequest
import com.fenletor.android.mezzo.api.response.GroupProgramOptionResponse
import com.fenletor.android.mezzo.api.response.MezzoWifiSettingsResponse
import com.fenletor.android.mezzo.api.response.ProgramOptionNewResponse
import com.fenletor.android.mezzo.api.response.RouterModeResponse
import com.fenletor.android.mezzo.api.response.base.BaseNotEventResponse
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum

interface IPoSocketRequester {
     fun setRouterSettings(request: ChangeRouterModeRequest): RouterModeResponse

     fun setRouterSettingsForNCGen2(ssid: String, password: String): BaseNotEventResponse

     fun setMezzoWifiSettings(request: MezzoWiFiSettingsRequest): MezzoWifiSettingsResponse

     fun <T> getPo(po: ProgramOption<T>, needRetries: Boolean = true): ProgramOptionNewResponse<T>

     /**
      * A plain setPo(po, value) call gets forceDirect false and isSynchronized true. Kotlin does
      * not let an implementing override redeclare these defaults, so the defaults set here are the
      * ones callers get.
      */
     fun <T> setPo(po: ProgramOption<T>, value: T, forceDirect: Boolean = false, isSynchronized: Boolean = true): ProgramOptionNewResponse<T>

     fun getGroupPo(po: GroupProgramOptionsEnum, needRetries: Boolean = true): GroupProgramOptionResponse
}
