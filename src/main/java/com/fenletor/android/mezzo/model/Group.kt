package com.fenletor.android.mezzo.model

import android.net.Uri
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.mezzo_core.model.HubGroup
import com.fenletor.mezzo_core.model.RoomGroupBase

class Group(number: Long?) : DeviceSet<Group>(number) {
  constructor(): this(null)

  constructor(number: Long, name: String): this(number) {
    this.name = name
  }

  companion object {
    /**
     * The Int number is widened to Long for the lookup; null means no group matched.
     */
    fun byNumber(number: Int) : Group?{
      return byNumber(MezzoContentProvider.CONTENT_URI_GROUPS, number.toLong(), Group::class.java);
    }
  }

  override fun getEntityClass(): Class<Group> {
    return Group::class.java
  }

  override fun getTableUri(): Uri {
    return MezzoContentProvider.CONTENT_URI_GROUPS
  }

  override fun toHubModel(): RoomGroupBase {
    // Uses the local row id (0 for a new group), while toHubModelByNumber uses number.
    return HubGroup((id ?: 0).toInt(), name)
  }

  override fun getType(): Int {
    return DeviceSetFactory.GROUP_TYPE
  }

  override fun toHubModelByNumber(): RoomGroupBase? {
    return HubGroup(number.toInt(), name)
  }

}
