/*
 * Decides where the select-device screen navigates once the user taps a room group or a device,
 * depending on whether the scene step picks an action (ActionDeviceBundle) or a condition
 * (ConditionDeviceBundle). Both methods read the same deviceBundle and pass the same sceneBuilder
 * into every destination, so the scene under construction follows the user through the flow. A
 * device choice is matched first on device kind (virtual, Z-Wave, wireless), then on bundle kind
 * and the device's capabilities or subtype. The class is Parcelable so it can travel as the
 * delegate argument; it writes its two fields in a fixed order that its Creator reads back.
 */
package com.fenletor.android.mezzo.scenes.screens.select.device.delegates

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.scenes.devices.ActionDevice
import com.fenletor.android.mezzo.scenes.devices.Capability
import com.fenletor.android.mezzo.scenes.devices.Capability.BinarySensor
import com.fenletor.android.mezzo.scenes.devices.Capability.CentralScene
import com.fenletor.android.mezzo.scenes.devices.Capability.NotificationSensor
import com.fenletor.android.mezzo.scenes.devices.ConditionDevice
import com.fenletor.android.mezzo.scenes.devices.EnvironmentalSensor
import com.fenletor.android.mezzo.scenes.devices.GlassBreakSensor
import com.fenletor.android.mezzo.scenes.devices.Keyfob
import com.fenletor.android.mezzo.scenes.devices.MotionSensor
import com.fenletor.android.mezzo.scenes.devices.ReedSwitch
import com.fenletor.android.mezzo.scenes.devices.SceneDevice
import com.fenletor.android.mezzo.scenes.devices.SceneRoomGroup
import com.fenletor.android.mezzo.scenes.devices.SmokeAlarmSensor
import com.fenletor.android.mezzo.scenes.devices.VirtualDevice
import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.BasicSensorSceneCondition
import com.fenletor.android.mezzo.scenes.element.MotionDetectorSceneCondition
import com.fenletor.android.mezzo.scenes.model.ActionDeviceBundle
import com.fenletor.android.mezzo.scenes.model.ActionSceneFlow
import com.fenletor.android.mezzo.scenes.model.BinarySensorOptionBundle
import com.fenletor.android.mezzo.scenes.model.CentralSceneOptionBundle
import com.fenletor.android.mezzo.scenes.model.ConditionDeviceBundle
import com.fenletor.android.mezzo.scenes.model.ConditionSceneFlow
import com.fenletor.android.mezzo.scenes.model.DeviceBundle
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.scenes.screens.select.device.SelectDeviceFragmentDirections

