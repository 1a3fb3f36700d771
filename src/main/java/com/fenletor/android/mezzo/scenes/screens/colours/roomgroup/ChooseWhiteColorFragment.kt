/*
 * Lets the user pick a warm or cold white brightness for a scene action and then moves on in the
 * scene-building navigation. Navigation arguments supply the white type, the flow variant and the
 * scene builder. The seek bar updates `percent` and the title text. The Next button scales
 * `percent` into a white colour value. Depending on the flow, it either builds a new room, group
 * or Z-Wave colour action or sets that colour as `colourAfter` on an existing action's duration,
 * then navigates to action creation or duration adjustment.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.roomgroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentChooseWhiteColorBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.element.ColorDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.ColorSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.GroupColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.RoomColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.RoomGroupColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.data.WhiteActionColour
import com.fenletor.android.mezzo.scenes.element.data.WhiteColdActionColour
import com.fenletor.android.mezzo.scenes.element.data.WhiteWarmActionColour
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import kotlin.math.round

class ChooseWhiteColorFragment : BaseFragment() {
    private val args by navArgs<ChooseWhiteColorFragmentArgs>()
    /**
     * These getters read `args` on each access, so they work only once the fragment has its
     * navigation arguments.
     */
    private val colorType get() = args.type
    private val flow get() = args.flow
    private val sceneBuilder get() = args.sceneBuilder
    @StringRes
    private var titleRes = 0
    /**
     * Starts at 50 so the title shows a value before the user touches the bar; it changes only
     * through user drags.
     */
    private var percent = 50

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `titleRes` is set here, before `onCreateView` calls `getString(titleRes, percent)`, so
        // the title resource is always resolved first.
        titleRes = when (colorType) {
            MezzoWhiteColour.WARM -> R.string.new_scene_condition_scene_white_warm_replaceable
            MezzoWhiteColour.COLD -> R.string.new_scene_condition_scene_white_cold_replaceable
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentChooseWhiteColorBinding.inflate(inflater)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes are ignored, so only drags update `percent` and
                // the title.
                if (!fromUser) return
                // A drag to 0 is stored as 1, so the chosen percent is never below 1.
                percent = if (progress == 0) 1 else progress
                binding.titleTextView.text = getString(titleRes, percent)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Dropping focus once the drag ends means the bar no longer holds focus after use.
                seekBar?.clearFocus()
            }
        })
        binding.titleTextView.text = getString(titleRes, percent)

        binding.nextButton.setOnClickListener { moveToActionCreation() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setActionBarState(ActionBarState(getString(R.string.scene_select_colour), true, args.sceneBuilder.isCancelShown))
    }

    private fun moveToActionCreation() {
        // Scale the 0..100 percent to a 0..255 channel value
        val value = round(percent * 2.55).toInt()
        val colour: WhiteActionColour = when (colorType) {
            MezzoWhiteColour.WARM -> WhiteWarmActionColour(value)
            MezzoWhiteColour.COLD -> WhiteColdActionColour(value)
        }

        // Each `ColorFlow` variant either builds a fresh action and goes to action creation, or
        // edits an existing action's duration and goes to the duration screen.
        val createSceneDirection = when (val flow = flow) {
            is ColorFlow.RoomGroup.Default -> {
                val roomGroup = flow.roomGroup
                val action: RoomGroupColorControlSceneAction = when (roomGroup) {
                    is SceneGroup -> GroupColorControlSceneAction(roomGroup, colour)
                    is SceneRoom -> RoomColorControlSceneAction(roomGroup, colour)
                }
                ChooseWhiteColorFragmentDirections.toActionCreation(action, sceneBuilder)
            }
            is ColorFlow.RoomGroup.Duration -> {
                val wrap = when (val action = flow.action) {
                    is GroupColorControlSceneAction -> {
                        // Only `colourAfter` changes; if the action has no duration, the safe call
                        // leaves it null and the copied action keeps a null duration.
                        val newDuration = action.duration?.copy(colourAfter = colour)
                        val updatedAction = action.copy(duration = newDuration)
                        ColorDurationActionWrap(updatedAction)
                    }
                    is RoomColorControlSceneAction -> {
                        val newDuration = action.duration?.copy(colourAfter = colour)
                        val updatedAction = action.copy(duration = newDuration)
                        ColorDurationActionWrap(updatedAction)
                    }
                }
                ChooseWhiteColorFragmentDirections.toAdjustDurationFragment(wrap, sceneBuilder)
            }
            is ColorFlow.ZWave.Default -> {
                val action = ColorSwitchSceneAction(colour, flow.device)
                ChooseWhiteColorFragmentDirections.toActionCreation(action, sceneBuilder)
            }
            is ColorFlow.ZWave.Duration -> {
                val action = flow.action
                // The Z-Wave duration path follows the same rule, so a null duration stays null
                // before being wrapped.
                val newDuration = action.duration?.copy(colourAfter = colour)
                val updatedAction = action.copy(duration = newDuration)
                val wrap = ColorDurationActionWrap(updatedAction)
                ChooseWhiteColorFragmentDirections.toAdjustDurationFragment(wrap, sceneBuilder)
            }
        }
        // The chosen direction carries the action or wrap together with the same `sceneBuilder`,
        // so the scene being built moves on to the next screen.
        findNavController().navigate(createSceneDirection)
    }

}
