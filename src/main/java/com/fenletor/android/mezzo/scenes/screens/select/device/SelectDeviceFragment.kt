/*
 * Shows the devices of a scene bundle in two tabs, one sorted by room and one by group, so the
 * user can pick a device or a whole room or group. The navigation arguments supply a delegate that
 * holds the device bundle and scene builder and turns a click into a navigation target. The pager
 * adapter builds each tab's list when that page's fragment is created and hands it to a
 * RoomGroupFragment. The adapter uses the view lifecycle, so it exists only between onViewCreated
 * and onDestroyView.
 */
package com.fenletor.android.mezzo.scenes.screens.select.device

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectDeviceBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.groups
import com.fenletor.android.mezzo.scenes.rooms
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.devices.RealDevice
import com.fenletor.android.mezzo.scenes.devices.SceneDevice
import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.devices.SceneRoomGroup
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.model.ActionDeviceBundle
import com.fenletor.android.mezzo.scenes.model.ConditionDeviceBundle
import com.fenletor.android.mezzo.scenes.screens.RoomGroupFragment
import com.fenletor.android.mezzo.scenes.screens.select.device.delegates.SelectDeviceDelegate
import com.fenletor.android.mezzo.scenes.ui.adapter.RoomsGroupsSceneDevicesAdapter.RoomGroupViewModel
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showHighSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectDeviceFragment : BaseFragment(R.layout.fragment_select_device) {

    /**
     * Parsed from this fragment's arguments bundle, so a fragment created by getInstance and one
     * created through navigation read the delegate the same way.
     */
    private val args by navArgs<SelectDeviceFragmentArgs>()

    private val binding by viewBinding(FragmentSelectDeviceBinding::bind)

    /**
     * These getters read the arguments again on each access instead of caching them.
     */
    private val delegate get() = args.delegate
    private val deviceBundle get() = args.delegate.deviceBundle
    private val sceneBuilder get() = args.delegate.sceneBuilder

    companion object {
        /**
         * These ids are also the pager positions, so they must stay in the range 0 until
         * getItemCount.
         */
        private const val GROUPS_TAB_ID = 1
        private const val ROOMS_TAB_ID = 0
        /**
         * Must match the navigation argument read as args.delegate, because navArgs parses this
         * same bundle.
         */
        private const val DELEGATE_KEY = "delegate"

        fun getInstance(delegate: SelectDeviceDelegate): SelectDeviceFragment =
            SelectDeviceFragment().apply {
                arguments = bundleOf(DELEGATE_KEY to delegate)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Turns off the pager view's own state saving.
        binding.viewPager.isSaveEnabled = false
        // The adapter constructor reads viewLifecycleOwner, which only exists once the view is
        // created, so it cannot be set up earlier.
        binding.viewPager.adapter = RoomGroupStateAdapter(requireActivity())

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val titleRes = when (position) {
                ROOMS_TAB_ID -> getString(R.string.scene_rooms)
                GROUPS_TAB_ID -> getString(R.string.scene_groups)
                else -> error("Unknown tab with id = $position")
            }
            tab.text = titleRes
        }.attach()
    }

    override fun onStart() {
        super.onStart()
        setActionBarState(
            ActionBarState(
                getString(R.string.new_scene_condition_scene_select_device),
                true,
                sceneBuilder.isCancelShown
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter, which is bound to the lifecycle of the view that is being
        // destroyed.
        binding.viewPager.adapter = null
    }

    fun onDeviceClick(device: SceneDevice) {
        val directions = delegate.getDeviceDirections(device)
        // A null result means the delegate offers nothing for this device, so an indefinite
        // snackbar is shown in place of navigation.
        if (directions != null) {
            findNavController().navigate(directions)
        } else {
            binding.coordinatorLayout.showHighSnackbar(
                R.string.new_scene_condition_scene_no_capabilities_message,
                Snackbar.LENGTH_INDEFINITE
            )
        }
    }

    fun onRoomGroupClick(roomGroup: SceneRoomGroup) {
        val directions = delegate.getRoomGroupDirections(roomGroup)
        findNavController().navigate(directions)
    }

    private fun getRoomDevices(): List<RoomGroupViewModel> {
        // Only devices with a positive room number are used here. In an action bundle, only
        // ZWaveSceneDevice entries count.
        val devices: List<RealDevice> = when (val bundle = deviceBundle) {
            is ActionDeviceBundle -> bundle.devices.filterIsInstance<ZWaveSceneDevice>()
                .filter { it.roomNumber > 0 }
            is ConditionDeviceBundle -> bundle.devices.filterIsInstance<RealDevice>()
                .filter { it.roomNumber > 0 }
        }

        // Reads rooms once, so the grouping and the deleted-room check below use the same list.
        val rooms = rooms
        val roomDevices: Map<SceneRoom, List<RealDevice>> =
            rooms.associateWith { room -> devices.filter { device -> device.roomNumber == room.number } }
                .filterValues { it.isNotEmpty() }
        // Devices whose room no longer exists
        val deletedRoomDevices: List<RealDevice> =
            devices.filter { device -> rooms.find { it.number == device.roomNumber } == null }

        // The other entry always comes last, even when it holds no devices. For example, with
        // rooms 1 and 3 and devices in rooms 1, 2, 3 and 0, the result is room 1, room 3, then
        // other holding the devices of rooms 0 and 2.
        return roomDevices.toViewModels(R.string.scene_add_room) +
            getOtherViewModel(deletedRoomDevices) { it.roomNumber == 0 }
    }

    /**
     * Same steps as getRoomDevices, but the devices are keyed by group number.
     */
    private fun getGroupDevices(): List<RoomGroupViewModel> {
        val devices: List<RealDevice> = when (val bundle = deviceBundle) {
            is ActionDeviceBundle -> bundle.devices.filterIsInstance<ZWaveSceneDevice>()
                .filter { it.groupNumber > 0 }
            is ConditionDeviceBundle -> bundle.devices.filterIsInstance<RealDevice>()
                .filter { it.groupNumber > 0 }
        }

        val groups = groups
        val groupDevices =
            groups.associateWith { group -> devices.filter { device -> device.groupNumber == group.number } }
                .filterValues { it.isNotEmpty() }
        // Devices whose group no longer exists
        val deletedGroupDevices =
            devices.filter { device -> groups.find { it.number == device.groupNumber } == null }

        return groupDevices.toViewModels(R.string.scene_add_group) +
            getOtherViewModel(deletedGroupDevices) { it.groupNumber == 0 }
    }

    /**
     * Keeps the order of the map, which follows rooms or groups because associateWith preserves
     * order.
     */
    private fun Map<out SceneRoomGroup, List<RealDevice>>.toViewModels(buttonText: Int) =
        map { RoomGroupViewModel(it.key, it.value, getString(buttonText)) }

    // Collects non-real devices, unassigned real devices and devices of deleted rooms/groups
    private fun getOtherViewModel(
        deletedRoomGroupDevices: List<RealDevice>,
        isOtherDevice: (RealDevice) -> Boolean
    ): RoomGroupViewModel {
        // Uses a synthetic room with number 0 as the header. Its null button text means this entry
        // gets no add button.
        val fakeOtherRoom = SceneRoom(getString(R.string.scene_other), 0)
        // Keeps non-real devices and real devices that isOtherDevice accepts. A real device with a
        // negative number is left out of both the sections and other. In an action bundle, the
        // same is true of a non-ZWave real device with a positive number.
        val otherDevices =
            deviceBundle.devices.filter { device ->
                !(device is RealDevice && !isOtherDevice.invoke(device))
            } + deletedRoomGroupDevices
        return RoomGroupViewModel(fakeOtherRoom, otherDevices, null)
    }

    inner class RoomGroupStateAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        /**
         * Fixed at two pages, rooms and groups.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            val items = when (position) {
                ROOMS_TAB_ID -> getRoomDevices()
                GROUPS_TAB_ID -> getGroupDevices()
                else -> error("Unknown tab with id = $position")
            }
            return RoomGroupFragment.newInstance(items)
        }
    }
}