class CommonSelectDeviceDelegate(
    override val deviceBundle: DeviceBundle,
    override val sceneBuilder: SceneBuilder
) : SelectDeviceDelegate {

    /**
     * A room group on the action path goes to its own action-type screen. On the condition path,
     * the group's conditions for the bundle's operand go straight into state selection.
     */
    override fun getRoomGroupDirections(roomGroup: SceneRoomGroup): NavDirections = when (deviceBundle) {
        is ActionDeviceBundle -> {
            SelectDeviceFragmentDirections.toRoomGroupActionTypeSelection(roomGroup, sceneBuilder)
        }
        is ConditionDeviceBundle -> {
            SelectDeviceFragmentDirections.toStateSelection(
                roomGroup.getConditions(deviceBundle.operand).toTypedArray(),
                sceneBuilder
            )
        }
    }

    /**
     * Device kind is matched before bundle kind. Any SceneDevice that is not virtual, Z-Wave or
     * wireless reaches the last branch and throws NoWhenBranchMatchedException.
     */
    override fun getDeviceDirections(device: SceneDevice): NavDirections = when (device) {
        is VirtualDevice -> {
            // A virtual device that lacks the interface matching the bundle yields an empty list,
            // so state selection opens with no states instead of throwing.
            val states = when (deviceBundle) {
                is ActionDeviceBundle -> if (device is ActionDevice) device.actions else emptyList()
                is ConditionDeviceBundle -> if (device is ConditionDevice) device.getConditions(deviceBundle.operand) else emptyList()
            }
            SelectDeviceFragmentDirections.toStateSelection(states.toTypedArray(), sceneBuilder)
        }
        is ZWaveSceneDevice -> {
            when (deviceBundle) {
                is ActionDeviceBundle -> {
                    // Branch order sets priority. More than one capability passing
                    // isActionCapability always leads to type selection, so the BinarySwitch,
                    // MultilevelSwitch and DoorLock shortcuts below are only checked for devices
                    // with at most one such capability. If several of those three are present,
                    // BinarySwitch wins, then MultilevelSwitch.
                    if (device.capabilities.filter { it.isActionCapability() }.size > 1) {
                        SelectDeviceFragmentDirections.toStateTypeSelection(
                            ActionSceneFlow,
                            device,
                            sceneBuilder
                        )
                    } else if (device.capabilities.contains(Capability.BinarySwitch)) {
                        SelectDeviceFragmentDirections.toStateSelection(
                            device.getBinarySwitchActions(),
                            sceneBuilder
                        )
                    } else if (device.capabilities.contains(Capability.MultilevelSwitch)) {
                        SelectDeviceFragmentDirections.toStateSelection(
                            device.getMultilevelSwitchActions(),
                            sceneBuilder
                        )
                    } else if (device.capabilities.contains(Capability.DoorLock)) {
                        SelectDeviceFragmentDirections.toStateSelection(
                            device.getDoorLockActions(),
                            sceneBuilder
                        )
                    } else {
                        // A device with none of the three switch or lock capabilities also falls
                        // back to the type selection screen.
                        SelectDeviceFragmentDirections.toStateTypeSelection(
                            ActionSceneFlow,
                            device,
                            sceneBuilder
                        )
                    }
                }
                is ConditionDeviceBundle -> {
                    // The operand from the condition bundle is passed unchanged to every
                    // destination below.
                    val operand = deviceBundle.operand
                    with(device) {
                        // Only capabilities passing isConditionCapability are counted. For
                        // example, a device with a CentralScene capability and one other condition
                        // capability counts 2, so isSingleCapable is false and the device skips
                        // the generic branches to the final else.
                        val conditionCapabilities = this.capabilities.filter { it.isConditionCapability() }
                        val isSingleCapable = conditionCapabilities.size == 1
                        // The return leaves getDeviceDirections directly with the chosen
                        // destination. Checks run top to bottom, so a device with alarm data goes
                        // to the security options screen even if it is also solely a binary switch
                        // or a door lock.
                        return when {
                            alarmData != null -> {
                                SelectDeviceFragmentDirections.toSecurityDeviceOptionsFragment(
                                    operand, this, sceneBuilder
                                )
                            }
                            this.isSolelyBinarySwitch() -> {
                                SelectDeviceFragmentDirections.toSelectBinarySwitchCondition(
                                    operand, this, sceneBuilder
                                )
                            }
                            this.isSolelyDoorLock() -> {
                                SelectDeviceFragmentDirections.toStateSelection(
                                    this.getDoorLockConditions(operand), sceneBuilder
                                )
                            }
                            // Generic behaviour below:
                            isSingleCapable
                                    && this.capabilities.contains(Capability.Multichannel) -> {
                                SelectDeviceFragmentDirections.toStateTypeSelection(
                                    ConditionSceneFlow(operand),
                                    this,
                                    sceneBuilder
                                )
                            }
                            // Reached only when the Multichannel branch above did not match. Here
                            // and in the two sensor branches below, first() cannot fail because
                            // the preceding any check guarantees at least one matching capability.
                            isSingleCapable
                                    && this.capabilities.any { it is CentralScene } -> {
                                val capability = this.capabilities.filterIsInstance<CentralScene>()
                                    .first()
                                SelectDeviceFragmentDirections.toOptionSelection(
                                    CentralSceneOptionBundle(capability.buttons),
                                    operand,
                                    this,
                                    sceneBuilder
                                )
                            }
                            isSingleCapable
                                    && this.capabilities.any { it is NotificationSensor } -> {
                                val sensor = this.capabilities.filterIsInstance<NotificationSensor>()
                                    .first()
                                SelectDeviceFragmentDirections.toSelectNotificationTypeFragment(
                                    sensor.notifications.toTypedArray(),
                                    operand,
                                    this,
                                    sceneBuilder
                                )
                            }
                            isSingleCapable && this.capabilities.any { it is BinarySensor } -> {
                                val sensor = this.capabilities.filterIsInstance<BinarySensor>().first()
                                // When the binary sensor reports a sensors list, the user picks
                                // among those options. When sensors is null, option selection is
                                // skipped and a delegate from BasicSensorSceneCondition opens
                                // condition creation at once.
                                sensor.sensors?.let {
                                    SelectDeviceFragmentDirections.toOptionSelection(
                                        BinarySensorOptionBundle(it),
                                        operand,
                                        this,
                                        sceneBuilder
                                    )
                                } ?: run {
                                    val delegate = BasicSensorSceneCondition.getDeviceDelegate(
                                        operand,
                                        this,
                                        sceneBuilder
                                    )
                                    SelectDeviceFragmentDirections.toConditionCreation(delegate)
                                }
                            }
                            else -> {
                                // Any other Z-Wave condition device, including one with zero or
                                // several condition capabilities, goes to the state type selection
                                // screen.
                                SelectDeviceFragmentDirections.toStateTypeSelection(
                                    ConditionSceneFlow(operand),
                                    this,
                                    sceneBuilder
                                )
                            }
                        }
                    }
                }
            }
        }
        is WirelessSceneDevice -> {
            // Wireless devices only supply conditions, so a request in action mode throws
            // IllegalArgumentException instead of returning a destination.
            when (deviceBundle) {
                is ActionDeviceBundle -> throw IllegalArgumentException("Wireless devices have no actions")
                is ConditionDeviceBundle -> {
                    with(device) {
                        // Keyfob, reed switch, environmental and smoke alarm sensors offer a list
                        // of conditions in state selection. Motion and glass-break sensors get a
                        // single prebuilt condition, wrapped in a DeviceConditionDelegate, and go
                        // straight to condition creation.
                        when (this) {
                            is Keyfob -> {
                                SelectDeviceFragmentDirections.toStateSelection(
                                    Keyfob.getConditions(
                                        deviceBundle.operand,
                                        this
                                    ).toTypedArray(), sceneBuilder
                                )
                            }
                            is MotionSensor -> {
                                val condition = MotionDetectorSceneCondition(
                                    deviceBundle.operand,
                                    this
                                )
                                val delegate = DeviceConditionDelegate(condition, sceneBuilder)
                                SelectDeviceFragmentDirections.toConditionCreation(delegate)
                            }
                            is ReedSwitch -> {
                                SelectDeviceFragmentDirections.toStateSelection(
                                    ReedSwitch.getConditions(
                                        deviceBundle.operand,
                                        this
                                    ).toTypedArray(), sceneBuilder
                                )
                            }
                            is GlassBreakSensor -> {
                                val condition = GlassBreakSensor.getCondition(
                                    deviceBundle.operand,
                                    this
                                )
                                val delegate =
                                    DeviceConditionDelegate(condition, sceneBuilder)
                                SelectDeviceFragmentDirections.toConditionCreation(delegate)
                            }
                            is EnvironmentalSensor -> {
                                SelectDeviceFragmentDirections.toStateSelection(
                                    EnvironmentalSensor.getConditions(
                                        deviceBundle.operand,
                                        this
                                    ).toTypedArray(), sceneBuilder
                                )
                            }
                            is SmokeAlarmSensor -> {
                                SelectDeviceFragmentDirections.toStateSelection(
                                    SmokeAlarmSensor.getConditions(
                                        deviceBundle.operand,
                                        this
                                    ).toTypedArray(), sceneBuilder
                                )
                            }
                        }
                    }
                }
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes deviceBundle as a self-describing parcelable, then the scene builder's fields inline
     * with no class name. createFromParcel must read the same two values in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(deviceBundle, flags)
        sceneBuilder.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<CommonSelectDeviceDelegate> {
        override fun createFromParcel(parcel: Parcel): CommonSelectDeviceDelegate {
            // Reads the bundle with this class's loader and the scene builder through
            // SceneBuilder.CREATOR, mirroring writeToParcel. The !! turns a null bundle in the
            // parcel into a NullPointerException.
            return CommonSelectDeviceDelegate(
                parcel.readParcelable(CommonSelectDeviceDelegate::class.java.classLoader)!!,
                SceneBuilder.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Supplies an array of nulls of the requested size, as the Parcelable.Creator contract
         * requires for array unparcelling.
         */
        override fun newArray(size: Int): Array<CommonSelectDeviceDelegate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field because Android's parcelling code looks up CREATOR by
         * reflection on the concrete class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommonSelectDeviceDelegate> = Creator()
    }
}
