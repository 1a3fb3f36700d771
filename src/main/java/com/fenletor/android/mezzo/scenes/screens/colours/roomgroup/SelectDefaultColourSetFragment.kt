/*
 * Lets the user pick one of eight preset colours for a room or group scene action, then moves on
 * according to the incoming flow. The chosen colour lives in one field: the colour-set listeners
 * overwrite it, and the Next button reads it when pressed. A Default flow builds a new room or
 * group colour action and opens action creation. A Duration flow copies the existing action with a
 * new after-duration colour and opens duration adjustment. The scene builder from the arguments is
 * passed on unchanged.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.roomgroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentDefaultColourSetBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.element.ColorDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.GroupColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.RoomColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.data.RgbActionColour
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectDefaultColourSetFragment : BaseFragment() {
    private val args : SelectDefaultColourSetFragmentArgs by navArgs()

    /**
     * Starts as red, so pressing Next without touching the colour set yields red; each checked
     * listener below replaces it.
     */
    private var color : RgbActionColour = RgbActionColour.red

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDefaultColourSetBinding.inflate(inflater)

        with(binding.defaultColorSet) {
            setOnRedChecked { color = RgbActionColour.red }
            setOnYellowChecked { color = RgbActionColour.yellow }
            setOnOrangeChecked { color = RgbActionColour.orange }
            setOnBlueChecked {color = RgbActionColour.blue }
            setOnPinkChecked { color = RgbActionColour.pink }
            setOnGreenChecked {color = RgbActionColour.green }
            setOnPurpleChecked {color = RgbActionColour.purple }
            setOnWhiteChecked { color = RgbActionColour.white }
        }
        val flow = args.flow
        val sceneBuilder = args.sceneBuilder
        // Flow and builder are read once when the view is created, but the colour is read on each
        // press, so the last checked colour wins.
        binding.nextButton.setOnClickListener {
            val action = when(flow){
                is ColorFlow.RoomGroup.Default ->{

                    val roomGroup = flow.roomGroup
                    // A SceneGroup gets a group action and a SceneRoom a room action, both
                    // carrying the current colour.
                    val roomGroupAction = when (roomGroup) {
                        is SceneGroup -> GroupColorControlSceneAction(roomGroup, color)
                        is SceneRoom -> RoomColorControlSceneAction(roomGroup, color)
                    }
                    SelectDefaultColourSetFragmentDirections.toActionCreation(roomGroupAction, sceneBuilder)
                }
                is ColorFlow.RoomGroup.Duration ->{
                    // Keep the existing duration settings and only replace its colour
                    val roomGroupAction = flow.action
                    // When duration is null, the ?.copy yields null, so the wrapped copy keeps the
                    // original fields unchanged.
                    val actionWrap = when (roomGroupAction) {
                        is GroupColorControlSceneAction -> ColorDurationActionWrap(roomGroupAction.copy(
                            duration = roomGroupAction.duration?.copy(colourAfter = color)
                        ))
                        is RoomColorControlSceneAction -> ColorDurationActionWrap(roomGroupAction.copy(
                            duration = roomGroupAction.duration?.copy(colourAfter = color)
                        ))
                    }
                    SelectDefaultColourSetFragmentDirections.toAdjustDurationFragment(actionWrap, sceneBuilder)
                }
            }

            findNavController().navigate(action)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from a later screen restores this title; the cancel
        // flag comes from the scene builder.
        val title = getString(R.string.scene_select_colour)
        setActionBarState(ActionBarState(title, true, args.sceneBuilder.isCancelShown))
    }
}
