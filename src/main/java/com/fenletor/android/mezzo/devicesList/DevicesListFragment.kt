/*
 * Is the view of DevicesListPresenter: it reaches the presenter only through actions, and the
 * presenter answers through setState and processSideEffect. Switch toggles, pull to refresh,
 * resume and the delete dialog's OK each become an action. The adapter's edit callbacks and the
 * options menu navigate directly. The menu is rebuilt only when the presenter's add availability
 * changes, so the add entries follow the app config. Snackbars and dialogs come from one-off side
 * effects, not from the state.
 */
package com.fenletor.android.mezzo.devicesList

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentDevicesListBinding
import com.fenletor.android.mezzo.devicesList.adapter.DevicesListAdapter
import com.fenletor.android.mezzo.devicesList.model.DeviceListState
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseTabFragment
import com.fenletor.android.mezzo.mvp.view.view.TabBar
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import moxy.ktx.moxyPresenter
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

/**
 * The Devices tab: every device of the hub in the user's order, switchable from its row; the menu
 * adds a wireless or Z-Wave device and opens the sorting screen.
 */
class DevicesListFragment : BaseTabFragment(R.layout.fragment_devices_list), IDevicesListView,
    AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment. The presenter is resolved from it.
     */
    override val scope: Scope by fragmentScope()

    /**
     * moxyPresenter keeps the same presenter across configuration changes, so its state outlives a
     * recreated view.
     */
    private val presenter: DevicesListPresenter by moxyPresenter { scope.get() }

    private val binding by viewBinding(FragmentDevicesListBinding::bind)

    /**
     * Starts true, like the presenter's initial add state, so the first menu built has the add
     * entries.
     */
    private var isAddAvailable = true

    private val devicesAdapter by lazy {
        // Only switching a device goes through the presenter. The other callbacks navigate
        // straight to the matching screen with the row's model id.
        DevicesListAdapter(
            onVirtualSwitchesClickListener = {
                findNavController().safeNavigate(DevicesListFragmentDirections.toVirtualSwitches())
            },
            onSetDeviceStateListener = { presenter.processAction(IDevicesListView.Action.ChangeDeviceState(it)) },
            onEditWirelessClickListener = { modelId ->
                findNavController().safeNavigate(
                    DevicesListFragmentDirections.toEditWirelessDeviceFragment(modelId, isEditAfterAdding = false)
                )
            },
            onEditZWaveClickListener = { modelId ->
                findNavController().safeNavigate(
                    DevicesListFragmentDirections.toEditZWaveDeviceFragment(isEditAfterAdding = false, deviceModelId = modelId)
                )
            },
            onEditZWaveColourClickListener = { modelId ->
                findNavController().safeNavigate(DevicesListFragmentDirections.toEditZWaveColoursMainFragment(modelId))
            }
        )
    }

    override fun getTab(): TabBar.HomeTab = TabBar.HomeTab.DEVICES

    override fun getTitle(): String = getString(R.string.devices_list_title)

    override fun isHomeButtonAvailable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.devicesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.devicesRecycler.adapter = devicesAdapter
        binding.refreshLayout.setOnRefreshListener {
            presenter.processAction(IDevicesListView.Action.RefreshDeviceList)
        }
        // Tied to the view's lifecycle and active only while resumed, so the entries go away with
        // the view. Any unknown item id returns false and is left to other menu providers.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // The add entries depend on isAddAvailable, while sorting is always offered.
                if (isAddAvailable) {
                    menu.add(Menu.NONE, MENU_ADD_WIRELESS_ID, Menu.NONE, R.string.devices_list_add_wireless)
                    menu.add(Menu.NONE, MENU_ADD_Z_WAVE_ID, Menu.NONE, R.string.devices_list_add_zwave)
                }
                menu.add(Menu.NONE, MENU_SORT_ID, Menu.NONE, R.string.devices_list_sort)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                val directions = when (menuItem.itemId) {
                    MENU_ADD_WIRELESS_ID -> DevicesListFragmentDirections.toAddWirelessDeviceFragment()
                    MENU_ADD_Z_WAVE_ID -> DevicesListFragmentDirections.toAddZWaveDeviceFragment()
                    MENU_SORT_ID -> DevicesListFragmentDirections.toDevicesSorting()
                    else -> return false
                }
                findNavController().safeNavigate(directions)
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onResume() {
        super.onResume()
        // Each return to this screen lets the presenter decide whether a hub sync is due.
        presenter.processAction(IDevicesListView.Action.RefreshState)
    }

    override fun setState(state: DeviceListState) {
        // Also stops the spinner that the refresh layout starts by itself on a pull.
        binding.refreshLayout.isRefreshing = state.isRefresh
        binding.stateSyncDialog.visibility = if (state.isDevicesStateSyncing) View.VISIBLE else View.GONE
        // Progress of the running state sync, shown inside the sync dialog.
        binding.devicesStatesProgress.progress = state.stateRefreshProgress
        devicesAdapter.submitList(state.orderedDevices, state.isDevicesStateSyncing)
        // Example: a config state other than VISIBLE turns the flag false, so the menu is
        // invalidated and rebuilt without the two add entries.
        val addAvailable = state.fabButtonState == ViewState.VISIBLE
        if (addAvailable != isAddAvailable) {
            isAddAvailable = addAvailable
            requireActivity().invalidateMenu()
        }
    }

    override fun processSideEffect(sideEffect: IDevicesListView.SideEffect) {
        // The delete dialog's text includes the device name. The delete is sent only on OK, and
        // Cancel just closes the dialog.
        when (sideEffect) {
            is IDevicesListView.SideEffect.ShowMessage ->
                Snackbar.make(binding.root, sideEffect.message.asString(requireContext()), Snackbar.LENGTH_LONG).show()
            is IDevicesListView.SideEffect.ShowDeleteDeviceDialog ->
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(getString(R.string.devices_list_delete_question, sideEffect.deviceState.name))
                    .setPositiveButton(R.string.ok) { _, _ ->
                        presenter.processAction(IDevicesListView.Action.DeleteDevice(sideEffect.deviceState))
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            // Sent by the presenter when the list fails to load or a device fails to switch.
            IDevicesListView.SideEffect.ShowErrorDialog ->
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.default_error)
                    .setPositiveButton(R.string.ok, null)
                    .show()
        }
    }

    companion object {
        private const val MENU_ADD_WIRELESS_ID = 1
        private const val MENU_ADD_Z_WAVE_ID = 2
        private const val MENU_SORT_ID = 3
    }
}
