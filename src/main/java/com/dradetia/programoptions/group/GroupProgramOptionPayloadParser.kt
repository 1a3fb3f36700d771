/*
 * Decodes a group program option reply into a typed GroupProgramOptionResult. The reply is a
 * string of records split by the unit separator and ended by a group separator or
 * end-of-transmission-block character. parse looks up the descriptor for the group number, removes
 * the terminator according to the parsing policy, and splits the body into fields while keeping
 * empty ones. It then hands the fields to one private decoder chosen by the descriptor's shape.
 * Each decoder checks record counts and formats and returns a Failure at the first bad record,
 * often through a non-local return from an inline lambda. The object keeps no state between calls.
 */
package com.dradetia.programoptions.group

@Suppress("MagicNumber")
object GroupProgramOptionPayloadParser {
    /**
     * Separator characters are public so callers can build or inspect payloads with the same
     * delimiters the parser splits on.
     */
    const val GROUP_SEPARATOR = '\u001D'
    const val UNIT_SEPARATOR = '\u001F'
    const val END_OF_TRANSMISSION_BLOCK = '\u0017'

    /**
     * Upper bound shared by the last-used ID in room/group pages and by both halves of a detector
     * association record.
     */
    private const val MAX_ROOM_GROUP_ID = 30
    private const val MAX_ROOM_GROUP_NAME_LENGTH = 16
    /**
     * Also sets the stride between pages, so each page number step moves the first logical ID
     * forward by six.
     */
    private const val NAMES_PER_ROOM_GROUP = 6
    private const val DETECTORS_PER_STATUS_BLOCK = 16
    private const val DETECTORS_PER_BATTERY_BLOCK = 16
    private const val STATUS_BLOCK_LENGTH = 8
    private const val BATTERY_STATUS_BLOCK_LENGTH = 4
    private const val STATUS_WORD_LENGTH = 4
    /**
     * The tail needs the M-prefixed record plus the three records after it, which are decoded in
     * that order.
     */
    private const val REQUIRED_MAPPED_STATUS_RECORDS = 4
    private const val ASSOCIATION_RECORD_LENGTH = 4
    private const val ASSOCIATION_PROGRAM_OPTION_BASE = 1600
    private const val LEGACY_DECIMAL_VERSION_PREFIX = "00"
    private const val STATUS_TAIL_MARKER = "M"
    /**
     * Checked after hex decoding, because two hex digits can reach 255.
     */
    private const val MAX_DETECTOR_COUNT = 126
    /**
     * statusBits turns each two-character hex byte into this many flags, so a four-digit word
     * gives 16 flags.
     */
    private const val BITS_PER_BYTE = 8

