/*
 * Holds index 0 for the admin slot and default admin TXID and name strings, with a separate pair
 * suffixed NC_GEN2.
 */
package com.fenletor.mezzo_core.constants.wireless

class UsersConstants {
    companion object {

        const val ADMIN_INDEX = 0

        const val DEFAULT_ADMIN_TXID = "12345678"

        const val DEFAULT_ADMIN_NAME = "Master User 1"

        const val DEFAULT_ADMIN_TXID_NC_GEN2 = "00000123"
        const val DEFAULT_ADMIN_NAME_NC_GEN2 = "Master User"
    }
}
