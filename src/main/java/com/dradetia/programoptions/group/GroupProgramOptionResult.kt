/*
 * Models the outcome of reading a group's program options as a sealed set of variants, so a `when`
 * over GroupProgramOptionResult can be exhaustive without an else branch. Every variant except
 * Unsupported and Failure carries its groupNumber.
 */
package com.dradetia.programoptions.group

sealed interface GroupProgramOptionResult {
    /**
     * Entries in values may be null, unlike the non-null string lists in NonProgramOptionValues
     * and UnmappedProgramOptionValues.
     */
    data class ProgramOptionValues(
        val groupNumber: Int,
        val values: List<String?>,
    ) : GroupProgramOptionResult

    data class NonProgramOptionValues(
        val groupNumber: Int,
        val shape: GroupProgramOptionShape,
        val records: List<String>,
    ) : GroupProgramOptionResult

    data class GroupValues(
        val groupNumber: Int,
        val groups: GroupProgramOptionRoomGroupSnapshot,
    ) : GroupProgramOptionResult

    /**
     * Shares its snapshot type with GroupValues, so only the variant tells rooms from groups.
     */
    data class RoomValues(
        val groupNumber: Int,
        val rooms: GroupProgramOptionRoomGroupSnapshot,
    ) : GroupProgramOptionResult

    data class UserDeviceValues(
        val groupNumber: Int,
        val devices: GroupProgramOptionDeviceSnapshot,
    ) : GroupProgramOptionResult

    /**
     * Shares its snapshot type with UserDeviceValues, so only the variant tells detectors from
     * user devices.
     */
    data class DetectorValues(
        val groupNumber: Int,
        val detectors: GroupProgramOptionDeviceSnapshot,
    ) : GroupProgramOptionResult

    data class DetectorAssociationValues(
        val groupNumber: Int,
        val detectorAssociations: GroupProgramOptionDetectorAssociationSnapshot,
    ) : GroupProgramOptionResult

    data class DetectorStatusValues(
        val groupNumber: Int,
        val status: DetectorStatusSnapshot,
    ) : GroupProgramOptionResult

    data class DetectorBatteryStatusValues(
        val groupNumber: Int,
        val status: DetectorBatteryStatusSnapshot,
    ) : GroupProgramOptionResult

    data class UnmappedProgramOptionValues(
        val groupNumber: Int,
        val values: List<String>,
        val reason: String,
    ) : GroupProgramOptionResult

    /**
     * Unsupported and Failure carry only text and no groupNumber.
     */
    data class Unsupported(
        val reason: String,
    ) : GroupProgramOptionResult

    data class Failure(
        val message: String,
    ) : GroupProgramOptionResult
}
