/*
 * Builds the navigation requests that leave the edit Z-Wave device screen, one per destination
 * action. Callers use only the companion factories, and each returns a NavDirections. Its actionId
 * picks the destination, and its arguments Bundle carries the values under fixed keys that the
 * destination's args class must read back by the same names. The Bundle is rebuilt on every read
 * of arguments, so no state is shared between reads.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.editDevice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.editDevice.ZWaveSubDevicesChangesBundle
import java.io.Serializable

/**
 * The private constructor keeps the type from being instantiated, so it serves only to group the
 * companion factories.
 */
class EditZWaveDeviceFragmentDirections private constructor() {
  private data class ToEditZWaveSubDeviceSFragment(
    public val changesBundle: ZWaveSubDevicesChangesBundle
  ) : NavDirections {
    public override val actionId: Int = R.id.to_editZWaveSubDeviceSFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Chooses the Bundle method by which interface ZWaveSubDevicesChangesBundle implements,
        // and Parcelable wins if it implements both. If it implements neither, reading arguments
        // throws here, not when the direction is created by the factory.
        if (Parcelable::class.java.isAssignableFrom(ZWaveSubDevicesChangesBundle::class.java)) {
          result.putParcelable("changesBundle", this.changesBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWaveSubDevicesChangesBundle::class.java)) {
          result.putSerializable("changesBundle", this.changesBundle as Serializable)
        } else {
          throw UnsupportedOperationException(ZWaveSubDevicesChangesBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToZWaveDetailsHostFragment(
    public val deviceId: Long,
    public val deviceName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_ZWaveDetailsHostFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putString("deviceName", this.deviceName)
        return result
      }
  }

  private data class ToReplaceZWaveDeviceFragment(
    public val deviceModelId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.to_replaceZWaveDeviceFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("deviceModelId", this.deviceModelId)
        return result
      }
  }

  companion object {
    public fun toEditZWaveSubDeviceSFragment(changesBundle: ZWaveSubDevicesChangesBundle):
        NavDirections = ToEditZWaveSubDeviceSFragment(changesBundle)

    /**
     * This action carries no arguments, so the action-only form with just the destination id is
     * enough.
     */
    public fun toChangeZWaveRoomGroupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_changeZWaveRoomGroupFragment)

    public fun toZWaveDetailsHostFragment(deviceId: Long, deviceName: String): NavDirections =
        ToZWaveDetailsHostFragment(deviceId, deviceName)

    public fun toReplaceZWaveDeviceFragment(deviceModelId: Long): NavDirections =
        ToReplaceZWaveDeviceFragment(deviceModelId)
  }
}
