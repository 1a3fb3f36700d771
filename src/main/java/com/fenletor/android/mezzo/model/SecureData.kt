/*
 * Holds the app's sign-in and token data in the secure data table through Cupboard. The
 * companion's instance reads the first stored row on each access. When no row exists, it gives a
 * new empty object that has not been saved. toJsonObject renders the token fields as JSON text
 * with a fixed Bearer token type.
 */
package com.fenletor.android.mezzo.model

import android.net.Uri
import com.fenletor.android.mezzo.db.MezzoContentProvider
import kotlin.jvm.JvmStatic
import nl.qbusict.cupboard.annotation.Column

class SecureData() : DbModel<SecureData>() {

    @Column("expires_in")
    var expiresIn: Int? = null
    @Column("login")
    var login: String? = null
    @Column("password")
    var password: String? = null
    @Column("push_token")
    var pushToken: String? = null
    @Column("access_token")
    var accessToken: String? = null
    @Column("refresh_token")
    var refreshToken: String? = null
    @Column("mobile_device_id")
    var mobileDeviceId: String? = null

    /**
     * Sets only the tokens and device id, so login, password, push token and expiry stay null.
     */
    constructor(accessToken: String?, refreshToken: String?, mobileDeviceId: String) : this() {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        this.mobileDeviceId = mobileDeviceId
    }

    override fun getEntityClass(): Class<SecureData> = SecureData::class.java
    override fun getTableUri(): Uri = MezzoContentProvider.CONTENT_URI_SECURE_DATA

    /**
     * Builds the text by hand, so a null expiry shows as "expiresIn": null and a null token shows
     * inside quotes.
     */
    fun toJsonObject(): String {
        return "{" + "\"token\": \"$accessToken\"," + "\"expiresIn\": $expiresIn," + "\"tokenType\": \"Bearer\"," + "\"refreshToken\": \"$refreshToken\"" + "}"
    }

    companion object {

        @JvmStatic
        val instance: SecureData
            get() {
                // Queries the provider on every access, so two reads can give two separate
                // objects.
                val first = getFirst(MezzoContentProvider.CONTENT_URI_SECURE_DATA, SecureData::class.java)
                return first ?: SecureData()
            }

        /** The function form of [instance] for Kotlin callers. */
        @JvmName("storedInstance")
        fun getInstance(): SecureData = instance
    }
}
