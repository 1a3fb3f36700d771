/*
 * Maps one hub to a Cupboard row served by MezzoContentProvider, and also acts as the
 * ConnectionInfo and HasSerial that connection code reads. An instance is filled either by the
 * secondary constructor or by copying a server UnitDevice in fromUnitDevice, while the companion
 * object reads rows back through one shared query builder. getEntityClass and getTableUri supply
 * DbModel with the class and table URI. Values derived from the serial and the firmware string are
 * recomputed on every read rather than stored.
 */
package com.fenletor.android.mezzo.model

import android.net.Uri

import com.fenletor.android.mezzo.api.connection.implementation.ConnectionInfo
import com.fenletor.android.mezzo.api.connection.implementation.ConnectionMode
import com.fenletor.android.mezzo.api.model.UnitDevice
import com.fenletor.android.mezzo.api.model.UnitUser
import com.fenletor.android.mezzo.api.request.HubActivationStatus
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.utils.ArmStatuses
import com.fenletor.android.mezzo.mvp.view.fragment.util.NessDeviceTypeHelperImpl
import com.fenletor.android.mezzo.utils.NessDeviceType

import nl.qbusict.cupboard.ProviderCompartment
import nl.qbusict.cupboard.annotation.Column
import nl.qbusict.cupboard.annotation.Ignore
import nl.qbusict.cupboard.annotation.Index

/**
 * POJO representing Mezzo unit
 */
class Mezzo() : DbModel<Mezzo>(), ConnectionInfo, HasSerial {

    /** Hub (Mezzo) IP address*/
    @Column("ip")
    override var ip: String? = null

    /** Hub (Mezzo) port*/
    @Column("port")
    override var port: Int? = null

    /** Hub (Mezzo) SSID*/
    @Column("ssid")
    override var ssid: String = ""

    /** Hub (Mezzo) serial number*/
    @Column("serial")
    @Index(unique = true)
    override var serial: String = ""

    /**
     * Starts as NOT_ACTIVATED for the no-argument constructor, but the secondary constructor
     * overwrites it with its own default of null.
     */
    @Column("activation")
    var activation: HubActivationStatus? = HubActivationStatus.NOT_ACTIVATED

    /**
     * Initialised from ssid while ssid is still empty, so a new instance's name is an empty
     * string; the secondary constructor never sets it.
     */
    @Column("name")
    var name: String = ssid

    /** Hub latitude*/
    @Column("mz_lat")
    var lat: Double? = null

    /** Hub longitude*/
    @Column("mz_lng")
    var lng: Double? = null

    /** Unit token for API communication */
    @Column("unit_token")
    override var unitToken: String? = null

    /** Unit user */
    @Column("unit_user")
    override var unitUser: UnitUser? = null

    @Column("loc_sync_en")
    var locationSyncEnabled: Boolean = false

    @Column("time_sync_en")
    var timeSyncEnabled: Boolean = false

    /**
     * Not stored in the hub row and filled only by fromUnitDevice, yet it still takes part in
     * equals and hashCode.
     */
    @Ignore
    var trustedSsids: List<TrustedWifi>? = null

    @Column("is_current")
    var isCurrent: Boolean = false

    @Column("arm_statuses")
    var allArmStatuses: ArmStatuses? = null

    @Column("last_sync_time_milli")
    var lastSyncTimeInMillis: Long? = null

    @Column("firmware")
    var firmware: String? = null

    @Column("zwave_home_id")
    var zwaveHomeId: String? = null

    /**
     * Always DEFAULT for a hub, whatever ip and port hold.
     */
    override val connectionMode: ConnectionMode
        get() = ConnectionMode.DEFAULT

    /** The function form of [allArmStatuses] for Kotlin callers. */
    @JvmName("armStatusesOf")
    fun getAllArmStatuses(): ArmStatuses? = allArmStatuses

    /**
     * A null activation counts as not activated, the same as any status other than ACTIVATED.
     */
    val isActivated: Boolean
        get() = activation == HubActivationStatus.ACTIVATED

    /**
     * Recomputed from serial on each read, so it follows later changes to serial.
     */
    val type: NessDeviceType
        get() = NessDeviceTypeHelperImpl.getNessDeviceType(serial)

    /**
     * Characters 8 and 9 of a 16-character serial, e.g. "ABCD1234XY567890" gives "XY"; a serial of
     * any other length gives null.
     */
    val customerTypeCode: String?
        get() = serial
                .takeIf { it.length == 16 }
                ?.substring(8, 10)

    /**
     * Characters 4 to 7 of a 16-character serial, e.g. "ABCD1234XY567890" gives "1234"; any other
     * length gives null.
     */
    val productTypeCode: String?
        get() = serial
                .takeIf { it.length == 16 }
                ?.substring(4, 8)

    override fun getEntityClass(): Class<Mezzo> {
        return Mezzo::class.java
    }

    override fun getTableUri(): Uri {
        return MezzoContentProvider.CONTENT_URI_MEZZO
    }

