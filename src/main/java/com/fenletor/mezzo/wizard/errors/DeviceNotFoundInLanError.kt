/*
 * Carries a message plus a tryWireless flag for callers to branch on.
 */
package com.fenletor.mezzo.wizard.errors

class DeviceNotFoundInLanError(message: String, val tryWireless: Boolean) : IllegalStateException(message)
