/*
 * Decodes an integer code into a radio key option, from ERASE (0) through EXCLUDE (9).
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

enum class RadioKeyOption(val code: Int) {
    ERASE(0),
    KEY_PANIC(1),
    DURESS(2),
    MEDIC(3),
    BELL(4),
    NO_PANIC(5),
    SPARE_1(6),
    SPARE_2(7),
    SPARE_3(8),
    EXCLUDE(9);

    companion object {
        fun getByCode(code: Int): RadioKeyOption {
            // This array index lookup holds only while each code equals its ordinal, and values
            // outside 0..9 raise an index exception.
            return values()[code]
        }
    }
}
