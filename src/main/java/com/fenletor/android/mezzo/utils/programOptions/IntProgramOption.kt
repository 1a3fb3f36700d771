/*
 * Lists the program options whose values are Int, each a singleton bound to its option number.
 * Because the class is sealed, a when expression over them can be exhaustive.
 */
package com.fenletor.android.mezzo.utils.programOptions

sealed class IntProgramOption(poNumber: Int): ProgramOption<Int>(poNumber){

    object CellularDialler : IntProgramOption(1311)
    object Volume : IntProgramOption(1312)
    object MezzoLights : IntProgramOption(1315)
    object RouterMode : IntProgramOption(1320)
    object ExternalAntenna : IntProgramOption(1339)
    object LowPowerModes : IntProgramOption(1342)

    object SecondaryPort : IntProgramOption(1359)
    object CloudConnection : IntProgramOption(1347)
    object FirmwareVersionMode : IntProgramOption(1378)
    object FactoryDefault : IntProgramOption(2000)
    object Reboot : IntProgramOption(2003)


}
