/*
 * Resolves a typed program option object to its spec constant in ProgramOptions, so callers get an
 * IPoSpec whose type parameter matches the option's value type. The method branches first on the
 * option's value family (string, int or boolean) and then on the exact object. It holds no state,
 * so calls can come in any order.
 */
package com.fenletor.android.mezzo.utils.programOptions

import com.fenletor.android.mezzo.utils.programOptions.specs.IPoSpec

class ProgramOptionProviderImpl : ProgramOptionProvider {
    /**
     * The casts to IPoSpec<T> cannot be checked at run time because T is erased, so the match
     * between an option's value type and its spec's type rests on each arm below pairing them
     * correctly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getProgramOption(po: ProgramOption<T>): IPoSpec<T> {
        // Neither level has an else branch, so adding an object to one of the sealed option
        // classes stops compilation until an arm is added here.
        return when (po) {
            is StringProgramOption -> when (po) {
                StringProgramOption.HomeSsid -> ProgramOptions.PO_HOME_SSID
                StringProgramOption.HomePassword -> ProgramOptions.PO_HOME_PASSWORD
                StringProgramOption.PrimaryCloudDomain -> ProgramOptions.PO_PRIMARY_CLOUD_DOMAIN
                StringProgramOption.SecondaryCloudDomain -> ProgramOptions.PO_SECONDARY_CLOUD_DOMAIN
                StringProgramOption.SecondaryIp -> ProgramOptions.PO_SECONDARY_IP
                StringProgramOption.UnitToken -> ProgramOptions.PO_UNIT_TOKEN
                StringProgramOption.ZonesNumber -> ProgramOptions.PO_NUMBER_OF_ZONES as IPoSpec<T>
            } as IPoSpec<T>
            is IntProgramOption -> when (po) {
                IntProgramOption.CloudConnection -> ProgramOptions.PO_CLOUD_CONNECTION
                IntProgramOption.FactoryDefault -> ProgramOptions.PO_FACTORY_DEFAULT
                IntProgramOption.RouterMode -> ProgramOptions.PO_ROUTER_MODE
                IntProgramOption.SecondaryPort -> ProgramOptions.PO_SECONDARY_PORT
                IntProgramOption.Volume -> ProgramOptions.PO_VOLUME
                IntProgramOption.MezzoLights -> ProgramOptions.PO_LIGHT
                IntProgramOption.LowPowerModes -> ProgramOptions.PO_LOW_POWER_MODE
                IntProgramOption.CellularDialler -> ProgramOptions.PO_CELLULAR_DIALLER
                IntProgramOption.ExternalAntenna -> ProgramOptions.PO_EXTERNAL_ANTENNA
                IntProgramOption.FirmwareVersionMode -> ProgramOptions.PO_FIRMWARE_VERSION_MODE
                IntProgramOption.Reboot -> ProgramOptions.PO_RESET_MODULE
            } as IPoSpec<T>
            is BooleanProgramOption -> when (po) {
                BooleanProgramOption.VoiceOnArm -> ProgramOptions.PO_VOICE_ON_ARM
                BooleanProgramOption.VoiceOnAlarm -> ProgramOptions.PO_VOICE_ON_ALARM
                BooleanProgramOption.AllVoices -> ProgramOptions.PO_DISABLE_ALL_VOICES
            } as IPoSpec<T>
        }
    }
}
