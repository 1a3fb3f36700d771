/*
 * Shows the closing wizard screen and renders what the view model publishes, sending the only user
 * input, the next-button press, back to it as an action. Two flows are collected while the
 * fragment is started. Each screenState emission redraws the welcome text, the button state, the
 * PIN tip and the progress dialog. Each sideEffect emission either finishes the activity, opens a
 * retry dialog or shows a snackbar. The progress dialog is shared by the state and effect
 * handlers.
 */
package com.fenletor.mezzo.wizard.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.enableEdgeToEdgeSupport
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.databinding.FragmentAdminCongratulationsLayoutBinding
import com.fenletor.mezzo.wizard.launchWhenStartedRepeated
import com.fenletor.mezzo.wizard.viewModels.AdminCongratulationsViewModel
import com.fenletor.mezzo.wizard.viewModels.CongratulationsAction
import com.fenletor.mezzo.wizard.viewModels.CongratulationsEffect
import com.fenletor.mezzo.wizard.viewModels.CongratulationsState
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

internal class AdminCongratulationsFragment :
    BaseWizardFragment(R.layout.fragment_admin_congratulations_layout), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    private val binding by viewBinding(FragmentAdminCongratulationsLayoutBinding::bind)
    private val viewModel: AdminCongratulationsViewModel by viewModel()

    /**
     * Being lazy, requireContext is only called on first use, after the fragment is attached. The
     * one instance is reused for every state, and it stays up on outside taps until a state turns
     * progress off.
     */
    private val progressDialog by lazy {
        MaterialDialog(requireContext()).apply {
            customView(R.layout.dialog_progress_layout)
            cancelOnTouchOutside(false)
        }
    }

    override val actionBarData =
        ActionBarData(
            titleRes = R.string.new_wizard_title_congratulations,
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.nextButton.enableEdgeToEdgeSupport(
            resources.getDimensionPixelSize(R.dimen.wizard_margin_extra_large),
            resources.getDimensionPixelSize(R.dimen.wizard_margin_extra_large),
            additionalBottomMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_big),
        )

        binding.nextButton.setOnClickListener { viewModel.processAction(CongratulationsAction.NextButtonPressed) }

        // collect suspends until its flow ends, so state and effects each get their own launch,
        // and neither collector blocks the other.
        launchWhenStartedRepeated {
            viewModel.screenState.collect { processState(it) }
        }

        launchWhenStartedRepeated {
            viewModel.sideEffect.collect { processEffect(it) }
        }
    }

    private fun processEffect(sideEffect: CongratulationsEffect) {
        when (sideEffect) {
            CongratulationsEffect.LeaveWizard -> {
                // The progress dialog is closed before finishing, so it does not stay attached to
                // an activity that is going away.
                if (progressDialog.isShowing) progressDialog.cancel()
                requireActivity().finish()
            }

            is CongratulationsEffect.ShowErrorDialog -> showErrorDialog(sideEffect.actionToRetry)
            is CongratulationsEffect.ShowMessage -> binding.root.showLongSnackbar(
                sideEffect.message.asString(requireContext())
            )
        }
    }

    private fun processState(state: CongratulationsState) {
        // Every emission sets all the views again, so the screen depends only on the latest state
        // and not on earlier ones.
        binding.welcomeText.text = getString(R.string.new_wizard_welcome_user, state.userName)
        binding.nextButton.isEnabled = state.isNextButtonEnabled
        binding.pinCodeTipText.isVisible = state.isPinTipShowing

        // The isShowing check keeps repeated states with progress on from calling show again.
        // Because this reads the lazy property, the first state creates the dialog even when
        // progress is off, and that cancel then affects nothing visible.
        if (state.isProgressShowing) {
            if (!progressDialog.isShowing) progressDialog.show()
        } else {
            progressDialog.cancel()
        }
    }

    /**
     * The dialog is not cancelable, so the user must pick an answer. Retry sends the failed action
     * back to the view model, and cancel finishes the activity, which leaves the wizard.
     */
    private fun showErrorDialog(actionToRetry: CongratulationsAction) {
        MaterialAlertDialogBuilder(requireContext(), R.style.Wizard_MaterialAlertDialog)
            .setCancelable(false)
            .setTitle(R.string.new_wizard_error)
            .setMessage(R.string.new_wizard_error_failed_to_setup_device)
            .setPositiveButton(R.string.new_wizard_retry) { dialogInterface, _ ->
                dialogInterface.dismiss()
                viewModel.processAction(actionToRetry)
            }
            .setNegativeButton(R.string.new_wizard_cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
                requireActivity().finish()
            }
            .show()
    }
}
