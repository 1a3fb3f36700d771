/*
 * Describes every numbered program option as a fixed triple of option number, an ordered list of
 * field formats and a response parser, and maps a numeric id back to that description. Each format
 * carries a count that is either exact (Strict) or a maximum (UpTo), with `single` used for
 * one-character fields. Options that span a range of ids are classes built with the id, and
 * single-id options are objects. The companion's lookup is the one place where an id is checked
 * against the known ranges and numbers, and it throws for anything it does not list.
 */
package com.fenletor.mezzo.sharedClient.message.request.programoption

import com.fenletor.mezzo.sharedClient.exceptions.parser.UnknownProgramOptionException
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.APNNameParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.AbortTimeParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.AnyCharacterFormat
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.AppSyncCountersParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ArmorIPServerAddressParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ArmorIPServerPortParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.AssociateSensorParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.BSMFormat
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.BackupRestoreParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.BooleanFormat
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.BootLoaderRevisionNumberParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.CIDDialerParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.CellularAntennaParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.CellularIMEINumberParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.CellularMacParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.CellularModuleRevisionNumberParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.CellularSignalStrengthParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.CharFormat
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ClientAccountParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.CloudIPParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.CloudPortParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.CustomerAccountParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.DefaultMezzoPasswordParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.DefaultMezzoSSIDParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.DetectorsParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.DeviceSignalStrengthParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.DigitFormat
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.DigitOrCharFormat
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.DigitOrDotFormat
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.DisableAllVoiceParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.DoorBellParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.DoorBellVolumeParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.EntryDelayTimeParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.Enum0to2Format
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.Enum0to3Format
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.Enum0to4Format
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.Enum0to6Format
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.Enum1to3Format
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ExitDelayTimeParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.FactoryDefaultParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.GroupNameParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.HexFormat
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.HomePasswordParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.HomeRouterSecurityParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.HomeSSIDParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.IsOpenForCIDReportParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.LastNamedGroupParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.LastNamedRoomParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.LastProgrammedDetectorParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.LastProgrammedUserParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.LightsParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.LockOutParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.LowBatteryParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.LowPowerOperationParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.MainBoardRevisionNumberParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.MainVolumeParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ManualProgramModeParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.MedicalAbortTimeParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.MezzoClockModeParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.MezzoFirmwareRevisionNumberParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.MezzoPasswordParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.MezzoProductRevisionNumberParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.MezzoRouterRevisionNumberParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.MezzoSSIDParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.MezzoSystemErrorCodeParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.MezzoUnitTamperSensitivityParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.MezzoUnitTokenParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.MobilePhonesAndRadioKeysParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.NessCloudServerInternetConnectionParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.PhoneNumberParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ProgramOptionFormat
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ProgramOptionFormatCount.Strict
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ProgramOptionFormatCount.UpTo
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ProgramOptionParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.RoomNameParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.RouterModeParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ShiftedBooleanFormat
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.SupervisionTimeParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.TestCallParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.VoiceFileRevisionNumberParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.VoiceOnAlarmParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.VoiceOnArmParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ZWaveRevisionNumberParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.single

/**
 * Root of the closed set of program options; each subclass passes its number, its format list and
 * one parser instance to this constructor, and the fields are internal so only this module reads
 * them. Because single-id options are objects, their format list and parser are created once and
 * shared by every caller, while range options build fresh ones per instance.
 */
