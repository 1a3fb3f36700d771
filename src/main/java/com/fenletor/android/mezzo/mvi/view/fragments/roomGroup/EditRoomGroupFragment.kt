/*
 * Shows the screen for creating or editing a room or a group, with the mode taken from the
 * navigation arguments. Those arguments are handed to the view model. The fragment then renders
 * two flows from it: screenState drives the save button, the device list, the fab and the loading
 * skeleton, while sideEffect drives snackbars, back navigation and the delete dialogs. Save
 * clicks, device long clicks and confirmed deletions go back to the view model through
 * processAction. initViews must run before collection starts, because rendering reads the skeleton
 * it creates.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentEditRoomGroupBinding
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.mvi.dto.DeviceDto
import com.fenletor.android.mezzo.mvi.mvi.EditRoomGroupAction
import com.fenletor.android.mezzo.mvi.mvi.EditRoomGroupSideEffect
import com.fenletor.android.mezzo.mvi.mvi.EditRoomGroupUiState
import com.fenletor.android.mezzo.mvi.view.adapter.roomGroup.DeviceListAdapter
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.EditRoomGroupViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.context.hideKeyboard
import com.fenletor.mezzo.sharedAndroidUI.mesure.dpToPx
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.validators.EmptyTextValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.addValidators
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class EditRoomGroupFragment :  BaseToolbarFragment(R.layout.fragment_edit_room_group), AndroidScopeComponent {
    /**
     * Koin scope tied to this fragment, which AndroidScopeComponent requires it to expose.
     */
    override val scope: Scope by fragmentScope()

    private val args: EditRoomGroupFragmentArgs by navArgs()

    /**
     * parametersOf passes values by position, so reordering isGroup, isEdit and id changes which
     * value the view model's definition receives.
     */
    private val viewModel: EditRoomGroupViewModel by viewModel {
        parametersOf(
            args.editRoomGroupArgs.isGroup,
            args.editRoomGroupArgs.isEdit,
            args.editRoomGroupArgs.id
        )
    }

    private val binding by viewBinding(FragmentEditRoomGroupBinding::bind)
    /**
     * Built with the fragment, but the lambdas read viewModel and args only when invoked, after
     * the view exists. The list lets go of it in onDestroyView, so it does not keep a destroyed
     * list registered while the fragment is on the back stack.
     */
    private val deviceListAdapter = DeviceListAdapter(
        onLongClick = {
            viewModel.processAction(EditRoomGroupAction.OnDeviceLongClick(it))
        },
        onClick = null,
        isGroup = {
            args.editRoomGroupArgs.isGroup
        }
    )
    /**
     * Built on the first show or hide and then reused for every later delete. requireContext means
     * it must first be touched while the fragment is attached.
     */
    private val deleteProgressDialog by lazy {
        MaterialDialog(requireContext()).apply {
            maxWidth(res = R.dimen.location_tip_dialog_width)
            customView(R.layout.progress_dialog_logout)
            // The custom view must be set first, or this lookup has no layout to search.
            findViewById<MaterialTextView>(R.id.progress_dialog_text)
                .text = getString(R.string.device_remove_progress)
            // A tap outside the dialog does not close it; HideDeleteProgressDialog dismisses it.
            cancelOnTouchOutside(false)
        }
    }
    /**
     * Assigned in initViews and read on every state emission, so it must exist before collection
     * starts.
     */
    private lateinit var skeleton: Skeleton



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // collect suspends until its flow ends, so each flow gets its own launch; in a single
        // launch the second collect would wait on the first.
        launchWhenStartedRepeated {
            viewModel.screenState.collect {
                processViewState(it)
            }
        }
        launchWhenStartedRepeated {
            viewModel.sideEffect.collect {
                processSideEffect(it)
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view goes away; the adapter object lives as long as the
        // fragment.
        binding.list.adapter = null
        super.onDestroyView()
    }

    private fun processViewState(state: EditRoomGroupUiState) = with(binding) {
        groupSaveButton.isEnabled = state.btnEnabled

        // In create mode the list is hidden, so devices from state are ignored.
        if (args.editRoomGroupArgs.isEdit) {
            deviceListAdapter.submitList(state.devices)
        }
        // The fab stays inert until a number arrives. Each later number replaces the listener, so
        // navigation always uses the latest one.
        state.roomGroupNumber?.let { number ->
            fab.setOnClickListener {
                findNavController().safeNavigate(
                    EditRoomGroupFragmentDirections.editRoomGroupToAddDeviceToRoomGroup(
                        AddDeviceToRoomGroupArgs(args.editRoomGroupArgs.isGroup, number)
                    )
                )
            }
        }

        // Shown only when editing, with zero devices and no load running; e.g. isEdit true, an
        // empty list and isProgress false shows it.
        emptyMessage.isVisible = args.editRoomGroupArgs.isEdit && state.devices.isEmpty()
                    && !state.isProgress

        fab.setViewState(state.fabState)

        if (state.isProgress) {
            skeleton.showSkeleton()
        } else {
            skeleton.showOriginal()
        }

    }

    private fun processSideEffect(effect: EditRoomGroupSideEffect) {
        when (effect) {
            is EditRoomGroupSideEffect.ShowMessage -> binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            EditRoomGroupSideEffect.MoveBack -> {
                findNavController().popBackStack()
            }

            is EditRoomGroupSideEffect.ShowDeleteDialog -> {
                showDeleteDialog(effect.device)
            }

            EditRoomGroupSideEffect.ShowDeleteProgressDialog -> {
                showProgressDialog()
            }

            EditRoomGroupSideEffect.HideDeleteProgressDialog -> {
                hideProgressDialog()
            }
        }
    }


    @get:StringRes
    override val titleRes get() = when {
        args.editRoomGroupArgs.isGroup && args.editRoomGroupArgs.isEdit -> R.string.groups_edit_title
        args.editRoomGroupArgs.isGroup && !args.editRoomGroupArgs.isEdit -> R.string.groups_creation_title
        !args.editRoomGroupArgs.isGroup && args.editRoomGroupArgs.isEdit -> R.string.rooms_edit_title
        !args.editRoomGroupArgs.isGroup && !args.editRoomGroupArgs.isEdit -> R.string.rooms_creation_title
        else -> R.string.rooms_creation_title
    }
    override val isBackButtonAvailable: Boolean = true

    override val isHomeButtonAvailable: Boolean = false

    private fun initViews() = with(binding) {
        root.setOnClickListener {
            this@EditRoomGroupFragment.hideKeyboard()
        }
        // The name is trimmed before it is sent, so surrounding spaces never reach the view model.
        groupSaveButton.setOnClickListener {
            val groupName = nameValue.text.toString().trim()
            viewModel.processAction(EditRoomGroupAction.OnSaveClick(groupName))
            this@EditRoomGroupFragment.hideKeyboard()
        }
        addValidators(
            groupSaveButton,
            EmptyTextValidator(groupNameLayout)
        )
        // Picks the hint and empty-list text as a pair, so both always match the same mode.
        val (hintRes, emptyMessageRes) = if (args.editRoomGroupArgs.isGroup) {
            R.string.groups_add_group_name_hint to R.string.set_content_empty_message_groups
        } else {
            R.string.room_value_text to R.string.set_content_empty_message_rooms
        }
        groupNameLayout.setHint(hintRes)
        emptyMessage.text = getString(emptyMessageRes)
        nameValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
                // Enables save for any non-empty text, even spaces only. The next state emission
                // overwrites this with btnEnabled, so whichever runs last wins.
                groupSaveButton.isEnabled = !str.isNullOrEmpty()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        val saveText = if (args.editRoomGroupArgs.isEdit) {
            R.string.add_group_room_save_text
        } else {
            R.string.add_group_room_create_text

        }
        groupSaveButton.setText(saveText)
        // Both the device header and the list exist only in edit mode.
        groupDevices.isVisible = args.editRoomGroupArgs.isEdit
        list.isVisible = args.editRoomGroupArgs.isEdit
        if (args.editRoomGroupArgs.isEdit) {
            // Prefills the current name; in create mode the field starts blank.
            nameValue.setText (args.editRoomGroupArgs.name)
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = deviceListAdapter


        }
        // Applied even when the list is hidden, so skeleton is never left uninitialised.
        skeleton = list.applySkeleton(R.layout.my_devices_skeleton_layout).apply {
            maskColor = ContextCompat.getColor(requireContext(), R.color.grey2)
            // Converts 10 dp to pixels for the mask corners.
            maskCornerRadius = 10.dpToPx().toFloat()
            shimmerColor = ContextCompat.getColor(requireContext(), R.color.grey3)
        }
    }

    private fun showDeleteDialog(device: DeviceDto) {
        // Inserts the word for group or room into the shared removal warning.
        val stringRes = if (args.editRoomGroupArgs.isGroup) {
            R.string.device_set_group
        } else {
            R.string.device_set_room
        }

        // Deletion starts only from the OK button. Cancel just closes the dialog, and
        // setCancelable(false) stops back presses and outside taps from closing it.
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setTitle(R.string.titles_warning)
            .setMessage(
                getString(
                    R.string.device_remove_warning, getString(stringRes)
                )
            )
            .setPositiveButton(R.string.ok) { dialog, _ ->
                viewModel.processAction(EditRoomGroupAction.OnDeleteClick(device))
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Show and hide both go through the same lazy instance, so a hide dismisses the dialog the
     * show opened.
     */
    private fun showProgressDialog() {
        deleteProgressDialog.show()
    }

    private fun hideProgressDialog() {
        deleteProgressDialog.dismiss()
    }

    companion object {
        /**
         * Same spelling as the editRoomGroupArgs navigation argument read through args above.
         */
        const val EDIT_ROOM_GROUP_ARGS = "editRoomGroupArgs"
    }

}