    /**
     * Overwrites this instance in place and returns it, so the call can be chained. The name keeps
     * the server's name when one is given; otherwise a non-blank local name is kept and a blank
     * one falls back to the SSID, e.g. a null server name, local name "" and ssid "Home" give
     * "Home". ip, port, isCurrent and the arm statuses are left unchanged.
     */
    fun fromUnitDevice(unitDevice: UnitDevice): Mezzo {
        this.serial = unitDevice.serialNumber
        this.unitToken = unitDevice.token
        this.lat = unitDevice.latitude
        this.lng = unitDevice.longitude
        this.ssid = unitDevice.ssid
        this.name = unitDevice.name ?: if (this.name.isBlank()) unitDevice.ssid else this.name
        this.timeSyncEnabled = unitDevice.timeSyncEnabled
        this.locationSyncEnabled = unitDevice.locationSyncEnabled
        // Each entry takes this row's id; a new row has none yet and the sync sets it once saved.
        this.trustedSsids = unitDevice.homeWifiSsids.map { TrustedWifi(it, this.id ?: 0) }
        this.activation = unitDevice.activation
        // A missing server user leaves any stored user in place instead of clearing it.
        if (unitDevice.unitUser != null) {
            this.unitUser = unitDevice.unitUser
        }
        this.firmware = unitDevice.firmwareVersion
        return this
    }


    /**
     * Leaves name empty and trustedSsids null, and requires the caller to pass ssid, serial and
     * isCurrent.
     */
    constructor(ip: String? = null,
                port: Int? = null,
                ssid: String,
                serial: String,
                lat: Double? = null,
                lng: Double? = null,
                unitToken: String? = null,
                locationSyncEnabled: Boolean = false,
                timeSyncEnabled: Boolean = false,
                activation: HubActivationStatus? = null,
                isCurrent: Boolean,
                unitUser: UnitUser? = null
    ) : this() {
        this.ip = ip
        this.port = port
        this.ssid = ssid
        this.serial = serial
        this.lat = lat
        this.lng = lng
        this.unitToken = unitToken
        this.locationSyncEnabled = locationSyncEnabled
        this.timeSyncEnabled = timeSyncEnabled
        this.trustedSsids = null
        this.activation = activation
        this.isCurrent = isCurrent
        this.unitUser = unitUser
    }

    /**
     * Skips name, lastSyncTimeInMillis and zwaveHomeId, so two records that differ only in those
     * fields compare equal; hashCode mixes the same fields so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Mezzo

        if (ip != other.ip) return false
        if (port != other.port) return false
        if (ssid != other.ssid) return false
        if (serial != other.serial) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (unitToken != other.unitToken) return false
        if (locationSyncEnabled != other.locationSyncEnabled) return false
        if (timeSyncEnabled != other.timeSyncEnabled) return false
        if (trustedSsids != other.trustedSsids) return false
        if (activation != other.activation) return false
        if (isCurrent != other.isCurrent) return false
        if (unitUser != other.unitUser) return false
        if (allArmStatuses != other.allArmStatuses) return false
        if (firmware != other.firmware) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ip?.hashCode() ?: 0
        result = 31 * result + (port ?: 0)
        result = 31 * result + ssid.hashCode()
        result = 31 * result + serial.hashCode()
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (unitToken?.hashCode() ?: 0)
        result = 31 * result + locationSyncEnabled.hashCode()
        result = 31 * result + timeSyncEnabled.hashCode()
        result = 31 * result + (trustedSsids?.hashCode() ?: 0)
        result = 31 * result + (activation?.hashCode() ?: 0)
        result = 31 * result + isCurrent.hashCode()
        result = 31 * result + (unitUser?.hashCode() ?: 0)
        result = 31 * result + (allArmStatuses?.hashCode() ?: 0)
        result = 31 * result + (firmware?.hashCode() ?: 0)
        return result
    }


    companion object {

        /** Get table content
         * @return all mezzos*/
        fun getList(): List<Mezzo> {
            return getMezzoQuery().list()
        }

        /**
         * Cupboard stores true as 1; if several rows are flagged, get returns only the first
         * match, and it returns null when none match.
         */
        fun getCurrent(): Mezzo? {
            return getMezzoQuery()
                    .withSelection("is_current=1")
                    .get()
        }

        /** The property forms of [getList] and [getCurrent] for Kotlin callers. */
        val list: List<Mezzo>
            /**
             * JvmName stops this getter from clashing on the JVM with the getList function, since
             * both would otherwise compile to getList.
             */
            @JvmName("listOf") get() = getList()

        val current: Mezzo?
            @JvmName("currentOf") get() = getCurrent()

        /**
         * serial has a unique index, so this finds at most one row; the value is bound as a
         * selection argument rather than pasted into the text.
         */
        fun bySerial(serial: String): Mezzo? {
            return getMezzoQuery()
                    .withSelection("serial=?", serial)
                    .get()
        }

        /**
         * Each call builds a fresh query, and the !! throws if Cupboard returns no builder.
         */
        private fun getMezzoQuery(): ProviderCompartment.QueryBuilder<Mezzo> =
                cupboard.query(MezzoContentProvider.CONTENT_URI_MEZZO, Mezzo::class.java)!!
    }

    /**
     * Compares the text after the first dot as a string, not as a number: "3.04.12" gives "04.12",
     * which sorts before "05.00", so it counts as legacy. A version with no dot compares the whole
     * string.
     */
    fun hasLegacyFirmware(): Boolean {
        val firmware = this.firmware
        return firmware != null && firmware.substringAfter(".") < "05.00"
    }

}
