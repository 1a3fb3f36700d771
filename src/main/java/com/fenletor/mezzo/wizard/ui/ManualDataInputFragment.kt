/*
 * Lets the user type the device's connection data by hand and sends it to
 * ManualDataInputViewModel. Each edit asks the view model to validate the changed field and then
 * the whole form. The fragment draws the returned state as field errors and the Next button's
 * enabled flag. One-off effects show a message, move on to the first connection screen, or restore
 * the wizard through WizardActivity's view model.
 */
package com.fenletor.mezzo.wizard.ui

import android.os.Bundle
import android.view.View

import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.databinding.FragmentManualDataInputLayoutBinding
import com.fenletor.mezzo.wizard.launchWhenStartedRepeated
import com.fenletor.mezzo.wizard.viewModels.MainWizardAction
import com.fenletor.mezzo.wizard.viewModels.ManualDataInputAction
import com.fenletor.mezzo.wizard.viewModels.ManualDataInputEffect
import com.fenletor.mezzo.wizard.viewModels.ManualDataInputState
import com.fenletor.mezzo.wizard.viewModels.ManualDataInputViewModel

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * The device's data typed by hand instead of scanned: SSID, serial, access point password and,
 * for a wired device, its IP address and port.
 */
internal class ManualDataInputFragment : BaseWizardFragment(R.layout.fragment_manual_data_input_layout),
    AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment, as AndroidScopeComponent requires.
     */
    override val scope: Scope by fragmentScope()

    private val binding by viewBinding(FragmentManualDataInputLayoutBinding::bind)
    private val viewModel: ManualDataInputViewModel by viewModel()

    /**
     * Back in the action bar only pops this screen off the navigation stack.
     */
    override val actionBarData = ActionBarData(
        titleRes = R.string.new_wizard_title_add_device,
        navigationIconRes = R.drawable.ic_back_button,
        onBackPressed = { findNavController().popBackStack() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The serial is checked on its own first, then the whole form is re-checked for
            // submit.
            serialEditText.doAfterTextChanged {
                viewModel.processAction(ManualDataInputAction.ValidateSerial(it?.toString()))
                validateForSubmitting()
            }
            // IP and port are validated as a pair, so each watcher also passes the other field's
            // current text.
            ipEditText.doAfterTextChanged {
                viewModel.processAction(ManualDataInputAction.ValidateIp(it.toString(), portEditText.text?.toString()))
                validateForSubmitting()
            }
            portEditText.doAfterTextChanged {
                viewModel.processAction(ManualDataInputAction.ValidateIp(ipEditText.text.toString(), it?.toString()))
                validateForSubmitting()
            }
            // The SSID has no field check of its own; it only affects whether Next is enabled.
            ssidEditText.doAfterTextChanged { validateForSubmitting() }
            // Optional fields that are empty go as null. With the port left empty, port =
            // "".ifEmpty { null } = null, while ssid and serial are sent as typed even when empty.
            nextButton.setOnClickListener {
                viewModel.processAction(
                    ManualDataInputAction.SubmitData(
                        ssid = ssidEditText.text.toString(),
                        serial = serialEditText.text.toString(),
                        password = passwordEditText.text?.toString()?.ifEmpty { null },
                        ip = ipEditText.text?.toString()?.ifEmpty { null },
                        port = portEditText.text?.toString()?.ifEmpty { null }
                    )
                )
            }
        }
        // State and effects are collected in separate coroutines so a slow effect cannot hold back
        // state rendering.
        launchWhenStartedRepeated { viewModel.screenState.collect(::processState) }
        launchWhenStartedRepeated { viewModel.sideEffect.collect(::processEffect) }
    }

    /**
     * Passes the current raw text of the four fields the form check needs. The password is not
     * among them, so it never affects submit enablement.
     */
    private fun validateForSubmitting() = with(binding) {
        viewModel.processAction(
            ManualDataInputAction.ValidateDataForSubmitting(
                serialEditText.text?.toString(),
                ssidEditText.text?.toString(),
                ipEditText.text?.toString(),
                portEditText.text?.toString()
            )
        )
    }

    /**
     * A null error clears the field's error, so each state fully replaces what was shown before.
     */
    private fun processState(state: ManualDataInputState) = with(binding) {
        nextButton.isEnabled = state.isNextButtonEnabled
        ipInputLayout.error = state.ipError?.asString(requireContext())
        serialInputLayout.error = state.serialError?.asString(requireContext())
        portInputLayout.error = state.portError?.asString(requireContext())
    }

    /**
     * One-off effects, kept apart from the screen state so redraws do not repeat them.
     */
    private fun processEffect(effect: ManualDataInputEffect) {
        when (effect) {
            is ManualDataInputEffect.ShowMessage -> binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            ManualDataInputEffect.NavigateToFirstConnectionScreen ->
                findNavController().safeNavigate(ManualDataInputFragmentDirections.toFirstConnectionFragment())
            is ManualDataInputEffect.RestoreWizard -> requireActivity().let {
                // Restoring works only inside WizardActivity; any other host throws
                // IllegalStateException.
                check(it is WizardActivity) { "Require WizardActivity to restore the Wizard" }
                // The restore goes to the activity-wide wizard view model, not to this screen's
                // view model.
                it.viewModel.processAction(MainWizardAction.RestoreWizard(effect.wizard))
            }
        }
    }
}