    fun parse(
        groupNumber: Int,
        payload: String,
        policy: GroupProgramOptionParsingPolicy = GroupProgramOptionParsingPolicy.STRICT_COLLECTION
    ): GroupProgramOptionResult {
        // An unknown group number gives Unsupported before the payload is looked at, so even an
        // empty payload is not a Failure here.
        val descriptor = GroupProgramOptionRegistry.find(groupNumber)
            ?: return GroupProgramOptionResult.Unsupported("Unknown Group Program Option $groupNumber")
        val records = when (policy) {
            GroupProgramOptionParsingPolicy.STRICT_COLLECTION -> {
                // Strict mode requires a terminator as the last character and removes only that
                // one character; any earlier separator of the same kind stays inside the field
                // text.
                if (payload.isEmpty()) {
                    return GroupProgramOptionResult.Failure("GPO$groupNumber payload is empty")
                }
                if (payload.last() != GROUP_SEPARATOR && payload.last() != END_OF_TRANSMISSION_BLOCK) {
                    return GroupProgramOptionResult.Failure("GPO$groupNumber has no GS/ETB terminator")
                }
                payload.dropLast(1)
            }
            // Legacy mode accepts a missing terminator and cuts at the first ETB and then at the
            // first GS, so anything after either one is dropped.
            GroupProgramOptionParsingPolicy.LEGACY_COMPATIBLE -> payload
                .substringBefore(END_OF_TRANSMISSION_BLOCK)
                .substringBefore(GROUP_SEPARATOR)
        }
        // An empty body still gives one empty field, so decoders see a list of at least one
        // element.
        val values = splitPreservingEmpty(records, UNIT_SEPARATOR)

        // Device, room/group and association decoders get the untrimmed payload so their snapshots
        // keep the exact reply, terminator included.
        return when (descriptor.shape) {
            GroupProgramOptionShape.PROGRAM_OPTION_VALUES -> parseProgramOptionValues(descriptor, values)
            GroupProgramOptionShape.USER_DEVICE_RECORDS -> parseDeviceRecords(payload, descriptor, values, isDetector = false)
            GroupProgramOptionShape.DETECTOR_RECORDS -> parseDeviceRecords(payload, descriptor, values, isDetector = true)
            GroupProgramOptionShape.ROOM_RECORDS -> parseRoomGroupRecords(payload, descriptor, values, isGroup = false)
            GroupProgramOptionShape.GROUP_RECORDS -> parseRoomGroupRecords(payload, descriptor, values, isGroup = true)
            GroupProgramOptionShape.DETECTOR_ASSOCIATION_RECORDS -> parseDetectorAssociationRecords(payload, descriptor, values)
            // Only 8701 and 8702 have decoders; any other status-sync group returns its split
            // fields without interpretation.
            GroupProgramOptionShape.STATUS_SYNC -> when (groupNumber) {
                8701 -> parseDetectorStatus(payload, values, policy)
                // The battery decoder also gets the unsplit body so it can rebuild the status-tail
                // text from the M marker onward.
                8702 -> parseDetectorBatteryStatus(payload, records, values, policy)
                else -> GroupProgramOptionResult.NonProgramOptionValues(groupNumber, descriptor.shape, values)
            }
        }
    }

    private fun parseDetectorAssociationRecords(
        rawPayload: String,
        descriptor: GroupProgramOptionDescriptor,
        rawRecords: List<String>
    ): GroupProgramOptionResult {
        // A blank reply splits into a single empty field, which is read as zero associations
        // rather than as one malformed record.
        val records = if (rawRecords.size == 1 && rawRecords.first().isEmpty()) emptyList() else rawRecords
        // Fewer records than program option numbers is allowed; record N is always paired with the
        // Nth program option number.
        if (records.size > descriptor.programOptionNumbers.size) {
            return GroupProgramOptionResult.Failure(
                "GPO${descriptor.number} returned ${records.size} detector associations; expected at most ${descriptor.programOptionNumbers.size}"
            )
        }
        val associations = records.mapIndexed { index, raw ->
            if (raw.length != ASSOCIATION_RECORD_LENGTH || !raw.all(Char::isDigit)) {
                return GroupProgramOptionResult.Failure(
                    "GPO${descriptor.number} detector association $index must contain four decimal digits"
                )
            }
            // The first two digits are the room ID and the last two are the group ID, so 0512
            // gives room 5 and group 12.
            val roomIdText = raw.take(2)
            val groupIdText = raw.takeLast(2)
            val roomId = roomIdText.toInt()
            val groupId = groupIdText.toInt()
            // Both IDs are checked against the same inclusive range, so 00 is allowed and 31 is
            // rejected.
            if (roomId !in 0..MAX_ROOM_GROUP_ID || groupId !in 0..MAX_ROOM_GROUP_ID) {
                return GroupProgramOptionResult.Failure(
                    "GPO${descriptor.number} detector association $index has room/group ID outside 0..$MAX_ROOM_GROUP_ID"
                )
            }
            // The detector ID is the program option number minus the base, so program option 1603
            // gives detector 3.
            val programOptionNumber = descriptor.programOptionNumbers[index]
            GroupProgramOptionDetectorAssociation(
                position = index,
                detectorId = programOptionNumber - ASSOCIATION_PROGRAM_OPTION_BASE,
                programOptionNumber = programOptionNumber,
                rawValue = raw,
                rawRoomId = roomIdText,
                roomId = roomId,
                rawGroupId = groupIdText,
                groupId = groupId
            )
        }
        // The snapshot keeps every raw record with its index alongside the decoded associations.
        return GroupProgramOptionResult.DetectorAssociationValues(
            descriptor.number,
            GroupProgramOptionDetectorAssociationSnapshot(
                rawPayload,
                records.mapIndexed(::RawGroupProgramOptionRecord),
                associations
            )
        )
    }

