/*
 * Lists the sub-devices of the device passed as a navigation argument and, when one is tapped,
 * asks it for its conditions and moves to the state-selection screen with them and the same scene
 * builder. The action bar is set each time the screen starts.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectSubDeviceBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneSubDevice
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.ui.adapter.NamedEntityAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectSubDeviceFragment : BaseFragment() {

    /**
     * Read lazily from the fragment's arguments on first access, so it is usable only once the
     * arguments Bundle has been set.
     */
    private val args by navArgs<SelectSubDeviceFragmentArgs>()

    override fun onStart() {
        // Cancel visibility follows the scene builder carried through the flow, and running this
        // on every start reapplies the title when the user returns from a later screen.
        setActionBarState(
            ActionBarState(
                getString(R.string.new_scene_condition_scene_zwave_scene_controller_select_a_subdevice),
                true,
                args.sceneBuilder.isCancelShown
            )
        )
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val vb = FragmentSelectSubDeviceBinding.inflate(
            inflater
        )
        // A span count of 1 gives a list one item wide.
        vb.subDevicesRecycler.layoutManager =
            GridLayoutManager(requireContext(), 1)
        vb.subDevicesRecycler.adapter =
            NamedEntityAdapter(
                args.device.subDevices
            ) { subDevice ->
                subDeviceClicked(subDevice)
            }
        return vb.root
    }

    private fun subDeviceClicked(subDevice: ZWaveSceneSubDevice) {
        // The operand and parent device are passed so the sub-device can build its conditions, and
        // the list becomes an array because the destination takes an array of states.
        findNavController().navigate(
            SelectSubDeviceFragmentDirections.toSelectStateFragment(
                subDevice.getConditions(
                    args.operand, args.device
                ).toTypedArray(),
                args.sceneBuilder
            )
        )
    }

}
