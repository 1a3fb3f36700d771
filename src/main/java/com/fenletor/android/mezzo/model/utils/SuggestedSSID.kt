/*
 * Immutable holder pairing an ssid with its password and an integer priority; equality is by
 * reference.
 */
package com.fenletor.android.mezzo.model.utils

class SuggestedSSID (
    val ssid:String,
    val password:String,
    val priority:Int
)
