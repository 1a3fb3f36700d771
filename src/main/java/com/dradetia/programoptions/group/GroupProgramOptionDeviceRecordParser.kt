/*
 * Turns one raw device record string into typed fields, accepting it only for program options
 * 1..127 or 1001..1126. The checks run in a fixed order (option range, emptiness, length, then the
 * three fixed-width fields), and the first failing check decides the result. Fields are read at
 * fixed character offsets, so the layout comment, the length bounds and the substring indexes must
 * stay in step.
 */
package com.dradetia.programoptions.group

internal object GroupProgramOptionDeviceRecordParser {
    // Record layout: 8-character prefix, 2-digit decimal device type,
    // hexadecimal option nibble, hexadecimal additional-flags nibble, then the remainder.
    private val UserDeviceProgramOptions = 1..127
    private val DetectorProgramOptions = 1001..1126
    private const val MaxRecordLength = 28

    fun parse(programOptionNumber: Int, rawValue: String): GroupProgramOptionDeviceRecordParseResult {
        val detectorOption = when (programOptionNumber) {
            in UserDeviceProgramOptions -> false
            in DetectorProgramOptions -> true
            else -> return GroupProgramOptionDeviceRecordParseResult.Unsupported
        }
        if (rawValue.isEmpty()) return GroupProgramOptionDeviceRecordParseResult.Empty
        // The fixed fields end at index 12, so twelve characters is the minimum, and a
        // 12-character record yields an empty name.
        if (rawValue.length !in MinRecordLength..MaxRecordLength) {
            return GroupProgramOptionDeviceRecordParseResult.Failure("record must contain 12 to 28 characters")
        }

        val deviceType = rawValue.substring(8, 10).toIntOrNull()
            ?: return GroupProgramOptionDeviceRecordParseResult.Failure("record has a non-decimal device type")
        val option = rawValue.substring(10, 11).toIntOrNull(radix = 16)
            ?: return GroupProgramOptionDeviceRecordParseResult.Failure("record has a non-hexadecimal option")
        val additionalFlag = rawValue.substring(11, 12).toIntOrNull(radix = 16)
            ?: return GroupProgramOptionDeviceRecordParseResult.Failure("record has non-hexadecimal additional flags")

        // Detector options drop the base of 1000, so option 1005 gives device id 5, while user
        // options keep their own number.
        val userOption = if (detectorOption) programOptionNumber - DetectorProgramOptionBase else programOptionNumber
        // Position counts from the first option of the matching range, modulo 4. For example,
        // option 1005 gives (1005 - 1001) % 4 = 0, and option 7 gives 6 % 4 = 2. The name is
        // everything after the twelfth character.
        return GroupProgramOptionDeviceRecordParseResult.Value(
            GroupProgramOptionDeviceRecord(
                position = (programOptionNumber - if (detectorOption) 1001 else 1) % RecordsPerGroup,
                deviceId = userOption,
                programOptionNumber = programOptionNumber,
                rawValue = rawValue,
                transmitterId = rawValue.take(8),
                rawDeviceType = rawValue.substring(8, 10),
                deviceType = deviceType,
                rawOption = rawValue.substring(10, 11),
                option = option,
                rawAdditionalFlags = rawValue.substring(11, 12),
                additionalFlags = additionalFlag,
                name = rawValue.drop(12),
            ),
        )
    }

    private const val RecordsPerGroup = 4
    private const val DetectorProgramOptionBase = 1000
    private const val MinRecordLength = 12
}
