/*
 * Writes the device clock time and daylight-saving rule through MezzoTimeLocation and reads them
 * back, passing the inherited mezzoContext on every call. set converts a MezzoTime to the D8D16
 * form and writes it, then chooses one daylight action from which bounds are given and where the
 * time falls. get and daylight read state back, and daylightOff clears the rule. Every status code
 * except the daylight read goes through ErrorValidatePolicy.DEFAULT.
 */
package com.fenletor.mezzo_core.endpoint

import com.fenletor.mezzo_core.MezzoTimeLocation
import com.fenletor.mezzo_core.errors.MezzoCoreError
import com.fenletor.mezzo_core.model.D8D16MezzoTime
import com.fenletor.mezzo_core.model.D8D16Timestamp
import com.fenletor.mezzo_core.model.MezzoTime
import com.fenletor.mezzo_core.response.DaylightResponse
import com.fenletor.mezzo_core.utils.ErrorValidatePolicy
import java.util.Date

class TimeLocationEndpoint() : Endpoint() {

    @JvmOverloads
    @Throws(MezzoCoreError::class)
    fun set(
        dateTime: MezzoTime,
        startDaylight: Date? = null,
        endDaylight: Date? = null,
        offsetDaylight: Long? = null
    ) {
        ErrorValidatePolicy.DEFAULT.validate(
            MezzoTimeLocation.setTime(
                mezzoContext,
                D8D16MezzoTime(D8D16Timestamp(dateTime.date), dateTime.offset)
            )
        )
        // With neither bound given, daylight saving is switched off.
        if (startDaylight == null && endDaylight == null) {
            ErrorValidatePolicy.DEFAULT.validate(
                MezzoTimeLocation.setDaylightOff(mezzoContext)
            )
        } else if (startDaylight != null && endDaylight != null &&
            dateTime.date > startDaylight && dateTime.date < endDaylight
        ) {
            // Both bounds are given and the time lies strictly between them, so only the end date
            // is sent, with the flag true.
            ErrorValidatePolicy.DEFAULT.validate(
                MezzoTimeLocation.setDaylightStop(mezzoContext, endDaylight, true)
            )
        } else {
            // This branch covers a single bound or a time outside the range. A start is written
            // only when an offset is given, and startDaylight may be null here when only the end
            // was passed.
            offsetDaylight?.let {
                ErrorValidatePolicy.DEFAULT.validate(
                    MezzoTimeLocation.setDaylightStart(
                        mezzoContext,
                        startDaylight,
                        offsetDaylight,
                        false
                    )
                )
            }

        }

    }

    fun get(): MezzoTime {
        // getTime fills this empty value as an out parameter, and it is then converted to a Date.
        val time = D8D16MezzoTime()
        ErrorValidatePolicy.DEFAULT.validate(MezzoTimeLocation.getTime(mezzoContext, time))
        return MezzoTime(time.toDate(), time.offset)
    }

    /**
     * A null result becomes a MezzoCoreError with code -1.
     */
    fun daylight(): DaylightResponse {
        return MezzoTimeLocation.getDaylight(mezzoContext)
            ?: throw MezzoCoreError(-1, "Result is null")
    }

    /**
     * Returns the raw status after it passes validation.
     */
    fun daylightOff(): Int {
        val result = MezzoTimeLocation.setDaylightOff(mezzoContext)
        ErrorValidatePolicy.DEFAULT.validate(result)
        return result
    }

}
