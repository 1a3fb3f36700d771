/*
 * Shows the three choices of a retriggering timer read from the navigation arguments and sends the
 * user back to change any of them. On Next it builds a device time-out condition from those
 * choices. It hands that condition, wrapped with the scene builder, to the condition creation
 * screen.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentRetriggeringTimerReviewBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.element.DeviceTimeoutSceneCondition
import com.fenletor.android.mezzo.scenes.element.TriggeringTimerCondition
import com.fenletor.android.mezzo.scenes.element.condition.data.TimerEntityState
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

/**
 * The retriggering timer put together: the device that starts the timer, its state, and the
 * device that restarts it. Next makes it a device time-out condition.
 */
class RetriggeringTimerReviewFragment : BaseFragment(R.layout.fragment_retriggering_timer_review) {

    /**
     * The view binding over the inflated layout; it is used only from onViewCreated and the click
     * listeners set there.
     */
    private val binding by viewBinding(FragmentRetriggeringTimerReviewBinding::bind)
    /**
     * The arguments carry the chosen triggering condition, the retriggering entity and the scene
     * builder; navArgs reads them from the fragment's arguments bundle on first access.
     */
    private val args: RetriggeringTimerReviewFragmentArgs by navArgs()

    /**
     * The action bar is set in onStart rather than once, so it is set again whenever the fragment
     * comes back to the front, for example after the screen above it is popped.
     */
    override fun onStart() {
        super.onStart()
        setActionBarState(
            ActionBarState(
                title = getString(R.string.new_scene_condition_scene_create_a_scene),
                isBackShown = true,
                isCancelShown = args.sceneBuilder.isCancelShown
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val condition = args.condition
        // The kind of condition picks the timer state: On gives ON, Off gives OFF and Any gives
        // ANY. Because the when is used as an expression, a new kind of condition won't compile
        // until it is mapped here.
        val state = when (condition) {
            is TriggeringTimerCondition.On -> TimerEntityState.ON
            is TriggeringTimerCondition.Off -> TimerEntityState.OFF
            is TriggeringTimerCondition.Any -> TimerEntityState.ANY
        }
        with(binding) {
            // The timer number is formatted into the title's string resource.
            titleTextView.text = getString(R.string.new_scene_condition_scene_timer_name, condition.timerNumber)
            triggeringDeviceButton.contentTextView.text = condition.entity.name
            stateButton.contentTextView.text = getString(state.stringRes)
            retriggeringDeviceButton.contentTextView.text = args.entity.name
            // All three rows only pop the back stack and none opens an editor of its own, so any
            // change is made on the earlier screens.
            triggeringDeviceButton.setOnClickListener { findNavController().popBackStack() }
            stateButton.setOnClickListener { findNavController().popBackStack() }
            retriggeringDeviceButton.setOnClickListener { findNavController().popBackStack() }
            nextButton.setOnClickListener {
                // The retriggering entity from the arguments becomes the observed device and the
                // condition's own entity becomes the triggering device; the operand and timer
                // number pass through unchanged.
                val timeout = DeviceTimeoutSceneCondition(
                    operand = condition.operand,
                    timerNumber = condition.timerNumber,
                    observingDevice = args.entity,
                    triggeringDevice = condition.entity,
                    deviceState = state
                )
                // The condition creation screen gets the time-out together with the scene builder,
                // so the scene being built stays attached to the new condition.
                findNavController().navigate(
                    RetriggeringTimerReviewFragmentDirections.toConditionCreation(
                        DeviceConditionDelegate(timeout, args.sceneBuilder)
                    )
                )
            }
        }
    }
}
