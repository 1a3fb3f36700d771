/*
 * Keeps a raw software version value with a display version that may be null.
 */
package com.dradetia.programoptions.group

data class SoftwareVersionStatus(
    val rawValue: String,
    val displayVersion: String?,
)
