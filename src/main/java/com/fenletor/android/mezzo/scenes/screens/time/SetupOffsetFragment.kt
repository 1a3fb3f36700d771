/*
 * Lets the user pick a sunrise or sunset offset between -255 and 255, either by dragging a seek
 * bar or by typing a number in a dialog, then passes the result on as a new condition. The offset
 * field is the single source of truth: setOffset stores it, moves the bar to the matching step and
 * rewrites the title, and both input paths go through it. The navigation arguments supply the sun
 * position, operand and scene builder, which moveToConditionCreation combines with the offset
 * before navigating to condition creation.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSetupOffsetBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.element.SunriseOffsetSceneCondition
import com.fenletor.android.mezzo.scenes.element.SunsetOffsetSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.data.SunPosition
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.dialog.MultilevelDialogFragment
import com.fenletor.android.mezzo.scenes.screens.multilevel.dialog.ValidationResponse
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.getTime
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import java.lang.Math.rint

class SetupOffsetFragment : BaseFragment() {

    private val args by navArgs<SetupOffsetFragmentArgs>()

    companion object {
        private const val OFFSET_MAX_VALUE = 255.0
        private const val OFFSET_MIN_VALUE = -255.0
        private const val SEEK_BAR_MAX_VALUE = 100.0
        // The 510 offset units spread over 100 bar steps give 5.1 per step, so the bar reaches
        // only about every fifth value and exact values need the dialog.
        private const val OFFSET_STEP =
            (OFFSET_MAX_VALUE - OFFSET_MIN_VALUE) / SEEK_BAR_MAX_VALUE
        private const val OFFSET_VALUES_COUNT = OFFSET_MAX_VALUE - OFFSET_MIN_VALUE
    }

    private var _binding: FragmentSetupOffsetBinding? = null
    private val binding: FragmentSetupOffsetBinding
        get() {
            return _binding!!
        }

    /**
     * Starts at 0, which getProgress maps to bar position 50, the middle.
     */
    private var offset = 0

    /**
     * Setting progress from code reports fromUser as false to the listener, so the bar never
     * writes a rounded value back over an exact typed offset.
     */
    private fun setOffset(value: Int) {
        offset = value
        binding.seekBar.progress = getProgress()
        setTitle()
    }

    /**
     * Maps the offset onto the 0..100 bar, e.g. offset -66 gives (-66 + 255) / 5.1 = 37.06,
     * rounded to 37.
     */
    private fun getProgress(): Int {
        val progress = offset - OFFSET_MIN_VALUE
        return rint(progress / OFFSET_STEP).toInt()
    }

    /**
     * The chosen string is formatted with the pair from getTime in setTitle.
     */
    fun getTitleRes() = when (args.type) {
        SunPosition.SUNSET -> R.string.new_scene_condition_scene_sunset_offset_title
        SunPosition.SUNRISE -> R.string.new_scene_condition_scene_sunrise_offset_title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentSetupOffsetBinding.inflate(inflater)

        binding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Reverse of getProgress, e.g. progress 37 gives 37 * 5.1 - 255 = -66.3,
                    // rounded to -66.
                    setOffset(rint(progress * OFFSET_STEP + OFFSET_MIN_VALUE).toInt())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        // Shows the starting offset before any input; the listener ignores this change since it is
        // not from the user.
        binding.seekBar.progress = getProgress()

        setTitle()

        binding.editButton.setOnClickListener {
            showDialog()
        }

        binding.nextButton.setOnClickListener {
            moveToConditionCreation()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        setActionBarState(
            ActionBarState(
                getString(R.string.new_scene_condition_scene_offset_settings),
                true,
                args.sceneBuilder.isCancelShown
            )
        )
    }

    /**
     * After this, binding throws until onCreateView sets it again, so no callback may touch the
     * view in between.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showDialog() {
        val dialog = MultilevelDialogFragment()
        dialog.setupTextView = { textView ->
            textView.text = dialog.requireContext()
                .getString(R.string.new_scene_condition_scene_sun_position_dialog)
        }
        // rint rounds halves to the even integer, so 12.5 becomes 12 and 13.5 becomes 14.
        dialog.onPositive = {
            setOffset(rint(it).toInt())
        }
        // Accepts only trimmed text that parses as a number within -255..255, so "300" or "abc"
        // fails and " -40.5 " passes.
        dialog.validate = {
            val d = it.toString().trim().toDoubleOrNull()
            if (d != null && d in OFFSET_MIN_VALUE..OFFSET_MAX_VALUE) {
                ValidationResponse.Success(d)
            } else {
                ValidationResponse.Failure
            }
        }
        dialog.show(childFragmentManager, "offsetDialog")
    }

    /**
     * Builds the title from the pair getTime returns for the current offset, placed into the
     * sunrise or sunset string from getTitleRes.
     */
    private fun setTitle() {
        val time = requireContext().getTime(
            offset,
            R.plurals.scene_plurals_mins,
            false
        )
        binding.titleTextView.text = getString(
            getTitleRes(),
            time.first,
            time.second
        )
    }

    /**
     * Builds the condition class matching the sun position from the operand and current offset,
     * wraps it with the scene builder in a DeviceConditionDelegate, and passes that as the
     * argument to the condition creation destination.
     */
    private fun moveToConditionCreation() {
        val operand = args.operand
        val type = args.type
        val sceneBuilder = args.sceneBuilder
        val delegate = DeviceConditionDelegate(
            when (type) {
                SunPosition.SUNSET -> {
                    SunsetOffsetSceneCondition(operand, offset)
                }
                SunPosition.SUNRISE -> {
                    SunriseOffsetSceneCondition(operand, offset)
                }
            },
            sceneBuilder
        )
        findNavController().navigate(
            SetupOffsetFragmentDirections.toConditionCreation(delegate)
        )
    }
}
