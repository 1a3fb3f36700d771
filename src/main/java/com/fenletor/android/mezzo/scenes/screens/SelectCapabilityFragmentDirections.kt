/*
 * Packages this screen's outgoing navigation actions. Each companion factory wraps its arguments
 * in a private data class that implements NavDirections, so a caller passes the returned value to
 * navigation without knowing the concrete type. Every such class pairs one action id from R.id
 * with an arguments getter that builds a Bundle. A single object is stored as Parcelable when its
 * declared class implements Parcelable, else as Serializable, else the getter throws; arrays are
 * stored with putParcelableArray. The string keys used there form the contract with the receiving
 * screens, which read the same keys back.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.OptionBundle
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import com.fenletor.android.mezzo.scenes.model.SceneNotification
import com.fenletor.android.mezzo.scenes.screens.colours.roomgroup.ColorFlow
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate

/**
 * The private constructor leaves the companion as the only entry point, so no instance of this
 * outer class is ever made. The nested direction classes are private, so callers see only the
 * NavDirections interface.
 */
class SelectCapabilityFragmentDirections private constructor() {
    companion object {
        /**
         * Carries the sensor array together with operand, device and scene builder. The sensors go
         * under the key sensors and, as this action's only array, skip the
         * Parcelable-or-Serializable check that the other three arguments go through.
         */
        fun toSensorTypeAlternative(
            sensors: Array<SceneMultilevelSensor>,
            operand: Operand,
            device: ZWaveSceneDevice,
            sceneBuilder: SceneBuilder
        ): NavDirections = ToSensorTypeAlternative(sensors, operand, device, sceneBuilder)

        /**
         * This is the action with a single argument; its only value, the delegate, travels under
         * the key delegate.
         */
        fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
            ToConditionCreation(delegate)

        /**
         * Shares its argument shape with toColorSwitch. Both take an ExtendedSceneFlow and a
         * SceneBuilder and differ only in the action id, so the same pair of values can be routed
         * to either screen.
         */
        fun toMultilevelSwitch(
            flow: ExtendedSceneFlow,
            sceneBuilder: SceneBuilder
        ): NavDirections = ToMultilevelSwitch(flow, sceneBuilder)

        fun toColorSwitch(flow: ExtendedSceneFlow, sceneBuilder: SceneBuilder): NavDirections =
            ToColorSwitch(flow, sceneBuilder)

        /**
         * Unlike the two switch actions above, this takes a ColorFlow rather than an
         * ExtendedSceneFlow, yet writes it under the same key flow. The receiving screen must
         * therefore read that key as a ColorFlow.
         */
        fun toColorSwitchType(flow: ColorFlow, sceneBuilder: SceneBuilder): NavDirections =
            ToColorSwitchType(flow, sceneBuilder)

        /**
         * Takes the same operand, device and scene builder triple as toSelectSubDeviceFragment,
         * with no list argument; only the action id tells the two apart.
         */
        fun toSelectBinarySwitch(
            operand: Operand,
            device: ZWaveSceneDevice,
            sceneBuilder: SceneBuilder
        ): NavDirections = ToSelectBinarySwitch(operand, device, sceneBuilder)

        /**
         * The state array is the one argument here that skips the type check. An empty array is
         * stored as a zero-length array, not left out.
         */
        fun toStateSelection(
            states: Array<SceneDeviceState>,
            sceneBuilder: SceneBuilder
        ): NavDirections = ToStateSelection(states, sceneBuilder)

        /**
         * Mirrors toSensorTypeAlternative, with SceneNotification elements in place of sensors,
         * stored under the key notifications.
         */
        fun toSelectNotificationTypeFragment(
            notifications: Array<SceneNotification>,
            operand: Operand,
            device: ZWaveSceneDevice,
            sceneBuilder: SceneBuilder
        ): NavDirections =
            ToSelectNotificationTypeFragment(notifications, operand, device, sceneBuilder)

        /**
         * Takes an OptionBundle instead of an array, so all four of its arguments go through the
         * Parcelable-or-Serializable check.
         */
        fun toOptionSelection(
            optionBundle: OptionBundle,
            operand: Operand,
            device: ZWaveSceneDevice,
            sceneBuilder: SceneBuilder
        ): NavDirections = ToOptionSelection(optionBundle, operand, device, sceneBuilder)

        /**
         * This factory puts the scene builder first, unlike the others. Since the Bundle is keyed
         * by name, the order affects only call sites, not what the destination reads.
         */
        fun toSelectSubDeviceFragment(
            sceneBuilder: SceneBuilder,
            operand: Operand,
            device: ZWaveSceneDevice
        ): NavDirections = ToSelectSubDeviceFragment(sceneBuilder, operand, device)
    }

