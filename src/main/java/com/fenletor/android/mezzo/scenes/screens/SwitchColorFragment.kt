/*
 * Lets the user pick one of eight preset colours and then moves on in the scene-building flow. The
 * selected colour lives in `color`; each colour listener updates it and swaps the lamp preview
 * image to match. The `flow` argument decides what the next button does. The condition flow builds
 * a colour condition, the default action flow builds a new colour-switch action, and the duration
 * flow shows the duration controls and rewrites an existing action's after-duration colour. The
 * colour is read only when the button is clicked, so the last pick wins.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSwitchColorBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.ColorDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.ColorSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.ZWaveColorSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.RgbActionColour
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SwitchColorFragment : BaseFragment() {
  /**
   * Read lazily from the fragment's arguments, so it is used only after the fragment is attached.
   */
  private val args by navArgs<SwitchColorFragmentArgs>()
  /**
   * Stays red if the user never taps a colour before pressing next.
   */
  private var color: RgbActionColour = RgbActionColour.red

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentSwitchColorBinding.inflate(inflater)
    with(binding.defaultColorSet) {
      // Each listener must set both the state and the preview; updating only one would let the
      // image and the saved colour drift apart.
      setOnRedChecked {
        color = RgbActionColour.red
        binding.lampImageView.setImageResource(R.drawable.red_lamp)
      }
      setOnYellowChecked {
        color = RgbActionColour.yellow
        binding.lampImageView.setImageResource(R.drawable.yellow_lamp)
      }
      setOnOrangeChecked {
        color = RgbActionColour.orange
        binding.lampImageView.setImageResource(R.drawable.orange_lamp)
      }
      setOnBlueChecked {
        color = RgbActionColour.blue
        binding.lampImageView.setImageResource(R.drawable.blue_lamp)
      }
      setOnPinkChecked {
        color = RgbActionColour.pink
        binding.lampImageView.setImageResource(R.drawable.pink_lamp)
      }
      setOnGreenChecked {
        color = RgbActionColour.green
        binding.lampImageView.setImageResource(R.drawable.green_lamp)
      }
      setOnPurpleChecked {
        color = RgbActionColour.purple
        binding.lampImageView.setImageResource(R.drawable.purple_lamp)
      }
      setOnWhiteChecked {
        color = RgbActionColour.white
        binding.lampImageView.setImageResource(R.drawable.white_lamp)
      }

      // The `when` is used as an expression with no else branch, so it must cover every flow
      // subtype. Each branch yields a lambda rather than navigating at once.
      val action = when (val flow = args.flow) {
        is ConditionExtendedFlow -> {
          {
            toConditionCreation(flow.operand, flow.device, args.sceneBuilder)
          }
        }
        is ActionExtendedFlow.Default -> {
          {
            toActionCreation(flow.device, args.sceneBuilder)
          }
        }
        is ActionExtendedFlow.Duration -> {
          // This is a side effect run during view creation; only the duration flow reveals these
          // controls.
          binding.durationGroup.isVisible = true
          {
            // The cast throws ClassCastException if the duration flow carries an action that is
            // not a ColorSwitchSceneAction.
            toDurationAdjusting(flow.action as ColorSwitchSceneAction, args.sceneBuilder)
          }
        }
      }
      // The lambda reads `color` at click time, not at setup.
      binding.nextButton.setOnClickListener { action() }
    }
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so returning to this screen reapplies the title and buttons; cancel
    // visibility comes from the scene builder.
    setActionBarState(
      ActionBarState(
        title = getString(R.string.scene_select_colour),
        isBackShown = true,
        isCancelShown = args.sceneBuilder.isCancelShown
      )
    )
  }

  private fun toConditionCreation(
    operand: Operand,
    device: ZWaveSceneDevice,
    sceneBuilder: SceneBuilder
  ) {
    // The operand from the flow is paired with the currently selected colour.
    val condition = ZWaveColorSceneCondition(operand, device, color)
    val delegate = DeviceConditionDelegate(condition, sceneBuilder)
    val directions = SwitchColorFragmentDirections.toConditionCreation(delegate)
    findNavController().navigate(directions)
  }

  private fun toActionCreation(
    device: ZWaveSceneDevice,
    sceneBuilder: SceneBuilder
  ) {
    val directions = SwitchColorFragmentDirections.toActionCreation(
      ColorSwitchSceneAction(
        color = color,
        device = device
      ),
      sceneBuilder
    )
    findNavController().navigate(directions)
  }

  private fun toDurationAdjusting(
    action: ColorSwitchSceneAction,
    sceneBuilder: SceneBuilder
  ) {
    // Only `duration.colourAfter` changes, through copy, so the action's own colour is untouched.
    // For example, an action whose duration ends in red becomes one ending in blue after the user
    // picks blue. If `duration` is null, it stays null and the picked colour is dropped.
    val updatedAction = action.copy(
      duration = action.duration?.copy(colourAfter = color)
    )
    // The wrapped action is what the duration-adjusting screen receives together with the scene
    // builder.
    val durationWrap = ColorDurationActionWrap(updatedAction)
    val directions = SwitchColorFragmentDirections.toDurationAdjusting(durationWrap, sceneBuilder)
    findNavController().navigate(directions)
  }
}
