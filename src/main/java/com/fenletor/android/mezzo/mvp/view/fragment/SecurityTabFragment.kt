/*
 * Every user action becomes a SecurityTabEvent passed to presenter.processEvent. The presenter
 * answers with a whole SecurityTabState in setState, or with one-off calls for errors, dialogs and
 * navigation. Two layouts share the screen, the mezzo one with the swipe frame and buttons and the
 * ncentral one with the keypad; state.isKeypadVisible picks which is shown, while setState styles
 * the matching buttons in both. The binding and panicDialog live only from onViewCreated to
 * onDestroyView. The panic flow goes from a choice dialog to a non-cancelable countdown dialog
 * that showPanicDialog(false), its cancel button or onDestroyView closes.
 */
package com.fenletor.android.mezzo.mvp.view.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.SecurityFragmentLayoutBinding
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.mvp.presenter.SecurityTabPresenter
import com.fenletor.android.mezzo.mvp.view.activity.BaseWebViewActivity
import com.fenletor.android.mezzo.mvp.view.activity.UrlTypes
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseTabFragment
import com.fenletor.android.mezzo.mvp.view.iView.SecurityTabEvent
import com.fenletor.android.mezzo.mvp.view.iView.SecurityTabState
import com.fenletor.android.mezzo.mvp.view.iView.SecurityTabView
import com.fenletor.android.mezzo.mvp.view.view.TabBar
import com.fenletor.android.mezzo.mvp.view.view.arm.ArmButtonsFrame
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.ktx.moxyPresenter
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

/**
 * The Security tab: arm and disarm (swipe frame and buttons, or the keypad on hubs that use user
 * codes), home mode, panic and the last hub event.
 */
