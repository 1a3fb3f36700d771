/*
 * Builds a request from lat and lng plus a WizardTimeDto, copying the dto's time fields into flat
 * top-level properties.
 */
package com.fenletor.android.mezzo.api.request

import com.fenletor.android.mezzo.mvp.model.wizard.dto.WizardTimeDto

class SetGeolocationRequest(
        val lat: Double,
        val lng: Double,
        timeDto: WizardTimeDto
) {
    /**
     * timeDto is a plain constructor parameter, so only these five values are kept. dateCurrent is
     * exposed here as currentDate.
     */
    val timeZone = timeDto.timeZone
    val dateStart = timeDto.dateStart
    val dateEnd = timeDto.dateEnd
    val currentDate = timeDto.dateCurrent
    val offset = timeDto.offset
}
