/*
 * Pairs a condition operand with the Z-Wave device it applies to, and writes the pair to a Parcel
 * and restores it from one.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class ConditionExtendedFlow(
  val operand: Operand,
  val device: ZWaveSceneDevice
) : ExtendedSceneFlow {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The enum name is written first and the device fields after it, so createFromParcel must read
    // them back in this order.
    dest.writeString(operand.name)
    device.writeToParcel(dest, flags)
  }

  class Creator : Parcelable.Creator<ConditionExtendedFlow> {
    override fun createFromParcel(parcel: Parcel): ConditionExtendedFlow {
      // A name that is not an Operand constant makes valueOf throw IllegalArgumentException.
      val operand = Operand.valueOf(parcel.readString()!!)
      val device = ZWaveSceneDevice.CREATOR.createFromParcel(parcel)
      return ConditionExtendedFlow(operand, device)
    }

    override fun newArray(size: Int): Array<ConditionExtendedFlow?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConditionExtendedFlow> = Creator()
  }
}
