/*
 * Shows the virtual switch numbers in a four-column grid and, when one is tapped, moves to the
 * state selection screen with the choices that fit that switch. The two navigation arguments drive
 * this: the scene flow decides whether the choices are actions or conditions, and the scene
 * builder is passed on untouched. A condition flow also supplies its operand, which shapes the
 * condition states offered.
 */
package com.fenletor.android.mezzo.scenes.screens.virtual.switches

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectVirtualSwitchBinding
import com.fenletor.android.mezzo.scenes.virtualSwitchNumbers
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneCondition
import com.fenletor.android.mezzo.scenes.model.ActionSceneFlow
import com.fenletor.android.mezzo.scenes.model.ConditionSceneFlow
import com.fenletor.android.mezzo.scenes.ui.adapter.VirtualSwitchesAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectVirtualSwitchFragment : BaseFragment(R.layout.fragment_select_virtual_switch) {

    private val binding: FragmentSelectVirtualSwitchBinding by viewBinding()

    private val args: SelectVirtualSwitchFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both arguments are read once, when the view is created, and captured by the click
        // lambda, so every tap uses the same flow and builder.
        val flow = args.flow
        val sceneBuilder = args.sceneBuilder
        binding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
            recyclerView.adapter = VirtualSwitchesAdapter(virtualSwitchNumbers) { switch ->
                val dir = when (flow) {
                    // ActionSceneFlow is matched by equality, while condition flows are matched by
                    // type because the branch needs their operand.
                    ActionSceneFlow -> {
                        // The action list is turned into a typed array because the route takes an
                        // Array of SceneDeviceState.
                        val states = VirtualSwitchSceneAction.getActions(switch).toTypedArray<SceneDeviceState>()
                        SelectVirtualSwitchFragmentDirections.toStateSelection(states, sceneBuilder)
                    }
                    is ConditionSceneFlow -> {
                        // For a condition, the flow's operand and the tapped switch together
                        // decide which states are offered.
                        val states = VirtualSwitchSceneCondition.getStates(flow.operand, switch)
                        SelectVirtualSwitchFragmentDirections.toStateSelection(states, sceneBuilder)
                    }
                }
                // Only one screen is reached from here; the only thing that changes between taps
                // is which states are passed.
                findNavController().navigate(dir)
            }
        }
    }
}
