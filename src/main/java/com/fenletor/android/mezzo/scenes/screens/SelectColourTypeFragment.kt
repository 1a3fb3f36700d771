/*
 * Shows the choice of colour type for a scene and sends the user to the matching next screen,
 * passing the current flow and scene builder on. The arguments are read lazily through navArgs.
 * onCreateView wires four buttons, and each private move method builds a generated direction and
 * navigates with the fragment's NavController. Duration flows show an extra text and separator.
 * The set-colours button picks its destination from the exact subtype of the flow.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectColourTypeBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.colours.roomgroup.ColorFlow
import com.fenletor.android.mezzo.scenes.screens.colours.roomgroup.MezzoWhiteColour
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectColourTypeFragment : BaseFragment() {

    /**
     * navArgs reads the fragment's arguments on first access, and onCreateView and onStart both
     * use it once the fragment is attached.
     */
    private val args by navArgs<SelectColourTypeFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSelectColourTypeBinding.inflate(inflater)
        val sceneFlow = args.flow
        val sceneBuilder = args.sceneBuilder
        // Only the two Duration subtypes make the after-duration text and the separator visible;
        // every other flow leaves them at the visibility set in the layout.
        when(sceneFlow){
            is ColorFlow.RoomGroup.Duration, is ColorFlow.ZWave.Duration -> {
                binding.afterDurationTextView.visibility = View.VISIBLE
                binding.separator.visibility = View.VISIBLE
            }
            else -> {}
        }
        binding.setColoursButton.setOnClickListener {
            // RoomGroup flows go to the default colour set with the whole flow. The ZWave subtypes
            // are reduced to their device or action and wrapped in an ActionExtendedFlow for the
            // switch-colour screen.
            when (sceneFlow) {
                is ColorFlow.RoomGroup -> moveToDefaultColourSet(
                    sceneFlow,
                    sceneBuilder
                )
                is ColorFlow.ZWave.Default -> moveToDefaultBulbSet(
                    sceneFlow.device,
                    sceneBuilder
                )
                is ColorFlow.ZWave.Duration -> moveToDefaultBulbSet(
                    sceneFlow.action,
                    sceneBuilder
                )
            }
        }
        // The RGB button and both white buttons pass the flow through unchanged; the two white
        // buttons differ only in the MezzoWhiteColour they send.
        binding.rgbBulbButton.setOnClickListener {
            moveToRgbColorSet(sceneFlow, sceneBuilder)
        }
        binding.whiteWarmButton.setOnClickListener {
            moveToWhiteColourSelection(
                sceneFlow,
                MezzoWhiteColour.WARM,
                sceneBuilder
            )
        }
        binding.whiteColdButton.setOnClickListener {
            moveToWhiteColourSelection(
                sceneFlow,
                MezzoWhiteColour.COLD,
                sceneBuilder
            )
        }
        return binding.root
    }

    override fun onStart() {
        // The action bar is set before super.onStart, and the cancel button is shown according to
        // the scene builder's isCancelShown flag.
        setActionBarState(
            ActionBarState(
                title = getString(R.string.scene_select_colour_type),
                isBackShown = true,
                isCancelShown = args.sceneBuilder.isCancelShown
            )
        )
        super.onStart()
    }

    private fun moveToDefaultColourSet(flow: ColorFlow.RoomGroup, sceneBuilder: SceneBuilder) {
        val action = SelectColourTypeFragmentDirections.toDefaultColourSet(flow, sceneBuilder)
        findNavController().navigate(action)
    }

    /**
     * Used for ZWave default flows: wraps the device in ActionExtendedFlow.Default before
     * navigating to the switch-colour screen.
     */
    private fun moveToDefaultBulbSet(device: ZWaveSceneDevice, sceneBuilder: SceneBuilder) {
        val action = SelectColourTypeFragmentDirections.toSwitchColor(
            ActionExtendedFlow.Default(device),
            sceneBuilder
        )
        findNavController().navigate(action)
    }

    /**
     * Used for ZWave duration flows: wraps the scene action in ActionExtendedFlow.Duration; inside
     * this method the local action then holds the navigation direction.
     */
    private fun moveToDefaultBulbSet(action: SceneAction, sceneBuilder: SceneBuilder) {
        val action = SelectColourTypeFragmentDirections.toSwitchColor(
            ActionExtendedFlow.Duration(action),
            sceneBuilder
        )
        findNavController().navigate(action)
    }

    private fun moveToWhiteColourSelection(flow: ColorFlow, colorType: MezzoWhiteColour, sceneBuilder: SceneBuilder){
        val action = SelectColourTypeFragmentDirections.toWhiteColourSelection(flow, colorType, sceneBuilder)
        findNavController().navigate(action)
    }

    private fun moveToRgbColorSet(flow: ColorFlow, sceneBuilder: SceneBuilder){
        val action = SelectColourTypeFragmentDirections.toRgbColorSet(flow, sceneBuilder)
        findNavController().navigate(action)
    }

}
