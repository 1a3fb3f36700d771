/*
 * Immutable data class pairing a battery status payload's raw strings with their parsed detector
 * count, blocks and low-battery flags, plus miscellaneous alarm, arming, software version and
 * auxiliary radio statuses.
 */
package com.dradetia.programoptions.group

data class DetectorBatteryStatusSnapshot(
    val rawPayload: String,
    val rawProgrammedDetectorCount: String,
    val programmedDetectorCount: Int,
    val blocks: List<DetectorBatteryStatusBlock>,
    val lowBatteryStatuses: List<Boolean>,
    val rawStatusTail: String,
    val rawStatusRecords: List<RawGroupProgramOptionRecord>,
    val miscellaneousAlarmStatus: MiscellaneousAlarmStatus,
    val armingStatus: ArmingStatusSnapshot,
    val softwareVersionStatus: SoftwareVersionStatus,
    val auxiliaryRadioStatus: AuxiliaryRadioStatus
)
