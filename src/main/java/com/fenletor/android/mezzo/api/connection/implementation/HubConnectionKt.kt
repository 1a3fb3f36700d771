/*
 * Anonymous user address and the fixed hub endpoint used on its Wi-Fi.
 */
@file:JvmName("HubConnectionKt")

package com.fenletor.android.mezzo.api.connection.implementation

internal const val ANONYMOUS_INDEX = 255
const val MEZZO_IP_ON_MEZZO_SSID = "192.168.16.254"
const val MEZZO_PORT_ON_MEZZO_SSID = 9469
