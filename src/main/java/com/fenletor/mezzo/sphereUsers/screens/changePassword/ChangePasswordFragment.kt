/*
 * Shows the change-password form, checks its fields on Save, and passes the old and new passwords
 * to ChangePasswordViewModel as Action.ClickOnSave. The view model answers through two flows.
 * screenState's isInProgress flag shows the progress indicator and disables the inputs.
 * sideEffects either pops back or shows an error snackbar. Both flows are collected in the view
 * lifecycle scope, so collection ends when the view is destroyed.
 */
package com.fenletor.mezzo.sphereUsers.screens.changePassword

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.stringOf
import com.fenletor.mezzo.sharedAndroidUI.validators.EmptyTextValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.PasswordConfValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.PasswordValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.RequireFieldValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.validateFields
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import com.fenletor.mezzo.sphereUsers.R
import com.fenletor.mezzo.sphereUsers.databinding.FragmentChangePasswordBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * <h1>Change password screen</h1>
 */
class ChangePasswordFragment :
    BaseToolbarFragment(R.layout.fragment_change_password) {

    /**
     * Koin calls this lambda when it creates the view model, so the lazily read args supply userId
     * and modelId to it then.
     */
    private val viewModel: ChangePasswordViewModel by viewModel {
        parametersOf(args.userId, args.modelId)
    }
    private val binding by viewBinding(FragmentChangePasswordBinding::bind)

    private val args: ChangePasswordFragmentArgs by navArgs()

    // BaseToolbarFragment properties
    override val titleRes: Int = R.string.new_titles_change_password
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSave.setOnClickListener {

            // Dispatch happens only when validateFields reports true for all three checks; the
            // confirmation check also takes the new-password field as its second input.
            val fieldsValid = validateFields(
                RequireFieldValidator(binding.oldPassword),
                PasswordValidator(binding.newPassword),
                PasswordConfValidator(binding.repNewPassword, binding.newPassword),
            )

            if(fieldsValid) {
                // The repeated password is not sent; only the old and new texts reach the view
                // model.
                viewModel.dispatchAction(
                    Action.ClickOnSave(
                        binding.etOldPassword.text.toString(),
                        binding.etNewPassword.text.toString()
                    )
                )
            }
        }

        subscribeToScreenState()
        subscribeToSideEffects()
    }

    private fun subscribeToSideEffects() {
        // The scope belongs to viewLifecycleOwner, not the fragment, so collection is cancelled
        // with the view and never touches a binding from a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffects.collect {
                processSideEffect(it)
            }
        }
    }

    private fun subscribeToScreenState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.screenState.collect {
                processState(it)
            }
        }
    }

    private fun processState(state: ChangePasswordScreenState) {
        val isInProgress = state.isInProgress
        with(binding) {
            // While a request runs, the inputs and the button are disabled, which prevents a
            // second ClickOnSave from being dispatched.
            loadingProgress.isVisible = isInProgress
            newPassword.isEnabled = !isInProgress
            oldPassword.isEnabled = !isInProgress
            repNewPassword.isEnabled = !isInProgress
            btnSave.isEnabled = !isInProgress

            EmptyTextValidator(binding.oldPassword)
            PasswordValidator(binding.newPassword)
            PasswordConfValidator(binding.repNewPassword, binding.newPassword)
        }
    }

    private fun processSideEffect(effect: SideEffect) {
        when (effect) {
            is SideEffect.NavigateToEditUser -> {
                // Popping the back stack returns to the screen that opened this one instead of
                // opening a new destination.
                findNavController().popBackStack()
            }
            is SideEffect.Error -> {
                // stringOf turns effect.message into the text shown in the snackbar.
                binding.root.showLongSnackbar(stringOf(effect.message))
            }
        }
    }
}
