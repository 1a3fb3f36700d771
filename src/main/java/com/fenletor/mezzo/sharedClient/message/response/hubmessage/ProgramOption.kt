/*
 * Models the replies to program option requests in three shapes. Empty wraps the request-side
 * ProgramOption that got no data back. Failure is a closed set of singleton errors, picked by
 * numeric error code through getFromErrorCode, and each one prints its fixed message. Success has
 * one data class per option that carries the parsed value, so callers branch with when and read
 * typed fields.
 */
package com.fenletor.mezzo.sharedClient.message.response.hubmessage

import com.fenletor.mezzo.sharedClient.message.response.programoption.model.BackupMode
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.BackupState
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.CIDReportState
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.ConnectionWithCloudServer
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.DeviceGroupType
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.DeviceOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.DeviceType
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.LowBatteryForCIDReportState
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.MezzoLights
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.RadioDetectorOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.VolumeLevel

/**
 * Response Program Option
 */
sealed interface ProgramOption : Response {
    /**
     * programOption is the request type with the same simple name, which is why it is written with
     * its full package path.
     */
    class Empty(val programOption: com.fenletor.mezzo.sharedClient.message.request.programoption.ProgramOption) :
        ProgramOption {
        /**
         * For example, a request whose number is 1200 prints "empty response for program option:
         * 1200".
         */
        override fun toString() = "empty response for program option: ${programOption.number}"
    }

    /**
     * Every subtype is an object, so there is one instance per error and both == and is-checks
     * work by identity.
     */
    sealed class Failure(private val msg: String) : ProgramOption {

        companion object {
            /**
             * The map is built only on the first lookup, under lazy's default synchronized mode,
             * so the nested Failure objects are not touched while the companion itself
             * initialises.
             */
            private val errorCodeMapping by lazy { hashMapOf(
                0 to ChecksumError,
                1 to InvalidPID,
                2 to InvalidOptionValue,
                3 to UserDoesNotExist,
                4 to SensorDoesNotExist,
                5 to UnrecognisedType,
                6 to NotProgrammed,
                7 to UnderDevelopment,
                8 to DataLengthOverSized,
                9 to AlreadyProgrammed,
                10 to ComplexError,
                11 to CannotRemoveMasterUser,
                12 to SystemNotReady,
                13 to InvalidType,
                14 to DataLengthTooShort,
                15 to ParameterOutOfRange,
                16 to DeviceAlreadyInSetState,
                17 to InvalidAccessCode,
                18 to InvalidPermission,
                19 to InvalidAuthorization,
                20 to ZWaveFlashError,
                21 to PhoneDoesNotExist,
                22 to InvalidParameterValue,
                23 to InvalidZWaveCommandClass,
                24 to InvalidZWaveCommands,
                25 to ZWaveNotSupported,
                26 to ZWaveCommandClassUnsupported,
                27 to ZWaveEndpointDoesNotExist,
                28 to ZWaveEndpointInvalid,
                29 to OptionUnitNotDisarmed,
                30 to GroupNotNamed,
                46 to InvalidSceneHomeMode
            ) }

            /**
             * Returns null for any code that is not in the map: codes 0 to 30 map in order, 31 to
             * 45 are absent and 46 maps to InvalidSceneHomeMode. So getFromErrorCode(31) or
             * getFromErrorCode(47) gives null, and callers must handle that case.
             */
            fun getFromErrorCode(errorCode: Int): Failure? = errorCodeMapping[errorCode]
        }

