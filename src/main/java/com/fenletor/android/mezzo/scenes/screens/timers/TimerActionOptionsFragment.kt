/*
 * Shows a screen offering to switch one timer on or off. Either button builds the matching timer
 * action from the timer number in the navigation arguments. It then navigates to action creation,
 * passing along the scene builder received from the arguments.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentTimerActionOptionsBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.element.TimerSceneAction
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class TimerActionOptionsFragment :  BaseFragment(R.layout.fragment_timer_action_options) {
  private val args: TimerActionOptionsFragmentArgs by navArgs()
  /**
   * Reads the navigation arguments again on every access instead of caching a copy.
   */
  private val sceneBuilder: SceneBuilder get() = args.sceneBuilder

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val binding = FragmentTimerActionOptionsBinding.bind(view)

    binding.turnOnButton.setOnClickListener {
      // Each tap builds a new action. On and Off differ only in type, and both carry
      // args.timerNumber.
      val action = TimerSceneAction.On(args.timerNumber)
      moveToActionCreation(action)
    }

    binding.turnOffButton.setOnClickListener {
      val action = TimerSceneAction.Off(args.timerNumber)
      moveToActionCreation(action)
    }
  }

  override fun onStart() {
    super.onStart()

    // Rebuilt on every start, so the cancel control follows the current
    // sceneBuilder.isCancelShown.
    val actionBarState = ActionBarState(
            getString(R.string.new_scene_condition_scene_create_a_scene),
            true,
            sceneBuilder.isCancelShown
    )
    setActionBarState(actionBarState)
  }

  /**
   * Accepts HealthySceneAction so that the On and Off actions both go through this single
   * navigation path.
   */
  private fun moveToActionCreation(action: HealthySceneAction) {
    val directions = TimerActionOptionsFragmentDirections
            .toActionCreation(action, sceneBuilder)
    findNavController().navigate(directions)
  }
}
