/*
 * Stores a geofence row holding a hub number, a mezzo id, coordinates, size, address and a
 * location status, at the geofences content URI. Both secondary constructors run the no-arg one
 * first, then overwrite its defaults. equals and hashCode compare content fields, not the row id,
 * status or timestamp.
 */
package com.fenletor.android.mezzo.model

import android.net.Uri
import com.fenletor.android.mezzo.db.MezzoContentProvider
import nl.qbusict.cupboard.annotation.Column
import java.util.Date

class Geofence() : DbModel<Geofence>() {

  @Column("status_changed_ts") var statusChangedTimestamp: Date? = null
  @Column("id_on_hub") var number: Long = -100
  @Column("name") var name: String = ""
  @Column("address") var address: String = ""
  @Column("status") var status: UserLocationStatus = UserLocationStatus.UNDEFINED
  @Column("mezzo_id") var mezzoId: Long = -1
  @Column("lat") var lat: Double = 0.0
  @Column("lng") var lng: Double = 0.0
  @Column("size") var size: Int = 0

  /**
   * Joins row id and name, so id 7 and name "Home" give "7-Home"; before the row has an id the
   * prefix is "null", and renaming changes the result.
   */
  val googleGeofenceId: String
    get() = id.toString() + "-" + name

  override fun getTableUri(): Uri {
    return MezzoContentProvider.CONTENT_URI_GEOFENCES
  }

  override fun getEntityClass(): Class<Geofence> {
    return Geofence::class.java
  }

  constructor(name: String, lat: Double, lng: Double, size: Int, mezzoId: Long, address: String?) : this() {
    this.name = name
    this.lat = lat
    this.lng = lng
    this.size = size
    this.mezzoId = mezzoId
    // A null address keeps the empty default.
    if (address != null) {
      this.address = address
    }
  }

  /**
   * Takes address before mezzoId, unlike the other constructor, and also sets the hub number.
   */
  constructor(name: String, lat: Double, lng: Double, size: Int, address: String?, mezzoId: Long, idOnHub: Long) : this(name, lat, lng, size, mezzoId, address) {
    this.number = idOnHub
  }

  override fun toString(): String {
    return "id " + this.id + ", name " + this.name
  }

  /**
   * Two geofences are equal when number, name, lat, lng, size, address and mezzoId all match, even
   * if their row ids differ.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (javaClass != o?.javaClass) return false

    val geofence = o as Geofence

    if (number != geofence.number) return false
    if (name != geofence.name) return false
    return if (lat != geofence.lat || lng != geofence.lng) false else size == geofence.size && address == geofence.address && mezzoId == geofence.mezzoId
  }

  /**
   * Mixes the equals fields except address with factor 31, so geofences that are equal still hash
   * alike.
   */
  override fun hashCode(): Int {
    var result = number.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + lat.hashCode()
    result = 31 * result + lng.hashCode()
    result = 31 * result + size
    result = 31 * result + mezzoId.hashCode()
    return result
  }

}