    private fun parseRoomGroupRecords(
        rawPayload: String,
        descriptor: GroupProgramOptionDescriptor,
        rawRecords: List<String>,
        isGroup: Boolean
    ): GroupProgramOptionResult {
        // Only the first room page and the first group page start with a last-used ID record
        // before the names.
        val hasLastUsed = descriptor.number.let { it == 8401 || it == 8501 }
        // A page may return fewer records than this limit but never more.
        val expectedRecordCount = if (hasLastUsed) NAMES_PER_ROOM_GROUP + 1 else NAMES_PER_ROOM_GROUP
        if (rawRecords.size > expectedRecordCount) {
            return GroupProgramOptionResult.Failure(
                "GPO${descriptor.number} returned ${rawRecords.size} records; expected at most $expectedRecordCount"
            )
        }

        val rawLastUsedId = if (hasLastUsed) rawRecords.firstOrNull() else null
        // A missing first record gives a null ID, whose null length is not 2, so an empty page
        // with a last-used slot fails here.
        if (hasLastUsed && (rawLastUsedId?.length != 2 || rawLastUsedId.any { !it.isDigit() })) {
            return GroupProgramOptionResult.Failure("GPO${descriptor.number} last-used ID must contain two decimal digits")
        }
        // Two decimal digits range from 00 to 99, so the range check below is still needed.
        val lastUsedId = rawLastUsedId?.toInt()
        if (lastUsedId != null && lastUsedId !in 0..MAX_ROOM_GROUP_ID) {
            return GroupProgramOptionResult.Failure("GPO${descriptor.number} last-used ID $lastUsedId exceeds $MAX_ROOM_GROUP_ID")
        }

        // Dropping the last-used record makes index 0 the first name on every page.
        val nameRecords = if (hasLastUsed) rawRecords.drop(1) else rawRecords
        val pageOffset = if (isGroup) 8501 else 8401
        // Room pages count from 8401 and group pages from 8501, so group page 8503 starts at ID
        // (8503 - 8501) * 6 + 1 = 13 and covers IDs 13 to 18.
        val firstLogicalId = ((descriptor.number - pageOffset) * NAMES_PER_ROOM_GROUP) + 1
        // On pages with a last-used record, the first program option number belongs to that
        // record, so names start one number later.
        val firstProgramOption = descriptor.programOptionNumbers.first() + if (hasLastUsed) 1 else 0
        val records = nameRecords.mapIndexedNotNull { index, rawName ->
            if (rawName.length > MAX_ROOM_GROUP_NAME_LENGTH) {
                return GroupProgramOptionResult.Failure(
                    "GPO${descriptor.number} ${if (isGroup) "group" else "room"} record $index exceeds $MAX_ROOM_GROUP_NAME_LENGTH characters"
                )
            }
            // Blank names are skipped but the index keeps advancing, so later records keep their
            // true ID and program option number and the list can have gaps.
            if (rawName.isEmpty()) {
                null
            } else {
                GroupProgramOptionRoomGroupRecord(
                    position = index,
                    id = firstLogicalId + index,
                    programOptionNumber = firstProgramOption + index,
                    kind = if (isGroup) RoomGroupRecordKind.GROUP else RoomGroupRecordKind.ROOM,
                    rawValue = rawName,
                    name = rawName
                )
            }
        }
        // rawRecords keeps the last-used record at position 0, while record positions count names
        // only.
        val snapshot = GroupProgramOptionRoomGroupSnapshot(
            rawPayload = rawPayload,
            rawRecords = rawRecords.mapIndexed(::RawGroupProgramOptionRecord),
            rawLastUsedId = rawLastUsedId,
            lastUsedId = lastUsedId,
            records = records
        )
        return if (isGroup) {
            GroupProgramOptionResult.GroupValues(descriptor.number, snapshot)
        } else {
            GroupProgramOptionResult.RoomValues(descriptor.number, snapshot)
        }
    }

