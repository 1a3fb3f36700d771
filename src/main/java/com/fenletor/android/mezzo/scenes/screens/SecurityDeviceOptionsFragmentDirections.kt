/*
 * Defines the navigation actions that leave the security device options screen, each pairing a
 * fixed action id with an argument bundle. The companion factories are the only way to get them,
 * since the outer constructor is private and every action class is private. Each action's
 * `arguments` getter builds a new bundle on every read. For each argument it checks whether the
 * declared type implements `Parcelable` or `Serializable` and stores it under a fixed key, or
 * throws if it implements neither.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneFlow
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated and serves only as a namespace
 * for the companion factories.
 */
class SecurityDeviceOptionsFragmentDirections private constructor() {
    companion object {
        /**
         * Callers only ever see the `NavDirections` interface, so the concrete action classes can
         * change without affecting call sites.
         */
        fun toStateSelection(states: Array<SceneDeviceState>, sceneBuilder: SceneBuilder): NavDirections = ToStateSelection(states, sceneBuilder)
        fun toCapabilitySelection(flow: SceneFlow, device: ZWaveSceneDevice, sceneBuilder: SceneBuilder): NavDirections = ToCapabilitySelection(flow, device, sceneBuilder)
        fun toConditionCreation(delegate: IConditionDelegate): NavDirections = ToConditionCreation(delegate)
    }

    private data class ToStateSelection(
        val states: Array<SceneDeviceState>,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        /**
         * The id is fixed per action, so two instances with different arguments still lead to the
         * same destination.
         */
        override val actionId: Int = R.id.toStateSelection
        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // No type check is needed here, because `putParcelableArray` only accepts this
                // array if `SceneDeviceState` implements `Parcelable`.
                result.putParcelableArray("states", this.states)
                // The check runs against the declared class, not the runtime object. `Parcelable`
                // is tried first, so a type implementing both interfaces is stored as a
                // parcelable. Enums pass through the `Serializable` branch because every Java enum
                // is serializable.
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
                } else {
                    // This only fires when `arguments` is read, typically during navigation, not
                    // when the factory builds the action.
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToCapabilitySelection(
        val flow: SceneFlow,
        val device: ZWaveSceneDevice,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toCapabilitySelection
        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The three arguments are stored one after another, so a failure on `device` or
                // `sceneBuilder` discards a bundle that already holds `flow`.
                if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java)) {
                    result.putParcelable("flow", this.flow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
                    result.putSerializable("flow", this.flow as Serializable)
                } else {
                    throw UnsupportedOperationException(SceneFlow::class.java.name +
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
                return result
            }
    }

    private data class ToConditionCreation(
        val delegate: IConditionDelegate
    ) : NavDirections {
        override val actionId: Int = R.id.toConditionCreation
        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // `IConditionDelegate` is an interface, so this asks whether the interface itself
                // extends `Parcelable` or `Serializable`. If it extends neither, the getter throws
                // even when the concrete delegate implements one of them.
                if (Parcelable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
                    result.putParcelable("delegate", this.delegate as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
                    result.putSerializable("delegate", this.delegate as Serializable)
                } else {
                    throw UnsupportedOperationException(IConditionDelegate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
