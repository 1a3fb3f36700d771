/*
 * Backs the shared-core MezzoStorage with the app's cupboard database. It exposes the current hub
 * as a flow of MezzoModel and writes unit-user changes back. Writes run on backgroundDispatcher
 * through withContext. The PIN update acts on the hub from hubProvider, while updateUnitUser
 * queries the database for the row flagged current.
 */
package com.fenletor.android.mezzo.feature.mezzo.storage

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.model.devices.HubUser
import com.fenletor.android.mezzo.model.types.UserType
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedCore.model.MezzoModel
import com.fenletor.mezzo.sharedCore.model.UnitUserModel
import com.fenletor.mezzo.sharedCore.storage.MezzoStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class MezzoStorageImpl(
      private val backgroundDispatcher : CoroutineDispatcher,
      private val hubProvider : HubProvider
) : MezzoStorage
{

  override fun fetchCurrentHub() : Flow<MezzoModel?>
  {
    // A null emission, meaning no current hub, passes through as null.
    return DatabaseObserver.observeOneEntity(
          Mezzo::class.java,
          { it.isCurrent },
          backgroundDispatcher
    )
        .map { it?.let { mezzo -> toMezzoDto(mezzo) } }
  }

  override suspend fun updateUnitUserPin(pinCode : String): Unit = withContext(backgroundDispatcher)
  {
    // With no hub, the caller gets an exception and nothing is written.
    val hub = hubProvider.hub ?: throw IllegalStateException("Current hub is missing")
    val unitUser = hub.unitUser
    unitUser?.code = pinCode
    hub.updateDb()
    // Keep the matching phone user record of the hub in sync with the new PIN
    val unitUserPhone = cupboard
        .query(MezzoContentProvider.CONTENT_URI_PHONES, HubUser::class.java)
        .withSelection("mezzo_id = ? AND id_on_hub = ?", hub.id.toString(), (hub.unitUser?.number ?: 0L).toString())
        .get()
    // The phone row is matched by hub id and the unit user's number, or 0 if the hub has none. If
    // no row matches, only the hub record is updated.
    unitUserPhone?.pin = pinCode
    unitUserPhone?.updateDb()
  }

  override suspend fun updateUnitUser(user : UnitUserModel): Unit = withContext(backgroundDispatcher)
  {
    val hub = cupboard
        .query(MezzoContentProvider.CONTENT_URI_MEZZO, Mezzo::class.java)
        .withSelection("is_current = ?", "1")
        .get()
    // If no hub is flagged current or it has no unit user, the update does nothing.
    hub?.unitUser?.apply {
      name = user.name
      role = UserType.getBySpec(user.role)
    }
    hub?.updateDb()
  }

  private fun toMezzoDto(mezzo : Mezzo) : MezzoModel
  {
    return MezzoModel(
          mezzo.ssid,
          mezzo.serial,
          mezzo.unitToken,
          mezzo.isCurrent,
          mezzo.type.isNessCentralOrNessCentralGen2()
    )
  }

}