    private fun parseDeviceRecords(
        rawPayload: String,
        descriptor: GroupProgramOptionDescriptor,
        rawRecords: List<String>,
        isDetector: Boolean
    ): GroupProgramOptionResult {
        // Device pages must return exactly one record per program option number, unlike room and
        // association pages.
        if (rawRecords.size != descriptor.programOptionNumbers.size) {
            return GroupProgramOptionResult.Failure(
                "GPO${descriptor.number} returned ${rawRecords.size} device records; expected ${descriptor.programOptionNumbers.size}"
            )
        }
        // position is set to the record's position in this page.
        val parsed = rawRecords.mapIndexed { index, rawRecord ->
            when (
                val result = GroupProgramOptionDeviceRecordParser.parse(
                    descriptor.programOptionNumbers[index],
                    rawRecord
                )
            ) {
                is GroupProgramOptionDeviceRecordParseResult.Value -> result.record.copy(position = index)
                // Empty records stay in the list as null, so the list index still matches the
                // record position and program option number.
                GroupProgramOptionDeviceRecordParseResult.Empty -> null
                is GroupProgramOptionDeviceRecordParseResult.Failure -> {
                    // The child message's leading "record " is stripped so the combined text reads
                    // "device record N ..." without repeating the word.
                    return GroupProgramOptionResult.Failure(
                        "GPO${descriptor.number} device record $index ${result.message.removePrefix("record ")}"
                    )
                }
                // The device record parser does not recognise this program option number; it is
                // reported as a Failure, not as Unsupported.
                GroupProgramOptionDeviceRecordParseResult.Unsupported -> {
                    return GroupProgramOptionResult.Failure(
                        "GPO${descriptor.number} device record $index maps to unsupported P${descriptor.programOptionNumbers[index]}"
                    )
                }
            }
        }
        // The snapshot keeps the raw records next to the decoded ones, both in page order.
        val snapshot = GroupProgramOptionDeviceSnapshot(
            rawPayload = rawPayload,
            rawRecords = rawRecords.mapIndexed(::RawGroupProgramOptionRecord),
            records = parsed
        )
        return if (isDetector) {
            GroupProgramOptionResult.DetectorValues(descriptor.number, snapshot)
        } else {
            GroupProgramOptionResult.UserDeviceValues(descriptor.number, snapshot)
        }
    }

