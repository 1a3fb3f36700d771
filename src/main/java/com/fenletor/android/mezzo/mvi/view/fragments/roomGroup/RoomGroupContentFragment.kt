/*
 * Shows the devices of one room or group in two lists, Z-Wave and wireless, and lets the user
 * remove a device from that set. The navigation argument supplies the set's id, name and group
 * flag, and the id and flag are passed to the view model. The view model's screen state drives
 * setState, which fills both adapters and toggles the titles, empty message and skeleton. Its side
 * effects drive processSideEffect, which shows a snackbar, the progress dialog or the delete
 * confirmation. A long click on a device goes to the view model, and confirming that dialog sends
 * OnDeleteClick back.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentRoomGroupContentBinding
import com.fenletor.android.mezzo.mvi.dto.DeviceDto
import com.fenletor.android.mezzo.mvi.view.adapter.roomGroup.DeviceListAdapter
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.RoomGroupContentAction
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.RoomGroupContentScreenState
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.RoomGroupContentSideEffect
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.RoomGroupContentViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class RoomGroupContentFragment : BaseToolbarFragment(R.layout.fragment_room_group_content), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    private val binding by viewBinding(FragmentRoomGroupContentBinding::bind)
    private val args: RoomGroupContentFragmentArgs by navArgs()

    /**
     * Built lazily with the set's id and group flag as parameters, so the navigation arguments are
     * read only on first use.
     */
    private val viewModel: RoomGroupContentViewModel by viewModel { parametersOf(args.roomGroupConent.id, args.roomGroupConent.isGroup) }

    /**
     * The first lambda forwards a device's long click to the view model, and the last tells the
     * adapter whether the set is a group; the wireless adapter below is built the same way.
     */
    private val zwaveAdapter = DeviceListAdapter(
        { device ->
            viewModel.processAction(RoomGroupContentAction.OnDeviceLongClick(device))
        },
        null,
        { args.roomGroupConent.isGroup }
    )

    private val wirelessAdapter = DeviceListAdapter(
        { device ->
            viewModel.processAction(RoomGroupContentAction.OnDeviceLongClick(device))
        },
        null,
        { args.roomGroupConent.isGroup }
    )

    /**
     * Lazy so the dialog is created on the first side effect that needs it; touching outside does
     * not close it, so it stays until a ShowDeleteProgressDialog with show false dismisses it.
     */
    private val deleteProgressDialog by lazy {
        MaterialDialog(requireContext()).apply {
            maxWidth(R.dimen.location_tip_dialog_width)
            customView(R.layout.progress_dialog_logout)
            findViewById<MaterialTextView>(R.id.progress_dialog_text).text = getString(R.string.device_remove_progress)
            cancelOnTouchOutside(false)
        }
    }

    /**
     * Toolbar title follows the group flag, as do the header and empty message set in initViews.
     */
    override val titleRes: Int
        get() = if (args.roomGroupConent.isGroup) R.string.group_content_title
        else R.string.room_content_title

    override val isBackButtonAvailable = true

    override val isHomeButtonAvailable = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views and adapters are set up before collection starts, so the first emitted state
        // always finds the lists attached.
        initViews()

        launchWhenStartedRepeated {
            viewModel.screenState.collect {
                setState(it)
            }
        }

        // A separate launch is needed because collect suspends while the flow keeps emitting, so a
        // second collect in the first block would not start.
        launchWhenStartedRepeated {
            viewModel.sideEffect.collect {
                processSideEffect(it)
            }
        }
    }

    private fun setState(state: RoomGroupContentScreenState) = with(binding) {
        zwaveAdapter.submitList(state.zWaveDevices)
        zwaveTitle.isVisible = state.zWaveDevices.isNotEmpty()
        wirelessAdapter.submitList(state.wirelessDevices)
        wirelessTitle.isVisible = state.wirelessDevices.isNotEmpty()
        // Shown only when both lists are empty and loading has finished; with both empty and
        // inProgress true, only the skeleton is visible.
        emptyMessage.isVisible = state.wirelessDevices.isEmpty() && state.zWaveDevices.isEmpty() && state.inProgress.not()
        // The skeleton covers loading and is hidden again with showOriginal once inProgress turns
        // false.
        if (state.inProgress) {
            skeletonView.root.showSkeleton()
            skeletonView.root.isVisible = true
        }
        else {
            skeletonView.root.showOriginal()
            skeletonView.root.isVisible = false
        }
    }

    private fun processSideEffect(sideEffect: RoomGroupContentSideEffect) {
        when (sideEffect) {
            is RoomGroupContentSideEffect.ShowSnackbar -> {
                binding.root.showLongSnackbar(sideEffect.message.asString(requireContext()))
            }
            is RoomGroupContentSideEffect.ShowDeleteProgressDialog -> {
                // The same dialog instance is shown or dismissed according to the flag.
                if (sideEffect.show) deleteProgressDialog.show()
                else deleteProgressDialog.dismiss()
            }
            is RoomGroupContentSideEffect.ShowDeleteDialog -> {
                showDeleteDialog(sideEffect.device)
            }
        }
    }

    private fun initViews() = with(binding) {
        zwaveList.layoutManager = LinearLayoutManager(requireContext())
        zwaveList.adapter = zwaveAdapter
        wirelessList.layoutManager = LinearLayoutManager(requireContext())
        wirelessList.adapter = wirelessAdapter
        title.text =
            if (args.roomGroupConent.isGroup) getString(R.string.group_head_format, args.roomGroupConent.name)
            else getString(R.string.room_head_format, args.roomGroupConent.name)
        emptyMessage.text = getString(if (args.roomGroupConent.isGroup) R.string.set_content_empty_message_groups else R.string.set_content_empty_message_rooms)
    }

    private fun showDeleteDialog(device: DeviceDto) {
        // The set type word inserted into the warning depends on whether this is a group or a
        // room.
        val string = if (args.roomGroupConent.isGroup) R.string.device_set_group else R.string.device_set_room
        val setType = getString(string)
        // The dialog cannot be cancelled; only the OK button sends the delete action, and Cancel
        // just closes it.
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setTitle(R.string.titles_warning)
            .setMessage(getString(R.string.device_remove_warning, setType))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                viewModel.processAction(RoomGroupContentAction.OnDeleteClick(device))
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .show()
    }
}
