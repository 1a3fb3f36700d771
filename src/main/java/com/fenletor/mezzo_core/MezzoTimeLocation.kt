package com.fenletor.mezzo_core

import com.fenletor.mezzo_core.model.D8D16MezzoTime
import com.fenletor.mezzo_core.model.D8D16Timestamp
import com.fenletor.mezzo_core.response.DaylightResponse
import java.util.Date

object MezzoTimeLocation {
    init {
        System.loadLibrary("mezzo_core")
    }

    @JvmStatic
    external fun setTime(context: Long, time: D8D16MezzoTime): Int

    @JvmStatic
    fun setTime(context: Long, date: Date, offset: Double): Int =
        setTime(context, D8D16MezzoTime(D8D16Timestamp(date), offset))

    /**
     * Fills time in place.
     */
    @JvmStatic
    external fun getTime(context: Long, time: D8D16MezzoTime): Int

    @JvmStatic
    external fun setDaylightOff(context: Long): Int

    /**
     * offset is the daylight shift in seconds; isActive tells that daylight saving is on now.
     */
    @JvmStatic
    external fun setDaylightStart(context: Long, start: Date?, offset: Long, isActive: Boolean): Int

    @JvmStatic
    external fun setDaylightStop(context: Long, stop: Date?, isActive: Boolean): Int

    @JvmStatic
    external fun getDaylight(context: Long): DaylightResponse?

    @JvmStatic
    external fun setLocation(context: Long, latitude: Double, longitude: Double): Int

    /**
     * Writes latitude and longitude into location[0] and location[1].
     */
    @JvmStatic
    external fun getLocation(context: Long, location: DoubleArray): Int
}