    private fun parseDetectorBatteryStatus(
        rawPayload: String,
        body: String,
        records: List<String>,
        policy: GroupProgramOptionParsingPolicy
    ): GroupProgramOptionResult {
        // The first field is the programmed-detector count; split output always has one element,
        // so this null branch is only a guard.
        val declaredCountText = records.firstOrNull()
            ?: return GroupProgramOptionResult.Failure("GPO8702 has no programmed-detector count")
        // Exactly two characters are required so that values such as 5 or 014 are rejected before
        // hex parsing.
        if (declaredCountText.length != 2) {
            return GroupProgramOptionResult.Failure("GPO8702 detector count must contain two hexadecimal digits")
        }
        val declaredDetectorCount = declaredCountText.toIntOrNull(radix = 16)
            ?: return GroupProgramOptionResult.Failure("GPO8702 detector count is not hexadecimal")
        if (declaredDetectorCount > MAX_DETECTOR_COUNT) {
            return GroupProgramOptionResult.Failure("GPO8702 detector count $declaredDetectorCount exceeds $MAX_DETECTOR_COUNT")
        }
        // The status tail starts at the first record beginning with M; index 0 is refused because
        // that slot holds the count.
        val markerIndex = records.indexOfFirst { it.startsWith(STATUS_TAIL_MARKER) }
        if (markerIndex < 1) {
            return GroupProgramOptionResult.Failure("GPO8702 has no M status-tail delimiter")
        }
        // Every record between the count and the marker is treated as a battery block.
        val batteryRecords = records.subList(1, markerIndex)
        // Rounds up to whole 16-detector blocks: 20 detectors give (20 + 15) / 16 = 2 blocks, and
        // 0 detectors give 0.
        val expectedBatteryBlocks = (
            declaredDetectorCount + DETECTORS_PER_BATTERY_BLOCK - 1
        ) / DETECTORS_PER_BATTERY_BLOCK
        // Legacy mode accepts any number of battery blocks, so the flattened list below can be
        // shorter than the declared count.
        if (policy == GroupProgramOptionParsingPolicy.STRICT_COLLECTION &&
            batteryRecords.size != expectedBatteryBlocks
        ) {
            return GroupProgramOptionResult.Failure(
                "GPO8702 returned ${batteryRecords.size} S11 battery blocks; expected $expectedBatteryBlocks for $declaredDetectorCount detectors"
            )
        }
        val blocks = batteryRecords.mapIndexed { index, rawBitmap ->
            if (rawBitmap.length != BATTERY_STATUS_BLOCK_LENGTH ||
                rawBitmap.any { it.digitToIntOrNull(16) == null }
            ) {
                return GroupProgramOptionResult.Failure(
                    "GPO8702 S11 battery block $index must contain four hexadecimal digits"
                )
            }
            DetectorBatteryStatusBlock(index, rawBitmap, statusBits(rawBitmap))
        }

        // The tail starts with the marker record itself, so mappedTail[0] still carries the M
        // prefix.
        val mappedTail = records.drop(markerIndex)
        // Records after the fourth are kept as raw status records but are not decoded.
        if (mappedTail.size < REQUIRED_MAPPED_STATUS_RECORDS) {
            return GroupProgramOptionResult.Failure(
                "GPO8702 has no complete S13/S14/S17/S18 status tail"
            )
        }
        val rawMiscellaneous = mappedTail[0].removePrefix(STATUS_TAIL_MARKER)
        val rawArming = mappedTail[1]
        val rawSoftware = mappedTail[2]
        val rawRadio = mappedTail[3]
        val miscellaneousBits = parseStatusWord(rawMiscellaneous)
            ?: return GroupProgramOptionResult.Failure("GPO8702 S13 status must contain four hexadecimal digits")
        val armingBits = parseStatusWord(rawArming)
            ?: return GroupProgramOptionResult.Failure("GPO8702 S14 status must contain four hexadecimal digits")
        // The software word is only validated here; its bits are unused because the version is
        // read from the raw text.
        parseStatusWord(rawSoftware)
            ?: return GroupProgramOptionResult.Failure("GPO8702 S17 version must contain four hexadecimal digits")
        val radioBits = parseStatusWord(rawRadio)
            ?: return GroupProgramOptionResult.Failure("GPO8702 S18 status must contain four hexadecimal digits")

        // Rebuilds the tail text from the first M in the body, so it holds the marker and every
        // later record joined by unit separators.
        val normalizedBody = STATUS_TAIL_MARKER + body.substringAfter(STATUS_TAIL_MARKER)
        return GroupProgramOptionResult.DetectorBatteryStatusValues(
            groupNumber = 8702,
            status = DetectorBatteryStatusSnapshot(
                rawPayload = rawPayload,
                rawProgrammedDetectorCount = declaredCountText,
                programmedDetectorCount = declaredDetectorCount,
                blocks = blocks,
                lowBatteryStatuses = blocks.flatMap { it.lowBatteryStatuses }.take(declaredDetectorCount),
                rawStatusTail = normalizedBody,
                rawStatusRecords = mappedTail.mapIndexed { index, raw ->
                    RawGroupProgramOptionRecord(markerIndex + index, raw)
                },
                miscellaneousAlarmStatus = miscellaneousAlarmStatus(rawMiscellaneous, miscellaneousBits),
                armingStatus = armingStatus(rawArming, armingBits),
                softwareVersionStatus = softwareVersionStatus(rawSoftware),
                auxiliaryRadioStatus = auxiliaryRadioStatus(rawRadio, radioBits)
            )
        )
    }

