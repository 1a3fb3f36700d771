/*
 * Turns each navigation action out of the device-selection screen into a NavDirections value that
 * pairs an action resource id with a Bundle of arguments. Each factory in the companion object
 * wraps its parameters in a private data class, so callers only see the NavDirections interface.
 * Every time a data class's arguments property is read, it builds a new Bundle. For each argument
 * it stores the value as a Parcelable or a Serializable, depending on what the declared argument
 * type implements, and it throws if the type implements neither. Two actions store typed arrays
 * directly as Parcelable arrays.
 */
package com.fenletor.android.mezzo.scenes.screens.select.device

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.SceneRoomGroup
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.OptionBundle
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneFlow
import com.fenletor.android.mezzo.scenes.model.SceneNotification
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

/**
 * The private constructor stops anyone creating an instance, so the companion factories are the
 * only entry point.
 */
class SelectDeviceFragmentDirections private constructor() {

    /**
     * Each factory returns the NavDirections interface rather than the concrete class, so the
     * private data classes and their Bundle keys stay hidden from callers.
     */
    companion object {
        /**
         * No argument is checked here; a type that cannot be stored only fails later, when the
         * arguments property is read.
         */
        fun toSelectBinarySwitchCondition(operand: Operand, device: ZWaveSceneDevice, sceneBuilder: SceneBuilder): NavDirections =
                ToSelectBinarySwitchCondition(operand, device, sceneBuilder)

        fun toStateTypeSelection(flow: SceneFlow, device: ZWaveSceneDevice, sceneBuilder: SceneBuilder): NavDirections =
                ToStateTypeSelection(flow, device, sceneBuilder)

        /**
         * The states array is passed through as is, so changes the caller makes to it before the
         * Bundle is built will show up in the Bundle.
         */
        fun toStateSelection(states: Array<SceneDeviceState>, sceneBuilder: SceneBuilder): NavDirections =
                ToStateSelection(states, sceneBuilder)

        fun toRoomGroupActionTypeSelection(roomGroup: SceneRoomGroup, sceneBuilder: SceneBuilder): NavDirections =
                ToRoomGroupActionTypeSelection(roomGroup, sceneBuilder)

        /**
         * This is the only action with a single argument; its Bundle holds just the delegate.
         */
        fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
                ToConditionCreation(delegate)

        fun toOptionSelection(optionBundle: OptionBundle, operand: Operand, device: ZWaveSceneDevice, sceneBuilder: SceneBuilder): NavDirections =
                ToOptionSelection(optionBundle, operand, device, sceneBuilder)

        fun toSelectNotificationTypeFragment(notifications: Array<SceneNotification>, operand: Operand, device: ZWaveSceneDevice, sceneBuilder: SceneBuilder): NavDirections =
                ToSelectNotificationTypeFragment(notifications, operand, device, sceneBuilder)

        /**
         * This device is stored under the key zWaveDevice, not under the key device used by the
         * other actions.
         */
        fun toSecurityDeviceOptionsFragment(operand: Operand, zWaveDevice: ZWaveSceneDevice, sceneBuilder: SceneBuilder): NavDirections =
                ToSecurityDeviceOptionsFragment(operand, zWaveDevice, sceneBuilder)
    }

