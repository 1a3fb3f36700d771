/*
 * Lets the user pick days of the week for a scene condition, then opens condition creation with a
 * DaysOfWeekSceneCondition. Each day button adds or removes its day through addOrRemoveDay, which
 * also enables or disables Next and keeps the "all" checkbox in step; a press on that checkbox
 * sets every day button at once. The binding exists only between onCreateView and onDestroyView,
 * and the button callbacks and binding getter depend on that window. Navigation args supply the
 * operand and scene builder.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentDaysOfWeekBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.element.DaysOfWeekSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.data.DayOfWeek
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class DaysOfWeekFragment : BaseFragment() {

    private var _binding: FragmentDaysOfWeekBinding? = null

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val args: DaysOfWeekFragmentArgs by navArgs()

    /**
     * mutableSetOf keeps insertion order, so the condition gets days in the order they were
     * checked; adding a day twice keeps one entry.
     */
    private val days = mutableSetOf<DayOfWeek>()

    /**
     * Uses containsAll, so the box counts as full only when every day in DayOfWeek.Companion.full
     * is present.
     */
    private val isFullWeek: Boolean
        get() = days.containsAll(DayOfWeek.Companion.full)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDaysOfWeekBinding.inflate(inflater)
        // The checkbox listener captures this local instance, while the day callbacks read the
        // property through addOrRemoveDay.
        val binding = binding
        binding.mondayButton.onChange = { addOrRemoveDay(it, DayOfWeek.Monday) }
        binding.tuesdayButton.onChange = { addOrRemoveDay(it, DayOfWeek.Tuesday) }
        binding.wednesdayButton.onChange = { addOrRemoveDay(it, DayOfWeek.Wednesday) }
        binding.thursdayButton.onChange = { addOrRemoveDay(it, DayOfWeek.Thursday) }
        binding.fridayButton.onChange = { addOrRemoveDay(it, DayOfWeek.Friday) }
        binding.saturdayButton.onChange = { addOrRemoveDay(it, DayOfWeek.Saturday) }
        binding.sundayButton.onChange = { addOrRemoveDay(it, DayOfWeek.Sunday) }
        binding.allCheckBox.setOnCheckedChangeListener { check, onOff ->
            if (check.isPressed) {
                binding.mondayButton.isChecked = onOff
                binding.tuesdayButton.isChecked = onOff
                binding.wednesdayButton.isChecked = onOff
                binding.thursdayButton.isChecked = onOff
                binding.fridayButton.isChecked = onOff
                binding.saturdayButton.isChecked = onOff
                binding.sundayButton.isChecked = onOff
            }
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
                getString(R.string.new_scene_condition_scene_select_state),
                true,
                args.sceneBuilder.isCancelShown
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Next turns on with any added day and turns off only when the last day goes: with Monday and
     * Friday checked, unchecking Friday leaves Next enabled.
     */
    private fun addOrRemoveDay(isAdding: Boolean, day: DayOfWeek) {
        if (isAdding) {
            days.add(day)
            binding.nextButton.isEnabled = true
        } else {
            days.remove(day)
            if (days.isEmpty()) binding.nextButton.isEnabled = false
        }
        binding.allCheckBox.isChecked = isFullWeek
    }

    private fun moveToConditionCreation() {
        // Destructuring is by position, so operand and sceneBuilder follow the order of the args
        // class's component functions.
        val (operand, sceneBuilder) = args
        // ArrayList copies the set at this moment, so later toggles do not change a condition
        // already handed to navigation.
        val condition = DaysOfWeekSceneCondition(operand, ArrayList(days))
        val delegate = DeviceConditionDelegate(condition, sceneBuilder)
        val directions = DaysOfWeekFragmentDirections.toConditionCreation(delegate)
        findNavController().navigate(directions)
    }
}
