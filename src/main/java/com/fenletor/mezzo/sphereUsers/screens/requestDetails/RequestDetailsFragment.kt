/*
 * Shows one pending user request and lets the viewer approve it with a chosen role or reject it,
 * each only after a confirmation dialog. The view model is created with the model id from the
 * navigation arguments and drives the screen through two flows. Screen state fills the form and
 * switches the loading views, while side effects show errors or leave the screen. Both collectors
 * start in onViewCreated and are bound to the view lifecycle, so they stop when the view is
 * destroyed.
 */
package com.fenletor.mezzo.sphereUsers.screens.requestDetails

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.stringOf
import com.fenletor.mezzo.sharedAndroidUI.validators.EmptyTextValidator
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import com.fenletor.mezzo.sphereUsers.R
import com.fenletor.mezzo.sphereUsers.databinding.FragmentRequestDelailsBinding
import com.fenletor.mezzo.sphereUsers.domain.model.UserType
import com.fenletor.mezzo.sphereUsers.utils.loadBigAvatar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RequestDetailsFragment :
    BaseToolbarFragment(R.layout.fragment_request_delails) {

    override val titleRes: Int = R.string.new_titles_request_details
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = true

    private val args: RequestDetailsFragmentArgs by navArgs()
    private val binding: FragmentRequestDelailsBinding by viewBinding(FragmentRequestDelailsBinding::bind)
    /**
     * The model id from the navigation arguments is passed to the Koin factory, so the view model
     * is tied to one request.
     */
    private val viewModel: RequestDetailsViewModel by viewModel {
        parametersOf(args.modelId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToScreenState()
        subscribeToSideEffects()

        prepareDropdownAdapter()

        binding.btnReject.setOnClickListener {
            showPopupWindow(R.string.my_users_reject_confirmation) {
                viewModel.dispatchAction(Action.ClickOnReject)
            }
        }

        binding.btnApprove.setOnClickListener {
            // The role field's text is lowercased and matched against fixed words: "Admin" becomes
            // "admin" and maps to SUB_ADMIN, "family" maps to FAMILY and "guest" maps to GUEST.
            // Any other text, an empty field included, throws IllegalArgumentException before a
            // dialog is shown.
            val role = when (binding.etRole.editableText.toString().lowercase()) {
                "family" -> UserType.FAMILY
                "admin" -> UserType.SUB_ADMIN
                "guest" -> UserType.GUEST
                else -> throw IllegalArgumentException("Invalid user role")
            }
            // The role is resolved before the dialog opens, and the approve action is dispatched
            // only if OK is pressed.
            showPopupWindow(R.string.my_users_approve_confirmation) {
                viewModel.dispatchAction(Action.ClickOnApprove(role))
            }
        }
    }

    private fun processState(state: RequestScreenState) {
        binding.apply {
            val request = state.request
            btnApprove.isEnabled = state.isApproveAvailable

            // The progress indicator covers both the first load and later actions. The info block
            // is hidden only while loading, so during an approve or reject it stays visible under
            // the indicator.
            loadingProgress.isVisible = state.isLoading || state.isInProgress
            requestInfo.isVisible = state.isLoading.not()

            // The fields are filled only after loading ends and a request exists; a null request
            // leaves them unchanged.
            if (state.isLoading.not() && request != null) {
                // Set icon
                ivUserAvatar.loadBigAvatar(request.avatar)

                // Set user data
                etEmail.setText(request.email)
                etPhone.setText(request.phoneNumber)

                etLastName.setText(request.lastName)
                etMiddleName.setText(request.middleName)
                etFirstName.setText(request.firstName)
                etPrefName.setText(request.preferredName)

                EmptyTextValidator(role)
            }
        }
    }

    private fun processSideEffect(effect: SideEffect) {
        when (effect) {
            is SideEffect.Error -> {
                // The effect carries a message reference that stringOf turns into text for a long
                // snackbar.
                binding.root.showLongSnackbar(stringOf(effect.message))
            }
            is SideEffect.NavigateToUsersList -> {
                findNavController().navigate(
                    RequestDetailsFragmentDirections
                        .actionRequestDetailsFragmentToUsersFragment()
                )
            }
            is SideEffect.NavigateToRequestsList -> {
                // Going back to the requests list pops the back stack instead of navigating to a
                // new destination.
                findNavController().popBackStack()
            }
        }
    }

    private fun subscribeToScreenState() {
        // Using the view's lifecycle scope cancels collection when the view is destroyed, so
        // processState never touches a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.screenState.collect(this@RequestDetailsFragment::processState)
        }
    }

    private fun subscribeToSideEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffect.collect(this@RequestDetailsFragment::processSideEffect)
        }
    }

    private fun prepareDropdownAdapter() {
        // The labels come from string resources in the order admin, family, guest.
        val roles = with(resources) {
            listOf(
                getString(R.string.my_users_admin),
                getString(R.string.my_users_family),
                getString(R.string.my_users_guest)
            )
        }
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_dropdown_item,
            roles
        )
        binding.etRole.apply {
            setAdapter(adapter)
            // Focusing the role field opens the list at once, so the user does not have to type.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) showDropDown()
            }
            // Selecting an item only notifies the view model. The chosen text stays in the field
            // and is read again when Approve is pressed.
            setOnItemClickListener { _, _, _, _ ->
                viewModel.dispatchAction(Action.PickRole)
            }
        }
    }

    private fun showPopupWindow(warningTextId: Int, onOkClick: () -> Unit) {
        requireContext().let { context ->
            MaterialDialog(context).show {
                // The dialog cannot be dismissed by tapping outside it, so only its two buttons
                // close it.
                cancelOnTouchOutside(false)
                title(res = R.string.warning_title)
                message(res = warningTextId)
                // The callback runs before the dialog is cancelled, so the action is dispatched
                // while the dialog is still open.
                positiveButton(res = R.string.btn_ok) {
                    onOkClick()
                    it.cancel()
                }
                negativeButton(res = R.string.btn_cancel) {
                    it.cancel()
                }
            }
        }
    }
}