    /** Returns the bits of a four-digit hexadecimal status word, or null if it is malformed. */
    private fun parseStatusWord(rawValue: String): List<Boolean>? {
        // Both the length and every character are checked, so statusBits only ever receives four
        // hex digits.
        if (rawValue.length != STATUS_WORD_LENGTH || rawValue.any { it.digitToIntOrNull(16) == null }) {
            return null
        }
        return statusBits(rawValue)
    }

    /**
     * Callers must pass an even number of hex digits; each pair becomes eight flags, lowest bit
     * first.
     */
    private fun statusBits(rawBytes: String): List<Boolean> {
        // For 0100 the first byte 01 sets flag 0 and the second byte 00 clears flags 8 to 15, so
        // flag 8 is bit 0 of the second byte.
        return rawBytes.chunked(2).flatMap { rawByte ->
            val value = rawByte.toInt(16)
            (0 until BITS_PER_BYTE).map { bit -> value and (1 shl bit) != 0 }
        }
    }

    /**
     * Bit indexes are LSB-first within each byte of the status word.
     */
    private fun miscellaneousAlarmStatus(rawValue: String, bits: List<Boolean>): MiscellaneousAlarmStatus =
        MiscellaneousAlarmStatus(
            rawValue = rawValue,
            duress = bits[8],
            panic = bits[9],
            medical = bits[10],
            fire = bits[11],
            installEnd = bits[12],
            exitTamper = bits[13],
            panelTamper = bits[14],
            keypadTamper = bits[15],
            pendantPanic = bits[0],
            panelBatteryLow = bits[1],
            panelBatteryLow2 = bits[2],
            mainsFail = bits[3],
            cbusFail = bits[4]
        )

    /**
     * Uses the same LSB-first layout; for 0401, the first byte 04 sets flag 2 (dayZoneSelect) and
     * the second byte 01 sets flag 8 (areaOneArmed), while flags 3 to 7 are not mapped.
     */
    private fun armingStatus(rawValue: String, bits: List<Boolean>): ArmingStatusSnapshot =
        ArmingStatusSnapshot(
            rawValue = rawValue,
            areaOneArmed = bits[8],
            areaTwoArmed = bits[9],
            areaOneFullyArmed = bits[10],
            areaTwoFullyArmed = bits[11],
            homeArmed = bits[12],
            dayModeArmed = bits[13],
            entryDelayOneOn = bits[14],
            entryDelayTwoOn = bits[15],
            manualExcludeOn = bits[0],
            memoryMode = bits[1],
            dayZoneSelect = bits[2]
        )

