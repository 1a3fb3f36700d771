/*
 * Binds EditWirelessDeviceViewModel to a form made of buttons and dialogs. Every tap becomes an
 * action, including back and the room/group result. The view model answers with state, which
 * render copies into the buttons, and with effects, which open pickers, navigate or warn. Choices
 * made in the pickers go back as further actions, so the fragment never changes the device itself.
 * The name field is the exception: it is filled once per view and afterwards only reports edits.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.editDevice

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentEditWirelessDeviceLayoutBinding
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.model.devices.wireless.SirenOptionValue
import com.fenletor.android.mezzo.model.types.WirelessOption
import com.fenletor.android.mezzo.model.types.WirelessType
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditWirelessDeviceAction
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditWirelessDeviceEffect
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditWirelessDeviceUiState
import com.fenletor.android.mezzo.mvi.view.custom.IconPickerDialog
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.EditWirelessDeviceViewModel
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem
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
 * Edits a wireless (TWR) device: name, icon, room, group, type, alarm mode and siren option; it
 * can also delete the device. Room and group are picked on the room/group list screen, which
 * hands its choice back as a fragment result.
 */
class EditWirelessDeviceFragment : BaseToolbarFragment(R.layout.fragment_edit_wireless_device_layout), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    override val titleRes: Int = R.string.edit_wireless_device_title
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = false

    /**
     * The navigation args give the device's model id and whether the screen opens right after
     * adding; both are passed to the view model as parameters.
     */
    private val args: EditWirelessDeviceFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentEditWirelessDeviceLayoutBinding::bind)
    private val viewModel: EditWirelessDeviceViewModel by viewModel { parametersOf(args.deviceModelId, args.isEditAfterAdding) }

    /**
     * Created lazily and kept for the fragment's life; a pick sends ChangeIcon and then closes the
     * picker itself.
     */
    private val iconPicker: IconPickerDialog by lazy {
        IconPickerDialog {
            viewModel.processAction(EditWirelessDeviceAction.ChangeIcon(it))
            iconPicker.dismiss()
        }
    }
    /**
     * Reset in onDestroyView so the next view, for example after coming back from the room/group
     * screen, gets the name filled again.
     */
    private var isNameShown = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back does not pop directly but sends OnBackPressed; the LeaveScreen and
        // ShowDeviceWasChangedWarning effects below are the ways out.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.processAction(EditWirelessDeviceAction.OnBackPressed)
            }
        })
        // Registered on this fragment, so a result sent while the room/group screen is on top
        // arrives once this screen is at least STARTED again; the group flag chooses ChangeGroup
        // or ChangeRoom for the same model id.
        setFragmentResultListener(REQUEST_KEY_CHANGE_ROOM_GROUP) { _, result ->
            val modelId = result.getLong(KEY_MODEL_ID)
            viewModel.processAction(
                if (result.getBoolean(KEY_IS_GROUP)) EditWirelessDeviceAction.ChangeGroup(modelId)
                else EditWirelessDeviceAction.ChangeRoom(modelId)
            )
        }
        with(binding) {
            nameEditText.editFieldChangedCallback = SimplePropertyItem.SimplePropertyItemEditFieldCallback {
                viewModel.processAction(EditWirelessDeviceAction.ChangeName(it))
            }
            // The icon picker opens straight from the click rather than from an effect, so the
            // view model hears nothing until a choice is made.
            iconButton.setOnClickListener { iconPicker.show(requireContext()) }
            roomButton.setOnClickListener { viewModel.processAction(EditWirelessDeviceAction.ChangeRoomClicked) }
            groupButton.setOnClickListener { viewModel.processAction(EditWirelessDeviceAction.ChangeGroupClicked) }
            typeButton.setOnClickListener { viewModel.processAction(EditWirelessDeviceAction.ChangeTypeClicked) }
            modeButton.setOnClickListener { viewModel.processAction(EditWirelessDeviceAction.ChangeModeClicked) }
            sirenOptionsButton.setOnClickListener { showSirenOptionsDialog() }
            saveButton.setOnClickListener { viewModel.processAction(EditWirelessDeviceAction.SaveClicked) }
            // Deleting asks for confirmation first; only the confirm button sends DeleteDevice.
            deleteDeviceButton.setOnClickListener { showDeleteDialog() }
        }
        launchWhenStartedRepeated { viewModel.state.collect(::render) }
        launchWhenStartedRepeated { viewModel.effect.collect(::handleEffect) }
    }

    override fun onDestroyView() {
        // The picker is dismissed together with the view so it does not stay open over a view that
        // no longer exists.
        iconPicker.dismiss()
        isNameShown = false
        super.onDestroyView()
    }

    /**
     * The three button states are applied before the null check, so they update even while no
     * device is loaded; everything after it waits for a device.
     */
    private fun render(state: EditWirelessDeviceUiState) = with(binding) {
        saveButton.isEnabled = state.isSaveButtonEnabled && !state.isLoading
        deleteDeviceButton.setViewState(state.deleteButtonViewState)
        typeButton.setViewState(state.typeButtonViewState)
        modeButton.setViewState(state.modeButtonViewState)
        val device = state.device ?: return@with
        // The name field is filled once a view; after that it holds what the user types.
        if (!isNameShown) {
            nameEditText.setText(device.name)
            isNameShown = true
        }
        iconButton.setIconView(device.icon.icon)
        // A device without a room or group shows the none text rather than an empty button.
        roomButton.setText(device.room?.name ?: getString(R.string.edit_wireless_device_none))
        groupButton.setText(device.group?.name ?: getString(R.string.edit_wireless_device_none))
        typeButton.setText(device.type.getName())
        modeButton.setText(device.mode.desc)
        // The siren option button is shown only for devices that carry a siren option.
        sirenOptionsButton.isVisible = device.sirenOption != null
        device.sirenOption?.let { sirenOptionsButton.setText(getString(it.getTitleRes())) }
    }

    private fun handleEffect(effect: EditWirelessDeviceEffect) {
        when (effect) {
            EditWirelessDeviceEffect.LeaveScreen -> findNavController().popBackStack()
            // OK leaves without saving; Cancel only closes the dialog and keeps the user on the
            // form.
            EditWirelessDeviceEffect.ShowDeviceWasChangedWarning -> MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
                .setMessage(R.string.edit_wireless_device_unsaved_warning)
                .setPositiveButton(R.string.ok) { _, _ -> findNavController().popBackStack() }
                .setNegativeButton(R.string.cancel, null)
                .show()
            // Non-cancelable: with no device to edit, the only way out is OK, which pops the
            // screen.
            EditWirelessDeviceEffect.ShowCantFetchDeviceErrorDialog -> MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
                .setMessage(R.string.unknown_error)
                .setPositiveButton(R.string.ok) { _, _ -> findNavController().popBackStack() }
                .setCancelable(false)
                .show()
            EditWirelessDeviceEffect.ShowChangeTypeDialog -> {
                // UNKNOWN is left out, and the same filtered list gives both the labels and the
                // picked value, so a tapped position maps straight back to its type.
                val types = WirelessType.values().filter { it != WirelessType.UNKNOWN }
                MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
                    .setItems(types.map { it.getName() }.toTypedArray()) { _, position ->
                        viewModel.processAction(EditWirelessDeviceAction.ChangeType(types[position]))
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            is EditWirelessDeviceEffect.ShowChangeModeDialog -> showModeDialog(effect.modes)
            is EditWirelessDeviceEffect.MoveToChangeRoomScreen -> moveToRoomGroupList(false, effect.roomId, effect.deviceName)
            is EditWirelessDeviceEffect.MoveToChangeGroupScreen -> moveToRoomGroupList(true, effect.groupId, effect.deviceName)
            is EditWirelessDeviceEffect.ShowDeviceIsUsesInScenesDialog -> MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
                .setTitle(R.string.confirmations_device_used_scene)
                .setMessage(effect.sceneNames.joinToString("\n"))
                .setPositiveButton(R.string.ok, null)
                .show()
            is EditWirelessDeviceEffect.ShowMessage -> binding.root.showLongSnackbar(effect.message.asString(requireContext()))
        }
    }

    /**
     * Offers only the modes the view model sent and indexes back into that same list.
     */
    private fun showModeDialog(modes: List<WirelessOption>) {
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setItems(modes.map { it.desc }.toTypedArray()) { _, position ->
                viewModel.processAction(EditWirelessDeviceAction.ChangeMode(modes[position]))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showSirenOptionsDialog() {
        // UNKNOWN is dropped, and the labels and the lookup share one list so positions match.
        val options = SirenOptionValue.values().filter { it != SirenOptionValue.UNKNOWN }
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setItems(options.map { getString(it.getTitleRes()) }.toTypedArray()) { _, position ->
                viewModel.processAction(EditWirelessDeviceAction.ChangeSirenOption(options[position]))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showDeleteDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setMessage(R.string.edit_wireless_device_delete_question)
            .setPositiveButton(R.string.buttons_new_delete) { _, _ ->
                viewModel.processAction(EditWirelessDeviceAction.DeleteDevice)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Opens the room/group list with the current id and the device name; isGroup chooses which
     * list, and the choice comes back through REQUEST_KEY_CHANGE_ROOM_GROUP.
     */
    private fun moveToRoomGroupList(isGroup: Boolean, roomGroupId: Long, deviceName: String) {
        findNavController().safeNavigate(
            EditWirelessDeviceFragmentDirections.toChangeRoomGroupFragment(),
            RoomGroupListInDeviceFragmentArgs(
                isNewFlow = true,
                isGroup = isGroup,
                deviceName = deviceName,
                roomGroupId = roomGroupId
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
