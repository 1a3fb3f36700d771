/*
 * Lets the user choose a state condition for a binary switch device as part of building a scene.
 * On start it sets the action bar title, and shows the cancel control according to the passed
 * SceneBuilder. Five buttons each build one condition from the navigation arguments' operand and
 * device. The first two buttons build BinarySwitchCondition values and the other three build
 * ZWaveChangedCondition values. Each condition, together with the same SceneBuilder, is wrapped in
 * a DeviceConditionDelegate and sent on to condition creation. The screen keeps no state of its
 * own beyond the arguments and the view binding.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectBinarySwitchConditionBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.element.BinarySwitchCondition
import com.fenletor.android.mezzo.scenes.element.StatefulSceneCondition
import com.fenletor.android.mezzo.scenes.element.ZWaveChangedCondition
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectBinarySwitchConditionFragment : BaseFragment(R.layout.fragment_select_binary_switch_condition) {
    /**
     * The arguments are read lazily from the fragment's arguments the first time they are used,
     * and then kept.
     */
    private val args: SelectBinarySwitchConditionFragmentArgs by navArgs()
    /**
     * The binding is tied to the fragment's view, so here it is used only from onViewCreated and
     * the listeners it installs.
     */
    private val binding by viewBinding(FragmentSelectBinarySwitchConditionBinding::bind)

    override fun onStart() {
        // Whether cancel is shown is taken from the scene being built, so this screen matches the
        // others in the same flow.
        setActionBarState(
            ActionBarState(
                getString(R.string.new_scene_condition_scene_select_device_state),
                true,
                args.sceneBuilder.isCancelShown
            )
        )
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener reads args when it is clicked, so every condition refers to the operand
        // and device this screen was opened with.
        binding.binarySwitchIsOnButton.setOnClickListener {
            navigateToConditionCreation(BinarySwitchCondition.On(args.operand, args.device))
        }
        binding.binarySwitchIsOffButton.setOnClickListener {
            navigateToConditionCreation(BinarySwitchCondition.Off(args.operand, args.device))
        }
        // The "when" buttons build ZWaveChangedCondition values, while the two "is" buttons above
        // build BinarySwitchCondition values.
        binding.binarySwitchWhenOnButton.setOnClickListener {
            navigateToConditionCreation(ZWaveChangedCondition.On(args.operand, args.device))
        }
        binding.binarySwitchWhenOffButton.setOnClickListener {
            navigateToConditionCreation(ZWaveChangedCondition.Off(args.operand, args.device))
        }
        binding.binarySwitchAnyChangesButton.setOnClickListener {
            navigateToConditionCreation(ZWaveChangedCondition.Any(args.operand, args.device))
        }
    }

    /**
     * The parameter is typed as StatefulSceneCondition so that one path serves all five buttons;
     * the SceneBuilder is passed along unchanged.
     */
    private fun navigateToConditionCreation(condition: StatefulSceneCondition) {
        val direction = SelectBinarySwitchConditionFragmentDirections.toConditionCreation(
            DeviceConditionDelegate(condition, args.sceneBuilder)
        )
        findNavController().navigate(direction)
    }
}
