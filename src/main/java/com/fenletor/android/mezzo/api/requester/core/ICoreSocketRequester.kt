/*
 * Declares the alarm command set a requester offers: arm-type commands, a status query and
 * stopping hub device search.
 */
package com.fenletor.android.mezzo.api.requester.core

import com.fenletor.android.mezzo.api.response.ArmStatusResponse
import com.fenletor.android.mezzo.api.response.BaseResponse
import com.fenletor.mezzo_core.utils.ArmType

interface ICoreSocketRequester {

    fun arm(code: String? = null): BaseResponse

    fun disarm(code: String? = null): BaseResponse

    fun panic(): BaseResponse

    fun duress(): BaseResponse

    fun bell(): BaseResponse

    fun fire(): BaseResponse

    fun home(): BaseResponse

    fun medical(): BaseResponse

    fun armStatus(): ArmStatusResponse

    fun stopSearchHubDevices(): BaseResponse

    /**
     * The default null code leaves choosing the code to the implementation.
     */
    fun arm(type: ArmType, code: String? = null): BaseResponse
}
