/*
 * Displays a single-column grid of room-group entries taken from the fragment arguments and sends
 * taps on devices and room groups to a SelectDeviceFragment found elsewhere in the fragment tree.
 * newInstance packs the list into the arguments as a parcelable array. onCreate unpacks it before
 * any view exists. onViewCreated builds the adapter only once a listener has been found.
 * onDestroyView clears the adapter so the recycler view does not keep it after the view is gone.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentMyRoomGroupBinding
import com.fenletor.android.mezzo.scenes.findFragmentsByClass
import com.fenletor.android.mezzo.scenes.screens.select.device.SelectDeviceFragment
import com.fenletor.android.mezzo.scenes.screens.timers.RetriggeringDevicesFragment
import com.fenletor.android.mezzo.scenes.ui.adapter.RoomsGroupsSceneDevicesAdapter
import com.fenletor.android.mezzo.scenes.ui.adapter.RoomsGroupsSceneDevicesAdapter.RoomGroupViewModel
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class RoomGroupFragment : BaseFragment(R.layout.fragment_my_room_group) {
    private val binding by viewBinding(FragmentMyRoomGroupBinding::bind)
    /**
     * Filled in onCreate; because it is lateinit, reading it before then throws.
     */
    private lateinit var roomGroupsDevices: List<RoomGroupViewModel>

    companion object {

        private const val KEY_ROOMS_GROUPS_LIST = "MyRoomGroupFragment.list"

        fun newInstance(roomsGroups: List<RoomGroupViewModel>): RoomGroupFragment {
            return RoomGroupFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray(
                        KEY_ROOMS_GROUPS_LIST,
                        roomsGroups.toTypedArray()
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and later the typed getParcelableArray is used. Older versions use the untyped
        // call with filterIsInstance, which silently drops entries of any other type. A missing
        // key gives null on either path and ends in the IllegalArgumentException.
        roomGroupsDevices = requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArray(
                    KEY_ROOMS_GROUPS_LIST,
                    RoomGroupViewModel::class.java
                )?.toList()
            } else {
                @Suppress("DEPRECATION")
                getParcelableArray(KEY_ROOMS_GROUPS_LIST)?.filterIsInstance<RoomGroupViewModel>()
            }
        } ?: throw IllegalArgumentException("MyRoomGroupFragment.list should be present")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The device selection screen may be hosted directly or nested inside the retriggering devices screen
        val listener = findFragmentsByClass(SelectDeviceFragment::class.java).lastOrNull()
            ?: findFragmentsByClass(RetriggeringDevicesFragment::class.java)
                .lastOrNull()
                ?.childFragmentManager
                ?.fragments
                ?.lastOrNull { it is SelectDeviceFragment } as? SelectDeviceFragment
            ?: return

        // Reached only when a listener was found; otherwise the list is left with no layout
        // manager or adapter.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.recyclerView.adapter = RoomsGroupsSceneDevicesAdapter(
            roomGroupsDevices,
            listener::onDeviceClick,
            listener::onRoomGroupClick
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.adapter = null
    }
}
