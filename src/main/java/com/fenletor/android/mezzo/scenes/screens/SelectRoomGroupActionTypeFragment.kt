/*
 * Offers a choice between an on/off device state action and a colour action for one room or group,
 * then navigates to the matching next screen. The two buttons are wired in onCreateView to
 * moveToStateSelection and moveToColourTypeSelection, and each builds a navigation action from the
 * fragment's arguments. The same sceneBuilder is passed forward unchanged on both paths. onStart
 * configures the action bar each time the screen becomes visible.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectRoomGroupActionTypeBinding
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.devices.SceneRoomGroup
import com.fenletor.android.mezzo.scenes.element.GroupDeviceSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.RoomDeviceSwitchSceneAction
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.colours.roomgroup.ColorFlow
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectRoomGroupActionTypeFragment : BaseFragment() {

    private val args: SelectRoomGroupActionTypeFragmentArgs by navArgs()
    /**
     * Getters re-read args on every access rather than caching, so they always reflect the
     * navigation arguments this fragment was opened with.
     */
    private val roomGroup: SceneRoomGroup get() = args.roomGroup
    private val sceneBuilder: SceneBuilder get() = args.sceneBuilder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSelectRoomGroupActionTypeBinding.inflate(inflater)
        binding.deviceSwitchButton.setOnClickListener { moveToStateSelection() }
        binding.colourSwitchButton.setOnClickListener { moveToColourTypeSelection() }
        return binding.root
    }

    override fun onStart() {
        // The cancel button's visibility follows the scene builder's isCancelShown, so this screen
        // matches whatever flow created the builder.
        setActionBarState(ActionBarState(
            title = getString(R.string.scene_select_state_type),
            isBackShown = true,
            isCancelShown = args.sceneBuilder.isCancelShown
        ))
        super.onStart()
    }

    private fun moveToStateSelection() {
        // The when has no else branch, so it compiles only while SceneRoom and SceneGroup cover
        // every SceneRoomGroup; a new subtype needs its own branch here.
        val deviceStates = when (val group = args.roomGroup) {
            is SceneRoom -> RoomDeviceSwitchSceneAction.getStates(group)
            is SceneGroup -> GroupDeviceSwitchSceneAction.getStates(group)
        }.toTypedArray<SceneDeviceState>()

        // The states are converted to an array above because that is the form this navigation
        // action takes them in.
        val action = SelectRoomGroupActionTypeFragmentDirections.toStateSelection(
            deviceStates,
            sceneBuilder
        )
        findNavController().navigate(action)
    }

    private fun moveToColourTypeSelection() {
        // The room or group is wrapped in ColorFlow.RoomGroup.Default before being handed to the
        // colour type screen.
        val action = SelectRoomGroupActionTypeFragmentDirections.toColourType(
            ColorFlow.RoomGroup.Default(roomGroup), sceneBuilder
        )
        findNavController().navigate(action)
    }

}
