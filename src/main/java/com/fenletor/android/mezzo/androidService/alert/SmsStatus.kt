/*
 * The per-contact SMS outcome; fromBoolean maps a send result to SUCCESS or FAILED.
 */
package com.fenletor.android.mezzo.androidService.alert

enum class SmsStatus {
    WAITING, FAILED, SUCCESS;

    companion object{
        fun fromBoolean(value: Boolean) = if (value) SUCCESS else FAILED
    }
}
