/*
 * Holds thirteen alarm and fault flags decoded from a four-character status field. fromData builds
 * an instance from hub text, and @Serializable lets kotlinx.serialization encode the result.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.bytesToBitsAndToBoolean
import kotlinx.serialization.Serializable

@Serializable
data class MiscellaneousAlarmsStatus(
    val duress: Boolean,
    val panic: Boolean,
    val medical: Boolean,
    val fire: Boolean,
    val installEnd: Boolean,
    val exitTamper: Boolean,
    val panelTamper: Boolean,
    val keypadTamper: Boolean,
    val pendantPanic: Boolean,
    val panelBatteryLow: Boolean,
    val panelBatteryLow2: Boolean,
    val mainsFail: Boolean,
    val cbusFail: Boolean
) {

    companion object {
        /**
         * Same layout as ArmingStatus: the last two characters carry the first eight flags, the
         * first two characters the rest.
         */
        fun fromData(data: String): MiscellaneousAlarmsStatus {
            // Only indices 0 to 4 of this list feed fields, pendantPanic to cbusFail in that
            // order.
            val low = data.take(2).bytesToBitsAndToBoolean()
            // For a four-character string, take(2) and takeLast(2) do not overlap; a two-character
            // string would feed the same pair to both lists.
            val high = data.takeLast(2).bytesToBitsAndToBoolean()
            // Field order follows list order within each half, e.g. high[3] is fire and low[3] is
            // mainsFail.
            return MiscellaneousAlarmsStatus(
                duress = high[0],
                panic = high[1],
                medical = high[2],
                fire = high[3],
                installEnd = high[4],
                exitTamper = high[5],
                panelTamper = high[6],
                keypadTamper = high[7],
                pendantPanic = low[0],
                panelBatteryLow = low[1],
                panelBatteryLow2 = low[2],
                mainsFail = low[3],
                cbusFail = low[4]
            )
        }
    }
}
