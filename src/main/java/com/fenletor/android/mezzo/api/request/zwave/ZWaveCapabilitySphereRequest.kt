/*
 * Flat request body of one device's capability flags, filled by toZWaveCapabilitySphereRequest.
 * Every property is private, so no Kotlin code outside the class can read them back from an
 * instance.
 */
package com.fenletor.android.mezzo.api.request.zwave

class ZWaveCapabilitySphereRequest(
    private val number: Int,
    private val colorChannels: List<String>?,
    private val battery: Boolean,
    private val wakeUp: Boolean,
    private val meter: Boolean,
    private val doorLock: Boolean,
    private val switchColor: Boolean,
    private val centralScene: Boolean,
    private val configuration: Boolean,
    private val multichannel: Boolean,
    private val multichannelAssociation: Boolean,
    private val notification: Boolean,
    private val sensorMultilevel: Boolean,
    private val sensorBinary: Boolean,
    private val switchBinary: Boolean,
    private val switchMultilevel: Boolean,
    private val zwavePlusInfo: Boolean,
    private val thermostat: Boolean,
    private val wallmoteButtons: Int
)
