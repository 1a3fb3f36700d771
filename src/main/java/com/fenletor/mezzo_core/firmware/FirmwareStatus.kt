package com.fenletor.mezzo_core.firmware

/**
 * Whether the app supports the hub's firmware.
 */
sealed class FirmwareStatus

class Supported : FirmwareStatus()

class NotSupportedYet : FirmwareStatus()

class SupportStopped : FirmwareStatus()

class Error(val code: Int) : FirmwareStatus()
