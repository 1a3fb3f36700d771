/*
 * Lets the user pick one of four sun-based timings for a scene condition. The after-sunset and
 * after-sunrise buttons build a finished condition at once from the incoming operand. They then
 * pass it, paired with the scene builder, to condition creation. The at-sunset and at-sunrise
 * buttons instead go to the offset setup screen, passing the operand, a SunPosition and the scene
 * builder, so an offset can be chosen first. onStart sets the action bar title and takes the
 * cancel button's visibility from the scene builder.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSunriseSunsetTypeBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.element.AfterSunriseSceneCondition
import com.fenletor.android.mezzo.scenes.element.AfterSunsetSceneCondition
import com.fenletor.android.mezzo.scenes.element.StatefulSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.data.SunPosition
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SunriseSunsetTypeFragment : BaseFragment() {

    /**
     * The arguments are read from the fragment's arguments bundle on first access. Both
     * onCreateView and onStart depend on them being present when the fragment is opened.
     */
    private val args: SunriseSunsetTypeFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSunriseSunsetTypeBinding.inflate(inflater)
        return with(binding) {
            // The operand is read once, and all four listeners reuse the same instance.
            val operand = args.operand
            afterSunsetButton.setOnClickListener {
                moveToConditionCreation(AfterSunsetSceneCondition(operand))
            }
            afterSunriseButton.setOnClickListener {
                moveToConditionCreation(AfterSunriseSceneCondition(operand))
            }
            atSunsetButton.setOnClickListener {
                moveToOffsetSetup(SunPosition.SUNSET)
            }
            atSunriseButton.setOnClickListener {
                moveToOffsetSetup(SunPosition.SUNRISE)
            }
            root
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart rather than onCreateView, so the action bar is set again each time
        // this screen comes back to the front, for example after going back from offset setup.
        setActionBarState(
            ActionBarState(
                getString(R.string.new_scene_condition_scene_select_state),
                true,
                args.sceneBuilder.isCancelShown
            )
        )
    }

    private fun moveToConditionCreation(condition: StatefulSceneCondition) {
        // The delegate pairs the chosen condition with the scene builder this screen received, so
        // the next screen keeps adding to the same scene.
        val delegate = DeviceConditionDelegate(condition, args.sceneBuilder)
        val directions = SunriseSunsetTypeFragmentDirections.toConditionCreation(delegate)
        findNavController().navigate(directions)
    }

    private fun moveToOffsetSetup(type: SunPosition) {
        // Offset setup gets the sun position rather than a finished condition; the condition is
        // built there after an offset is chosen.
        val directions = SunriseSunsetTypeFragmentDirections.toOffsetSetup(args.operand, type, args.sceneBuilder)
        findNavController().navigate(directions)
    }
}