    /**
     * Relies on the four-character length that parseStatusWord checked before this is called.
     */
    private fun softwareVersionStatus(rawValue: String): SoftwareVersionStatus {
        // With the 00 prefix the last two characters are joined with a dot, so 0042 gives 4.2.
        val displayed = if (rawValue.take(2) == LEGACY_DECIMAL_VERSION_PREFIX) {
            "${rawValue[2]}.${rawValue[3]}"
        } else {
            // Otherwise the third character a to d, in either case, maps to 10 to 13, so 10B7
            // gives 11.7; any other third character gives a null display version.
            when (rawValue[2].lowercaseChar()) {
                'a' -> "10"
                'b' -> "11"
                'c' -> "12"
                'd' -> "13"
                else -> null
            }?.let { "$it.${rawValue[3]}" }
        }
        // The raw word is always kept, even when no display version could be built.
        return SoftwareVersionStatus(rawValue = rawValue, displayVersion = displayed)
    }

    /**
     * auxiliaryStates are the eight bits of the first byte. The radio id number is the second
     * byte read as hex, and parseStatusWord has already checked it.
     */
    private fun auxiliaryRadioStatus(rawValue: String, bits: List<Boolean>): AuxiliaryRadioStatus =
        AuxiliaryRadioStatus(
            rawValue = rawValue,
            rawAuxiliaryStates = rawValue.take(2),
            auxiliaryStates = bits.take(BITS_PER_BYTE),
            rawRadioIdNumber = rawValue.takeLast(2),
            radioIdNumber = rawValue.takeLast(2).toInt(16)
        )

    /**
     * Decodes a GPO8701 payload. Its first field is the programmed-detector count
     * in hexadecimal; each following record contains an unsealed bitmap and
     * an alarm bitmap. A strict collection must contain exactly the required
     * number of status blocks.
     */
    private fun parseDetectorStatus(
        rawPayload: String,
        records: List<String>,
        policy: GroupProgramOptionParsingPolicy
    ): GroupProgramOptionResult {
        // Same count checks as the battery decoder: exactly two hex digits and at most 126.
        val declaredCountText = records.firstOrNull()
            ?: return GroupProgramOptionResult.Failure("GPO8701 has no programmed-detector count")
        if (declaredCountText.length != 2) {
            return GroupProgramOptionResult.Failure("GPO8701 detector count must contain two hexadecimal digits")
        }
        val declaredDetectorCount = declaredCountText.toIntOrNull(radix = 16)
            ?: return GroupProgramOptionResult.Failure("GPO8701 detector count is not hexadecimal")
        if (declaredDetectorCount > MAX_DETECTOR_COUNT) {
            return GroupProgramOptionResult.Failure(
                "GPO8701 detector count $declaredDetectorCount exceeds $MAX_DETECTOR_COUNT"
            )
        }

        // Unlike the battery reply, every field after the count is a status block, with no tail
        // marker.
        val statusRecords = records.drop(1)
        // Rounds up to whole 16-detector blocks: 17 detectors give (17 + 15) / 16 = 2 blocks.
        val expectedStatusBlocks = (
            declaredDetectorCount + DETECTORS_PER_STATUS_BLOCK - 1
        ) / DETECTORS_PER_STATUS_BLOCK
        // Legacy mode skips this check, so extra blocks are trimmed by the take calls below and
        // missing blocks leave shorter lists.
        if (policy == GroupProgramOptionParsingPolicy.STRICT_COLLECTION &&
            statusRecords.size != expectedStatusBlocks
        ) {
            return GroupProgramOptionResult.Failure(
                "GPO8701 returned ${statusRecords.size} status blocks; expected $expectedStatusBlocks for $declaredDetectorCount detectors"
            )
        }
        val blocks = statusRecords.mapIndexed { index, rawBlock ->
            if (rawBlock.length != STATUS_BLOCK_LENGTH || rawBlock.any { it.digitToIntOrNull(16) == null }) {
                return GroupProgramOptionResult.Failure(
                    "GPO8701 status block $index must contain eight hexadecimal digits"
                )
            }
            // The first four digits hold the unsealed flags and the last four the alarm flags,
            // each covering 16 detectors.
            val rawUnsealed = rawBlock.take(STATUS_WORD_LENGTH)
            val rawAlarm = rawBlock.takeLast(STATUS_WORD_LENGTH)
            DetectorStatusBlock(
                position = index,
                rawValue = rawBlock,
                rawUnsealed = rawUnsealed,
                rawAlarm = rawAlarm,
                unsealedStatuses = statusBits(rawUnsealed),
                alarmStatuses = statusBits(rawAlarm)
            )
        }
        // Blocks are concatenated in order, so detector n is flag n mod 16 of block n / 16, then
        // trimmed to the declared count.
        val unsealedStatuses = blocks.flatMap { it.unsealedStatuses }
            .take(declaredDetectorCount)
        val alarmStatuses = blocks.flatMap { it.alarmStatuses }
            .take(declaredDetectorCount)
        return GroupProgramOptionResult.DetectorStatusValues(
            groupNumber = 8701,
            status = DetectorStatusSnapshot(
                rawPayload = rawPayload,
                rawRecords = records.mapIndexed(::RawGroupProgramOptionRecord),
                rawProgrammedDetectorCount = declaredCountText,
                programmedDetectorCount = declaredDetectorCount,
                blocks = blocks,
                unsealedStatuses = unsealedStatuses,
                alarmStatuses = alarmStatuses
            )
        )
    }

