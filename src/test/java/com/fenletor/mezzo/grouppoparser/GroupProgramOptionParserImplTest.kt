/*
 * Feeds GroupProgramOptionParserImpl hub replies for group program options and checks the typed
 * responses. Fields are joined with the ASCII unit separator, and the parser is called with either
 * the option number or the GroupProgramOptionsEnum value. The cases cover a full settings group
 * ending in a terminator and failures for wrong shapes. They also cover an optional last field,
 * detector associations and status bitmaps, and an interior status reply.
 */
package com.fenletor.mezzo.grouppoparser

import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8301Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8308Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8601to8606Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8701Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8702Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOptionFailureResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GroupProgramOptionParserImplTest {

    private val parser = GroupProgramOptionParserImpl()
    /**
     * The ASCII unit separator (0x1F), placed between fields.
     */
    private val us = "\u001f"

    @Test
    fun groupOfSettingsIsParsedAndCutAtTheTerminator() {
        val fields = listOf("30", "45", "1", "0", "1", "1", "1", "0", "15", "20", "2", "1", "3", "0", "2", "1", "HUB_A1B2", "pass word")
        // The reply ends with the group separator and end-of-block characters. The password assert
        // shows that these are stripped and that a space inside a field is kept.
        val response = parser.parseHubResponse(8301, fields.joinToString(us) + "\u001d\u0017") as ProgramOption8301Response
        assertEquals(30, response.entryDelayTime)
        assertEquals(45, response.exitDelayTime)
        assertTrue(response.isOpenForCIDReport)
        assertFalse(response.isBatteryLowForCIDReport)
        assertEquals("HUB_A1B2", response.mezzoSSID)
        assertEquals("pass word", response.mezzoPassword)
    }

    @Test
    fun wrongFieldCountUnknownOptionAndMissingMessageFail() {
        assertTrue(parser.parseHubResponse(8301, "30${us}45") is ProgramOptionFailureResponse)
        assertTrue(parser.parseHubResponse(8999, "1") is ProgramOptionFailureResponse)
        assertTrue(parser.parseHubResponse(GroupProgramOptionsEnum.PO8201, null) is ProgramOptionFailureResponse)
        // Four fields with a non-numeric second one also give a failure response, not an
        // exception.
        assertTrue(parser.parseHubResponse(8201, "1${us}x${us}3${us}4") is ProgramOptionFailureResponse)
    }

    @Test
    fun layoutWithOrWithoutTheLastOption() {
        val five = parser.parseHubResponse(8308, listOf("a.example", "b.example", "1", "0", "4G").joinToString(us)) as ProgramOption8308Response
        // With five fields the last option is absent and numberOfZones is null; with six it is
        // kept as the string "64".
        assertEquals(null, five.numberOfZones)
        val six = parser.parseHubResponse(8308, listOf("a.example", "b.example", "1", "0", "4G", "64").joinToString(us)) as ProgramOption8308Response
        assertEquals("64", six.numberOfZones)
    }

    @Test
    fun detectorAssociationsAndStatuses() {
        // Each field is a pair of two-digit numbers, so "0312" gives 3 and 12.
        val associations = parser.parseHubResponse(8602, "0312${us}0001") as ProgramOption8601to8606Response
        assertEquals(listOf(ProgramOption8601to8606Response.SensorAssociation(3, 12), ProgramOption8601to8606Response.SensorAssociation(0, 1)), associations.associations)

        // 18 detectors: detector 1 and 17 unsealed, detector 2 in alarm.
        val status = parser.parseHubResponse(8701, "12${us}01000200${us}01000000") as ProgramOption8701Response
        // The count field "12" is read as hex and gives 18 entries, while the association pair
        // above reads "12" as 12.
        assertEquals(18, status.isDetectorsUnsealed.size)
        assertEquals(listOf(0, 16), status.isDetectorsUnsealed.indices.filter { status.isDetectorsUnsealed[it] })
        assertEquals(listOf(1), status.isDetectorsInAlarm.indices.filter { status.isDetectorsInAlarm[it] })
    }

    @Test
    fun interiorStatusWithAlarmsAndArming() {
        val message = "03${us}0500${us}M0001${us}0001${us}0012${us}0107"
        val response = parser.parseHubResponse(8702, message) as ProgramOption8702Response
        // The leading "03" gives three detectors, one battery flag each.
        assertEquals(listOf(true, false, true), response.isDetectorsBatteriesLow)
        assertTrue(response.alarmStatus.duress)
        assertFalse(response.alarmStatus.pendantPanic)
        assertTrue(response.armingStatus.areaOneArmed)
        assertEquals("1.2", response.softwareVersionNumber)
        assertEquals("07", response.radioIdNumber)
    }
}
