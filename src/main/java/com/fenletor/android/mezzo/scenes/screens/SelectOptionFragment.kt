/*
 * Lists the options offered by a scene-condition bundle and navigates onward when one is tapped.
 * `onViewCreated` unpacks the navigation arguments into bundle, operand, device and builder. It
 * turns each central-scene button or binary-sensor type into a `StatePresentation` with a click
 * handler, and shows them through `OptionAdapter` in a `RecyclerView`. A tap either opens
 * condition creation with a `DeviceConditionDelegate` that carries the same builder, or, for a
 * button with several press kinds, opens a further state selection. `onStart` takes the action bar
 * title from the bundle and the cancel flag from the builder.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectStateBinding
import com.fenletor.android.mezzo.model.devices.zw.binarysensor.getSensorName
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.StatePresentation
import com.fenletor.android.mezzo.scenes.element.BinarySensorSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.ZWaveSceneControllerCondition
import com.fenletor.android.mezzo.scenes.model.BinarySensorOptionBundle
import com.fenletor.android.mezzo.scenes.model.CentralSceneAttribute
import com.fenletor.android.mezzo.scenes.model.CentralSceneOptionBundle
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.scenes.ui.adapter.OptionAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectOptionFragment : BaseFragment(R.layout.fragment_select_state) {

    /**
     * Read from the fragment's arguments; both lifecycle methods destructure it in the order
     * bundle, operand, device, builder.
     */
    private val args: SelectOptionFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSelectStateBinding.bind(view)
        val (bundle, operand, device, builder) = args
        // The when is used as a value, so these two bundle kinds must cover every bundle type for
        // this to compile.
        val states = when (bundle) {
            is CentralSceneOptionBundle -> bundle.buttons.map { button ->
                StatePresentation(
                    getString(R.string.new_scene_condition_scene_button_replaceable, button.number),
                    true
                )
                    .apply {
                        onClick = click@{
                            val attributes = button.attributes
                            // A button with no supported press kinds ignores the tap; this returns
                            // only from the click lambda.
                            if (attributes.isEmpty()) return@click
                            // Both press conditions are built before the branch so the single-kind
                            // and multi-kind paths reuse the same objects.
                            val onePress = ZWaveSceneControllerCondition.ButtonPressedOneTime(
                                operand,
                                device,
                                button.number
                            )
                            val twoPresses = ZWaveSceneControllerCondition.ButtonPressedTwoTimes(
                                operand,
                                device,
                                button.number
                            )
                            // One supported press kind goes straight to condition creation; several are offered for selection
                            if (attributes.size == 1) {
                                // For example, attributes [KEY_PRESSED_TWO_TIMES] picks
                                // `twoPresses` and skips the selection screen.
                                val condition = when (attributes.first()) {
                                    CentralSceneAttribute.KEY_PRESSED_ONE_TIME -> onePress
                                    CentralSceneAttribute.KEY_PRESSED_TWO_TIMES -> twoPresses
                                }
                                findNavController().navigate(
                                    SelectOptionFragmentDirections.toConditionCreation(
                                        DeviceConditionDelegate(condition, builder)
                                    )
                                )
                            } else {
                                // For example, attributes [KEY_PRESSED_ONE_TIME,
                                // KEY_PRESSED_TWO_TIMES] become a two-element array in that same
                                // order, passed with the builder to the next selection.
                                findNavController().navigate(
                                    SelectOptionFragmentDirections.toStateSelection(
                                        attributes.map { attribute ->
                                            when (attribute) {
                                                CentralSceneAttribute.KEY_PRESSED_ONE_TIME -> onePress
                                                CentralSceneAttribute.KEY_PRESSED_TWO_TIMES -> twoPresses
                                            }
                                        }.toTypedArray<SceneDeviceState>(),
                                        builder
                                    )
                                )
                            }
                        }
                    }
            }
            is BinarySensorOptionBundle -> bundle.sensors.map { type ->
                StatePresentation(
                    type.getSensorName(),
                    true
                )
                    .apply {
                        // Each sensor type maps to exactly one condition, so a tap always goes
                        // straight to condition creation.
                        onClick = {
                            findNavController().navigate(
                                SelectOptionFragmentDirections.toConditionCreation(
                                    DeviceConditionDelegate(
                                        BinarySensorSceneCondition(operand, device, type),
                                        builder
                                    )
                                )
                            )
                        }
                    }
            }
        }
        binding.recyclerView.apply {
            // Options are laid out as a single vertical list.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = OptionAdapter(states)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the action bar is set again when the user returns to this screen
        // from a later one.
        val (bundle, _, _, builder) = args
        setActionBarState(
            ActionBarState(
                getString(bundle.title),
                true,
                builder.isCancelShown
            )
        )
    }
}
