/*
 * Builds navigation directions from the notification type selection screen to the event type
 * screen, carrying a notification, operand, device and scene builder. The companion factory wraps
 * the four values in a private data class, which exposes the navigation action id and packs each
 * value into a Bundle under its own string key. Each value is stored as Parcelable or
 * Serializable, depending on its declared class.
 */
package com.fenletor.android.mezzo.scenes.screens.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneNotification
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion factory is the only way in.
 */
class SelectNotificationTypeFragmentDirections private constructor() {
  companion object {
    /**
     * Returns the NavDirections interface, so callers never see the concrete class.
     */
    fun toSelectEventTypeFragment(
      notification: SceneNotification,
      operand: Operand,
      device: ZWaveSceneDevice,
      sceneBuilder: SceneBuilder,
    ): NavDirections = ToSelectEventTypeFragment(
      notification,
      operand,
      device,
      sceneBuilder
    )
  }

  /**
   * Being a data class gives equality and hashing over all four values.
   */
  private data class ToSelectEventTypeFragment(
    val notification: SceneNotification,
    val operand: Operand,
    val device: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder,
  ) : NavDirections {
    override val actionId: Int = R.id.toSelectEventTypeFragment

    /**
     * Builds a new Bundle on every read instead of caching one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime object, so each call takes the same
        // branch. If a class implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(SceneNotification::class.java)) {
          result.putParcelable("notification", this.notification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneNotification::class.java)) {
          result.putSerializable("notification", this.notification as Serializable)
        } else {
          // The throw happens when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(SceneNotification::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
          result.putParcelable("operand", this.operand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
          result.putSerializable("operand", this.operand as Serializable)
        } else {
          throw UnsupportedOperationException(Operand::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Bundle holds exactly four entries, one per constructor value.
        return result
      }
  }
}
