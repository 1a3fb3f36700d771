/*
 * Lets the user pick either a single date or a date range, shows the choice as formatted text,
 * and, when the next button is pressed, builds a time condition and navigates on. The single
 * picker sets singleDate, whose setter redraws its text. The range picker sets leftDate and
 * rightDate and then redraws explicitly. isSingleDate, toggled by the two rows' onChoose
 * callbacks, decides which condition is built. The operand and scene builder from the navigation
 * arguments are passed on inside a DeviceConditionDelegate.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.MaterialDatePicker
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentChooseDateBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.getDateFormatter
import com.fenletor.android.mezzo.scenes.millisToDate
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.element.BetweenDatesSceneCondition
import com.fenletor.android.mezzo.scenes.element.DateSceneCondition
import com.fenletor.android.mezzo.scenes.element.StatefulSceneCondition
import com.fenletor.android.mezzo.scenes.element.TimeCondition
import com.fenletor.android.mezzo.scenes.element.condition.time.MezzoSceneDate
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class SelectDateFragment : BaseFragment() {

    private var _binding: FragmentChooseDateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val args: SelectDateFragmentArgs by navArgs()

    private val formatter: DateTimeFormatter = getDateFormatter()

    private var isSingleDate = true

    /**
     * Captured once when the fragment is created; it serves as the starting value of all three
     * dates and as the earliest start date the pickers accept.
     */
    private val currentDate: LocalDate = LocalDate.now()

    /**
     * The initializer does not run the setter, so no view is touched before the binding exists;
     * later assignments redraw the text and so need a live view.
     */
    private var singleDate = currentDate
        set(value) {
            field = value
            updateSingleDateView()
        }

    /**
     * leftDate and rightDate have no setter, so every change to them must be followed by
     * updateDoubleDateView.
     */
    private var leftDate = currentDate

    private var rightDate = currentDate

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChooseDateBinding.inflate(inflater)

        // Both rows are filled before any picker opens, so they start with today's date in the
        // formatter's pattern.
        updateSingleDateView()
        updateDoubleDateView()

        binding.singleDateElement.onTimeClick = {
            showSingleDatePicker()
        }

        binding.doubleDateElement.onTimeClick = {
            showDoubleDatePicker()
        }

        binding.doubleDateElement.onRightTimeClick = { showDoubleDatePicker() }

        binding.singleDateElement.onChoose = {
            isSingleDate = true
            chooseSingleDate()
        }

        binding.doubleDateElement.onChoose = {
            isSingleDate = false
            chooseDoubleDate()
        }

        binding.nextButton.setOnClickListener { moveToConditionCreation() }

        // isSingleDate is a fragment field rather than view state, so a recreated view highlights
        // the row that matches the condition that would be built.
        if (isSingleDate) {
            binding.singleDateElement.isChosen = true
        } else {
            binding.doubleDateElement.isChosen = true
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val title = getString(R.string.new_scene_condition_scene_select_state)
        val cancelShown = args.sceneBuilder.isCancelShown

        setActionBarState(ActionBarState(title, true, cancelShown))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment itself may stay on
        // the back stack.
        _binding = null
    }

    private fun updateSingleDateView() {
        binding.singleDateElement.contentTextView.text = singleDate.format(formatter)
    }

    private fun updateDoubleDateView() {
        with(binding) {
            doubleDateElement.contentTextView.text = leftDate.format(formatter)
            doubleDateElement.contentRightTextView.text = rightDate.format(formatter)
        }
    }

    private fun showSingleDatePicker() {
        val datePicker = MaterialDatePicker.Builder.datePicker().build()
        // The picker returns its selection as epoch milliseconds; a day before currentDate only
        // shows a snackbar and leaves singleDate unchanged.
        datePicker.addOnPositiveButtonClickListener {
            val date = millisToDate(it)
            if (date.isBefore(currentDate)) {
                binding.snackBarLayout.showLongSnackbar(R.string.new_scene_condition_date_incorrect_error)
            } else {
                singleDate = date
            }
        }
        datePicker.show(childFragmentManager, "singleDatePicker")
    }

    private fun showDoubleDatePicker() {
        val datePicker = MaterialDatePicker.Builder.dateRangePicker().build()
        // The range arrives as a pair whose ends are nullable, and the !! operators throw if
        // either end is missing. Only the start is compared with currentDate: with currentDate on
        // the 10th, a range from the 9th to the 12th is rejected, while one from the 10th to the
        // 12th is stored.
        datePicker.addOnPositiveButtonClickListener {
            val date = millisToDate(it.first!!)
            if (date.isBefore(currentDate)) {
                binding.snackBarLayout.showLongSnackbar(R.string.new_scene_condition_date_incorrect_error)
            } else {
                leftDate = date
                rightDate = millisToDate(it.second!!)
                // Needed because, unlike singleDate, these fields have no setter that redraws.
                updateDoubleDateView()
            }
        }
        datePicker.show(childFragmentManager, "doubleDatePicker")
    }

    /**
     * Keeps exactly one row marked as chosen; the onChoose callback sets isSingleDate before
     * calling this.
     */
    private fun chooseSingleDate() {
        binding.singleDateElement.isChosen = true
        binding.doubleDateElement.isChosen = false
    }

    private fun chooseDoubleDate() {
        binding.singleDateElement.isChosen = false
        binding.doubleDateElement.isChosen = true
    }

    private fun moveToConditionCreation() {
        // Destructuring takes the first two components of the arguments in declaration order: the
        // operand, then the scene builder.
        val (operand, sceneBuilder) = args
        // Each LocalDate is split into year, month numbered 1 to 12, and day of month; for
        // example, the fifth day of the third month becomes month 3, day 5.
        val condition: TimeCondition = if (isSingleDate) {
            DateSceneCondition(
                operand,
                MezzoSceneDate(singleDate.year, singleDate.monthValue, singleDate.dayOfMonth)
            )
        } else {
            BetweenDatesSceneCondition(
                operand,
                MezzoSceneDate(leftDate.year, leftDate.monthValue, leftDate.dayOfMonth),
                MezzoSceneDate(rightDate.year, rightDate.monthValue, rightDate.dayOfMonth)
            )
        }
        // The cast throws ClassCastException if the built condition is not a
        // StatefulSceneCondition.
        val delegate =
            DeviceConditionDelegate(condition as StatefulSceneCondition, sceneBuilder)
        val directions = SelectDateFragmentDirections.toConditionCreation(delegate)
        findNavController().navigate(directions)
    }
}
