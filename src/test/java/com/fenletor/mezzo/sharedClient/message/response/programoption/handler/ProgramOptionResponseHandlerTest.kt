/*
 * Feeds ProgramOptionResponseHandler.identify raw hub replies and checks the ProgramOption it
 * returns or the exception it throws. A successful reply is P, the option number, =, the value and
 * E, and each option reads its value by its own rule. A reply with no = is Empty, and NAK plus a
 * two-digit code is a Failure.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.handler

import com.fenletor.mezzo.sharedClient.exceptions.parser.UnknownProgramOptionException
import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.DeviceType
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.RadioDetectorOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgramOptionResponseHandlerTest {

    private val handler = ProgramOptionResponseHandler()

    @Test
    fun successIsParsedByTheOptionsOwnRule() {
        assertEquals(ProgramOption.Success.EntryDelayTime(30), handler.identify("P1300=30E"))
        assertEquals(ProgramOption.Success.VoiceOnArm(true), handler.identify("P1304=1E"))
        // The value is four 4-digit hex fields: 001A, 0002, 00FF and 0000.
        assertEquals(ProgramOption.Success.SyncCounters(0x1A, 2, 0xFF, 0), handler.identify("P1348=001A000200FF0000E"))
        // The first character is kept as its own field and the rest is the number.
        assertEquals(ProgramOption.Success.PhoneNumber("S", "0412345678"), handler.identify("P1200=S0412345678E"))
        // A character outside the field's alphabet is rejected.
        assertTrue(runCatching { handler.identify("P1348=001G000200FF0000E") }.isFailure)
    }

    @Test
    fun aDetectorsNameIsItsLastField() {
        // After the eight-character id and two two-digit codes, the name runs up to the closing E
        // and keeps its space.
        assertEquals(
            ProgramOption.Success.Detectors("00000012", DeviceType.REED_SWITCH, RadioDetectorOption.ALARM, "Front door"),
            handler.identify("P1001=000000120310Front doorE")
        )
    }

    @Test
    fun emptyAndFailureReplies() {
        val empty = handler.identify("P1303E") as ProgramOption.Empty
        assertEquals(1303, empty.programOption.number)
        assertSame(ProgramOption.Failure.UnderDevelopment, handler.identify("NAK07"))
        assertSame(ProgramOption.Failure.InvalidSceneHomeMode, handler.identify("NAK46"))
    }

    @Test
    fun unknownErrorCodeOrOptionIsRejected() {
        // NAK35 matches no Failure, so it throws ParseException instead of returning a result.
        assertTrue(runCatching { handler.identify("NAK35") }.exceptionOrNull() is ParseException)
        assertTrue(runCatching { handler.identify("P0500=1E") }.exceptionOrNull() is UnknownProgramOptionException)
    }
}
