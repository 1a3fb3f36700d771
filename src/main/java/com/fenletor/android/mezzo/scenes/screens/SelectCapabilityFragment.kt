/*
 * Lists the capabilities of the Z-Wave device given in the navigation arguments, as rows that lead
 * to the next screen of the scene builder. The flow argument decides two things: which
 * capabilities are kept, through isActionCapability or isConditionCapability, and which directions
 * function maps each one to a NavDirections. Capabilities that map to null get no row. The
 * directions are computed when the list is built, and each row's click only navigates to them. The
 * sceneBuilder argument is passed unchanged to every next screen.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectStateBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.StatePresentation
import com.fenletor.android.mezzo.scenes.devices.Capability
import com.fenletor.android.mezzo.scenes.model.ActionSceneFlow
import com.fenletor.android.mezzo.scenes.model.BinarySensorOptionBundle
import com.fenletor.android.mezzo.scenes.model.CentralSceneOptionBundle
import com.fenletor.android.mezzo.scenes.model.ConditionSceneFlow
import com.fenletor.android.mezzo.scenes.screens.colours.roomgroup.ColorFlow
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.ui.adapter.OptionAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

/**
 * What of a Z-Wave device a condition watches or an action sets (switch, level, lock, colour,
 * sensors, buttons, endpoints); each capability leads to the screen for its states.
 */
class SelectCapabilityFragment : BaseFragment(R.layout.fragment_select_state) {

    /**
     * Holds the device, flow and sceneBuilder read below.
     */
    private val args: SelectCapabilityFragmentArgs by navArgs()

    /**
     * The title is the device name. Whether cancel shows comes from the scene builder being
     * edited.
     */
    override fun onStart() {
        super.onStart()
        setActionBarState(
            ActionBarState(
                title = args.device.name,
                isBackShown = true,
                isCancelShown = args.sceneBuilder.isCancelShown
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flow = args.flow
        // Filters first by the kind of flow, then maps the rest to directions below.
        val capabilities = args.device.capabilities.filter {
            // ActionSceneFlow is matched by equality and ConditionSceneFlow by type, so the
            // condition branch can read the operand from flow.
            when (flow) {
                ActionSceneFlow -> it.isActionCapability()
                is ConditionSceneFlow -> it.isConditionCapability()
            }
        }
        // A capability whose directions function returns null is dropped, so the list can be
        // shorter than the filtered capabilities.
        val presentations = capabilities.mapNotNull { capability ->
            val directions = when (flow) {
                ActionSceneFlow -> actionDirections(capability)
                is ConditionSceneFlow -> conditionDirections(capability, flow)
            } ?: return@mapNotNull null
            // The label comes from nameRes. The click navigates to the directions captured here,
            // so nothing is looked up at click time.
            StatePresentation(getString(capability.nameRes()), true).apply {
                setOnClick { findNavController().navigate(directions) }
            }
        }
        val binding = FragmentSelectStateBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = OptionAdapter(presentations)
    }

    /**
     * Only four capabilities lead anywhere for actions; every other one returns null and gets no
     * row.
     */
    private fun actionDirections(capability: Capability): NavDirections? {
        val device = args.device
        val sceneBuilder = args.sceneBuilder
        return when (capability) {
            // The device supplies the ready list of actions, and the generic state screen shows
            // them.
            Capability.BinarySwitch -> SelectCapabilityFragmentDirections.toStateSelection(device.getBinarySwitchActions(), sceneBuilder)
            Capability.MultilevelSwitch -> SelectCapabilityFragmentDirections.toStateSelection(device.getMultilevelSwitchActions(), sceneBuilder)
            Capability.DoorLock -> SelectCapabilityFragmentDirections.toStateSelection(device.getDoorLockActions(), sceneBuilder)
            // Colour first goes to choosing the colour type, with the default Z-Wave colour flow
            // for this device.
            Capability.ColorSwitch -> SelectCapabilityFragmentDirections.toColorSwitchType(ColorFlow.ZWave.Default(device), sceneBuilder)
            else -> null
        }
    }

    /**
     * This when has no else, so every Capability case must be listed here and in nameRes, or the
     * code will not compile; actionDirections falls through to else instead.
     */
    private fun conditionDirections(capability: Capability, flow: ConditionSceneFlow): NavDirections? {
        val device = args.device
        // The operand chosen earlier in the condition flow is passed on to each next screen.
        val operand = flow.operand
        val sceneBuilder = args.sceneBuilder
        // The sensor capabilities pass their lists as arrays (null binary sensors become an empty
        // list), and buttons and binary sensors share the option screen through different bundles.
        return when (capability) {
            Capability.BinarySwitch -> SelectCapabilityFragmentDirections.toSelectBinarySwitch(operand, device, sceneBuilder)
            // Multilevel switch and colour wrap the operand and device into ConditionExtendedFlow
            // instead of passing them separately.
            Capability.MultilevelSwitch -> SelectCapabilityFragmentDirections.toMultilevelSwitch(ConditionExtendedFlow(operand, device), sceneBuilder)
            Capability.DoorLock -> SelectCapabilityFragmentDirections.toStateSelection(device.getDoorLockConditions(operand), sceneBuilder)
            Capability.ColorSwitch -> SelectCapabilityFragmentDirections.toColorSwitch(ConditionExtendedFlow(operand, device), sceneBuilder)
            // The endpoint is picked on the next screen, with the operand and device passed along.
            Capability.Multichannel -> SelectCapabilityFragmentDirections.toSelectSubDeviceFragment(sceneBuilder, operand, device)
            is Capability.MultilevelSensor -> SelectCapabilityFragmentDirections.toSensorTypeAlternative(
                capability.sensors.toTypedArray(), operand, device, sceneBuilder
            )
            is Capability.BinarySensor -> SelectCapabilityFragmentDirections.toOptionSelection(
                BinarySensorOptionBundle(capability.sensors.orEmpty()), operand, device, sceneBuilder
            )
            is Capability.CentralScene -> SelectCapabilityFragmentDirections.toOptionSelection(
                CentralSceneOptionBundle(capability.buttons), operand, device, sceneBuilder
            )
            is Capability.NotificationSensor -> SelectCapabilityFragmentDirections.toSelectNotificationTypeFragment(
                capability.notifications.toTypedArray(), operand, device, sceneBuilder
            )
        }
    }

    /**
     * Exhaustive over Capability like conditionDirections, giving each row its label.
     */
    @StringRes
    private fun Capability.nameRes(): Int = when (this) {
        Capability.BinarySwitch -> R.string.scene_capability_binary_switch
        Capability.MultilevelSwitch -> R.string.scene_capability_multilevel_switch
        Capability.DoorLock -> R.string.scene_capability_door_lock
        Capability.ColorSwitch -> R.string.scene_capability_colour_switch
        Capability.Multichannel -> R.string.scene_capability_multichannel
        is Capability.MultilevelSensor -> R.string.scene_capability_multilevel_sensor
        is Capability.BinarySensor -> R.string.scene_capability_binary_sensor
        is Capability.CentralScene -> R.string.scene_capability_central_scene
        is Capability.NotificationSensor -> R.string.scene_capability_notification
    }
}
