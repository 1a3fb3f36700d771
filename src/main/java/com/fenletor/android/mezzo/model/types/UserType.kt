/*
 * Defines user roles, each linking a text spec, a title string resource and a wireless option
 * code, with lookups that turn a spec or code back into a role.
 */
package com.fenletor.android.mezzo.model.types

import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.mezzo_core.constants.wireless.WirelessOptions

enum class UserType(val spec: String, @StringRes val title: Int, val coreCode: Int) {

    ADMIN("admin", R.string.user_type_title_admin, WirelessOptions.OPTION_MOBILE_MASTER),
    SUB_ADMIN("sub_admin", R.string.user_type_title_sub_admin, WirelessOptions.OPTION_MOBILE_SUB_ADMIN),
    FAMILY("family", R.string.user_type_title_family, WirelessOptions.OPTION_MOBILE_FAMILY_STAFF),
    GUEST("guest", R.string.user_type_title_guest, WirelessOptions.OPTION_MOBILE_GUEST),
    NO_ACCESS("no_access", -1, -1);

    val titleString: String get() = getStringBy(title)

    /**
     * ADMIN and SUB_ADMIN both give "Admin", so this text cannot tell them apart.
     */
    fun parseToString() = when (this) {
        ADMIN, SUB_ADMIN -> "Admin"
        FAMILY -> "Family"
        GUEST -> "Guest"
        NO_ACCESS -> "Unknown"
    }

    companion object {
        /**
         * Both lookups fall back to NO_ACCESS when nothing matches, and getByWirelessOption(-1)
         * also lands on NO_ACCESS through that entry's own code.
         */
        fun getBySpec(spec: String) = entries.firstOrNull { spec == it.spec } ?: NO_ACCESS
        fun getByWirelessOption(option: Int) =
            entries.firstOrNull { option == it.coreCode } ?: NO_ACCESS
    }
}