        object ChecksumError : Failure("checksum error")
        object InvalidPID : Failure("invalid program option id error")
        object InvalidOptionValue : Failure("invalid program option value error")
        object UserDoesNotExist : Failure("user does not exist error")
        object SensorDoesNotExist : Failure("sensor does not exist error")
        object UnrecognisedType : Failure("unrecognized type error")
        object NotProgrammed : Failure("not programmed error")
        object UnderDevelopment : Failure("under development error")
        object DataLengthOverSized : Failure("data length over sized error")
        object AlreadyProgrammed : Failure("option already programmed error")
        /**
         * Code 10 covers any of three conditions, which the message joins with slashes. This
         * single object does not tell them apart.
         */
        object ComplexError : Failure("program mode / settings not enabled / user not authorized") // Complex error
        object CannotRemoveMasterUser : Failure("option cannot remove master user error")
        object SystemNotReady : Failure("system not ready error")
        object InvalidType : Failure("invalid type error")
        object DataLengthTooShort : Failure("data length too short error")
        object ParameterOutOfRange : Failure("out of range error")
        object DeviceAlreadyInSetState : Failure("device already in set state error")
        object InvalidAccessCode : Failure("invalid access code error")
        object InvalidPermission : Failure("invalid permission error")
        object InvalidAuthorization : Failure("invalid authorization error")
        object ZWaveFlashError : Failure("z wave flash error")
        object PhoneDoesNotExist : Failure("phone does not exist error")
        object InvalidParameterValue : Failure("invalid parameter value error")
        object InvalidZWaveCommandClass : Failure("invalid z wave command class error")
        object InvalidZWaveCommands : Failure("invalid z wave commands error")
        object ZWaveNotSupported : Failure("z wave not supported error")
        object ZWaveCommandClassUnsupported : Failure("z wave command class unsupported error")
        object ZWaveEndpointDoesNotExist : Failure("z wave endpoint does not exist error")
        object ZWaveEndpointInvalid : Failure("z wave endpoint invalid error")
        object OptionUnitNotDisarmed : Failure("unit not disarmed error")
        object GroupNotNamed : Failure("group not named error")
        object InvalidSceneHomeMode : Failure("invalid scene home mode error")
        /**
         * Prints the msg passed in by the subtype, so ChecksumError prints "checksum error".
         */
        override fun toString() = msg
    }

    /**
     * Each data class takes its equality, hashCode and toString from its listed fields. Some
     * nested classes share a simple name with a model type: TestCall, RouterMode,
     * HomeRouterSecurity, FactoryDefault, MezzoClockMode, LowPowerOperation, SupervisionTime and
     * MezzoUnitTamperSensitivity. For these, the field type is written with the full model package
     * path, because the simple name inside the class would refer to the nested class itself.
     */
    sealed interface Success : ProgramOption {
        data class DoorBell(val secondDoorBell: Boolean) : Success
        data class Lights(val mezzoLights: MezzoLights) : Success
        data class EntryDelayTime(val delayTime: Int) : Success
        data class ExitDelayTime(val delayTime: Int) : Success
        data class AbortTime(val time: Int) : Success
        data class Lockout(val isEnabled: Boolean) : Success
        /**
         * GroupName and RoomName both wrap a plain String, so a when must match on the class to
         * tell a group name from a room name.
         */
        data class GroupName(val name: String) : Success
        data class TestCall(val testCall: com.fenletor.mezzo.sharedClient.message.response.programoption.model.TestCall) :
            Success

        /**
         * There are four separate Int counters, and destructuring gives them in constructor order:
         * general, scene, Z-Wave, then spare.
         */
        data class SyncCounters(
            val generalCounter: Int,
            val sceneCounter: Int,
            val zWaveCounter: Int,
            val spareCounter: Int
        ) : Success

        data class ManualProgramMode(val isEnabled: Boolean) : Success
        data class RoomName(val name: String) : Success
        data class CIDCaller(val isEnabled: Boolean) : Success
        data class IsOpenForCIDReport(val cidReportState: CIDReportState) : Success
        /**
         * ClientAccount keeps the account as an Int while CustomerAccount keeps it as a String, so
         * "0012" survives only in CustomerAccount and becomes 12 as an Int.
         */
        data class ClientAccount(val clientAccount: Int) : Success
        data class CustomerAccount(val account: String) : Success
        data class DefaultMezzoSSID(val ssid: String) : Success
        data class DefaultMezzoPassword(val password: String) : Success
        data class MezzoSSID(val mezzoSsid: String) : Success
        data class MezzoPassword(val mezzoPassword: String) : Success
        data class HomeSSID(val homeSsid: String) : Success
        data class HomePassword(val homePassword: String) : Success
        data class VoiceOnAlarm(val isEnabled: Boolean) : Success
        data class VoiceOnArm(val isEnabled: Boolean) : Success
        data class MainVolume(val mainVolume: VolumeLevel) : Success
        data class DoorBellVolume(val doorBellVolume: VolumeLevel) : Success
        /**
         * Detectors below uses the same userCode and name strings, but adds a DeviceType and takes
         * RadioDetectorOption instead of DeviceOption.
         */
        data class MobilePhonesAndRadioKeys(
            val userCode: String,
            val deviceOption: DeviceOption,
            val name: String
        ) : Success

