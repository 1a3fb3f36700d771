/*
 * Dispatches a group program option response by its parsed type and saves each field it carries as
 * the matching single program option. Every field goes through save, and integer flags become
 * booleans by comparing them with 1. The system status response updates the current hub's arm
 * statuses instead, and any other type is only logged.
 */
package com.fenletor.android.mezzo.api.events.processors

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.events.processors.base.BaseProcessor
import com.fenletor.android.mezzo.api.response.GroupProgramOptionResponse
import com.fenletor.android.mezzo.model.utils.ArmStatuses
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8301Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8302Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8303Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8304Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8306Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8702Response

/**
 * Stores what a group program option read from the hub says: the single program options it holds
 * (for the screens that show them) and, from the system status, the hub's arm states. Other groups
 * and failed reads change nothing.
 */
class GetGroupProgramOptionProcessor(private val hubProvider: HubProvider) : BaseProcessor<GroupProgramOptionResponse>(), ILoggable {

    /**
     * The order of the branches does not matter, because each response class has its own is check.
     * A response that matches none of them reaches the else branch.
     */
    override fun processEvent(event: GroupProgramOptionResponse, processing: EventProcessing) {
        when (val response = event.response) {
            is ProgramOption8301Response -> with(response) {
                // Delays and times are saved as the parser gives them. Unlike the flags below,
                // they are not converted here.
                save(ProgramOption.EntryDelay, entryDelayTime)
                save(ProgramOption.ExitDelay, exitDelayTime)
                // Flags compare with 1, so 0, or any other value such as 2, is saved as false.
                save(ProgramOption.SupervisionTime, supervisionTime == 1)
                save(ProgramOption.VoiceOnArm, voiceOnArm == 1)
                save(ProgramOption.VoiceOnAlarm, voiceOnAlarm == 1)
                save(ProgramOption.AbortTime, abortTime)
                save(ProgramOption.MedicalAbortTime, medicalAbortTime)
                save(ProgramOption.CellularDialler, cellularAndDiallerMode)
                save(ProgramOption.Volume, mainVolume)
                save(ProgramOption.MezzoLight, lights)
                save(ProgramOption.MezzoSsid, mezzoSSID)
                save(ProgramOption.MezzoPassword, mezzoPassword)
            }
            is ProgramOption8302Response -> with(response) {
                save(ProgramOption.HomeSsid, homeSSID)
                save(ProgramOption.HomePassword, homePassword)
                save(ProgramOption.RouterMode, routerMode)
                save(ProgramOption.NessCloudIpAddress, cloudIP)
                save(ProgramOption.NessCloudPort, cloudPort)
                save(ProgramOption.CellularMac, cellularMac)
                save(ProgramOption.AllVoices, disableAllVoice == 1)
            }
            is ProgramOption8303Response -> with(response) {
                save(ProgramOption.Apn, apnName)
                save(ProgramOption.MainBoardRevision, mainBoardRevisionNumber)
                save(ProgramOption.ZWaveRevision, zWaveRevisionNumber)
                save(ProgramOption.BootLoaderRevision, bootLoaderRevisionNumber)
                save(ProgramOption.VoiceFileRevision, voiceFileRevisionNumber)
                save(ProgramOption.CellularRevision, cellularModuleRevisionNumber)
                save(ProgramOption.RouterRevision, mezzoRouterRevisionNumber)
                save(ProgramOption.Serial, mezzoProductSerialNumber)
                save(ProgramOption.ClockMode, mezzoClockMode)
            }
            is ProgramOption8306Response -> save(ProgramOption.SimIccid, response.simIccid)
            is ProgramOption8304Response -> with(response) {
                save(ProgramOption.UnitToken, mezzoUnitToken)
                save(ProgramOption.ExternalAntenna, cellularAntenna)
                save(ProgramOption.FirmwareVersion, mezzoFirmwareRevisionNumber)
                save(ProgramOption.CellularImeiNumber, cellularIMEINumber)
                save(ProgramOption.LowPowerMode, lowPowerOperation)
            }
            is ProgramOption8702Response -> hubProvider.hub?.let { hub ->
                hub.allArmStatuses = ArmStatuses.fromParserData(response.armingStatus)
                // Only that column is written: the hub search may have saved the port since this copy of the hub was read.
                hub.updateColumn("arm_statuses")
            }
            else -> log("Group program option ${event.po} is not stored: $response")
        }
    }

    /**
     * T ties each option to its value type, so a Boolean option cannot be given an Int. The value
     * is converted with the option's toHubValue, and the result goes to saveValue.
     */
    private fun <T> save(option: ProgramOption<T>, value: T) = option.saveValue(option.toHubValue(value))
}