sealed class ProgramOption(
    internal val number: Int,
    internal val buildRule: List<ProgramOptionFormat>,
    internal val parser: ProgramOptionParser<out Success>
) {
    /**
     * Computed once at construction from `number` with no padding, so option 1300 gives "P1300E"
     * and MobilePhonesRadioKeys(5) gives "P5E". It is a stored property despite its name, and it
     * is open, though no subclass here overrides it.
     */
    open val getRequestString = "P${number}E"

    // 1 - 127 mobile phones and radio keys
    class MobilePhonesRadioKeys(number: Int) : ProgramOption(number,
        listOf(
            DigitFormat(Strict(8)),
            DigitFormat(Strict(2)),
            DigitFormat(single),
            CharFormat(UpTo(16)),
            DigitFormat(single)
        ),
        MobilePhonesAndRadioKeysParser()
    )

    /**
     * Used for ids 1001 to 1127 by the lookup. It has five fields like MobilePhonesRadioKeys, but
     * its first 8-character field accepts digits or characters, its third and fourth fields are
     * single digits, and its last field takes up to 16 characters of any kind rather than only
     * characters.
     */
    class Detectors(number: Int) : ProgramOption(number,
        listOf(
            DigitOrCharFormat(Strict(8)),
            DigitFormat(Strict(2)),
            DigitFormat(single),
            DigitFormat(single),
            AnyCharacterFormat(UpTo(16))
        ),
        DetectorsParser()
    )

    /**
     * Used for ids 1200 to 1207, eight slots in all. Its rule is a BSMFormat field followed by up
     * to 20 digits, so the number part may be shorter than 20 but never longer.
     */
    class PhoneNumber(number: Int) : ProgramOption(number,
        listOf(
            BSMFormat(),
            DigitFormat(UpTo(20))
        ),
        PhoneNumberParser()
    )

    /**
     * The account here is exactly 4 digits. CustomerAccount (1323) is a separate option with
     * exactly 8 digits.
     */
    object ClientAccount : ProgramOption(1220,
        listOf(
            DigitFormat(Strict(4))
        ),
        ClientAccountParser()
    )

    /**
     * Three fields in order: a boolean, exactly three digits, then one digit.
     * CellularSignalStrength (1231) keeps only a single digit.
     */
    object DeviceSignalStrength : ProgramOption(1230,
        listOf(
            BooleanFormat(),
            DigitFormat(Strict(3)),
            DigitFormat(single)
        ),
        DeviceSignalStrengthParser()
    )

    // cellular signal strength
    object CellularSignalStrength : ProgramOption(1231,
        listOf(
            DigitFormat(single)
        ),
        CellularSignalStrengthParser()
    )

    /**
     * Exactly three digits. A value under 100 therefore has to fill all three positions to match a
     * Strict(3) count.
     */
    object LastProgrammedUserNumber : ProgramOption(1240,
        listOf(
            DigitFormat(Strict(3))
        ),
        LastProgrammedUserParser()
    )

    /**
     * Same shape as 1240: one field of exactly three digits, read by its own parser.
     */
    object LastProgrammedDetectorNumber : ProgramOption(1241,
        listOf(
            DigitFormat(Strict(3))
        ),
        LastProgrammedDetectorParser()
    )

    /**
     * A single digit field whose length may vary up to 50. This is the longest digit-only field in
     * the set.
     */
    object MezzoSystemErrorCode : ProgramOption(1242,
        listOf(
            DigitFormat(UpTo(50))
        ),
        MezzoSystemErrorCodeParser()
    )

    /**
     * Exactly two digits. The nested Strict(2) is the same rule as on one line, and 1301, 1308 and
     * 1309 use it too.
     */
    object EntryDelayTime : ProgramOption(1300,
        listOf(DigitFormat(
            Strict(
                2
            )
        )),
        EntryDelayTimeParser()
    )

    /**
     * Same two-digit rule as EntryDelayTime (1300), paired with its own parser.
     */
    object ExitDelayTime : ProgramOption(1301,
        listOf(DigitFormat(
            Strict(
                2
            )
        )),
        ExitDelayTimeParser()
    )

    /**
     * One boolean field. 1303 to 1305, 1311, 1313, 1325, 1336, 1339 and 2001 share this rule and
     * differ only in number and parser.
     */
    object SupervisionTime : ProgramOption(1302,
        listOf(BooleanFormat()),
        SupervisionTimeParser()
    )

    /**
     * Boolean option 1303; only its number and parser set it apart from the other single-boolean
     * options.
     */
    object LockOut : ProgramOption(1303,
        listOf(BooleanFormat()),
        LockOutParser()
    )

    /**
     * Boolean option 1304, next to 1305, which has the same rule.
     */
    object VoiceOnArm : ProgramOption(1304,
        listOf(BooleanFormat()),
        VoiceOnArmParser()
    )

    /**
     * Boolean option 1305 with the same single-boolean rule as 1304.
     */
    object VoiceOnAlarm : ProgramOption(1305,
        listOf(BooleanFormat()),
        VoiceOnAlarmParser()
    )

    /**
     * The object is named IsOpen, but its parser is IsOpenForCIDReportParser; the lookup reaches
     * it only through id 1306. Its one field is a 0-to-3 enum, the same as 1307, 1315, 1320, 1335
     * and 1342.
     */
    object IsOpen : ProgramOption(1306,
        listOf(Enum0to3Format()),
        IsOpenForCIDReportParser()
    )

    /**
     * A single 0-to-3 enum field, the same rule as IsOpen (1306), with its own parser.
     */
    object LowBattery : ProgramOption(1307,
        listOf(Enum0to3Format()),
        LowBatteryParser()
    )

    /**
     * Exactly two digits, the same rule as MedicalAbortTime (1309), which follows it.
     */
    object AbortTime : ProgramOption(1308,
        listOf(DigitFormat(
            Strict(
                2
            )
        )),
        AbortTimeParser()
    )

    // 1309 medical abort time
    object MedicalAbortTime : ProgramOption(1309,
        listOf(DigitFormat(
            Strict(
                2
            )
        )),
        MedicalAbortTimeParser()
    )

    /**
     * Its range is 0 to 4 (Enum0to4Format), one step wider than the 0-to-3 options. No other
     * option in the set uses this format.
     */
    object TestCall : ProgramOption(1310,
        listOf(Enum0to4Format()),
        TestCallParser()
    )

    /**
     * The object name is spelled CIDDialler and its parser CIDDialerParser, so use each spelling
     * as written when referring to them. The value is one boolean.
     */
    object CIDDialler: ProgramOption(1311,
        listOf(BooleanFormat()),
        CIDDialerParser()
    )

    /**
     * Its enum starts at 1 (Enum1to3Format), not 0. DoorBellVolume (1314) is the only other option
     * with this range.
     */
    object MainVolume : ProgramOption(1312,
        listOf(Enum1to3Format()),
        MainVolumeParser()
    )

    /**
     * One boolean field, as with the other single-boolean options.
     */
    object DoorBell : ProgramOption(1313,
        listOf(BooleanFormat()),
        DoorBellParser()
    )

    /**
     * A 1-to-3 enum like MainVolume (1312), with its own parser.
     */
    object DoorBellVolume : ProgramOption(1314,
        listOf(Enum1to3Format()),
        DoorBellVolumeParser()
    )

    /**
     * A single 0-to-3 enum field.
     */
    object Lights : ProgramOption(1315,
        listOf(Enum0to3Format()),
        LightsParser()
    )

    /**
     * Up to 30 characters of any kind. 1317 to 1319, 1326 and 1345 share exactly this rule, while
     * 1346 limits the same length to digits or characters.
     */
    object MezzoSSID : ProgramOption(1316,
        listOf(AnyCharacterFormat(UpTo(30))),
        MezzoSSIDParser()
    )

    /**
     * Same 30-character free-text rule as MezzoSSID (1316).
     */
    object MezzoPassword : ProgramOption(1317,
        listOf(AnyCharacterFormat(UpTo(30))),
        MezzoPasswordParser()
    )

    /**
     * Same 30-character free-text rule as 1316 and 1317.
     */
    object HomeSSID : ProgramOption(1318,
        listOf(AnyCharacterFormat(UpTo(30))),
        HomeSSIDParser()
    )

    /**
     * Same 30-character free-text rule, the last of the four consecutive text options from 1316 to
     * 1319.
     */
    object HomePassword : ProgramOption(1319,
        listOf(AnyCharacterFormat(UpTo(30))),
        HomePasswordParser()
    )

    // 1320 router mode
    object RouterMode: ProgramOption(1320,
        listOf(Enum0to3Format()),
        RouterModeParser()
    )

    // 1321 nessMezzoIpAddress
    object CloudIP: ProgramOption(1321,
        listOf(DigitOrDotFormat(UpTo(15))),
        CloudIPParser()
    )

    // 1322 nessMezzoPortNumber
    object CloudPort : ProgramOption(1322,
        listOf(DigitFormat(UpTo(5))),
        CloudPortParser()
    )

    // 1323 customerAccountNumber
    object CustomerAccount : ProgramOption(1323,
        listOf(DigitFormat(Strict(8))),
        CustomerAccountParser()
    )

    // 1324 cellularMacID
    object CellularMac: ProgramOption(1324,
        listOf(DigitFormat(Strict(12))),
        CellularMacParser()
    )

    /**
     * One boolean field. The option numbers on either side, 1324 and 1326, use quite different
     * rules.
     */
    object DisableAllVoice: ProgramOption(1325,
        listOf(BooleanFormat()),
        DisableAllVoiceParser()
    )

    // 1326 apnName
    object APNName: ProgramOption(1326,
        listOf(AnyCharacterFormat(UpTo(30))),
        APNNameParser()
    )

    //1327 mainBoardRevisionNumber
    object MainBoardRevisionNumber: ProgramOption(1327,
        listOf(AnyCharacterFormat(Strict(2))),
        MainBoardRevisionNumberParser()
    )

    //1328 nessZWaveRevisionNumber
    object ZWaveRevisionNumber: ProgramOption(1328,
        listOf(DigitOrDotFormat(Strict(6))),
        ZWaveRevisionNumberParser()
    )

    //1329 bootLoaderRevisionNumber
    object BootLoaderRevisionNumber: ProgramOption(1329,
        listOf(HexFormat(Strict(2))),
        BootLoaderRevisionNumberParser()
    )

    //1330 voiceFileRevisionNumber
    object VoiceFileRevisionNumber: ProgramOption(1330,
        listOf(HexFormat(Strict(2))),
        VoiceFileRevisionNumberParser()
    )

    //1331 cellularModuleRevisionNumber
    object CellularModuleRevisionNumber: ProgramOption(1331,
        listOf(AnyCharacterFormat(UpTo(20))),
        CellularModuleRevisionNumberParser()
    )

    //1332 mezzoRouterRevisionNumber
    object MezzoRouterRevisionNumber: ProgramOption(1332,
        listOf(AnyCharacterFormat(UpTo(20))),
        MezzoRouterRevisionNumberParser()
    )

    //1333 mezzoProductRevisionNumber
    object MezzoProductRevisionNumber: ProgramOption(1333,
        listOf(AnyCharacterFormat(UpTo(16))),
        MezzoProductRevisionNumberParser()
    )

    //1334 homeRouterSecurity
    object HomeRouterSecurity: ProgramOption(1334,
        listOf(DigitFormat(single)),
        HomeRouterSecurityParser()
    )

    //1335 mezzoUnitTamperSensitivity
    object MezzoUnitTamperSensitivity: ProgramOption(1335,
        listOf(Enum0to3Format()),
        MezzoUnitTamperSensitivityParser()
    )

    //1336 mezzoClockMode
    object MezzoClockMode: ProgramOption(1336,
        listOf(BooleanFormat()),
        MezzoClockModeParser()
    )

    //1337 mezzoUnitToken
    object MezzoUnitToken: ProgramOption(1337,
        listOf(HexFormat(Strict(40))),
        MezzoUnitTokenParser()
    )

    //1338 has no build rule
    object WeirdProgramOption: ProgramOption(1338,
        listOf(),
        MezzoUnitTokenParser()
    )

    //1339 cellularAntenna
    object CellularAntenna: ProgramOption(1339,
        listOf(BooleanFormat()),
        CellularAntennaParser()
    )

    //1340 mezzoFirmwareRevisionNumber
    object MezzoFirmwareRevisionNumber: ProgramOption(1340,
        listOf(DigitOrDotFormat(UpTo(8))),
        MezzoFirmwareRevisionNumberParser()
    )

    //1341 Cellular Unit Serial Number
    object CellularIMEINumber: ProgramOption(1341,
        listOf(DigitFormat(Strict(15))),
        CellularIMEINumberParser()
    )

    //1342 Mezzo Low Power Operation
    object LowPowerOperation: ProgramOption(1342,
        listOf(Enum0to3Format()),
        LowPowerOperationParser()
    )

    //1343 Armor IP Server Address
    object ArmorIPServerAddress: ProgramOption(1343,
        listOf(AnyCharacterFormat(UpTo(15))),
        ArmorIPServerAddressParser()
    )

    //1344 Armor IP Server Port
    object ArmorIPServerPort: ProgramOption(1344,
        listOf(DigitFormat(UpTo(5))),
        ArmorIPServerPortParser()
    )

    //1345 Ness Default Mezzo SSID (as an AP)
    object DefaultMezzoSSID: ProgramOption(1345,
        listOf(AnyCharacterFormat(UpTo(30))),
        DefaultMezzoSSIDParser()
    )

    //1346 Ness Default Mezzo Password (as an AP)
    object DefaultMezzoPassword: ProgramOption(1346,
        listOf(DigitOrCharFormat(UpTo(30))),
        DefaultMezzoPasswordParser()
    )

    //1347 Ness Cloud Server Connection Status from Mezzo
    object NessCloudServerInternetConnection: ProgramOption(1347,
        listOf(Enum0to6Format()),
        NessCloudServerInternetConnectionParser()
    )

    //1348 IDs for incremented counters
    object AppSyncCounters: ProgramOption(1348,
        listOf(
            HexFormat(Strict(4)),
            HexFormat(Strict(4)),
            HexFormat(Strict(4)),
            HexFormat(Strict(4))
        ),
        AppSyncCountersParser()
    )

    // 1601 - 1727 AssociateSensor
    class AssociateSensor(number: Int): ProgramOption(number,
        listOf(
            DigitFormat(Strict(2)),
            DigitFormat(Strict(2))
        ),
        AssociateSensorParser()
    )

    // 1400 last named room by app
    object LastNamedRoom : ProgramOption(1400,
        listOf(DigitFormat(Strict(2))),
        LastNamedRoomParser()
    )

    // 1401 -  1430 RoomName
    class RoomName(number: Int) : ProgramOption(number,
        listOf(AnyCharacterFormat(UpTo(16))),
        RoomNameParser()
    )

    // 1500 last named group by app
    object LastNamedGroup : ProgramOption(1500,
        listOf(DigitFormat(Strict(
            2
        ))),
        LastNamedGroupParser()
    )

    // 1501 -  1530 GroupName
    class GroupName(number: Int) : ProgramOption(number,
        listOf(AnyCharacterFormat(UpTo(16))),
        GroupNameParser()
    )

    /**
     * Its one field is a 0-to-6 enum, the same format as NessCloudServerInternetConnection (1347).
     * It is one of only two options with that range.
     */
    object FactoryDefault : ProgramOption(2000,
        listOf(Enum0to6Format()),
        FactoryDefaultParser()
    )

    /**
     * One boolean field, at number 2001.
     */
    object ManualProgramMode : ProgramOption(2001,
        listOf(BooleanFormat()),
        ManualProgramModeParser()
    )

    /**
     * Two fields in order: a ShiftedBooleanFormat and then a 0-to-2 enum. It is the only option
     * that uses either of these formats.
     */
    object BackupRestore : ProgramOption(2002,
        listOf(
            ShiftedBooleanFormat(),
            Enum0to2Format()
        ),
        BackupRestoreParser()
    )


    /**
     * Holds the id lookup. Callers get options through it rather than by constructing range
     * classes directly, because the range constructors accept any number without checking it.
     */
    companion object {
        // Kotlin has no checked exceptions, so this annotation only makes Java callers see
        // UnknownProgramOptionException in the signature and have to handle it.
        @Throws(UnknownProgramOptionException::class)
        fun getFromProgramOptionID(id: Int): ProgramOption {
            // The ranges and exact ids do not overlap, so the order of branches does not change
            // the result. Range ids get a new instance on every call, and exact ids return the
            // shared object. Any id that no branch lists throws, including 0, negative ids, gaps
            // such as 128 to 1000 or 1349 to 1399, and anything above 2002.
            return when {
                // Covers 127 slots. For example, id 5 gives MobilePhonesRadioKeys(5), whose
                // request string is "P5E".
                id in 1..127  -> MobilePhonesRadioKeys(id)
                // Also 127 ids, 1001 to 1127, one for each slot of the 1 to 127 range above. For
                // example, 1005 gives Detectors(1005), and its request string is "P1005E".
                id in 1001..1127 -> Detectors(id)
                // Only eight ids. 1208 to 1219 fall through to the exception, as do the gaps
                // before 1230, 1240 and 1300.
                id in 1200..1207 -> PhoneNumber(id)
                // Ids 1221 to 1229 have no branch and throw.
                id == 1220 -> ClientAccount
                id == 1230 -> DeviceSignalStrength
                id == 1231 -> CellularSignalStrength
                // From here on each single id returns its object. Between 1300 and 1348 every
                // number has a branch.
                id == 1240  -> LastProgrammedUserNumber
                id == 1241 -> LastProgrammedDetectorNumber
                id == 1242 -> MezzoSystemErrorCode
                id == 1300  -> EntryDelayTime
                id == 1301  -> ExitDelayTime
                id == 1302  -> SupervisionTime
                id == 1303  -> LockOut
                id == 1304  -> VoiceOnArm
                id == 1305  -> VoiceOnAlarm
                // Id 1306 resolves to the object named IsOpen.
                id == 1306  -> IsOpen
                id == 1307  -> LowBattery
                id == 1308  -> AbortTime
                id == 1309  -> MedicalAbortTime
                id == 1310  -> TestCall
                // Id 1311 resolves to CIDDialler, spelled with a double l.
                id == 1311  -> CIDDialler
                id == 1312  -> MainVolume
                id == 1313  -> DoorBell
                id == 1314  -> DoorBellVolume
                id == 1315  -> Lights
                id == 1316  -> MezzoSSID
                id == 1317  -> MezzoPassword
                id == 1318  -> HomeSSID
                id == 1319  -> HomePassword
                id == 1320  -> RouterMode
                id == 1321  -> CloudIP
                id == 1322  -> CloudPort
                id == 1323  -> CustomerAccount
                id == 1324  -> CellularMac
                id == 1325  -> DisableAllVoice
                id == 1326  -> APNName
                id == 1327  -> MainBoardRevisionNumber
                id == 1328 -> ZWaveRevisionNumber
                id == 1329 -> BootLoaderRevisionNumber
                id == 1330 -> VoiceFileRevisionNumber
                id == 1331 -> CellularModuleRevisionNumber
                id == 1332 -> MezzoRouterRevisionNumber
                id == 1333 -> MezzoProductRevisionNumber
                id == 1334 -> HomeRouterSecurity
                id == 1335 -> MezzoUnitTamperSensitivity
                id == 1336 -> MezzoClockMode
                id == 1337 -> MezzoUnitToken
                id == 1338 -> WeirdProgramOption
                id == 1339 -> CellularAntenna
                id == 1340 -> MezzoFirmwareRevisionNumber
                id == 1341 -> CellularIMEINumber
                id == 1342 -> LowPowerOperation
                id == 1343 -> ArmorIPServerAddress
                id == 1344 -> ArmorIPServerPort
                id == 1345 -> DefaultMezzoSSID
                id == 1346 -> DefaultMezzoPassword
                id == 1347 -> NessCloudServerInternetConnection
                // 1348 is the last of the continuous block starting at 1300, so 1349 to 1399
                // throw.
                id == 1348 -> AppSyncCounters
                // Room names follow the single id 1400 in 1401 to 1430, thirty slots. For example,
                // 1401 gives RoomName(1401).
                id == 1400  -> LastNamedRoom
                id in 1401..1430 -> RoomName(id)
                // Group names use the same pattern as rooms, with 1500 followed by thirty name
                // slots from 1501 to 1530.
                id == 1500  -> LastNamedGroup
                id in 1501..1530 -> GroupName(id)
                // 127 ids, 1601 to 1727. For example, 1601 gives AssociateSensor(1601) with two
                // 2-digit fields. The class is declared before LastNamedRoom, but its branch comes
                // after the group ranges, and that order has no effect here.
                id in 1601..1727 -> AssociateSensor(id)
                // Numbers 1728 to 1999 throw. The last three options sit at 2000, 2001 and 2002,
                // and nothing above 2002 is known.
                id == 2000  -> FactoryDefault
                id == 2001  -> ManualProgramMode
                id == 2002  -> BackupRestore
                else -> throw UnknownProgramOptionException("Unknown program option id ($id)")
            }
        }
    }
}
