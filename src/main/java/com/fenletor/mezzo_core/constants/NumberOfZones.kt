/*
 * Default zone count, held as a string rather than a number.
 */
package com.fenletor.mezzo_core.constants

object NumberOfZones {
    val NUMBER_OF_ZONES_DEFAULT = "32"
}
