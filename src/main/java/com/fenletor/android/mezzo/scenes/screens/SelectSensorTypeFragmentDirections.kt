/*
 * Builds the navigation requests for the two screens reachable from sensor-type selection, each
 * carrying a sensor value, an operand, a Z-Wave scene device and the scene builder. Callers use
 * only the companion factory methods, which hide the private data classes behind the NavDirections
 * interface. Every read of arguments creates a fresh Bundle and fills it key by key. For each
 * value it checks the declared type: Parcelable first, then Serializable, and otherwise it throws.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point; the outer class
 * holds no state.
 */
class SelectSensorTypeFragmentDirections private constructor() {
  /**
   * Holds the four values for the toMultilevelMainFragment action. As a data class, two instances
   * with equal values compare equal.
   */
  private data class ToMultilevelMainFragment(
    val sensorType: MultilevelSensorType,
    val operand: Operand,
    val device: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toMultilevelMainFragment

    /**
     * The getter builds a new Bundle on each read, so changing one returned Bundle does not affect
     * later reads.
     */
    override val arguments: Bundle
      /**
       * The casts are checked only at run time. They run only after isAssignableFrom has confirmed
       * that the declared class implements the target interface, which the compiler cannot see.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The test uses the declared class, not the runtime object. A type implementing both
        // interfaces is stored as Parcelable, because that branch is tried first.
        if (Parcelable::class.java.isAssignableFrom(MultilevelSensorType::class.java)) {
          result.putParcelable("sensorType", this.sensorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MultilevelSensorType::class.java)) {
          result.putSerializable("sensorType", this.sensorType as Serializable)
        } else {
          // The failure surfaces when arguments is read, not when the directions object is
          // created. A type implementing neither interface therefore constructs without error and
          // throws later.
          throw UnsupportedOperationException(MultilevelSensorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, if Operand implemented only Serializable, this test would be false, the
        // next would be true, and the value would go under "operand" through putSerializable.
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
        // The Bundle holds exactly four entries, "sensorType", "operand", "device" and
        // "sceneBuilder". The receiving screen must read these same keys.
        return result
      }
  }

  /**
   * Same pattern as above, for the toCommonMultilevelFragment action. The first entry is a whole
   * SceneMultilevelSensor stored under "sensor" instead of a sensor type under "sensorType".
   */
  private data class ToCommonMultilevelFragment(
    val sensor: SceneMultilevelSensor,
    val operand: Operand,
    val device: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toCommonMultilevelFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SceneMultilevelSensor::class.java)) {
          result.putParcelable("sensor", this.sensor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneMultilevelSensor::class.java)) {
          result.putSerializable("sensor", this.sensor as Serializable)
        } else {
          throw UnsupportedOperationException(SceneMultilevelSensor::class.java.name +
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
        // The Bundle holds four entries: "sensor", "operand", "device" and "sceneBuilder".
        return result
      }
  }

  companion object {
    /**
     * Wraps the values without checking them; an unsupported argument type shows up only when
     * arguments is read.
     */
    fun toMultilevelMainFragment(
      sensorType: MultilevelSensorType,
      operand: Operand,
      device: ZWaveSceneDevice,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToMultilevelMainFragment(sensorType, operand, device, sceneBuilder)

    /**
     * Like toMultilevelMainFragment, but it passes an existing sensor object instead of a sensor
     * type.
     */
    fun toCommonMultilevelFragment(
      sensor: SceneMultilevelSensor,
      operand: Operand,
      device: ZWaveSceneDevice,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToCommonMultilevelFragment(sensor, operand, device, sceneBuilder)
  }
}
