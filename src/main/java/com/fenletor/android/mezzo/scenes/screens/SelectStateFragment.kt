/*
 * Shows the device states passed in as navigation arguments as a list, and sends the user to a
 * different next screen depending on the type of the state they tap. onViewCreated turns each
 * state into a StatePresentation with a click handler and hands the whole list to an OptionAdapter
 * in a vertical RecyclerView. Every move helper navigates with a direction that carries the same
 * scene builder forward, so the scene being built travels with the flow. onStart sets the action
 * bar title and takes the cancel button's visibility from the builder.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectStateBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.devices
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.StatePresentation
import com.fenletor.android.mezzo.scenes.devices.RealDevice
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.BinarySwitchCondition
import com.fenletor.android.mezzo.scenes.element.ColourDeviceState
import com.fenletor.android.mezzo.scenes.element.GroupCondition
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.element.MultilevelSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.OptionAction
import com.fenletor.android.mezzo.scenes.element.RoomCondition
import com.fenletor.android.mezzo.scenes.element.SceneDeviceCondition
import com.fenletor.android.mezzo.scenes.element.StatefulSceneCondition
import com.fenletor.android.mezzo.scenes.element.TriggeringTimerCondition
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneCondition
import com.fenletor.android.mezzo.scenes.element.ZWaveSceneControllerCondition
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.scenes.screens.timers.ObservedDevicesBundle
import com.fenletor.android.mezzo.scenes.ui.adapter.OptionAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectStateFragment : BaseFragment(R.layout.fragment_select_state) {

    /**
     * Read lazily from the fragment's arguments on first access, so it can be used only once the
     * fragment has been created with its arguments bundle.
     */
    private val args: SelectStateFragmentArgs by navArgs()
    /**
     * A getter, not a stored field, so each call reads args again; it yields the same builder that
     * the other helpers reach through args.sceneBuilder.
     */
    private val sceneBuilder get() = args.sceneBuilder

    /**
     * Runs each time the fragment becomes visible, so coming back to this screen with back
     * restores its title and cancel setting.
     */
    override fun onStart() {
        super.onStart()

        setActionBarState(
            ActionBarState(
                title = getString(R.string.new_scene_condition_scene_select_device_state),
                isBackShown = true,
                isCancelShown = args.sceneBuilder.isCancelShown,
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // The when is the lambda's result; a state of a type not listed is shown without an
        // action. Branches are tried in order, so a state matching several types takes the first
        // one.
        val presentations = args.states.map { state ->
            val text = state.getOption(context)
            when (state) {
                is SceneDeviceCondition -> StatePresentation(text, isNextIconAvailable = false).apply { setOnClick { moveToConditionCreation(state) }}
                is HealthySceneAction -> StatePresentation(text, isNextIconAvailable = false).apply { setOnClick{
                    // TurnOnAt is itself a HealthySceneAction, but it goes to the multilevel
                    // switch screen for its device instead of the general action creation screen.
                    if(state is MultilevelSwitchSceneAction.TurnOnAt)
                        moveToTurnOnAt(state.device)
                    else
                        moveToActionCreation(state)
                } }
                is OptionAction -> StatePresentation(text, isNextIconAvailable = true).apply { setOnClick { moveToItself(state) } }
                is ColourDeviceState -> StatePresentation(text, isNextIconAvailable = false).apply { setOnClick{ moveToColours() } }
                is GroupCondition -> StatePresentation(text, isNextIconAvailable = false).apply { setOnClick{ moveToConditionCreation(state) } }
                is RoomCondition -> StatePresentation(text, isNextIconAvailable = false).apply { setOnClick{ moveToConditionCreation(state) } }
                is BinarySwitchCondition -> StatePresentation(text, isNextIconAvailable = false).apply { setOnClick{ moveToConditionCreation(state) } }
                is ZWaveSceneControllerCondition -> StatePresentation(text, isNextIconAvailable = false).apply { setOnClick{ moveToConditionCreation(state) } }
                is TriggeringTimerCondition -> StatePresentation(text, isNextIconAvailable = false).apply { setOnClick { moveToTimerDevices(state) } }
                is VirtualSwitchSceneCondition -> StatePresentation(text, isNextIconAvailable = false).apply { setOnClick{ moveToConditionCreation(state) } }
                else -> StatePresentation(text, isNextIconAvailable = false)
            }
        }

        // Binds to the view already inflated from the layout given to BaseFragment instead of
        // inflating a new one.
        val binding = FragmentSelectStateBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets the finished list; a row's click runs the handler attached above, and
        // rows from the else branch have none.
        binding.recyclerView.adapter = OptionAdapter(presentations)
    }

    /**
     * The condition and the builder are wrapped together in one DeviceConditionDelegate, so the
     * condition creation screen gets both as a single argument.
     */
    private fun moveToConditionCreation(condition: StatefulSceneCondition) {
        findNavController().navigate(
            SelectStateFragmentDirections.toConditionCreation(
                DeviceConditionDelegate(
                    source = condition,
                    sceneBuilder = sceneBuilder
                )
            )
        )
    }

    private fun moveToActionCreation(action: HealthySceneAction) {
        findNavController().navigate(SelectStateFragmentDirections.toActionCreation(action, sceneBuilder = args.sceneBuilder))
    }

    private fun moveToItself(optionAction: OptionAction) {
        // Opens this same screen again with the option's inner options as its states, so nested
        // options are walked one level per navigation, and each level adds a back stack entry.
        findNavController().navigate(SelectStateFragmentDirections.toItself(optionAction.innerOptions.toTypedArray(), sceneBuilder = args.sceneBuilder))
    }

    private fun moveToColours() {
        findNavController().navigate(SelectStateFragmentDirections.toColoursFragment(sceneBuilder = args.sceneBuilder))
    }

    private fun moveToTurnOnAt(device: ZWaveSceneDevice) {
        // The device is wrapped in ActionExtendedFlow.Default before being passed to the
        // multilevel switch screen.
        findNavController().navigate(SelectCapabilityFragmentDirections.toMultilevelSwitch(ActionExtendedFlow.Default(device), sceneBuilder = sceneBuilder))
    }

    private fun moveToTimerDevices(condition: TriggeringTimerCondition) {
        // Only entries of devices that are RealDevice instances are passed on, together with the
        // timer condition wrapped in ObservedDevicesBundle.
        findNavController().navigate(SelectStateFragmentDirections.toRetriggeringDevices(ObservedDevicesBundle(condition), devices.filterIsInstance<RealDevice>().toTypedArray(), sceneBuilder = args.sceneBuilder))
    }
}
