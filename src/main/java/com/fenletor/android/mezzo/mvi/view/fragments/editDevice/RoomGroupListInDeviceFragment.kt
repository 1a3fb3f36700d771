/*
 * Shows a list of rooms or groups for one device, chosen by args.isGroup, and lets the user
 * create, edit or delete entries or trigger a device action from a row. Koin builds the view model
 * from the navigation args, and the fragment renders its screenState flow and reacts to its
 * sideEffect flow. User clicks and dialog confirmations go back to the view model as
 * RoomGroupListAction dispatches. A chosen room or group id goes back to the caller in one of two
 * ways. When args.isNewFlow is set it is sent as a fragment result and the back stack is popped;
 * otherwise it is set as an Activity result and the activity finishes.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.editDevice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentRoomGroupListBinding
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.mvi.mvi.editDevice.RoomGroupListAction
import com.fenletor.android.mezzo.mvi.mvi.editDevice.RoomGroupListSideEffect
import com.fenletor.android.mezzo.mvi.mvi.editDevice.RoomGroupListUiState
import com.fenletor.android.mezzo.mvi.view.adapter.editDevice.RoomGroupListAdapter
import com.fenletor.android.mezzo.mvi.view.fragments.roomGroup.EditRoomGroupArgs
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.RoomGroupListInDeviceViewModel
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.mesure.dpToPx
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class RoomGroupListInDeviceFragment : BaseToolbarFragment(R.layout.fragment_room_group_list), AndroidScopeComponent,
    ILoggable {
    /**
     * Koin scope tied to this fragment's lifecycle, as required by AndroidScopeComponent.
     */
    override val scope: Scope by fragmentScope()

    /**
     * Read from the navigation args on every access, so the title always follows the same isGroup
     * flag that the view model receives.
     */
    override val titleRes: Int
        get() = if (args.isGroup) R.string.new_titles_groups else R.string.new_titles_rooms

    override val isBackButtonAvailable: Boolean = true
    override var isHomeButtonAvailable: Boolean = false

    private val args: RoomGroupListInDeviceFragmentArgs by navArgs()
    /**
     * Koin receives these parameters by position, so the view model definition must read them in
     * this order: isGroup, deviceName, roomGroupId.
     */
    private val viewModel: RoomGroupListInDeviceViewModel by viewModel {
        parametersOf(
            args.isGroup,
            args.deviceName,
            args.roomGroupId
        )
    }
    /**
     * Null until onViewCreated attaches the skeleton to the list, which is why every use goes
     * through a safe call.
     */
    private var skeleton: Skeleton? = null

    private val binding by viewBinding(FragmentRoomGroupListBinding::bind)
    /**
     * Created when the fragment is constructed, but its lambdas touch viewModel and args only when
     * a row is clicked or bound. isGroup is passed as a function for the same reason.
     * onRemoveClick ignores its argument and only opens the confirmation dialog.
     */
    private val listAdapter = RoomGroupListAdapter(
        onAddClick = {
            viewModel.dispatchAction(RoomGroupListAction.OnAddDeviceClick(roomGroupId = it))
        },
        onRemoveClick = {
            showDeleteDeviceDialog()
        },
        onLongClick = {
            viewModel.dispatchAction(RoomGroupListAction.OnLongItemClick(id = it))
        },
        isGroup = { args.isGroup }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In the new flow only this destination is popped; otherwise the back press is handed to
        // the activity's dispatcher.
        setCustomOnBackPressedCallback {
            if (args.isNewFlow) {
                findNavController().popBackStack()
            } else {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // State and side effects are collected in separate coroutines, so each stream is handled
        // on its own; every state replaces the whole rendered screen.
        launchWhenStartedRepeated { viewModel.screenState.collect { processScreenState(it) } }
        launchWhenStartedRepeated { viewModel.sideEffect.collect { processSideEffect(it) } }

        with(binding) {
            rvRoomGroupList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = listAdapter
                // The skeleton overlays list rows with the mask layout; processScreenState toggles
                // it with isSyncing.
                skeleton = applySkeleton(R.layout.room_group_list_item_skeleton_mask)
                skeleton?.maskColor = (
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey2
                    )
                )
                // A radius of 10 dp is converted to pixels before being set as the mask corner
                // radius.
                skeleton?.maskCornerRadius = 10.dpToPx().toFloat()
                skeleton?.shimmerColor = (
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey3
                    )
                )
                // Disabling clipToPadding lets rows scroll through the bottom padding instead of
                // being cut off at it, which leaves free space after the last row.
                clipToPadding = false
                setPadding(
                    0,
                    0,
                    0,
                    resources.getDimension(R.dimen.automation_settings_device_list_padding_bottom).toInt()
                )
            }
            // This only requests a sync; the spinner is cleared later when a state arrives with
            // isSyncing false.
            refreshLayout.setOnRefreshListener { viewModel.dispatchAction(RoomGroupListAction.SyncData) }
            fab.setOnClickListener {
                // Opens the editor in create mode: isEdit is false, the id is -1 and the name is
                // empty.
                findNavController().safeNavigate(
                    R.id.roomGroupListToEditRoomGroup2,
                    bundleOf(
                        "editRoomGroupArgs" to EditRoomGroupArgs(
                            isGroup = args.isGroup,
                            isEdit = false,
                            id = -1L,
                            name = ""
                        )
                    )
                )
            }
        }
    }

    /**
     * For example, an empty list with isSyncing true hides the empty message, shows the skeleton
     * and keeps the spinner running. If the sync then ends with an empty list, the message becomes
     * visible and the original rows are restored.
     */
    private fun processScreenState(screenState: RoomGroupListUiState) = with(binding) {
        fab.setViewState(screenState.fabState)
        listAdapter.submitList(screenState.itemList)
        if (screenState.itemList.isEmpty()) {
            // The text is only set when the list is empty; the visibility below decides whether it
            // is shown.
            binding.tvEmptyList.text = when (args.isGroup) {
                true -> getString(R.string.automation_fragment_msg_no_groups)
                else -> getString(R.string.automation_fragment_msg_no_rooms)
            }
        }
        binding.tvEmptyList.visibility =
            if (screenState.itemList.isEmpty() && !screenState.isSyncing) View.VISIBLE else View.GONE

        when (screenState.isSyncing) {
            true -> skeleton?.showSkeleton()
            else -> skeleton?.showOriginal()
        }
        binding.refreshLayout.isRefreshing = screenState.isSyncing
    }

    private fun processSideEffect(sideEffect: RoomGroupListSideEffect) {
        when (sideEffect) {
            is RoomGroupListSideEffect.ShowError -> {
                binding.root.showLongSnackbar(sideEffect.message.asString(requireContext()))
            }

            is RoomGroupListSideEffect.SetRoomGroupAndMoveBack -> {
                if (args.isNewFlow) {
                    // These keys must match the fragment result listener registered by the
                    // previous destination. That listener receives the bundle once it is started
                    // again after the pop.
                    setFragmentResult(
                        "REQUEST_KEY_CHANGE_ROOM_GROUP", bundleOf(
                            "KEY_IS_GROUP" to args.isGroup,
                            "KEY_MODEL_ID" to sideEffect.roomGroupId,
                        )
                    )
                    findNavController().popBackStack()
                } else {
                    // The caller reads the isGroup and roomGroupId extras; the intent is
                    // restricted to this app's package.
                    val data = Intent()
                        .putExtra("isGroup", args.isGroup)
                        .putExtra("roomGroupId", sideEffect.roomGroupId)
                        .setPackage(requireContext().packageName)

                    // setResult must come before finish, or the caller gets no result.
                    requireActivity().setResult(Activity.RESULT_OK, data)
                    requireActivity().finish()
                }
            }

            is RoomGroupListSideEffect.ShowActionDialog -> {
                showActionDialog(
                    sideEffect.id,
                    sideEffect.name,
                    sideEffect.canEdit,
                    sideEffect.canDelete
                )
            }
        }
    }

    /**
     * Only the options the user is allowed are listed, so a tapped position means different things
     * depending on which flags are set. With only canDelete, the items are [delete] and position 0
     * reaches the delete branch. With both flags, 0 edits and 1 deletes. With neither flag, the
     * dialog shows only Cancel.
     */
    private fun showActionDialog(id: Long, name: String, canEdit: Boolean, canDelete: Boolean) {
        val items = mutableListOf<String>()
        if (canEdit) {
            val title = requireContext().getString(R.string.buttons_new_edit)
            items.add(title)
        }
        if (canDelete) {
            val title = requireContext().getString(R.string.buttons_new_delete)
            items.add(title)
        }

        // Cancel is set as the positive button with no listener, so tapping it just closes the
        // dialog.
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setItems(items.toTypedArray()) { _, position ->
                when {
                    items.size == 1 && canEdit -> moveToEdit(id, name)
                    items.size == 1 && canDelete -> showDeleteDialog(id)
                    items.size == 2 && position == 0 -> moveToEdit(id, name)
                    items.size == 2 && position == 1 -> showDeleteDialog(id)
                }
            }
            .setPositiveButton(R.string.cancel, null)
            .show()
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK, which dispatches the delete for
     * this id, or Cancel. The message follows isGroup.
     */
    private fun showDeleteDialog(id: Long) {
        val popupMessageRes =
            if (args.isGroup) R.string.delete_group_popup_msg else R.string.delete_room_popup_msg
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setMessage(popupMessageRes)
            .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                viewModel.dispatchAction(
                    RoomGroupListAction.OnDeleteRoomGroupClick(
                        roomGroupId = id
                    )
                )
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    private fun moveToEdit(id: Long, name: String) {
        // Uses the same action and bundle key as the FAB but with isEdit true and the item's real
        // id and name; the key must match the argument name the destination reads.
        findNavController().safeNavigate(
            R.id.roomGroupListToEditRoomGroup2,
            bundleOf(
                "editRoomGroupArgs" to EditRoomGroupArgs(
                    isGroup = args.isGroup,
                    isEdit = true,
                    id = id,
                    name = name
                )
            )
        )
    }

    /**
     * Asks for confirmation before OnDeleteDeviceClick, which carries no id, so the view model
     * decides what is removed. typeName fills the placeholder in the warning format string.
     */
    private fun showDeleteDeviceDialog() {
        val typeName =
            if (args.isGroup) getString(R.string.device_set_group) else getString(R.string.device_set_room)
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setTitle(R.string.titles_warning)
            .setMessage(getString(R.string.device_remove_warning, typeName))
            .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                viewModel.dispatchAction(RoomGroupListAction.OnDeleteDeviceClick)
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setCancelable(false)
            .show()
    }
}
