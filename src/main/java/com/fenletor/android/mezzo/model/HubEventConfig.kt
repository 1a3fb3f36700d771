/*
 * Persists a versioned JSON events configuration tagged with a device type, at the events-config
 * content URI. One constructor copies version and events from an EventsConfigDb, and another takes
 * the raw values.
 */
package com.fenletor.android.mezzo.model

import android.net.Uri
import com.google.gson.JsonObject
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.utils.EventsConfigDb
import com.fenletor.android.mezzo.utils.NessDeviceType
import nl.qbusict.cupboard.annotation.Column

class HubEventConfig : DbModel<HubEventConfig>{

  @Column("version") var version: Int = 0
  @Column("config") var config :JsonObject = JsonObject()
  @Column("device_type") var deviceType : NessDeviceType = NessDeviceType.UNKNOWN

  constructor(eventsConfigDb: EventsConfigDb, deviceType: NessDeviceType) {
    this.version = eventsConfigDb.version
    this.config = eventsConfigDb.events
    this.deviceType = deviceType
  }

  constructor(version: Int, config: JsonObject, deviceType: NessDeviceType) {
    this.version = version
    this.config = config
    this.deviceType = deviceType
  }

  /**
   * Keeps the defaults: version 0, an empty JsonObject and UNKNOWN device type.
   */
  constructor()

  override fun getEntityClass(): Class<HubEventConfig> {
    return HubEventConfig::class.java
  }

  override fun getTableUri(): Uri {
    return MezzoContentProvider.CONTENT_URI_EVENTS_CONFIG
  }
}
