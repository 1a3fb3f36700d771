/*
 * Lists the options whose values are strings, each a singleton bound to a fixed program number
 * that is passed up to ProgramOption.
 */
package com.fenletor.android.mezzo.utils.programOptions

sealed class StringProgramOption(programNumber : Int) : ProgramOption<String>(programNumber) {
    object HomeSsid : StringProgramOption(1318)
    object HomePassword : StringProgramOption(1319)
    object PrimaryCloudDomain: StringProgramOption(1367)
    object SecondaryCloudDomain: StringProgramOption(1368)
    object SecondaryIp: StringProgramOption(1358)
    object UnitToken: StringProgramOption(1337)
    object ZonesNumber : StringProgramOption(1375)
}
