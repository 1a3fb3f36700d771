/*
 * Shows four buttons that let the user pick the kind of time condition to build, then navigates to
 * the matching next screen. The operand and sceneBuilder received as navigation arguments are
 * passed unchanged to whichever destination is chosen, so the scene under construction travels on
 * through the flow. onStart sets the action bar title, a second flag fixed to true, and a third
 * value taken from the scene builder's isCancelShown.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectTimeTypeBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectTimeTypeFragment : BaseFragment() {
    /**
     * navArgs reads the arguments lazily on first access, which here happens only in onStart and
     * the click handlers.
     */
    private val args: SelectTimeTypeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not kept in a field; the listeners call the fragment's own methods, so
        // only the root view escapes this method.
        val binding = FragmentSelectTimeTypeBinding.inflate(inflater)

        binding.timeIsButton.setOnClickListener { moveToTimeSelection() }
        binding.dayIsButton.setOnClickListener { moveToDaysOfWeek() }
        binding.dateIsButton.setOnClickListener { moveToDateSelection() }
        binding.itIsButton.setOnClickListener { moveToSunriseSunsetTypeSelection() }

        return binding.root
    }

    /**
     * Applied in onStart rather than onCreateView, so the title and flags are set again each time
     * this screen becomes visible, including on return from a later screen.
     */
    override fun onStart() {
        super.onStart()
        setActionBarState(
            ActionBarState(
                getString(R.string.new_scene_condition_scene_select_time_type),
                true,
                args.sceneBuilder.isCancelShown
            )
        )
    }

    private fun moveToTimeSelection() {
        moveToNext { operand, sceneBuilder ->
            SelectTimeTypeFragmentDirections.toTimeSelection(operand, sceneBuilder)
        }
    }

    private fun moveToDaysOfWeek() {
        moveToNext { operand, sceneBuilder ->
            SelectTimeTypeFragmentDirections.toDaysOfWeek(operand, sceneBuilder)
        }
    }

    private fun moveToDateSelection() {
        moveToNext { operand, sceneBuilder ->
            SelectTimeTypeFragmentDirections.toDateSelection(operand, sceneBuilder)
        }
    }

    private fun moveToSunriseSunsetTypeSelection() {
        moveToNext { operand, sceneBuilder ->
            SelectTimeTypeFragmentDirections.toSunriseSunsetType(operand, sceneBuilder)
        }
    }

    /**
     * This is the single place that reads args and navigates; each button only picks the factory.
     * For example, tapping dayIsButton passes toDaysOfWeek(args.operand, args.sceneBuilder) to
     * navigate.
     */
    private fun moveToNext(getDirection: (Operand, SceneBuilder) -> NavDirections) {
        val direction = getDirection(args.operand, args.sceneBuilder)
        findNavController().navigate(direction)
    }
}
