/*
 * Runs the screen for editing one timer, chosen by the timerNumber navigation argument, as the
 * view half of a presenter pair. The Koin fragment scope supplies the presenter for that timer
 * number. Clicks on the type buttons, duration and save are forwarded to the presenter, which
 * answers through render, openDurationDialog, finishFragment, showWarning and showMessage. A
 * duration picked in the dialog comes back as a fragment result and is passed on to
 * presenter.setDuration. render reads buttonsMap, so it relies on onViewCreated having run first.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.fenletor.android.mezzo.timers.screen.edit

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentEditTimerBinding
import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.DurationDialogFragment
import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.TimeBundle
import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.toTimerTime
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.mvp.view.view.timers.TitleDescriptionRadioButton
import com.fenletor.android.mezzo.timers.model.dto.EditTimerModel
import com.fenletor.android.mezzo.timers.parseTimerDuration
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo_core.model.timer.TimerType

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.getKoinScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class EditTimerFragment : BaseActionBarFragment(R.layout.fragment_edit_timer), EditTimerView,
    AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val args: EditTimerFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentEditTimerBinding::bind)

    /**
     * Created lazily by Moxy, and Koin receives args.timerNumber as a parameter, so the presenter
     * is bound to the timer named in the navigation arguments.
     */
    private val presenter by moxyPresenter { getKoinScope().get<EditTimerPresenter> { parametersOf(args.timerNumber) } }

    override fun getTitle(): String = getString(R.string.timers_edit_timer)

    private val oneShotButton get() = binding.typeOneShot
    private val repeatingButton get() = binding.typeRepeating
    private val timeOutButton get() = binding.typeTimeOut
    private val durationButton get() = binding.durationButton

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var buttonsMap: Map<TimerType, TitleDescriptionRadioButton?>

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener is set up in onAttach, before any view exists, so a duration result can be
        // received as soon as the fragment is attached.
        setFragmentResultListener("SET_TIMER_RESULT_KEY") { _, bundle ->
            val timeBundle: TimeBundle? =
                bundle.getParcelable("SET_TIMER_BUNDLE_KEY")
            // A result bundle without a TimeBundle under this key is ignored and the duration is
            // left unchanged.
            timeBundle?.let {
                presenter.setDuration(it.toTimerTime())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        oneShotButton.titleTextView.text = timerTypeString(R.string.timers_one_shot)
        oneShotButton.descriptionTextView.text =
            getString(R.string.timers_one_shot_description)
        repeatingButton.titleTextView.text = timerTypeString(R.string.timers_repeating)
        repeatingButton.descriptionTextView.text =
            getString(R.string.timers_repeating_description)
        timeOutButton.titleTextView.text = timerTypeString(R.string.timers_retriggerable)
        timeOutButton.descriptionTextView.text =
            getString(R.string.timers_retriggerable_description)
        durationButton.setOnClickListener { presenter.editDuration() }
        binding.saveButton.setOnClickListener { presenter.saveTimer() }

        // INVALID is a key with a null button so that render can look up that type. When INVALID
        // is selected, every real button ends up unchecked.
        buttonsMap = mapOf<TimerType, TitleDescriptionRadioButton?>(
            TimerType.ONE_SHOT to oneShotButton,
            TimerType.RETRIGGERABLE to repeatingButton,
            TimerType.DEVICE_TIME_OUT to timeOutButton,
            TimerType.INVALID to null
        ).onEach {
            // Only non-null buttons get a listener, and each click reports that entry's key as the
            // selected type.
            it.value?.setOnClickListener { _ ->
                presenter.onTypeSet(it.key)
            }
        }
    }

    /**
     * The type name is resolved first and then passed as the argument of the timers_timer_type
     * format string.
     */
    private fun timerTypeString(timerType: Int) = getString(R.string.timers_timer_type, getString(timerType))

    override fun render(model: EditTimerModel) {
        // The timer number is converted to a string and inserted into the timers_timers_timer
        // format.
        binding.titleTextView.text = getString(R.string.timers_timers_timer, model.number.toString())
        binding.saveButton.isEnabled = model.isSaveEnabled

        durationButton.descriptionTextView.text = model.duration.parseTimerDuration()

        // Every other button is unchecked before the matching one is checked, so at most one stays
        // checked. getValue throws NoSuchElementException for a type that has no key in the map.
        buttonsMap.filter { it.key != model.type }.forEach { it.value?.radioButton?.isChecked = false }
        buttonsMap.getValue(model.type)?.radioButton?.isChecked = true
    }

    override fun openDurationDialog(bundle: TimeBundle) {
        // The dialog is shown on the parent manager, the same one the result listener from
        // onAttach is registered with.
        DurationDialogFragment.getInstance(
            getString(R.string.timers_set_timer_duration),
            bundle
        ).show(parentFragmentManager, "timerDurationDialog")
    }

    override fun finishFragment() {
        // The screen is closed by popping the parent manager's back stack.
        parentFragmentManager.popBackStack()
    }

    override fun showWarning(message: Int) {
        MaterialDialogHelper.showOneBtnDialog(requireContext(), R.string.warning, messageRes = message)
    }

    override fun showMessage(message: Int) {
        binding.root.showLongSnackbar(message)
    }

    override fun isBackButtonAvailable(): Boolean = true

    override fun isHomeButtonAvailable(): Boolean = true
}