    private fun parseProgramOptionValues(
        descriptor: GroupProgramOptionDescriptor,
        values: List<String>
    ): GroupProgramOptionResult {
        // Descriptors that are not SOURCE_VERIFIED return the fields undecoded, with the
        // descriptor note or a default text as the reason.
        if (descriptor.readiness != GroupProgramOptionReadiness.SOURCE_VERIFIED) {
            return GroupProgramOptionResult.UnmappedProgramOptionValues(
                groupNumber = descriptor.number,
                values = values,
                reason = descriptor.note ?: "GPO${descriptor.number} layout is not verified"
            )
        }
        // Normalisation may add a null slot, so it must run before the count comparison.
        val normalized = normalizeProgramOptionValues(descriptor.number, values)
        if (normalized == null || normalized.size != descriptor.programOptionNumbers.size) {
            // The message reports the count as received, before any placeholder was added.
            return GroupProgramOptionResult.Failure(
                "GPO${descriptor.number} returned ${values.size} values; expected ${descriptor.programOptionNumbers.size}"
            )
        }
        return GroupProgramOptionResult.ProgramOptionValues(descriptor.number, normalized)
    }

    /**
     * Five-value GPO8308 and GPO8309 payloads get a null placeholder: appended
     * for GPO8308, inserted before the last value for GPO8309.
     */
    private fun normalizeProgramOptionValues(groupNumber: Int, values: List<String>): List<String?>? {
        // A GPO8308 payload of a, b, c, d, e becomes a, b, c, d, e, null.
        if (groupNumber == 8308 && values.size == 5) return values + null
        // A GPO8309 payload of a, b, c, d, e becomes a, b, c, d, null, e.
        if (groupNumber == 8309 && values.size == 5) return values.take(4) + null + values.last()
        // In every other case the list is returned unchanged only if its size matches the registry
        // descriptor; otherwise the result is null.
        return values.takeIf {
            val descriptor = GroupProgramOptionRegistry.find(groupNumber)
            descriptor != null && descriptor.programOptionNumbers.size == values.size
        }
    }

    /**
     * Unlike a split that drops blank parts, this keeps every empty field, giving one more element
     * than there are separators.
     */
    private fun splitPreservingEmpty(value: String, separator: Char): List<String> = buildList {
        var start = 0
        // Fields are cut at each separator, so two separators in a row add an empty string and a
        // trailing separator adds a final empty field.
        value.forEachIndexed { index, character ->
            if (character == separator) {
                add(value.substring(start, index))
                start = index + 1
            }
        }
        // The text after the last separator is always added, which is why an empty input returns
        // one empty string.
        add(value.substring(start))
    }
}
