/*
 * Turns taps on the device's property rows, and results from child screens, into
 * EditZWaveDeviceAction values for the view model, and draws what comes back: each state goes
 * through render, and each one-shot effect goes through handleEffect. A room or group choice
 * returns as a fragment result under REQUEST_KEY_CHANGE_ROOM_GROUP, and sub-device edits return
 * under EditZWaveSubDevicesFragment's key; both are forwarded as actions. The progress,
 * sleeping-device and delete dialogs are kept in fields so that later states and effects can
 * replace or close them, and onDestroyView closes them with the view. The name field is filled
 * from state only once per view, so later states never overwrite what the user is typing.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.editDevice

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentEditZwaveDevicesLayoutBinding
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveDeviceAction
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveDeviceEffect
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveDeviceUiState
import com.fenletor.android.mezzo.mvi.mvi.editDevice.SecurityOption
import com.fenletor.android.mezzo.mvi.mvi.editDevice.ZWaveSubDevicesChangesBundle
import com.fenletor.android.mezzo.mvi.view.custom.IconPickerDialog
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.EditZWaveDeviceViewModel
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem
import com.fenletor.android.mezzo.utils.dialog.HubProgressDialogHelper
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Edits a Z-Wave device: name, icon, room, group, security option and sub-devices; from here the
 * device is re-interviewed, checked, removed as failed or replaced, its routes updated, its
 * details opened, or it is excluded from the network.
 */
