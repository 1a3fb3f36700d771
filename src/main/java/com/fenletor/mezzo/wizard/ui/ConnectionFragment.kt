/*
 * First connection step of the wizard: it asks ConnectionViewModel to start the flow, then
 * collects the model's side effects and acts on each one. An effect can navigate to the next
 * wizard screen, update the title during a reset countdown, or show a blocking dialog. The dialogs
 * pass the user's choice back into the view model: retry resends the failed action and reset sends
 * ResetHub. Cancel either finishes the activity or pops the back stack. The view model is resolved
 * through Koin, with a scope bound to this fragment.
 */
package com.fenletor.mezzo.wizard.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import co.touchlab.kermit.Logger

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.launchWhenStartedRepeated
import com.fenletor.mezzo.wizard.databinding.FragmentConnectionLayoutBinding
import com.fenletor.mezzo.wizard.viewModels.ConnectionViewModel
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionAction
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionEffect

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

internal class ConnectionFragment : BaseWizardFragment(R.layout.fragment_connection_layout),
    AndroidScopeComponent {
    /**
     * Koin scope tied to this fragment's lifecycle, as AndroidScopeComponent requires.
     */
    override val scope: Scope by fragmentScope()

    private val binding by viewBinding(FragmentConnectionLayoutBinding::bind)
    private val viewModel: ConnectionViewModel by viewModel()

    override val actionBarData = ActionBarData(
        titleRes = R.string.new_wizard_title_add_device
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, so when the view is recreated (for example on return from
        // the back stack), the view model, which outlives the view, receives StartWizardFlow
        // again.
        viewModel.processAction(FirstConnectionAction.StartWizardFlow)
        launchWhenStartedRepeated {
            viewModel.sideEffect.collect { processEffect(it) }
        }
    }

    private fun processEffect(effect: FirstConnectionEffect) {
        when (effect) {
            is FirstConnectionEffect.ShowErrorDialog -> showErrorDialog(
                effect.actionToRetry,
                effect.message
            )

            FirstConnectionEffect.NavigateToAddressScreen -> findNavController().navigate(
                ConnectionFragmentDirections.toAddressFragment()
            )

            FirstConnectionEffect.NavigateToUserCongratulationsScreen -> findNavController().navigate(
                ConnectionFragmentDirections.toUserCongratulationsFragment()
            )

            FirstConnectionEffect.NavigateToAdminCongratulationsScreen -> findNavController().navigate(
                ConnectionFragmentDirections.toAdminCongratulationsFragment()
            )

            FirstConnectionEffect.NavigateToSelectWiFiScreen -> findNavController().navigate(
                ConnectionFragmentDirections.toSelectWifiFragment()
            )

            FirstConnectionEffect.ShowAdminOnHubAlreadyExistDialog -> showAdminOnHubExistDialog()

            // Restores the normal title after a countdown that ShowResetTimer started.
            FirstConnectionEffect.CancelResetTimer -> {
                binding.titleText.text = getString(R.string.new_wizard_connecting)
            }

            is FirstConnectionEffect.ShowResetTimer -> {
                // The remaining time is filled into the rebooting text; a time of 30 gives that
                // string with 30 in its placeholder.
                binding.titleText.text =
                    getString(R.string.new_wizard_rebooting, effect.time)
            }

            FirstConnectionEffect.ShowMezzoAppRequiredDialog -> showMezzoAppRequiredDialog()
        }
    }

    /**
     * The dialog cannot be dismissed from outside. Either button leaves this screen by popping the
     * back stack, and the positive button also tries to open the other app.
     */
    private fun showMezzoAppRequiredDialog() {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Wizard_MaterialAlertDialog
        )
            .setCancelable(false)
            .setTitle(R.string.new_wizard_error)
            .setMessage(R.string.new_wizard_error_device_not_supported_in_smartlink)
            .setPositiveButton(R.string.new_wizard_use_mezzo_app) { di, _ ->
                di.dismiss()
                findNavController().popBackStack()
                openMezzoApp()
            }
            .setNegativeButton(R.string.new_wizard_cancel) { di, _ ->
                di.dismiss()
                findNavController().popBackStack()
            }
            .show()
    }

    /**
     * The message is rendered as compact HTML, so it may contain markup such as bold text. Retry
     * sends back the exact action that failed, so the view model repeats just that step.
     */
    private fun showErrorDialog(
        actionToRetry: FirstConnectionAction,
        message: UiText
    ) {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Wizard_MaterialAlertDialog
        )
            .setCancelable(false)
            .setTitle(R.string.new_wizard_error)
            .setMessage(
                Html.fromHtml(
                    message.asString(requireContext()),
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
            .setPositiveButton(R.string.new_wizard_retry) { di, _ ->
                di.dismiss()
                viewModel.processAction(actionToRetry)
            }
            .setNegativeButton(R.string.new_wizard_cancel) { di, _ ->
                di.dismiss()
                // Cancelling closes the whole wizard activity, not only this screen.
                requireActivity().finish()
            }
            .show()
    }

    /**
     * The dialog cannot be dismissed and has a single button, so the only way out is to ask the
     * view model to reset the hub.
     */
    private fun showAdminOnHubExistDialog() {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Wizard_MaterialAlertDialog
        )
            .setCancelable(false)
            .setTitle(R.string.new_wizard_error)
            .setMessage(requireContext().getString(R.string.new_wizard_error_admin_already_exist_error))
            .setNegativeButton(R.string.new_wizard_reset_device) { di, _ ->
                di.dismiss()
                viewModel.processAction(FirstConnectionAction.ResetHub)
            }
            .show()
    }

    /**
     * Tries three targets in order: the installed app's launch intent, then the store app through
     * a market URI, then the store's web page.
     */
    private fun openMezzoApp() {
        val pkgName = "com.nesscorporation.mezzo"
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry visible to this app; only then does the code go on to the store.
        requireActivity().packageManager.getLaunchIntentForPackage(pkgName).let {
            if (it != null) {
                startActivity(it)
                return
            }
        }
        // App not installed: open its store page, falling back to the web store
        try {
            Logger.i("Trying to launch activity with package: $pkgName")
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=$pkgName".toUri()
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Reached when no activity handles market URIs, for example on a device without a
            // store app.
            Logger.e("Can't launch activity with package: $pkgName", e)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=$pkgName".toUri()
                )
            )
        }
    }
}
