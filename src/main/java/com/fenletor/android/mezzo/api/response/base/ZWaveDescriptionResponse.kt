/*
 * Carries a ZwaveData payload as a response based on BaseNotEventResponse.
 */
package com.fenletor.android.mezzo.api.response.base

import com.fenletor.mezzo_core.model.zw.ZwaveData

data class ZWaveDescriptionResponse(
    val data: ZwaveData
) : BaseNotEventResponse()
