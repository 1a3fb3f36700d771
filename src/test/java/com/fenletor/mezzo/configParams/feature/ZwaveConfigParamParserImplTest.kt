/*
 * Checks how ZwaveConfigParamParserImpl splits a raw config value into variables and joins edited
 * variables back into one value. raw builds a one-byte parameter whose variables are the given
 * ranges, with ids in order. The cases cover bit-field splitting and round trips, a single-choice
 * value that fits no range, and overlapping ranges that make the parameter invalid.
 */
package com.fenletor.mezzo.configParams.feature

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ZwaveConfigParamParserImplTest {

    private val parser = ZwaveConfigParamParserImpl()

    private fun raw(value: Long?, vararg ranges: Pair<Long, Long>) = RawConfigParam(
        number = 5, size = 1, value = value, defaultValue = 0,
        variables = ranges.mapIndexed { i, (from, to) -> RawConfigParamVariable(i, from, to, "v$i") }
    )

    @Test
    fun bitFieldParamIsSplitAndJoinedBack() {
        // 13 = 1 + 3 * 4, so the 1..1 range is set, 2..2 is clear and 4..12 carries 3, which is
        // what the asserts below expect.
        val param = raw(13, 1L to 1L, 2L to 2L, 4L to 12L)
        val parsed = parser.parseRawConfigParamValue(param)
        assertTrue(parsed.isCorrect)
        assertEquals(ConfigParamSelectionType.Multi, parsed.selectionType)
        assertEquals(listOf(true, false, true), parsed.variables.map { it.isEnabled })
        assertEquals(3L, parsed.variables[2].value)

        val values = parsed.variables.map { ConfigParamVariableValue(id = it.id, isEnabled = it.isEnabled, value = it.value) }
        assertEquals(ConfigParamValue(13), parser.parseConfigParamValues(param, values))

        // a bound that is a power of two: 16..64 holds 1..4, which takes 3 bits
        val wide = raw(65, 1L to 1L, 16L to 64L)
        val wideParsed = parser.parseRawConfigParamValue(wide).variables
        // 65 = 1 + 4 * 16, so the wide range carries 4 and both variables are on.
        assertEquals(listOf(true to 1L, true to 4L), wideParsed.map { it.isEnabled to it.value })
        val wideValues = wideParsed.map { ConfigParamVariableValue(id = it.id, isEnabled = it.isEnabled, value = it.value) }
        assertEquals(ConfigParamValue(65), parser.parseConfigParamValues(wide, wideValues))
    }

    @Test
    fun singleChoiceOutsideEveryRangeIsDisabled() {
        // 50 lies in neither range, so the parameter is single-choice with nothing enabled.
        val parsed = parser.parseRawConfigParamValue(raw(50, 0L to 10L, 20L to 30L))
        assertEquals(ConfigParamSelectionType.Single, parsed.selectionType)
        assertFalse(parsed.variables.any { it.isEnabled })
    }

    @Test
    fun overlappingRangesMakeTheParamInvalid() {
        val parsed = parser.parseRawConfigParamValue(raw(3, 0L to 10L, 5L to 20L))
        assertFalse(parsed.isCorrect)
        assertTrue(parsed.variables.isEmpty())
    }
}
