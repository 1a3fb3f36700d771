/*
 * Settings screen that offers logging out and deleting the account. Clicking either item opens a
 * confirmation dialog, and confirming sends the matching action to CloudSettingsViewModel.
 * Everything that follows comes back from the view model as side effects, collected inside
 * launchWhenStartedRepeated and routed through processSideEffect. That path shows a snackbar,
 * toggles one of two progress dialogs, shows an error dialog, or restarts the app at the splash
 * activity. The fragment never drives progress or navigation on its own.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentCloudSettingsBinding
import com.fenletor.android.mezzo.mvi.mvi.CloudSettingsAction
import com.fenletor.android.mezzo.mvi.mvi.CloudSettingsSideEffect
import com.fenletor.android.mezzo.mvi.viewModel.CloudSettingsViewModel
import com.fenletor.android.mezzo.mvp.view.activity.SplashScreenActivity
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseDrawerContentFragment
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.android.mezzo.utils.dialog.HubProgressDialogHelper
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class CloudSettingsFragment : BaseDrawerContentFragment(R.layout.fragment_cloud_settings),
    AndroidScopeComponent {
    /**
     * fragmentScope gives this fragment a Koin scope linked to its lifecycle, which is what
     * AndroidScopeComponent requires.
     */
    override val scope by fragmentScope()
    private val viewModel: CloudSettingsViewModel by viewModel()

    private val binding by viewBinding(FragmentCloudSettingsBinding::bind)

    /**
     * Built lazily so requireContext runs only once the fragment is attached. The same instance is
     * then shown and dismissed, so a hide request reaches the dialog that an earlier show request
     * opened. Outside taps are disabled so the user cannot close it while logout is in progress.
     */
    private val logoutProgressDialog: MaterialDialog by lazy {
        MaterialDialog(requireContext()).apply {
            maxWidth(R.dimen.location_tip_dialog_width)
            customView(R.layout.progress_dialog_logout)
            cancelOnTouchOutside(false)
        }
    }

    /**
     * Same lazy, single-instance pattern as the logout dialog, so ShowDeleteProgressDialog(false)
     * dismisses the dialog that ShowDeleteProgressDialog(true) opened.
     */
    private val deleteProgressDialog: MaterialDialog by lazy {
        HubProgressDialogHelper.getDialog(
            requireContext(),
            "Deleting account"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This block is the only place where side effects are read, so any effect the view model
        // emits is handled solely through processSideEffect.
        launchWhenStartedRepeated {
            viewModel.sideEffect.collect {
                processSideEffect(it)
            }
        }

        // The listeners only open confirmation dialogs; no action reaches the view model until the
        // user confirms.
        binding.apply {
            logoutItem.setOnClickListener {
                showLogOutDialog()
            }
            deleteAccountItem.setOnClickListener {
                showDeleteAccountDialog()
            }
        }
    }

    /**
     * Maps each side effect to one UI reaction. ShowError resolves its message against the current
     * context. The two progress effects carry a show flag, and ShowDeleteAccountError carries the
     * hub SSID used in the error text.
     */
    private fun processSideEffect(sideEffect: CloudSettingsSideEffect) {
        when (sideEffect) {
            is CloudSettingsSideEffect.ShowError -> {
                binding.root.showLongSnackbar(sideEffect.message.asString(requireContext()))
            }
            is CloudSettingsSideEffect.ShowProgressDialog -> {
                showLogoutProgressDialog(sideEffect.show)
            }
            is CloudSettingsSideEffect.ShowDeleteProgressDialog -> {
                showDeleteProgressDialog(sideEffect.show)
            }
            is CloudSettingsSideEffect.ShowDeleteAccountError -> {
                showDeleteAccountError(sideEffect.hubSsid)
            }
            // Matched by equality rather than with is, so MoveToSplashActivity is a single object
            // value.
            CloudSettingsSideEffect.MoveToSplashActivity -> moveToSplashActivity()
        }
    }

    private fun showLogOutDialog() {
        MaterialDialogHelper.showTwoBtnDialog(
            ctx = requireContext(),
            title = R.string.titles_warning,
            btn1text = R.string.ok,
            btn2text = R.string.cancel,
            messageRes = R.string.logout_dialog_text,
            {
                // Sending ApproveLogout is the only thing this callback does. The progress dialog
                // and the final navigation arrive later as side effects.
                viewModel.processAction(CloudSettingsAction.ApproveLogout)
            }
        )
    }

    private fun showDeleteAccountDialog() {
        MaterialDialogHelper.showTwoBtnDialog(
            ctx = requireContext(),
            title = R.string.confirmations_title_delete_sphere_account,
            btn1text = R.string.buttons_new_delete,
            btn2text = R.string.cancel,
            messageRes = R.string.confirmations_delete_sphere_account,
            {
                // The delete confirmation follows the same path. ApproveDeleteAccount can come
                // back as ShowDeleteProgressDialog, ShowDeleteAccountError or
                // MoveToSplashActivity.
                viewModel.processAction(CloudSettingsAction.ApproveDeleteAccount)
            }
        )
    }

    private fun showDeleteProgressDialog(show: Boolean) {
        if (show) deleteProgressDialog.show()
        else deleteProgressDialog.dismiss()
    }

    private fun showDeleteAccountError(hubSsid: String) {
        // The SSID fills the format placeholder in errors_reset_mezzo_first. For example, hubSsid
        // "Hub-1" is inserted wherever that string places its argument.
        MaterialDialogHelper.showOneBtnDialog(
            ctx = requireContext(),
            title = R.string.error,
            message = requireContext().getString(R.string.errors_reset_mezzo_first, hubSsid)
        )
    }

    private fun showLogoutProgressDialog(show: Boolean) {
        if (show) {
            logoutProgressDialog.show()
        } else {
            logoutProgressDialog.dismiss()
        }
    }

    private fun moveToSplashActivity() {
        // finishAffinity only schedules the activities for finishing, so the fragment is still
        // attached when requireContext is called on the next lines. The splash screen then starts
        // as the only screen of the app in the task.
        requireActivity().finishAffinity()
        val intent = Intent(requireContext(), SplashScreenActivity::class.java).apply {
            putExtra("is_launch_form_app", true)
            // setPackage limits the intent to this app's own package.
            setPackage(requireContext().packageName)
        }
        startActivity(intent)
    }

    /**
     * The drawer base class reads this as the screen title.
     */
    override fun getTitle(): String =
        getString(R.string.settings_home_cloud_settings)

    /**
     * Returning true shows the home button on this screen.
     */
    override fun isHomeButtonAvailable(): Boolean =
        true
}
