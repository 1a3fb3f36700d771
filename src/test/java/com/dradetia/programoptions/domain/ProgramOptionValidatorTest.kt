/*
 * Checks ProgramOptionValidator.validate against definitions of three field types, all built by
 * one helper that varies only the type, bounds and value list. Each case asserts isValid, and the
 * range case also asserts the exact message.
 */
package com.dradetia.programoptions.domain

import com.dradetia.programoptions.model.ProgramOptionDefinition
import com.dradetia.programoptions.model.ProgramOptionFieldType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgramOptionValidatorTest {
    /**
     * Number 201 and the name "Exit delay" are fixed here, so the message in the range test reads
     * "Exit delay must be between 0 and 255". The default value is always null.
     */
    private fun definition(type: ProgramOptionFieldType, min: Long? = null, max: Long? = null, values: List<String> = emptyList()) =
        ProgramOptionDefinition(201, "P201", 1, "Exit delay", type, defaultValue = null, values = values, min = min, max = max)

    @Test
    fun `a text value must be a whole number within min and max`() {
        val delay = definition(ProgramOptionFieldType.TEXT, min = 0, max = 255)
        assertTrue(ProgramOptionValidator.validate(delay, "255").isValid)
        // 256 is one past max, and the message carries the option's name and both bounds.
        assertEquals("Exit delay must be between 0 and 255", ProgramOptionValidator.validate(delay, "256").message)
        assertFalse(ProgramOptionValidator.validate(delay, "-1").isValid)
        // "1a" is refused even though it starts with a digit, so the whole text has to be a
        // number.
        assertFalse(ProgramOptionValidator.validate(delay, "1a").isValid)
    }

    @Test
    fun `a switch takes 0 or 1 and a strings option an index into its values`() {
        assertTrue(ProgramOptionValidator.validate(definition(ProgramOptionFieldType.SWITCH), "1").isValid)
        assertFalse(ProgramOptionValidator.validate(definition(ProgramOptionFieldType.SWITCH), "2").isValid)
        val format = definition(ProgramOptionFieldType.STRINGS, values = listOf("Contact ID", "SIA"))
        assertTrue(ProgramOptionValidator.validate(format, "1").isValid)
        // With two values the valid indices are 0 and 1, and "2" equals the list size, so it falls
        // outside.
        assertFalse(ProgramOptionValidator.validate(format, "2").isValid)
    }
}