class SecurityTabFragment : BaseTabFragment(R.layout.security_fragment_layout), SecurityTabView,
    AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment; every presenter dependency is resolved from it.
     */
    override val scope: Scope by fragmentScope()

    /**
     * The nine arguments are resolved by type from the fragment scope, each scope.get inferring
     * its type from the constructor parameter.
     */
    private val presenter by moxyPresenter {
        SecurityTabPresenter(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get()
        )
    }

    /**
     * Nullable so views are not held after onDestroyView; setState checks it first.
     */
    private var binding: SecurityFragmentLayoutBinding? = null

    /**
     * Non-null only while the panic countdown dialog is open, which showPanicDialog uses to avoid
     * opening a second one.
     */
    private var panicDialog: AlertDialog? = null

    override fun getTab() = TabBar.HomeTab.SECURITY

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local val shadows the field, so the block below works with a non-null binding.
        val binding = SecurityFragmentLayoutBinding.bind(view).also { binding = it }
        with(binding) {
            // The swipe frame reports one boolean, mapped here to Arm or Disarm.
            armDisarmFrame.onArmStatusChanged = object : ArmButtonsFrame.OnArmStatusChangedListener {
                override fun onStatusChanged(isArmed: Boolean) =
                    presenter.processEvent(if (isArmed) SecurityTabEvent.Arm else SecurityTabEvent.Disarm)
            }
            mezzoArmButtonView.setOnClickListener { presenter.processEvent(SecurityTabEvent.Arm) }
            mezzoDisarmButtonView.setOnClickListener { presenter.processEvent(SecurityTabEvent.Disarm) }
            // The arm-home buttons send different events per layout, ArmPerimeterItemClick here
            // and ArmPerimeterButtonClick in the ncentral one; the panic buttons differ the same
            // way.
            mezzoArmHomeButton.setOnClickListener { presenter.processEvent(SecurityTabEvent.ArmPerimeterItemClick) }
            mezzoEventsButton.setOnClickListener { presenter.processEvent(SecurityTabEvent.EventsClick) }
            mezzoPanicButton.setOnClickListener { presenter.processEvent(SecurityTabEvent.PanicItemClick) }
            ncentralArmHomeButton.setOnClickListener { presenter.processEvent(SecurityTabEvent.ArmPerimeterButtonClick) }
            ncentralEventsButton.setOnClickListener { presenter.processEvent(SecurityTabEvent.EventsClick) }
            ncentralPanicButton.setOnClickListener { presenter.processEvent(SecurityTabEvent.PanicButtonClick) }
            eventBar.onEventCLickListener { presenter.processEvent(SecurityTabEvent.EventsClick) }

            // The keypad types into the code field; the system keyboard stays hidden.
            editText.showSoftInputOnFocus = false
            // The keypad writes through an input connection made from editText, so its keys land
            // in that field as if typed.
            keyboard.setInputConnection(editText.onCreateInputConnection(EditorInfo()))
            // Execute sends the typed code as a KeypadCommand, then empties the field for the next
            // entry.
            keyboard.onExecuteButtonClickListener = {
                presenter.processEvent(SecurityTabEvent.KeypadCommand(editText.text.toString()))
                editText.text?.clear()
            }
        }
    }

    override fun onDestroyView() {
        // Unlike the dialog's cancel button, this sends no CancelPanic event.
        panicDialog?.dismiss()
        panicDialog = null
        binding = null
        super.onDestroyView()
    }

    override fun setState(state: SecurityTabState) {
        // A state that arrives while no view exists is dropped.
        val binding = binding ?: return
        with(binding) {
            // Exactly one of the two layouts is visible for any state.
            ncentralLayout.isVisible = state.isKeypadVisible
            mezzoLayout.isVisible = !state.isKeypadVisible
            armDisarmFrame.armState = state.armStatus
            armDisarmFrame.isProgress = state.isLoading
            armDisarmFrame.setViewState(state.armDisarmViewState)
            eventBar.setEvent(state.eventState)
            eventBar.setSealedStatus(state.isContainsUnsealedDevice)
            // Both layouts' buttons get the same state, so they match whichever layout is shown.
            listOf(mezzoEventsButton, ncentralEventsButton).forEach { it.setViewState(state.eventsViewState.state) }
            listOf(mezzoPanicButton, ncentralPanicButton).forEach { it.setViewState(state.panicViewState.state) }
            listOf(mezzoArmHomeButton, ncentralArmHomeButton).forEach { it.setViewState(state.perimeterViewState.state) }
            // The ncentral buttons take their text through the text property and the mezzo ones
            // through setText, but both receive the same titles.
            ncentralEventsButton.text = state.eventsViewState.title.asString(requireContext())
            ncentralPanicButton.text = state.panicViewState.title.asString(requireContext())
            ncentralArmHomeButton.text = state.perimeterViewState.title.asString(requireContext())
            mezzoEventsButton.setText(state.eventsViewState.title.asString(requireContext()))
            mezzoPanicButton.setText(state.panicViewState.title.asString(requireContext()))
            mezzoArmHomeButton.setText(state.perimeterViewState.title.asString(requireContext()))
        }
    }

    override fun showError(message: UiText) {
        // Shown only while the fragment has a view.
        view?.let { showLongSnackbar(it, message.asString(requireContext())) }
    }

    override fun armPerimeter() {
        // Shown in the child fragment manager, so the dialog belongs to this fragment, tagged with
        // its class name.
        ArmPerimeterFragment().show(childFragmentManager, ArmPerimeterFragment::class.java.simpleName)
    }

    /**
     * Choice dialog: the positive button sends Panic, the neutral one Duress, and cancel only
     * closes.
     */
    override fun panicClicked() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.security_btn_panic)
            .setPositiveButton(R.string.security_btn_panic) { _, _ -> presenter.processEvent(SecurityTabEvent.Panic) }
            .setNeutralButton("Duress") { _, _ -> presenter.processEvent(SecurityTabEvent.Duress) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun moveToEvents() {
        // Opens the events page in the web view activity with the events title.
        startActivity(BaseWebViewActivity.createIntent(requireContext(), UrlTypes.EVENTS.url, R.string.security_btn_event))
    }

    override fun showSentMessage(code: String) {
        // Shows the text as given, only while a view exists.
        view?.let { showLongSnackbar(it, code) }
    }

    override fun showPanicDialog(show: Boolean) {
        // False closes and forgets the dialog; true opens one only when none is open, so repeated
        // calls never stack dialogs.
        if (!show) {
            panicDialog?.dismiss()
            panicDialog = null
        } else if (panicDialog == null) {
            // Not cancelable, so back and outside taps cannot close it.
            panicDialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.security_btn_panic)
                .setMessage("")
                .setCancelable(false)
                .setNegativeButton(R.string.cancel) { _, _ ->
                    panicDialog = null
                    // The reference is cleared before the event, so a following
                    // showPanicDialog(false) finds nothing to dismiss and a later true opens a
                    // fresh dialog.
                    presenter.processEvent(SecurityTabEvent.CancelPanic)
                }
                .show()
        }
    }

    override fun updatePanicTimer(seconds: Long) {
        // Shows the seconds as a bare number; with no dialog open the call does nothing.
        panicDialog?.setMessage(seconds.toString())
    }
}
