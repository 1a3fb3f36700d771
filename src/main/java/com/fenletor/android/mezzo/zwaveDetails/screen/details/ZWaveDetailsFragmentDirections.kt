/*
 * Creates the NavDirections for the two navigation actions that start from the details screen.
 * Each one pairs a navigation action id with a Bundle of its arguments. The constructor and both
 * data classes are private, so the companion factories are the only way to get these objects.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R

public class ZWaveDetailsFragmentDirections private constructor() {
  private data class ToManualParams(
    val deviceId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.to_manual_params

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        return result
      }
  }

  private data class ToEdit(
    val deviceId: Long,
    val paramNumber: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.to_edit

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        // The edit action also carries which parameter to open, stored as an Int.
        result.putInt("paramNumber", this.paramNumber)
        return result
      }
  }

  public companion object {
    public fun toManualParams(deviceId: Long): NavDirections = ToManualParams(deviceId)

    public fun toEdit(deviceId: Long, paramNumber: Int): NavDirections = ToEdit(deviceId,
        paramNumber)
  }
}