class EditZWaveDeviceFragment : BaseToolbarFragment(R.layout.fragment_edit_zwave_devices_layout), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    override val titleRes: Int = R.string.edit_zwave_device_title
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = false

    private val args: EditZWaveDeviceFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentEditZwaveDevicesLayoutBinding::bind)
    /**
     * The view model is built with the device model id and the isEditAfterAdding flag from the
     * navigation arguments, and these are read only when the view model is first requested.
     */
    private val viewModel: EditZWaveDeviceViewModel by viewModel { parametersOf(args.deviceModelId, args.isEditAfterAdding) }

    /**
     * Built on first use and kept for the fragment's life. Choosing an icon sends ChangeIcon and
     * closes the picker; the callback can reach the picker through this same lazy property because
     * it has already been built by the time a choice is made.
     */
    private val iconPicker: IconPickerDialog by lazy {
        IconPickerDialog {
            viewModel.processAction(EditZWaveDeviceAction.ChangeIcon(it))
            iconPicker.dismiss()
        }
    }
    private var progressDialog: MaterialDialog? = null
    private var sleepingDialog: AlertDialog? = null
    private var deleteDialog: AlertDialog? = null
    /**
     * Set once the device name has been copied into the name field. It is reset in onDestroyView
     * so that a recreated view gets the name again.
     */
    private var isNameShown = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so it goes away with the view. Before leaving the screen
        // it sends CancelDeleteClicked, the same action the delete dialog's Cancel button sends.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.processAction(EditZWaveDeviceAction.CancelDeleteClicked)
                findNavController().popBackStack()
            }
        })
        // The result carries a model id and a flag. For example, KEY_IS_GROUP true with
        // KEY_MODEL_ID 12 sends ChangeGroup(12), while false sends ChangeRoom(12). A missing flag
        // reads as false and a missing id reads as 0, following Bundle's defaults.
        setFragmentResultListener(REQUEST_KEY_CHANGE_ROOM_GROUP) { _, result ->
            val modelId = result.getLong(KEY_MODEL_ID)
            viewModel.processAction(
                if (result.getBoolean(KEY_IS_GROUP)) EditZWaveDeviceAction.ChangeGroup(modelId)
                else EditZWaveDeviceAction.ChangeRoom(modelId)
            )
        }
        // The safe cast turns a missing or differently typed value into null, and then nothing is
        // sent.
        setFragmentResultListener(EditZWaveSubDevicesFragment.REQUEST_KEY_SUB_DEVICES) { _, result ->
            @Suppress("DEPRECATION")
            (result.getSerializable(EditZWaveSubDevicesFragment.KEY_SUB_DEVICES) as? ZWaveSubDevicesChangesBundle)?.let {
                viewModel.processAction(EditZWaveDeviceAction.ChangeSubDevices(it.changes))
            }
        }
        with(binding) {
            // Each edit of the name field is sent as ChangeName, so the view model holds the same
            // name the user sees.
            deviceNameItem.editFieldChangedCallback = SimplePropertyItem.SimplePropertyItemEditFieldCallback {
                viewModel.processAction(EditZWaveDeviceAction.ChangeName(it))
            }
            iconItem.setOnClickListener { iconPicker.show(requireContext()) }
            roomItem.setOnClickListener { viewModel.processAction(EditZWaveDeviceAction.ChangeRoomClicked) }
            groupItem.setOnClickListener { viewModel.processAction(EditZWaveDeviceAction.ChangeGroupClicked) }
            securityOptionsItem.setOnClickListener { showSecurityOptionsDialog() }
            detailsItem.setOnClickListener { viewModel.processAction(EditZWaveDeviceAction.DetailsClicked) }
            multichannelItem.setOnClickListener { viewModel.processAction(EditZWaveDeviceAction.ChangeSubDevicesClicked) }
            reinterviewItem.setOnClickListener { viewModel.processAction(EditZWaveDeviceAction.StartReinterview) }
            nodeNeighborUpdateItem.setOnClickListener { viewModel.processAction(EditZWaveDeviceAction.NodeNeighborUpdateClicked) }
            removeOrReplaceDeviceItem.setOnClickListener { viewModel.processAction(EditZWaveDeviceAction.RemoveReplaceClicked) }
            deleteItem.setOnClickListener { viewModel.processAction(EditZWaveDeviceAction.DeleteClicked) }
            saveButton.setOnClickListener { viewModel.processAction(EditZWaveDeviceAction.SaveClicked) }
        }
        launchWhenStartedRepeated { viewModel.state.collect(::render) }
        launchWhenStartedRepeated { viewModel.effect.collect(::handleEffect) }
    }

    /**
     * Every open dialog is closed here so none outlives the view it was shown over. The sleeping
     * dialog reference is also cleared, because render opens a new one only while that field is
     * null.
     */
    override fun onDestroyView() {
        iconPicker.dismiss()
        progressDialog?.dismiss()
        sleepingDialog?.dismiss()
        sleepingDialog = null
        deleteDialog?.dismiss()
        isNameShown = false
        super.onDestroyView()
    }

    /**
     * Called for each state. Most rows are simply overwritten, while the dialogs are checked
     * against what is already showing.
     */
    private fun render(state: EditZWaveDeviceUiState) = with(binding) {
        val device = state.device
        // The name is copied only when the state's device has a modelId other than -1, and only
        // once per view. After that the field is left to the user, and ChangeName keeps the view
        // model in step.
        if (!isNameShown && device.modelId != -1L) {
            deviceNameItem.text = device.name
            isNameShown = true
        }
        iconItem.setIconView(device.icon.icon)
        // A device with no room or group shows the shared none string instead of an empty row.
        roomItem.text = device.room?.name ?: getString(R.string.edit_wireless_device_none)
        groupItem.text = device.group?.name ?: getString(R.string.edit_wireless_device_none)
        securityOptionsItem.setViewState(state.securityOptionsItemState.state)
        securityOptionsItem.text = state.securityOptionsItemState.title.asString(requireContext())
        detailsItem.setViewState(state.detailsItemViewState)
        multichannelItem.setViewState(state.multichannelItemViewState)
        nodeNeighborUpdateItem.setViewState(state.nodeNeighbourUpdateItemViewState)
        reinterviewItem.isVisible = true
        saveButton.isEnabled = state.isSaveButtonEnabled

        // The progress dialog is rebuilt on every state. The old one is closed, and a new one is
        // shown only when progressDialogToDisplay is non-null, so a null value closes it.
        progressDialog?.dismiss()
        progressDialog = state.progressDialogToDisplay?.let {
            HubProgressDialogHelper.getDialog(requireContext(), dialogMessageRes = it.messageResId).also { dialog -> dialog.show() }
        }
        // Unlike the progress dialog, the sleeping dialog is opened only when none is showing, so
        // repeated states with the flag set don't stack dialogs. It can't be closed by back or
        // outside taps. It closes through Cancel, which sends StopWaitSleepingDevice, or when a
        // state arrives with the flag cleared; that state also nulls the field so that a later
        // true can open the dialog again.
        if (state.isSleepingModeDialogVisible && sleepingDialog == null) {
            sleepingDialog = MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
                .setMessage(R.string.edit_zwave_device_wake_up)
                .setNegativeButton(R.string.cancel) { _, _ -> viewModel.processAction(EditZWaveDeviceAction.StopWaitSleepingDevice) }
                .setCancelable(false)
                .show()
        } else if (!state.isSleepingModeDialogVisible) {
            sleepingDialog?.dismiss()
            sleepingDialog = null
        }
    }

    /**
     * Runs each one-shot effect once. An error dialog leaves the screen on OK only when
     * isNavigateBackRequired is set. The room and group moves share moveToRoomGroupList and are
     * told apart by its isGroup flag.
     */
    private fun handleEffect(effect: EditZWaveDeviceEffect) {
        when (effect) {
            EditZWaveDeviceEffect.DeviceEditedSuccessfully, EditZWaveDeviceEffect.MoveBack -> findNavController().popBackStack()
            is EditZWaveDeviceEffect.ShowMessage -> binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            is EditZWaveDeviceEffect.ShowErrorDialog -> MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
                .setMessage(effect.messageResId)
                .setPositiveButton(R.string.ok) { _, _ -> if (effect.isNavigateBackRequired) findNavController().popBackStack() }
                .setCancelable(false)
                .show()
            // Kept in a field so that DismissDeleteDeviceDialog can close it later. Its only way
            // out for the user is Cancel, which sends CancelDeleteClicked.
            EditZWaveDeviceEffect.ShowDeleteDeviceDialog -> {
                deleteDialog = MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
                    .setMessage(R.string.edit_zwave_device_exclude_waiting)
                    .setNegativeButton(R.string.cancel) { _, _ -> viewModel.processAction(EditZWaveDeviceAction.CancelDeleteClicked) }
                    .setCancelable(false)
                    .show()
            }
            EditZWaveDeviceEffect.DismissDeleteDeviceDialog -> {
                deleteDialog?.dismiss()
                deleteDialog = null
            }
            is EditZWaveDeviceEffect.ShowDeviceStateCheckedDialog -> showFailedDeviceDialog(effect.isDeviceSleeping, effect.deviceModelId)
            is EditZWaveDeviceEffect.OpenChangeSubDevicesScreen ->
                findNavController().safeNavigate(EditZWaveDeviceFragmentDirections.toEditZWaveSubDeviceSFragment(effect.changes))
            is EditZWaveDeviceEffect.MoveToDetailsScreen ->
                findNavController().safeNavigate(EditZWaveDeviceFragmentDirections.toZWaveDetailsHostFragment(effect.deviceId, effect.deviceName))
            is EditZWaveDeviceEffect.MoveToChangeRoomScreen -> moveToRoomGroupList(false, effect.roomNumber, effect.deviceName)
            is EditZWaveDeviceEffect.MoveToChangeGroupScreen -> moveToRoomGroupList(true, effect.groupNumber, effect.deviceName)
        }
    }

    /**
     * A failed device can be removed from the network or replaced by a new one; a sleeping one is
     * only reported.
     */
    private fun showFailedDeviceDialog(isDeviceSleeping: Boolean, deviceModelId: Long) {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
        // A sleeping device gets a message with only an OK button, and the method returns before
        // the failed-device buttons are added.
        if (isDeviceSleeping) {
            builder.setMessage(R.string.edit_zwave_device_sleeping).setPositiveButton(R.string.ok, null).show()
            return
        }
        // Remove goes through the view model, while Replace navigates straight to the replace
        // screen with the device model id. Cancel only closes the dialog.
        builder.setMessage(R.string.edit_zwave_device_failed)
            .setPositiveButton(R.string.edit_zwave_device_remove) { _, _ ->
                viewModel.processAction(EditZWaveDeviceAction.RemoveAsBadDevice)
            }
            .setNeutralButton(R.string.edit_zwave_device_replace) { _, _ ->
                findNavController().safeNavigate(EditZWaveDeviceFragmentDirections.toReplaceZWaveDeviceFragment(deviceModelId))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showSecurityOptionsDialog() {
        // The labels are built in the order of SecurityOption.values(), so the tapped position
        // indexes the same array back to its option: position 1 sends the second declared option.
        val options = SecurityOption.values()
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setItems(options.map { getString(it.title) }.toTypedArray()) { _, position ->
                viewModel.processAction(EditZWaveDeviceAction.ChangeSecurityOption(options[position]))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun moveToRoomGroupList(isGroup: Boolean, roomGroupNumber: Long, deviceName: String) {
        // The argument bundle is built from RoomGroupListInDeviceFragmentArgs with isNewFlow set,
        // and the effect's number is passed as roomGroupId. The choice comes back through the
        // REQUEST_KEY_CHANGE_ROOM_GROUP listener set in onViewCreated.
        findNavController().safeNavigate(
            EditZWaveDeviceFragmentDirections.toChangeZWaveRoomGroupFragment(),
            RoomGroupListInDeviceFragmentArgs(
                isNewFlow = true,
                isGroup = isGroup,
                deviceName = deviceName,
                roomGroupId = roomGroupNumber
            ).toBundle()
        )
    }

    private companion object {
        // The keys RoomGroupListInDeviceFragment sends its choice back with.
        const val REQUEST_KEY_CHANGE_ROOM_GROUP = "REQUEST_KEY_CHANGE_ROOM_GROUP"
        const val KEY_IS_GROUP = "KEY_IS_GROUP"
        const val KEY_MODEL_ID = "KEY_MODEL_ID"
    }
}
