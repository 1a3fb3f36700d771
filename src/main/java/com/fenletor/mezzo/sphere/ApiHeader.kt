/*
 * Declares a single top-level, read-only string constant for use elsewhere in the package.
 */
package com.fenletor.mezzo.sphere

val API_HEADER_TAG: String = "Mezzo-Android"