        data class MezzoUnitToken(val unitToken: String) : Success
        data class DisableAllVoice(val isDisabled: Boolean) : Success
        data class LastNamedGroupID(val id: Int) : Success
        data class LastProgrammedDetectorNumber(val detectorNumber: Int) : Success
        data class LastProgrammedUserNumber(val userNumber: Int) : Success
        data class LastAddedRoomID(val id: Int) : Success
        data class Detectors(
            val userCode: String,
            val deviceType: DeviceType,
            val deviceOption: RadioDetectorOption,
            val name: String
        ) : Success

        /**
         * One of the eight phone numbers (options 1200..1207): the B, S or M letter that comes
         * first in the reply, and the number's digits.
         */
        data class PhoneNumber(val type: String, val number: String) : Success

        /**
         * signalLevel is a plain Int with no range enforced here, and GSMSignalStrength uses the
         * same type.
         */
        data class DeviceSignalStrength(
            val deviceGroupType: DeviceGroupType,
            val deviceNumber: Int,
            val signalLevel: Int
        ) : Success

        data class LowBatteryForCIDReport(val reportState: LowBatteryForCIDReportState) : Success

        data class RouterMode(val routerMode: com.fenletor.mezzo.sharedClient.message.response.programoption.model.RouterMode) :
            Success

        data class ArmorIPServerAddress(val address: String) : Success
        /**
         * The address is kept as text and the port as an Int, and this class does no range check
         * on either; NessCloudServerIP and NessCloudServerPort follow the same pattern.
         */
        data class ArmorIPServerPort(val port: Int) : Success
        data class APNName(val name: String) : Success
        data class MezzoProductSerialNumber(val number: String) : Success
        data class IMEI(val imei: String) : Success
        /**
         * Only the boot loader and voice file revisions are Int. The other revision numbers stay
         * String, so they compare as text, and "10" sorts before "9".
         */
        data class BootLoaderRevisionNumber(val number: Int) : Success
        data class VoiceFileRevisionNumber(val number: Int) : Success
        data class MezzoFirmwareRevisionNumber(val number: String) : Success
        data class MainBoardRevisionNumber(val number: String) : Success
        data class CellularModuleRevisionNumber(val number: String) : Success
        data class MezzoRouterRevisionNumber(val number: String) : Success
        data class ZWaveRevisionNumber(val number: String) : Success
        data class CellularAntenna(val isAttached: Boolean) : Success
        /**
         * Holds each reported error code in the order given, and the type also allows an empty
         * list.
         */
        data class MezzoSystemErrorCode(val errorCodeList: List<Int>) : Success
        data class CellularMacAddress(val macAddress: String) : Success
        data class GSMSignalStrength(val signalLevel: Int) : Success
        data class HomeRouterSecurity(val homeRouterSecurity: com.fenletor.mezzo.sharedClient.message.response.programoption.model.HomeRouterSecurity) :
            Success

        data class NessCloudServerIP(val ip: String) : Success
        data class NessCloudServerPort(val port: Int) : Success
        data class NessConnectionType(val connectionType: ConnectionWithCloudServer) : Success
        data class MedicalAbortTime(val time: Int) : Success
        data class RestoreData(
            val backupMode: BackupMode,
            val backupState: BackupState
        ) : Success

        data class FactoryDefault(
            val factoryDefault: com.fenletor.mezzo.sharedClient.message.response.programoption.model.FactoryDefault
        ) : Success

        /**
         * Both ids are Int, so swapping roomId and groupId causes no type error, and they must be
         * passed in the declared order.
         */
        data class AssociateRoomAndGroup(val roomId: Int, val groupId: Int) : Success

        data class MezzoClockMode(val clockMode: com.fenletor.mezzo.sharedClient.message.response.programoption.model.MezzoClockMode) :
            Success

        data class LowPowerOperation(val lowPowerOperation: com.fenletor.mezzo.sharedClient.message.response.programoption.model.LowPowerOperation) :
            Success

        data class SupervisionTime(val supervisionTime: com.fenletor.mezzo.sharedClient.message.response.programoption.model.SupervisionTime) :
            Success

        data class MezzoUnitTamperSensitivity(val mezzoUnitTamperSensitivity: com.fenletor.mezzo.sharedClient.message.response.programoption.model.MezzoUnitTamperSensitivity) :
            Success
    }
}