    /**
     * As a data class, it takes equality and hashCode from its four properties. For the sensors
     * array Kotlin compares the array reference, so two instances built from separate arrays with
     * the same contents are not equal.
     */
    private data class ToSensorTypeAlternative(
        val sensors: Array<SceneMultilevelSensor>,
        val operand: Operand,
        val device: ZWaveSceneDevice,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        /**
         * The action id selects the navigation action defined for this screen. It is fixed per
         * class and does not depend on the argument values.
         */
        override val actionId: Int = R.id.toSensorTypeAlternative
        /**
         * This getter has no backing field, so every read builds a new Bundle and reruns all the
         * type checks. A read can therefore throw even though construction succeeded.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The cast to a Parcelable array holds at run time only when the element type is a
                // Parcelable subtype. Otherwise the read fails here with ClassCastException before
                // any other key is written.
                result.putParcelableArray("sensors", this.sensors as Array<out Parcelable>)
                // The test asks about the declared class Operand, not the class of this.operand,
                // so the same branch runs on every call. Parcelable is tried first, so a type that
                // implements both interfaces is always stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putParcelable("operand", this.operand as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putSerializable("operand", this.operand as java.io.Serializable)
                } else {
                    // Enums reach the Serializable branch because every Java enum implements
                    // Serializable; that is why the message names Enum even though no separate
                    // enum test exists.
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The device follows the same three-way choice under the key device. If both
                // Operand and ZWaveSceneDevice fail the check, the Operand exception is the one
                // seen, since that check runs first.
                if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putParcelable("device", this.device as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putSerializable("device", this.device as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putSerializable("sceneBuilder", this.sceneBuilder as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The returned Bundle holds exactly four keys: sensors, operand, device and
                // sceneBuilder.
                return result
            }
    }

    /**
     * Holds one interface-typed argument. Data class equality here reduces to the delegate's own
     * equals.
     */
    private data class ToConditionCreation(
        val delegate: IConditionDelegate
    ) : NavDirections {
        override val actionId: Int = R.id.toConditionCreation
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Because IConditionDelegate is an interface, isAssignableFrom is true only if the
                // interface itself extends Parcelable or Serializable. An implementation that is
                // Parcelable while the interface is not still falls through to the exception.
                if (Parcelable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
                    result.putParcelable("delegate", this.delegate as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
                    result.putSerializable("delegate", this.delegate as java.io.Serializable)
                } else {
                    // The exception is thrown from the getter, so it appears when navigation reads
                    // arguments, not when toConditionCreation builds the object.
                    throw UnsupportedOperationException(IConditionDelegate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Stores the ExtendedSceneFlow and the builder under flow and sceneBuilder; ToColorSwitch
     * below writes the identical keys.
     */
    private data class ToMultilevelSwitch(
        val flow: ExtendedSceneFlow,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toMultilevelSwitch
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
                    result.putParcelable("flow", this.flow as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
                    result.putSerializable("flow", this.flow as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(ExtendedSceneFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Every action of this screen writes sceneBuilder with the same key and the same
                // check, so a destination reached by any of them can read it the same way.
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putSerializable("sceneBuilder", this.sceneBuilder as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Differs from ToMultilevelSwitch only in actionId. Because they are separate data classes, an
     * instance of one never equals an instance of the other, even with the same flow and builder.
     */
    private data class ToColorSwitch(
        val flow: ExtendedSceneFlow,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toColorSwitch
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
                    result.putParcelable("flow", this.flow as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
                    result.putSerializable("flow", this.flow as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(ExtendedSceneFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putSerializable("sceneBuilder", this.sceneBuilder as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The flow property is typed ColorFlow, so its check runs against ColorFlow. It may take a
     * different branch than the ExtendedSceneFlow check in the two switch actions.
     */
    private data class ToColorSwitchType(
        val flow: ColorFlow,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toColorSwitchType
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java)) {
                    result.putParcelable("flow", this.flow as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
                    result.putSerializable("flow", this.flow as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(ColorFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putSerializable("sceneBuilder", this.sceneBuilder as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries no array, so each of its three arguments goes through the type check, in the order
     * operand, device, sceneBuilder.
     */
    private data class ToSelectBinarySwitch(
        val operand: Operand,
        val device: ZWaveSceneDevice,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toSelectBinarySwitch
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putParcelable("operand", this.operand as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putSerializable("operand", this.operand as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putParcelable("device", this.device as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putSerializable("device", this.device as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putSerializable("sceneBuilder", this.sceneBuilder as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Only two keys result: states and sceneBuilder.
     */
    private data class ToStateSelection(
        val states: Array<SceneDeviceState>,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toStateSelection
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // As with sensors, the state array is cast straight to a Parcelable array with no
                // Serializable fallback. SceneDeviceState must be a Parcelable subtype for this
                // read to succeed.
                result.putParcelableArray("states", this.states as Array<out Parcelable>)
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putSerializable("sceneBuilder", this.sceneBuilder as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Writes the same key set as ToSensorTypeAlternative, except that the array key is
     * notifications instead of sensors.
     */
    private data class ToSelectNotificationTypeFragment(
        val notifications: Array<SceneNotification>,
        val operand: Operand,
        val device: ZWaveSceneDevice,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toSelectNotificationTypeFragment
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putParcelableArray("notifications", this.notifications as
                        Array<out Parcelable>)
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putParcelable("operand", this.operand as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putSerializable("operand", this.operand as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putParcelable("device", this.device as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putSerializable("device", this.device as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putSerializable("sceneBuilder", this.sceneBuilder as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * This is the only action with four type-checked arguments. If any one of the four types lacks
     * Parcelable or Serializable, every read of arguments throws.
     */
    private data class ToOptionSelection(
        val optionBundle: OptionBundle,
        val operand: Operand,
        val device: ZWaveSceneDevice,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toOptionSelection
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // OptionBundle is checked first, so its exception takes precedence over failures
                // in the later three.
                if (Parcelable::class.java.isAssignableFrom(OptionBundle::class.java)) {
                    result.putParcelable("optionBundle", this.optionBundle as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(OptionBundle::class.java)) {
                    result.putSerializable("optionBundle", this.optionBundle as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(OptionBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putParcelable("operand", this.operand as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putSerializable("operand", this.operand as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putParcelable("device", this.device as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putSerializable("device", this.device as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putSerializable("sceneBuilder", this.sceneBuilder as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Takes the same three arguments as ToSelectBinarySwitch, in a different property order. The
     * resulting Bundles carry the same keys and differ only in the action id.
     */
    private data class ToSelectSubDeviceFragment(
        val sceneBuilder: SceneBuilder,
        val operand: Operand,
        val device: ZWaveSceneDevice
    ) : NavDirections {
        override val actionId: Int = R.id.toSelectSubDeviceFragment
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // sceneBuilder is written first here because it is the first property. Bundle
                // lookups are by key, so the write order matters only for which exception appears
                // first.
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putSerializable("sceneBuilder", this.sceneBuilder as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putParcelable("operand", this.operand as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putSerializable("operand", this.operand as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putParcelable("device", this.device as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putSerializable("device", this.device as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The Bundle is handed to the caller as it is. Since a fresh one is built on each
                // read, changes a caller makes to it do not carry into later reads.
                return result
            }
    }
}
