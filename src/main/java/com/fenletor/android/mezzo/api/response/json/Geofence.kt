/*
 * Models a named geofence at a latitude and longitude, with a size and the scenes linked to it;
 * equals and hashCode are written by hand because a data class would compare the scenes array by
 * reference.
 */
package com.fenletor.android.mezzo.api.response.json

import com.fenletor.android.mezzo.api.response.json.scene.Scene

data class Geofence(
    val id: Int,
    val name:String,
    val status:String,
    val number:Int,
    val latitude:Float,
    val longitude:Float,
    val size:Int,
    val scenes: Array<Scene>
) {
  // Arrays are compared by content, not by reference
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A null other or one of a different runtime class fails here, before the cast below.
    if (javaClass != other?.javaClass) return false

    other as Geofence

    if (id != other.id) return false
    if (name != other.name) return false
    if (status != other.status) return false
    if (number != other.number) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    if (size != other.size) return false
    // contentEquals compares element by element, so two different arrays holding equal scenes in
    // the same order match.
    if (!scenes.contentEquals(other.scenes)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id
    result = 31 * result + name.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + number
    result = 31 * result + latitude.hashCode()
    result = 31 * result + longitude.hashCode()
    result = 31 * result + size
    // contentHashCode keeps hashCode consistent with the content-based equals above.
    result = 31 * result + scenes.contentHashCode()
    return result
  }
}
