/*
 * Lets the user pick an RGB colour and darken it, then turns it into a scene action chosen by the
 * ColorFlow argument. The picker sets `color` and the seek bar sets `tone`. Each setter recomputes
 * `actualColor` by blending toward black, and that setter repaints the preview circle. On "next",
 * the RGB channels of `actualColor` are packed into an RgbActionColour, and the flow decides both
 * the action built and the destination navigated to. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.roomgroup

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentCustomColorPickerBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.element.ColorDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.ColorSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.GroupColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.RoomColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.data.RgbActionColour
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.mezzo.sharedAndroidUI.mesure.dpToPx
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class RgbColorSetFragment : BaseFragment() {

    private val args by navArgs<RgbColorSetFragmentArgs>()
    /**
     * The setter reaches `binding` through `actualColor`, so assigning it before onCreateView or
     * after onDestroyView throws.
     */
    private var color = Color.WHITE
        set(value) {
            field = value
            setActualColor()
        }
    /**
     * A blend ratio toward black: 0 keeps the picked colour and 1 gives pure black.
     */
    private var tone = 0f
        set(value) {
            field = value
            setActualColor()
        }
    private var actualColor = Color.WHITE
        set(value) {
            field = value

            // The preview is an oval in the resulting colour with a 1dp white outline.
            val whiteColor = ContextCompat.getColor(requireContext(), R.color.white)
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.setColor(value)
            shape.setStroke(1.dpToPx(), whiteColor)
            binding.coloredCircleImageView.background = shape
        }
    /**
     * Both values are re-read from the navigation arguments on each access.
     */
    private val flow: ColorFlow get() = args.flow
    private val sceneBuilder: SceneBuilder get() = args.sceneBuilder

    private var _binding: FragmentCustomColorPickerBinding? = null
    /**
     * Throws if used outside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomColorPickerBinding.inflate(inflater)
        val blackColor = ContextCompat.getColor(requireContext(), R.color.black)
        // Must follow the inflate call, because setupSeekBar reads `binding`.
        setupSeekBar()

        with(binding) {
            colorPicker.subscribe { newColor, _, _ ->
                color = newColor
                // The track runs from black on the left to the picked colour on the right,
                // matching tone = 1 - progress/100, so the right end shows the unblended colour.
                val gd = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(blackColor, newColor)
                )
                seekBar.apply {
                    gd.cornerRadius = 5.dpToPx().toFloat()
                    progressDrawable = gd
                }
                // Keep the progress track 12dp high and vertically centred
                val height = 12.dpToPx()
                val bounds = seekBar.progressDrawable.copyBounds()
                // Example: for a 40px-high drawable and a 12dp track of 36px at 3x density, offset
                // = 20 - 18 = 2, so the track spans 2 to 38.
                val offset = (bounds.bottom - bounds.top) / 2.0 - height / 2.0
                val top = Math.rint(offset).toInt()
                seekBar.progressDrawable.setBounds(bounds.left, top, bounds.right, top + height)
            }
            // Starts the picker at `color`, which is white until the picker reports a choice.
            colorPicker.setInitialColor(color)

            nextButton.setOnClickListener {
                moveToActionCreation()
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val title = getString(R.string.scene_select_colour)
        // Whether Cancel appears is taken from the scene builder passed in the arguments.
        setActionBarState(ActionBarState(title, isBackShown = true, isCancelShown = args.sceneBuilder.isCancelShown))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setActualColor() {
        // Example: red (255, 0, 0) with tone 0.25 gives red near 191 and stays fully opaque.
        actualColor = ColorUtils.blendARGB(color, Color.BLACK, tone)
    }

    private fun setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // `fromUser` is ignored, so changes made in code also update the tone. Example:
                // progress 75 gives tone 0.25.
                tone = 1 - progress / 100f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.clearFocus()
            }
        })
    }

    private fun moveToActionCreation() {
        // Alpha is dropped; only the red, green and blue channels go into the action.
        val colour = RgbActionColour(
            Color.red(actualColor),
            Color.green(actualColor),
            Color.blue(actualColor)
        )
        val action = when (val currentFlow = flow) {
            is ColorFlow.RoomGroup.Default -> {
                // A group gets a group colour action and a room gets a room colour action, both
                // with the chosen colour.
                val roomGroupAction = when (val roomGroup = currentFlow.roomGroup) {
                    is SceneGroup -> {
                        GroupColorControlSceneAction(roomGroup, colour)
                    }
                    is SceneRoom -> {
                        RoomColorControlSceneAction(roomGroup, colour)
                    }
                }
                RgbColorSetFragmentDirections.toActionCreation(roomGroupAction, sceneBuilder)
            }
            is ColorFlow.RoomGroup.Duration -> {
                // Only `colourAfter` is replaced and the other duration fields are kept. If the
                // action has no duration, changeDuration receives null. This path returns to the
                // duration screen instead of action creation.
                val a = currentFlow.action.changeDuration(
                    currentFlow.action.duration?.copy(colourAfter = colour)
                )

                RgbColorSetFragmentDirections.toAdjustDurationFragment(ColorDurationActionWrap(a), sceneBuilder)
            }
            is ColorFlow.ZWave.Default -> {
                // Builds a fresh colour action for the device carried by the flow.
                val a = ColorSwitchSceneAction(colour, currentFlow.device)

                RgbColorSetFragmentDirections.toActionCreation(a, sceneBuilder)
            }
            is ColorFlow.ZWave.Duration -> {
                // Same duration edit as the room/group case, applied to the Z-Wave action.
                val a = currentFlow.action.changeDuration(
                    currentFlow.action.duration?.copy(colourAfter = colour)
                )

                RgbColorSetFragmentDirections.toAdjustDurationFragment(ColorDurationActionWrap(a), sceneBuilder)
            }
        }
        findNavController().navigate(action)
    }
}
