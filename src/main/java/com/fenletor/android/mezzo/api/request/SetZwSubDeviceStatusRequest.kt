/*
 * Addresses a sub-device by its parent and sub-device numbers, with a value and command class.
 */
package com.fenletor.android.mezzo.api.request

data class SetZwSubDeviceStatusRequest(
        val parentDeviceNumber: Long,
        val subDeviceNumber: Long,
        val value: Int,
        val commandClass: Int
)
