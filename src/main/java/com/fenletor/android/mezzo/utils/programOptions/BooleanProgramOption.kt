/*
 * Lists the program options that hold Boolean values, each bound to its option number.
 */
package com.fenletor.android.mezzo.utils.programOptions

sealed class BooleanProgramOption(poNumber: Int) : ProgramOption<Boolean>(poNumber){

    object VoiceOnArm : BooleanProgramOption(1304)
    object VoiceOnAlarm : BooleanProgramOption(1305)

    object AllVoices : BooleanProgramOption(1325)


}
