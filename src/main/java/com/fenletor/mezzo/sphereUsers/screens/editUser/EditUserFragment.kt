/*
 * Renders a profile screen for one user from EditUserViewModel and sends the user's input back as
 * Action objects through dispatchAction. Screen state arrives on one flow and becomes text fields,
 * role controls and buttons; one-off side effects arrive on a second flow and become snackbars,
 * dialogs or navigation. Which controls appear depends on whether the shown user is the signed-in
 * one (isCurrent) and on whether the signed-in user's type may change the shown user's role.
 * shownUser remembers the values last written into the fields, so repeated state emissions do not
 * overwrite what the user is typing.
 */
package com.fenletor.mezzo.sphereUsers.screens.editUser

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.stringOf
import com.fenletor.mezzo.sharedAndroidUI.validators.EmailValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.MiddleNameValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.NameValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.PhoneValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.PrefNameValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.validateFields
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import com.fenletor.mezzo.sphereUsers.R
import com.fenletor.mezzo.sphereUsers.databinding.FragmentEditUserBinding
import com.fenletor.mezzo.sphereUsers.domain.model.UserModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserType
import com.fenletor.mezzo.sphereUsers.utils.asString
import com.fenletor.mezzo.sphereUsers.utils.canChangeRole
import com.fenletor.mezzo.sphereUsers.utils.loadBigAvatar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditUserFragment : BaseToolbarFragment(R.layout.fragment_edit_user) {

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. The callback receives null when the picker is closed without a
     * choice, and only a real image URI is forwarded as ChangeAvatar.
     */
    private val pickImage = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            viewModel.dispatchAction(Action.ChangeAvatar(uri))
        }
    }

    /**
     * The title comes from the isCurrent navigation argument, not from loaded state, so it is
     * correct before any data arrives.
     */
    override val titleRes: Int
        get() =
            if (args.isCurrent) R.string.new_titles_user_editing
            else R.string.new_titles_members_editing

    override val isBackButtonAvailable: Boolean = true

    override val isHomeButtonAvailable: Boolean = true

    private val args : EditUserFragmentArgs by navArgs()
    private val binding: FragmentEditUserBinding by viewBinding(FragmentEditUserBinding::bind)
    /**
     * The view model is created with modelId from the navigation arguments, so args is read the
     * first time viewModel is touched.
     */
    private val viewModel: EditUserViewModel by viewModel { parametersOf(args.modelId) }

    // The stored user whose values were last written into the text fields of the current view.
    private var shownUser: UserModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view starts with empty fields while the fragment instance, and this field, can
        // outlive the old view. Clearing it first makes the first state rendered into this view
        // write every differing field. It is cleared before the flows are subscribed.
        shownUser = null
        prepareDropdownList()
        subscribeToScreenState()
        subscribeToSideEffects()
    }

    override fun onDestroy() {
        pickImage.unregister()
        super.onDestroy()
    }

    private fun subscribeToSideEffects() {
        // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and never touches the binding afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffect.collect { processSideEffect(it) }
        }
    }

    private fun subscribeToScreenState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.screenState.collect { processState(it) }
        }
    }

    /**
     * The progress bar shows during both loading and saving, but the user info is hidden only
     * while loading. Fields and buttons are updated only once the shown user, the signed-in user
     * and that user's type are all known. Until then they keep whatever they last showed.
     */
    private fun processState(state: EditUserScreenState) {
        with(binding) {
            loadingProgress.isVisible = state.isLoading || state.isSaving
            userInfo.isGone = state.isLoading
            val user = state.user
            val currentUser = state.currentUser
            if (user != null && currentUser != null) {
                val type = currentUser.type
                if (type != null) {
                    prepareFields(user, type)
                    prepareButtons(user, type, state.ssid)
                    // The inputs are enabled only while no save is in progress.
                    blockFields(!state.isSaving)
                }
            }
        }
    }

    private fun processSideEffect(effect: SideEffect) {
        when (effect) {
            is SideEffect.Error -> with(binding) {
                // stringOf resolves the effect's message against this fragment before the snackbar
                // shows it.
                root.showLongSnackbar(this@EditUserFragment.stringOf(effect.message))
            }
            SideEffect.NavigateToUsersList -> findNavController().navigate(
                EditUserFragmentDirections.actionEditUserFragmentToUsersFragment()
            )
            is SideEffect.NavigateToChangePassword -> findNavController().navigate(
                EditUserFragmentDirections.actionEditUserFragmentToChangePasswordFragment(
                    effect.userId, effect.modelId
                )
            )
            is SideEffect.NavigateToChangePinCode -> findNavController().navigate(
                EditUserFragmentDirections.actionEditUserFragmentToChangePnCodeFragment(
                    effect.sphereUserId
                )
            )
            is SideEffect.ShowPopupInfo -> MaterialDialog(requireContext()).show {
                // The popup cannot be dismissed by tapping outside; only OK closes it.
                cancelOnTouchOutside(false)
                title(R.string.info_title)
                message(effect.message)
                positiveButton(R.string.btn_ok) { dialog -> dialog.cancel() }
            }
            is SideEffect.ShowPinCode -> {
                val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog)
                builder.setTitle(R.string.my_users_unit_user_pin)
                builder.setMessage(effect.pin)
                builder.setPositiveButton(R.string.btn_ok) { dialog, _ ->
                    dialog.cancel()
                }
                builder.show()
            }
        }
    }

    /**
     * Each field is rewritten only when its value differs from shownUser's. For example, if a
     * state changes only isSaving and carries the same user, no setText runs, and the cursor and
     * any typed text stay put. On the first render shownUser is null, so every non-null value is
     * written.
     */
    private fun prepareFields(user: UserModel, currentUserType: UserType) {
        with(binding) {
            val shown = shownUser
            if (shown?.preferredName != user.preferredName) etPrefName.setText(user.preferredName)
            if (shown?.firstName != user.firstName) etFirstName.setText(user.firstName)
            if (shown?.lastName != user.lastName) etLastName.setText(user.lastName)
            if (shown?.middleName != user.middleName) etMiddleName.setText(user.middleName)
            if (shown?.email != user.email) etEmail.setText(user.email)
            if (shown?.phoneNumber != user.phoneNumber) etPhone.setText(user.phoneNumber)
            shownUser = user

            // The avatar is reloaded on every state emission, not only when avatarUrl changes.
            ivUserAvatar.loadBigAvatar(user.avatarUrl)

            // There are three cases. On your own profile, the text fields stay editable and the
            // avatar opens the picker. When your type allows changing this user's role, the role
            // dropdown is shown. Otherwise the role is a read-only label. In the last two cases,
            // the text fields are made non-focusable.
            when {
                user.isCurrent -> {
                    ivUserAvatar.setOnClickListener {
                        pickImage.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    }
                    showUneditableRole(user.type)
                    PrefNameValidator(prefName)
                    NameValidator(firstName, "first")
                    NameValidator(lastName, "last")
                    MiddleNameValidator(middleName)
                    EmailValidator(email)
                    PhoneValidator(phone)
                }
                currentUserType.canChangeRole(user.type) -> {
                    tvRole.isVisible = false
                    vgCurrentUser.isVisible = true
                    // Passing false as the filter argument keeps the dropdown from narrowing its
                    // list to the current text, so all three options stay offered.
                    etRole.setText(user.type.asString(requireContext()), false)
                    unfocusFields()
                }
                else -> {
                    showUneditableRole(user.type)
                    unfocusFields()
                }
            }
        }
    }

    /**
     * This only switches off focus, click and cursor on the six text fields. Nothing in this
     * screen turns them back on while the view lives.
     */
    private fun unfocusFields() = with(binding) {
        etPrefName.apply {
            isCursorVisible = false
            isClickable = false
            isFocusable = false
        }
        etFirstName.apply {
            isCursorVisible = false
            isClickable = false
            isFocusable = false
        }
        etMiddleName.apply {
            isCursorVisible = false
            isClickable = false
            isFocusable = false
        }
        etLastName.apply {
            isCursorVisible = false
            isClickable = false
            isFocusable = false
        }
        etEmail.apply {
            isCursorVisible = false
            isClickable = false
            isFocusable = false
        }
        etPhone.apply {
            isCursorVisible = false
            isClickable = false
            isFocusable = false
        }
    }

    /**
     * The adapter holds three fixed labels. The item click handler below maps a chosen label back
     * to a UserType by its text.
     */
    private fun prepareDropdownList() = with(binding) {
        val adapter =
            ArrayAdapter(
                requireContext(),
                R.layout.spinner_dropdown_item,
                listOf(
                    getString(R.string.my_users_admin),
                    getString(R.string.my_users_family),
                    getString(R.string.my_users_guest)
                )
            )
        etRole.setAdapter(adapter)
        // The list opens as soon as the role field gains focus, so a single tap shows the options.
        etRole.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (etRole.adapter.count > 0 && hasFocus) {
                etRole.showDropDown()
            }
        }
        etRole.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            // "Admin" maps to SUB_ADMIN, "Family" to FAMILY and "Guest" to GUEST. Any other label
            // text throws IllegalArgumentException from inside the click handler.
            viewModel.dispatchAction(Action.ChoseType(
                when(selectedItem) {
                    "Admin" -> UserType.SUB_ADMIN
                    "Family" -> UserType.FAMILY
                    "Guest" -> UserType.GUEST
                    else -> throw IllegalArgumentException("Invalid user type $selectedItem")
                }
            ))
        }
    }

    /**
     * true enables all seven inputs, including the role field, and false disables them.
     */
    private fun blockFields(block: Boolean) = with(binding) {
        prefName.isEnabled = block
        firstName.isEnabled = block
        middleName.isEnabled = block
        lastName.isEnabled = block
        email.isEnabled = block
        phone.isEnabled = block
        role.isEnabled = block
    }

    /**
     * This shows the type as plain text in tvRole and hides the role input container.
     */
    private fun showUneditableRole(type: UserType) = with(binding) {
        tvRole.isVisible = true
        role.isGone = true
        vgCurrentUser.isVisible = true
        tvRole.text = type.asString(requireContext())
    }

    /**
     * The click listeners are replaced on every state emission, so each one captures the user and
     * ssid from the latest state.
     */
    private fun prepareButtons(
        user: UserModel,
        currentUserType: UserType,
        ssid: String?
    ) = with(binding) {
        // The password, get-PIN and change-PIN buttons appear only on the signed-in user's own
        // profile.
        btnChangePassword.isVisible = user.isCurrent
        btnChangePassword.setOnClickListener {
            viewModel.dispatchAction(Action.ClickOnChangePassword)
        }

        btnGetPin.isVisible = user.isCurrent
        btnGetPin.setOnClickListener {
            viewModel.dispatchAction(Action.ClickOnGetPin)
        }

        btnChangePinCode.isVisible = user.isCurrent
        btnChangePinCode.setOnClickListener {
            viewModel.dispatchAction(Action.ClickOnChangePin)
        }

        // One button serves two purposes. On your own profile it saves, in the accent colour. For
        // another user whose role you may change, it deletes, in the delete colour. It is hidden
        // in every other case.
        btnSave.isVisible = currentUserType.canChangeRole(user.type) || user.isCurrent
        btnSave.setBackgroundColor(
            requireContext().getColor(
                if (user.isCurrent) R.color.main_accent_color else R.color.main_delete_accent_color
            )
        )
        btnSave.text =
            if (user.isCurrent) getString(R.string.my_users_save) else getString(R.string.my_users_delete)
        btnSave.setOnClickListener {
            if (user.isCurrent) {
                // validateFields runs all six validators, and ClickOnSave is dispatched only when
                // it returns true.
                if (validateFields(
                    PrefNameValidator(prefName),
                    NameValidator(firstName, "first"),
                    NameValidator(lastName, "last"),
                    MiddleNameValidator(middleName),
                    EmailValidator(email),
                    PhoneValidator(phone)
                )) {
                    // Only the preferred name is cleaned before sending: it is trimmed and runs of
                    // whitespace are collapsed, so "  Ann   Lee " becomes "Ann Lee". The other
                    // fields are sent exactly as typed.
                    val prefName = binding.etPrefName.text.toString().trim().replace("\\s{2,}".toRegex(), " ")
                    val firstName = binding.etFirstName.text.toString()
                    val lastName = binding.etLastName.text.toString()
                    val middleName = binding.etMiddleName.text.toString()
                    val email = binding.etEmail.text.toString()
                    val phone = binding.etPhone.text.toString()
                    viewModel.dispatchAction(
                        Action.ClickOnSave(
                            prefName,
                            firstName,
                            lastName,
                            middleName,
                            email,
                            phone
                        )
                    )
                }
            } else {
                // The confirmation text carries a placeholder that is swapped for the hub SSID when known
                val message =
                    if (ssid != null) getString(R.string.my_users_delete_confirmation).replace(
                        "My-Mezzo_XXXX",
                        ssid
                    )
                    else getString(R.string.my_users_delete_confirmation)
                // ClickOnDelete is dispatched only from OK. Cancel and the back gesture just close
                // the dialog, and tapping outside is ignored.
                MaterialDialog(requireContext()).show {
                    cancelOnTouchOutside(false)
                    title(R.string.warning_title)
                    message(text = message)
                    positiveButton(R.string.btn_ok) { dialog ->
                        viewModel.dispatchAction(Action.ClickOnDelete)
                        dialog.cancel()
                    }
                    negativeButton(R.string.btn_cancel) { dialog -> dialog.cancel() }
                }
            }
        }
    }
}