    /**
     * Because this is a data class, two instances built from equal arguments compare equal and
     * share a hash code.
     */
    private data class ToSelectBinarySwitchCondition(val operand: Operand, val device: ZWaveSceneDevice,
                                                     val sceneBuilder: SceneBuilder) : NavDirections {
        /**
         * The id is read from resources once, when the object is built, and stays fixed for its
         * lifetime.
         */
        override val actionId: Int = R.id.toSelectBinarySwitchCondition

        /**
         * This getter runs on every read, so each caller gets a new, separate Bundle; changing one
         * returned Bundle does not affect later reads.
         */
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                // If any branch below throws, the exception escapes the getter and the partly
                // filled Bundle is thrown away.
                val result = Bundle()
                // The check looks at the declared class Operand, not at the runtime class of the
                // value. The result is the same for every instance, and the cast below relies on
                // the declared type implementing the interface.
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putParcelable("operand", this.operand as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putSerializable("operand", this.operand as Serializable)
                } else {
                    // The message mentions enums, but no separate enum check exists here; an enum
                    // type reaches this branch only if it implements neither interface.
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Each argument is stored under a fixed string key, and whoever reads the Bundle
                // must use the same string. For example, this action's Bundle holds exactly three
                // entries: operand, device and sceneBuilder.
                if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putParcelable("device", this.device as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putSerializable("device", this.device as Serializable)
                } else {
                    throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Every action except ToConditionCreation stores a scene builder under the same
                // key, sceneBuilder, using the same Parcelable-then-Serializable choice.
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The three puts run in a fixed order, but a Bundle is keyed by name, so the order
                // only decides which exception is thrown first when several types are unsupported.
                return result
            }
    }

    /**
     * This holds the same device and builder as the binary-switch action, but the first argument
     * is a SceneFlow stored under flow instead of an Operand.
     */
    private data class ToStateTypeSelection(val flow: SceneFlow, val device: ZWaveSceneDevice,
                                            val sceneBuilder: SceneBuilder) : NavDirections {
        override val actionId: Int = R.id.toStateTypeSelection

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // SceneFlow goes through the same check: if the declared type implements neither
                // interface, reading arguments throws before device or sceneBuilder is added.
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

    /**
     * The states property is an array, so the data-class equality and hash code compare it by
     * reference. Two instances holding different arrays with equal contents are not equal.
     */
    private data class ToStateSelection(val states: Array<SceneDeviceState>, val sceneBuilder: SceneBuilder) : NavDirections {
        /**
         * The id comes from the navigation resources and decides which action the navigator runs
         * with this Bundle.
         */
        override val actionId: Int = R.id.toStateSelection

        override val arguments: Bundle
            /**
             * The annotation is needed for the array cast below, which the compiler cannot check
             * for generic arrays.
             */
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // No type test guards this line. The cast works at runtime only if
                // SceneDeviceState is a Parcelable subtype, through JVM array covariance;
                // otherwise it throws ClassCastException. An empty array is stored as an empty
                // array, for example states of length 0 gives a zero-length entry.
                result.putParcelableArray("states", this.states as Array<Parcelable>)
                // With three states passed in, the result holds two entries: the states array of
                // length 3 and sceneBuilder.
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

    /**
     * It carries a room group instead of a single device, together with the scene builder.
     */
    private data class ToRoomGroupActionTypeSelection(val roomGroup: SceneRoomGroup, val sceneBuilder: SceneBuilder) : NavDirections {
        override val actionId: Int = R.id.toRoomGroupActionTypeSelection

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The room group is stored under roomGroup and follows the same choice between
                // Parcelable, Serializable and an exception.
                if (Parcelable::class.java.isAssignableFrom(SceneRoomGroup::class.java)) {
                    result.putParcelable("roomGroup", this.roomGroup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SceneRoomGroup::class.java)) {
                    result.putSerializable("roomGroup", this.roomGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(SceneRoomGroup::class.java.name +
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

    /**
     * Here the only argument is an interface type, IConditionDelegate.
     */
    private data class ToConditionCreation(val delegate: IConditionDelegate) : NavDirections {
        override val actionId: Int = R.id.toConditionCreation

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The test uses the interface's own supertypes. If IConditionDelegate itself
                // extends neither Parcelable nor Serializable, reading arguments throws, even when
                // the concrete delegate object implements one of them.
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

    /**
     * This is the widest action, with four arguments, so a successful read produces a Bundle of
     * four entries: optionBundle, operand, device and sceneBuilder.
     */
    private data class ToOptionSelection(val optionBundle: OptionBundle, val operand: Operand,
                                         val device: ZWaveSceneDevice, val sceneBuilder: SceneBuilder) : NavDirections {
        override val actionId: Int = R.id.toOptionSelection

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The option bundle is stored first; if its type is unsupported, none of the other
                // three arguments are examined.
                if (Parcelable::class.java.isAssignableFrom(OptionBundle::class.java)) {
                    result.putParcelable("optionBundle", this.optionBundle as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OptionBundle::class.java)) {
                    result.putSerializable("optionBundle", this.optionBundle as Serializable)
                } else {
                    throw UnsupportedOperationException(OptionBundle::class.java.name +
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
                return result
            }
    }

    /**
     * The notifications property is an array, so the reference-based equality noted for
     * ToStateSelection applies here as well.
     */
    private data class ToSelectNotificationTypeFragment(val notifications: Array<SceneNotification>,
                                                        val operand: Operand, val device: ZWaveSceneDevice,
                                                        val sceneBuilder: SceneBuilder) : NavDirections {
        override val actionId: Int = R.id.toSelectNotificationTypeFragment

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // This line also relies on the JVM array cast, so SceneNotification must be a
                // Parcelable subtype or the getter throws ClassCastException before any other
                // entry is added.
                result.putParcelableArray("notifications", this.notifications as Array<Parcelable>)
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
                return result
            }
    }

    /**
     * It carries the same three kinds of argument as the binary-switch action, but the device
     * property has a different name, which changes its Bundle key.
     */
    private data class ToSecurityDeviceOptionsFragment(val operand: Operand, val zWaveDevice: ZWaveSceneDevice,
                                                       val sceneBuilder: SceneBuilder) : NavDirections {
        override val actionId: Int = R.id.toSecurityDeviceOptionsFragment

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putParcelable("operand", this.operand as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putSerializable("operand", this.operand as Serializable)
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key is zWaveDevice here, so code that reads device for this action would
                // find nothing.
                if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putParcelable("zWaveDevice", this.zWaveDevice as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    result.putSerializable("zWaveDevice", this.zWaveDevice as Serializable)
                } else {
                    throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The builder is always added last, after the operand and the device have both
                // been stored successfully.
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The returned Bundle holds operand, zWaveDevice and sceneBuilder, and nothing
                // else.
                return result
            }
    }
}
