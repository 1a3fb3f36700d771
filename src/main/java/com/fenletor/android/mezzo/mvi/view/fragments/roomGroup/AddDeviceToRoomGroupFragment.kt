/*
 * Screen that lists devices to add to a room or group, chosen by the navigation arguments'
 * addDeviceArgs. Its isGroup flag picks the toolbar title and the empty-list text, and is passed
 * with roomGroupNumber to the view model. Once the view exists, each screen state from the view
 * model is rendered into the list adapter, the empty message and the progress indicator. Taps on
 * devices flow the other way, back to the view model as DeviceSelected actions.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentAddDeviceToRoomGroupBinding
import com.fenletor.android.mezzo.mvi.mvi.AddDeviceToRoomGroupAction
import com.fenletor.android.mezzo.mvi.mvi.AddDeviceToRoomGroupUiState
import com.fenletor.android.mezzo.mvi.view.adapter.roomGroup.DeviceListAdapter
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.AddDeviceToRoomGroupViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddDeviceToRoomGroupFragment :
    BaseToolbarFragment(R.layout.fragment_add_device_to_room_group),
    AndroidScopeComponent {

    override val scope by fragmentScope()
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = false
    /**
     * Re-evaluated on every read: isGroup true gives the groups edit title, false gives the rooms
     * edit title.
     */
    override val titleRes: Int
        get() = if (args.addDeviceArgs.isGroup) R.string.groups_edit_title else R.string.rooms_edit_title

    private val binding by viewBinding(FragmentAddDeviceToRoomGroupBinding::bind)
    private val args by navArgs<AddDeviceToRoomGroupFragmentArgs>()
    private val viewModel by viewModel<AddDeviceToRoomGroupViewModel> {
        // Passed in this order (isGroup, then roomGroupNumber), which the view model's Koin
        // definition must match.
        parametersOf(
            args.addDeviceArgs.isGroup,
            args.addDeviceArgs.roomGroupNumber
        )
    }

    // Device clicks are forwarded to the view model
    private val listAdapter =
        DeviceListAdapter(null, {
            // The lambdas read viewModel and args only when the adapter calls them, because this
            // field is built at construction, before the navigation arguments can be read.
            viewModel.processAction(AddDeviceToRoomGroupAction.DeviceSelected(it))
        }, { args.addDeviceArgs.isGroup })


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenStartedRepeated {
            viewModel.screenState.collect { viewState ->
                processViewState(viewState)
            }
        }


        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = listAdapter
        // Only the text is fixed here; processViewState decides whether it is shown.
        val emptyMessage = if (args.addDeviceArgs.isGroup) {
            requireContext().getString(R.string.add_device_to_group_empty_message)
        } else {
            requireContext().getString(R.string.add_device_to_room_empty_message)
        }

        binding.emptyMessage.text = emptyMessage
    }

    internal fun processViewState(viewState: AddDeviceToRoomGroupUiState) {
        listAdapter.submitList(viewState.devices)
        // The empty message and progress are set independently, so an empty list while loading
        // shows both.
        binding.emptyMessage.isVisible = viewState.devices.isEmpty()
        binding.progress.isVisible = viewState.isProgress
    }
}
