package com.fenletor.android.mezzo.api.response.json.firmware

/** The status part of the firmware check answer: its code tells whether an update is needed. */
data class FirmwareUpdateStatus(val code: Int)
