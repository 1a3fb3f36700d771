/*
 * Shows a fixed list of eight timer rows and redraws them from each TimersViewModel that the Moxy
 * presenter passes to render, while every tap, pull-to-refresh and menu choice goes back to that
 * presenter. The presenter is resolved from the fragment's Koin scope. onViewCreated must fill
 * timerElementsMap before render or changeResetModeView runs, because the map is lateinit and
 * reading it earlier throws. The reset-mode menu is added only when presenter.canEdit is true, and
 * the Menu captured there is what changeResetModeView later toggles. render has three states:
 * resetting (only a central spinner), reset mode and normal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.fenletor.android.mezzo.timers.screen.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentTimersBinding
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.mvp.view.view.timers.TimerListElement
import com.fenletor.android.mezzo.timers.model.dto.TimersViewModel
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.dialog.NewMezzoProgressDialog
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoinScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

class TimersFragment : BaseActionBarFragment(R.layout.fragment_timers), TimersView, ILoggable, AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    /**
     * Created by the moxyPresenter delegate, which pulls the instance from this fragment's Koin
     * scope.
     */
    private val presenter: TimersPresenter by moxyPresenter { getKoinScope().get() }
    private val binding by viewBinding(FragmentTimersBinding::bind)
    /**
     * Keys are timer numbers 1 to 8, so timer N sits at index N - 1 of viewModel.timers.
     */
    private lateinit var timerElementsMap: Map<Int, TimerListElement>
    /**
     * Stays null until onCreateMenu runs, and for good when canEdit is false, so every use goes
     * through safe calls.
     */
    private var menu: Menu? = null
    /**
     * One instance is kept so that showOrHideCheckTimerDialog cancels the same dialog it showed.
     */
    private val checkIsTimersStartedDialog = NewMezzoProgressDialog()

    override fun getTitle(): String = getString(R.string.timers_timers)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (presenter.canEdit) {
            prepareMenu()
        }
        timerElementsMap = mapOf(
            1 to binding.timer1,
            2 to binding.timer2,
            3 to binding.timer3,
            4 to binding.timer4,
            5 to binding.timer5,
            6 to binding.timer6,
            7 to binding.timer7,
            8 to binding.timer8
        )
        // Each lambda captures its own timerNumber, so the row, gear, start and stop taps on row 3
        // all send 3 to the presenter.
        timerElementsMap.forEach { (timerNumber, listElement) ->
            listElement.setOnClickListener { presenter.checkIsTimerStarted(timerNumber) }
            listElement.gearButton.setOnClickListener { presenter.resetTimer(timerNumber) }
            listElement.startButton.setOnClickListener { presenter.startTimer(timerNumber) }
            listElement.stopButton.setOnClickListener { presenter.stopTimer(timerNumber) }
        }
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.refreshTimers() }
    }

    override fun render(viewModel: TimersViewModel) {
        // The early return skips every row update, so rows keep their last values behind the
        // hidden list until a later render without isResetting.
        if (viewModel.isResetting) {
            binding.swipeRefreshLayout.visibility = View.GONE
            binding.centralProgressBar.visibility = View.VISIBLE
            binding.swipeRefreshLayout.isEnabled = false
            return
        }
        // In reset mode the back button leaves reset mode through the presenter instead of
        // navigating, and pull-to-refresh is disabled.
        if (viewModel.isResetMode) {
            getActionBarController().backButtonListener = {
                presenter.changeResetMode()
            }
            getActionBarController().setTitleText(R.string.timers_reset_timers)
            binding.swipeRefreshLayout.isEnabled = false
        } else {
            getActionBarController().backButtonListener = null
            getActionBarController().setTitleText(R.string.timers_timers)
            binding.swipeRefreshLayout.isEnabled = true
        }
        binding.centralProgressBar.visibility = View.GONE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        changeResetModeView(viewModel.isResetMode)
        // Index 0 maps to timer 1. getValue throws if the list holds more than eight timers.
        viewModel.timers.forEachIndexed { index, timer ->
            val timerNumber = index + 1
            val listElement = timerElementsMap.getValue(timerNumber)
            // Rows are not clickable in reset mode. The canEdit check below can also switch
            // clickability off in normal mode.
            listElement.isClickable = !viewModel.isResetMode
            listElement.titleText = timer.title
            listElement.typeText = timer.type
            listElement.durationText = timer.duration
            listElement.scenesText = timer.scenes
            listElement.buttonsGroup.visibility = if (timer.areButtonsShown) View.VISIBLE else View.GONE
            if (!presenter.canEdit) {
                listElement.arrowImage.visibility = View.GONE
                listElement.isClickable = false
            }
            // A row that is being reset shows its own spinner instead of the arrow and gear. The
            // else branch restates the hidden spinner that changeResetModeView has already set.
            if (viewModel.resettingTimerNumbers.contains(timerNumber)) {
                listElement.arrowImage.visibility = View.GONE
                listElement.gearButton.visibility = View.GONE
                listElement.progressBar.visibility = View.VISIBLE
            } else {
                listElement.progressBar.visibility = View.GONE
            }
        }
    }

    override fun moveToEditing(number: Int) {
        // Navigates with the chosen timer number as the argument of the edit screen.
        findNavController().safeNavigate(TimersFragmentDirections.toEditTimer(number))
    }

    override fun stopRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showOkWarning(messageRes: Int) {
        MaterialDialogHelper.showOneBtnDialog(requireContext(), R.string.warning, messageRes = messageRes)
    }

    override fun showOkCancelWarning(messageRes: Int, onPositive: () -> Unit) {
        // The message is the full-sync confirmation text, then ". ", then the given text; only the
        // positive action is wired to the callback.
        MaterialDialogHelper.showTwoBtnDialog(
            requireContext(),
            R.string.warning,
            R.string.ok,
            message = getString(R.string.confirmations_do_full_sync) + ". " + getString(messageRes),
            onPositive = { onPositive() }
        )
    }

    override fun showError(messageRes: Int) {
        requireView().showLongSnackbar(messageRes)
    }

    override fun showStringError(message: String) {
        requireView().showLongSnackbar(message)
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Confirming stops the timer through the presenter and then goes to its edit screen.
     */
    override fun showStartedTimerDialog(number: Int) {
        MaterialDialogHelper.showTwoBtnDialog(
            requireContext(),
            R.string.warning,
            R.string.ok,
            R.string.cancel,
            R.string.messages_edit_stop_timer,
            { presenter.stopTimerAndGoToEdit(number) }
        )
    }

    override fun showOrHideCheckTimerDialog(needToShow: Boolean) {
        if (needToShow) {
            checkIsTimersStartedDialog.show(requireContext())
        } else checkIsTimersStartedDialog.cancel()
    }

    private fun prepareMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the items appear only while the view is
        // resumed and are removed with it, not left on the activity.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                this@TimersFragment.menu = menu
                menuInflater.inflate(R.menu.fragment_timers_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returns true only for the two handled items, so any other item falls through to
                // other handlers.
                return when (menuItem.itemId) {
                    R.id.action_reset_mode -> {
                        presenter.changeResetMode()
                        true
                    }
                    R.id.action_reset_all -> {
                        presenter.resetAll()
                        true
                    }
                    else -> false
                }
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Outside reset mode only reset_mode_group is visible; inside it only reset_all_group is.
     * Every row hides its spinner and shows either the arrow (normal) or the gear (reset mode).
     */
    private fun changeResetModeView(isResetMode: Boolean) {
        menu?.setGroupVisible(R.id.reset_mode_group, !isResetMode)
        menu?.setGroupVisible(R.id.reset_all_group, isResetMode)
        timerElementsMap.values.forEach { timer ->
            timer.progressBar.visibility = View.GONE
            timer.arrowImage.visibility = if (!isResetMode) View.VISIBLE else View.GONE
            timer.gearButton.visibility = if (isResetMode) View.VISIBLE else View.GONE
        }
    }

    override fun isBackButtonAvailable(): Boolean = true

    override fun isHomeButtonAvailable(): Boolean = true
}
