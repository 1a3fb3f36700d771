/*
 * Decodes an integer code into a mobile phone option, from ERASE (0) through EXCLUDE (9).
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

enum class MobilePhoneOption(val code: Int) {
    ERASE(0),
    MASTER(1),
    SUB_ADMIN(2),
    INSTALLER(3),
    FAMILY_STAFF(4),
    GUEST(5),
    SPARE_1(6),
    SPARE_2(7),
    SPARE_3(8),
    EXCLUDE(9);

    companion object {
        fun getByCode(code: Int): MobilePhoneOption {
            // Indexes by ordinal, so each code must equal its entry's position, and reordering
            // entries changes the results.
            return values()[code]
        }
    }
}
