/*
 * Lets the user choose how a Z-Wave device is used as a scene condition: through its capabilities,
 * or through its alarm notifications. Navigation arguments supply the operand, device and scene
 * builder, and each button turns them into a navigation action. The notification path expands
 * every alarm entry's event types into NotificationSceneCondition objects. It then goes to state
 * selection or straight to condition creation, depending on whether a reed switch is present and
 * on how many conditions there are.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSecurityChoiceBinding
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationType
import com.fenletor.android.mezzo.model.devices.zw.notification.findEvent
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.BasicReedSwitchSceneCondition
import com.fenletor.android.mezzo.scenes.element.NotificationSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.StatefulSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.data.SceneNotificationEvent
import com.fenletor.android.mezzo.scenes.model.ConditionSceneFlow
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.utils.interfaces.fromCode
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SecurityDeviceOptionsFragment : BaseFragment(R.layout.fragment_security_choice) {

    private val args: SecurityDeviceOptionsFragmentArgs by navArgs()

    /**
     * The action bar state is set before super.onStart(), and the cancel button follows the scene
     * builder's isCancelShown flag.
     */
    override fun onStart() {
        setActionBarState(
            ActionBarState(
                title = getString(R.string.new_scene_condition_select_device_type_title),
                isBackShown = true,
                isCancelShown = args.sceneBuilder.isCancelShown
            )
        )
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSecurityChoiceBinding.bind(view)
        val control = args.operand
        val device = args.zWaveDevice
        val builder = args.sceneBuilder
        binding.zWaveButton.setOnClickListener {
            val navAction =
                SecurityDeviceOptionsFragmentDirections.toCapabilitySelection(
                    flow = ConditionSceneFlow(control),
                    device = device,
                    sceneBuilder = builder
                )
            findNavController().navigate(navAction)
        }
        binding.twrButton.setOnClickListener {
            // requireNotNull throws IllegalArgumentException when the device has no alarm data, so
            // this button relies on it being present.
            val alarmData = requireNotNull(device.alarmData)
            val conditions = getConditions(device)
            // When any alarm entry is a reed switch, the basic reed switch conditions are placed
            // ahead of the notification conditions, and the user always picks from state
            // selection.
            val navAction = if (alarmData.any { it.isReedSwitch() } ) {
                SecurityDeviceOptionsFragmentDirections.toStateSelection(
                    BasicReedSwitchSceneCondition.getConditions(control, device) + conditions,
                    builder
                )
            } else {
                // Exactly one condition skips state selection and opens condition creation
                // directly. Zero or several conditions go to state selection, so an empty list
                // still reaches that screen. The single condition is cast to
                // StatefulSceneCondition.
                when (conditions.size) {
                    1 -> SecurityDeviceOptionsFragmentDirections.toConditionCreation(
                        DeviceConditionDelegate(
                            conditions.first() as StatefulSceneCondition,
                            builder
                        )
                    )
                    else ->
                        SecurityDeviceOptionsFragmentDirections.toStateSelection(
                            conditions.toTypedArray<SceneDeviceState>(),
                            builder
                        )
                }
            }
            findNavController().navigate(navAction)
        }
    }

    /**
     * Builds one condition per event type of each alarm entry, in alarm order; for example, two
     * entries with 3 and 1 event types give 4 conditions. Unrecognised notification codes map to
     * ZWaveNotificationType.UNKNOWN.
     */
    private fun getConditions(zwave: ZWaveSceneDevice): List<NotificationSceneCondition> {
        val conditions = mutableListOf<NotificationSceneCondition>()
        val alarmData = requireNotNull(zwave.alarmData)
        alarmData.forEach {
            val type = ZWaveNotificationType.values().fromCode(
                it.notificationType,
                ZWaveNotificationType.UNKNOWN
            )
            it.eventTypes.forEach { eventType ->
                conditions.add(createCondition(type, eventType))
            }
        }
        return conditions
    }

    /**
     * The event's third field comes from looking up the event code with findEvent on the
     * notification type.
     */
    private fun createCondition(
        notificationType: ZWaveNotificationType,
        eventTypeCode: Int
    ) = NotificationSceneCondition(
        args.operand,
        args.zWaveDevice,
        SceneNotificationEvent(
            notificationType,
            eventTypeCode,
            notificationType.findEvent(eventTypeCode).type
        )
    )
}
