/*
 * Lets the user pick a level with a seek bar and turns it into the next step of scene editing. The
 * flow in the navigation arguments sets the title text and what Next does: build a turn-on action,
 * update the duration of an existing action, or build a condition from the flow's operand and
 * device. The seek bar listener keeps the percent field current. Each Next path reads that field
 * only when tapped, so the last slider position travels on to the next screen together with the
 * unchanged SceneBuilder.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentMultilevelSwitchBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.MultilevelSwitchDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.MultilevelSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.MultilevelSwitchSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class MultilevelSwitchFragment : BaseFragment() {
  private val args: MultilevelSwitchFragmentArgs by navArgs()

  /**
   * The level shared by the listener and the navigation helpers. It starts at 50 and the listener
   * never stores 100.
   */
  private var percent = 50

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentMultilevelSwitchBinding.inflate(inflater)

    val (sceneFlow, sceneBuilder) = args

    val titleReplaceable: Int

    val nextButtonAction: () -> Unit

    // Every branch must assign both vals before they are used. The lambdas capture the fragment
    // and read percent only at tap time, not when they are created.
    when (sceneFlow) {
      is ActionExtendedFlow.Default -> {
        titleReplaceable = R.string.new_scene_action_scene_turn_on_at_replaceable
        nextButtonAction = {
          moveToActionCreation(sceneFlow.device, sceneBuilder)
        }
      }

      is ActionExtendedFlow.Duration -> {
        // Only the duration flow shows the duration controls.
        binding.durationGroup.isVisible = true
        titleReplaceable = R.string.new_scene_action_scene_turn_on_at_replaceable
        // The cast throws ClassCastException if the flow carries an action of another type.
        nextButtonAction = {
          val action = sceneFlow.action as MultilevelSwitchSceneAction
          moveToDurationAdjusting(action, sceneBuilder)
        }
      }

      is ConditionExtendedFlow -> {
        titleReplaceable = R.string.new_scene_condition_scene_greater_then_replaceable
        nextButtonAction = {
          val (operand, device) = sceneFlow
          moveToConditionCreation(operand, device, sceneBuilder)
        }
      }
    }

    binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        percent = progress
        // Top values are clamped for storage but not for display. Dragging to 100 stores 99 while
        // the title reads 100, and a progress of 99 also reads 100.
        if (percent == 100) percent = 99
        binding.titleTextView.text =
          getString(titleReplaceable, if (percent != 99) percent else 100)
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) {}

      override fun onStopTrackingTouch(seekBar: SeekBar) {}

    })

    // Setting the progress may fire the listener. The title is also set directly so it appears
    // even when no change is reported.
    binding.seekBar.progress = percent
    binding.titleTextView.text =
      getString(titleReplaceable, if (percent != 99) percent else 100)

    binding.nextButton.setOnClickListener { nextButtonAction() }

    return binding.root
  }

  /**
   * Runs on every start, so the action bar is set again after returning from the next screen. The
   * last argument passes the SceneBuilder's isCancelShown.
   */
  override fun onStart() {
    super.onStart()
    setActionBarState(
      ActionBarState(
        getString(R.string.new_scene_condition_scene_select_device_state),
        true,
        args.sceneBuilder.isCancelShown
      )
    )
  }

  private fun moveToConditionCreation(
    operand: Operand,
    device: ZWaveSceneDevice,
    sceneBuilder: SceneBuilder
  ){
    // Builds the condition from percent as it stands when Next is tapped.
    val condition = MultilevelSwitchSceneCondition(
      operand, device, percent
    )

    findNavController().navigate(
      MultilevelSwitchFragmentDirections.toConditionCreation(
        DeviceConditionDelegate(
          condition, sceneBuilder
        )
      )
    )
  }

  private fun moveToActionCreation(
    device: ZWaveSceneDevice,
    sceneBuilder: SceneBuilder
  ) {
    // TurnOnAt takes the current percent and the device carried by the default flow.
    findNavController().navigate(
      MultilevelSwitchFragmentDirections.toActionCreation(
        MultilevelSwitchSceneAction.TurnOnAt(percent, device),
        sceneBuilder
      )
    )
  }

  private fun moveToDurationAdjusting(
    action: MultilevelSwitchSceneAction,
    sceneBuilder: SceneBuilder
  ) {
    // Each subtype has its own copy, hence three matching branches. Only valueAfter of an existing
    // duration changes, and a null duration stays null.
    val updatedAction : MultilevelSwitchSceneAction = when(
      action
    ) {
      is MultilevelSwitchSceneAction.Off ->
        action.copy(duration = action.duration?.copy(valueAfter = percent))
      is MultilevelSwitchSceneAction.TurnOnAt ->
        action.copy(duration = action.duration?.copy(valueAfter = percent))
      is MultilevelSwitchSceneAction.TurnOnPrevious ->
        action.copy(duration = action.duration?.copy(valueAfter = percent))
    }

    findNavController().navigate(
      MultilevelSwitchFragmentDirections.toDurationAdjusting(
        MultilevelSwitchDurationActionWrap(
          updatedAction
        ),
        sceneBuilder
      )
    )
  }
}
