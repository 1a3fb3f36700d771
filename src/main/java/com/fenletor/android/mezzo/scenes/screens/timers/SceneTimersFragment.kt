/*
 * Lists the scene timers passed in the navigation arguments and, when one is tapped, navigates to
 * a screen chosen by the current scene flow. In condition flows the target also depends on the
 * timer's type. onViewCreated either shows the empty-state text and stops, or fills the list with
 * a SelectTimerAdapter whose click callback builds the NavDirections. The two private direction
 * builders supply the condition-flow targets. The scene builder from the arguments is passed
 * unchanged into every destination.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSceneTimersBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.devices.RealDevice
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.devices.timers.SceneTimerType
import com.fenletor.android.mezzo.scenes.element.TimerExpiredSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.devices
import com.fenletor.android.mezzo.scenes.model.ActionSceneFlow
import com.fenletor.android.mezzo.scenes.model.ConditionSceneFlow
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.ui.adapter.SelectTimerAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SceneTimersFragment : BaseFragment(R.layout.fragment_scene_timers) {

    private val args by navArgs<SceneTimersFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSceneTimersBinding.bind(view)
        // Destructuring follows the args data class's property order (timers, flow, sceneBuilder),
        // so reordering those constructor parameters would silently swap values here.
        val (timers, sceneFlow, scenesBuilder) = args
        // With no timers the adapter is never set and the list stays hidden, so only the
        // placeholder text shows.
        if (timers.isEmpty()) {
            setTimersVisibility(binding, false)
            return
        }
        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // The position indexes the timers array directly, which matches the adapter rows
            // because toList keeps the array order.
            val clickLambda = { position:Int ->
                val timer = timers[position]
                val number = timer.number
                val direction = when(sceneFlow) {
                    // ActionSceneFlow is matched by equality rather than by type, while condition
                    // flows are matched by type so their operand can be read.
                    ActionSceneFlow -> {
                        SceneTimersFragmentDirections.toTimerActionOptions(number,scenesBuilder)
                    }
                    is ConditionSceneFlow -> {
                        val operand = sceneFlow.operand
                        // ONE_SHOT and REPEATING timers go straight to condition creation, while
                        // RETRIGGERING timers first open a device-selection screen.
                        when(timer.type) {
                            SceneTimerType.ONE_SHOT, SceneTimerType.REPEATING -> {
                                getSimpleTimerDirection(operand, number, scenesBuilder)
                            }
                            SceneTimerType.RETRIGGERING -> {
                                getRetriggeringTimerDirection(operand, number, scenesBuilder)
                            }
                        }
                    }
                }
                findNavController().navigate(direction)
            } // END LAMBDA
            val adapter = SelectTimerAdapter(requireContext(), timers.toList(),clickLambda)
            this.adapter = adapter
            setTimersVisibility(binding,true)
        }
    }

    override fun onStart() {
        super.onStart()
        val state = ActionBarState(
            getString(R.string.new_scene_condition_scene_create_a_scene),
            true,
            args.sceneBuilder.isCancelShown
        )
        setActionBarState(state)
    }

    /**
     * Keeps exactly one of the placeholder text and the list visible: true shows the list and
     * hides the text, and false does the reverse.
     */
    private fun setTimersVisibility(binding: FragmentSceneTimersBinding, isVisible:Boolean) {
        with(binding) {
            noTimersTextView.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
        binding.recyclerView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun getSimpleTimerDirection(operand: Operand, timerNumber:Int, sceneBuilder:SceneBuilder): NavDirections {
       // The expiry condition pairs the flow's operand with the timer number, and is then wrapped
       // with the builder for the condition-creation screen.
       val condition = TimerExpiredSceneCondition(operand, timerNumber)
        val delegate = DeviceConditionDelegate(
            condition,
            sceneBuilder
        )
        return SceneTimersFragmentDirections.toConditionCreation(delegate)
    }

    private fun getRetriggeringTimerDirection(operand: Operand, timerNumber:Int, sceneBuilder: SceneBuilder): NavDirections {
        val bundle = TriggeringDevicesBundle(operand, timerNumber)
        // Only Z-Wave scene devices are offered, and the array is typed as RealDevice to fit the
        // destination's argument.
        val devices = devices.filterIsInstance<ZWaveSceneDevice>().toTypedArray<RealDevice>()
        return SceneTimersFragmentDirections.toTimerDevicesFragment(bundle, devices, sceneBuilder)
    }
}
