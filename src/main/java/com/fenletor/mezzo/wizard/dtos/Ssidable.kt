/*
 * Lets WiFi and Device be handled alike through the ssid property they share.
 */
package com.fenletor.mezzo.wizard.dtos

interface Ssidable {

    val ssid: String
}
