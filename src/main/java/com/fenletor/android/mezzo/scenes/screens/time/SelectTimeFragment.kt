/*
 * Lets the user pick a time-of-day condition from four elements, each with its own time kept in a
 * field of this fragment. Choosing an element marks only that one. Tapping its time opens a
 * 24-hour picker whose result updates the field and the shown texts. Next turns the chosen element
 * and its time into a TimeSceneCondition or a BetweenTimesSceneCondition with the operand from the
 * arguments. It then sends that condition to the condition screen in a DeviceConditionDelegate.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectTimeBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.element.BetweenTimesSceneCondition
import com.fenletor.android.mezzo.scenes.element.StatefulSceneCondition
import com.fenletor.android.mezzo.scenes.element.TimeSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.time.MezzoDayTime
import com.fenletor.android.mezzo.scenes.element.condition.time.TimeOperand
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.ui.time.TimeElement
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

/**
 * Time-of-day condition: at, after or before a time, or between two times. Each element keeps its
 * own time; the chosen one becomes the condition.
 */
class SelectTimeFragment : BaseFragment(R.layout.fragment_select_time) {

    private val binding by viewBinding(FragmentSelectTimeBinding::bind)
    private val args: SelectTimeFragmentArgs by navArgs()

    /**
     * Starting values before any pick, given as hour and minute: 12:00 for the three single-time
     * options, and 08:00 to 20:00 for the range.
     */
    private var atTime = MezzoDayTime(12, 0)
    private var afterTime = MezzoDayTime(12, 0)
    private var beforeTime = MezzoDayTime(12, 0)
    private var fromTime = MezzoDayTime(8, 0)
    private var toTime = MezzoDayTime(20, 0)

    override fun onStart() {
        super.onStart()
        setActionBarState(
            ActionBarState(
                title = getString(R.string.new_scene_condition_time_of_day),
                isBackShown = true,
                isCancelShown = args.sceneBuilder.isCancelShown
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val elements: List<TimeElement> = listOf(atThisTimeElement, afterTimeElement, beforeTimeElement, betweenTimesElement)
            // Every element gets the same choose call with the full list, so tapping one unmarks
            // the rest.
            elements.forEach { element -> element.onChoose = { choose(element, elements) } }
            atThisTimeElement.onTimeClick = { pickTime(atTime) { atTime = it } }
            afterTimeElement.onTimeClick = { pickTime(afterTime) { afterTime = it } }
            beforeTimeElement.onTimeClick = { pickTime(beforeTime) { beforeTime = it } }
            // The between element has two time fields: the left one sets fromTime and the right
            // one sets toTime.
            betweenTimesElement.onTimeClick = { pickTime(fromTime) { fromTime = it } }
            betweenTimesElement.onRightTimeClick = { pickTime(toTime) { toTime = it } }
            // At-this-time is chosen at start, which also matches the else branch in
            // moveToConditionCreation.
            choose(atThisTimeElement, elements)
            nextButton.setOnClickListener { moveToConditionCreation() }
        }
        showTimes()
    }

    private fun choose(chosen: TimeElement, elements: List<TimeElement>) {
        // The reference comparison marks exactly one element, the one passed in, as chosen.
        elements.forEach { it.isChosen = it === chosen }
    }

    private fun pickTime(current: MezzoDayTime, onPicked: (MezzoDayTime) -> Unit) {
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(current.hour)
            .setMinute(current.minute)
            .build()
        // Only the confirm button stores the time, so dismissing the picker keeps the old value;
        // the texts are redrawn right after storing.
        picker.addOnPositiveButtonClickListener {
            onPicked(MezzoDayTime(picker.hour, picker.minute))
            showTimes()
        }
        picker.show(childFragmentManager, "timePicker")
    }

    private fun showTimes() {
        with(binding) {
            atThisTimeElement.contentTextView.text = atTime.string
            afterTimeElement.contentTextView.text = afterTime.string
            beforeTimeElement.contentTextView.text = beforeTime.string
            betweenTimesElement.contentTextView.text = fromTime.string
            betweenTimesElement.contentRightTextView.text = toTime.string
        }
    }

    private fun moveToConditionCreation() {
        val operand = args.operand
        val condition: StatefulSceneCondition = with(binding) {
            // Branches are checked in order, and at-this-time is the else case, so it is used
            // whenever none of the other three is chosen.
            when {
                afterTimeElement.isChosen -> TimeSceneCondition(operand, TimeOperand.AFTER_THIS_TIME, afterTime)
                beforeTimeElement.isChosen -> TimeSceneCondition(operand, TimeOperand.BEFORE_THIS_TIME, beforeTime)
                betweenTimesElement.isChosen -> BetweenTimesSceneCondition(operand, fromTime, toTime)
                else -> TimeSceneCondition(operand, TimeOperand.AT_THIS_TIME, atTime)
            }
        }
        findNavController().navigate(
            SelectTimeFragmentDirections.toConditionCreation(DeviceConditionDelegate(condition, args.sceneBuilder))
        )
    }
}
