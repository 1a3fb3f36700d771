/*
 * Screen for setting how long a scene action lasts and what state follows once that duration ends.
 * The navigation arguments are handed to a Moxy presenter in onCreate. The presenter then holds
 * the current duration and scene action, and calls back into render and showDurationDialog. A
 * fragment result carrying a TimeBundle is merged into presenter.duration. The after-duration
 * button behaves differently for each action type: it is disabled, made display-only, or navigates
 * to a selection screen carrying presenter.sceneAction. Next hands that same action on to action
 * creation.
 */
package com.fenletor.android.mezzo.scenes.screens.adjust.duration

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentDurationBinding
import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.DurationDialogFragment
import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.TimeBundle
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.element.BinarySwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.ColorSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.DoorLockSceneAction
import com.fenletor.android.mezzo.scenes.element.MezzoLightColourSceneAction
import com.fenletor.android.mezzo.scenes.element.MezzoLightsSceneAction
import com.fenletor.android.mezzo.scenes.element.MultilevelSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.RoomGroupColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.ZWaveToggleSceneAction
import com.fenletor.android.mezzo.scenes.element.action.data.IDurationValue
import com.fenletor.android.mezzo.scenes.element.action.data.VirtualSwitchValue
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDuration
import com.fenletor.android.mezzo.scenes.screens.ActionExtendedFlow
import com.fenletor.android.mezzo.scenes.screens.colours.roomgroup.ColorFlow
import com.fenletor.android.mezzo.utils.parseFromHtml

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class AdjustDurationFragment
    : MvpAppCompatFragment(R.layout.fragment_duration), AdjustDurationView {

    companion object {
        /**
         * Names the fragment-result channel that onAttach listens on for a picked time.
         */
        private const val SET_TIMER_RESULT_KEY = "SET_TIMER_RESULT_KEY"
        /**
         * Key of the TimeBundle entry inside that result bundle.
         */
        private const val SET_TIMER_BUNDLE_KEY = "SET_TIMER_BUNDLE_KEY"
    }

    private val binding by viewBinding(FragmentDurationBinding::bind)

    // Created through Moxy and read by every lifecycle callback below, so it must exist before
    // onStart and onViewCreated touch presenter.args.
    private val presenter by moxyPresenter { AdjustDurationPresenter() }

    override fun onStart() {
        super.onStart()
        // Reads presenter.args, which onCreate has already set because onStart always runs after
        // onCreate.
        setActionBarState(ActionBarState(
            title = getString(R.string.new_scene_condition_scene_create_a_scene),
            isBackShown = true,
            isCancelShown = presenter.args.sceneBuilder.isCancelShown
        ))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach so the listener is in place before any result arrives; the
        // fragment result API delivers it once this fragment is at least started.
        setFragmentResultListener(SET_TIMER_RESULT_KEY) { _, bundle ->
            val timeBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(SET_TIMER_BUNDLE_KEY, TimeBundle::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(SET_TIMER_BUNDLE_KEY) as? TimeBundle
            }
            // A missing or mistyped entry is ignored and leaves the current duration untouched.
            timeBundle?.let {
                // fromTimeBundle yields a duration built from the picked time, and it replaces the
                // stored value.
                presenter.duration = presenter.duration.fromTimeBundle(timeBundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navArgs delegate reads the arguments lazily. Touching args here copies them into the
        // presenter before onStart and onViewCreated need them.
        val args: AdjustDurationFragmentArgs by navArgs()
        presenter.args = args
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the buttons with the current duration before their click behaviour is wired.
        presenter.renderDuration()

        // Destructured in the arguments' declaration order: the action element first, then the
        // scene builder.
        val (actionElement, sceneBuilder) = presenter.args

        // Branches on the action carried in the arguments, but each navigation passes
        // presenter.sceneAction cast to the same type. These casts hold only while the presenter's
        // action keeps that type; otherwise they throw ClassCastException. Action types not listed
        // leave the button with no listener.
        when (val action = actionElement.action) {
            is MezzoLightColourSceneAction -> {
                // For a colour action the button only displays the after-value: its arrow is
                // hidden, its text is tinted as description, and it ignores taps.
                val colourDescription = ContextCompat.getColor(requireContext(), R.color.button_description_text_color)

                binding.afterDurationButton.apply {
                    arrowImageView.visibility = View.INVISIBLE
                    contentTextView.setTextColor(colourDescription)
                    isClickable = false
                }
            }
            is ZWaveToggleSceneAction -> binding.afterDurationButton.isEnabled = false
            is MezzoLightsSceneAction -> binding.afterDurationButton.setOnClickListener {
                // Navigation arguments take arrays, so the action's duration values are copied
                // into an IDurationValue array.
                val values = action.durationValues.toList().toTypedArray<IDurationValue>()
                findNavController().navigate(
                    AdjustDurationFragmentDirections.toValueAfterSelection(
                        values = values,
                        action = presenter.sceneAction as MezzoLightsSceneAction,
                        sceneBuilder = sceneBuilder
                    )
                )
            }
            is RoomGroupColorControlSceneAction -> binding.afterDurationButton.setOnClickListener {
                // Inside with(presenter), sceneAction resolves to the presenter's action, not to
                // the one from the arguments.
                findNavController().navigate(
                    with (presenter) {
                        AdjustDurationFragmentDirections.toColourTypeSelection(
                            flow = ColorFlow.RoomGroup.Duration(
                                sceneAction as RoomGroupColorControlSceneAction
                            ),
                            sceneBuilder = sceneBuilder
                        )
                    }
                )
            }
            is BinarySwitchSceneAction -> binding.afterDurationButton.setOnClickListener {
                findNavController().navigate(
                    AdjustDurationFragmentDirections.toValueAfterSelection(
                        values = action.durationValues.toList().toTypedArray<IDurationValue>(),
                        action = presenter.sceneAction as BinarySwitchSceneAction,
                        sceneBuilder = sceneBuilder
                    )
                )
            }
            is MultilevelSwitchSceneAction -> binding.afterDurationButton.setOnClickListener {
                // The multilevel switch gets its own screen through ActionExtendedFlow.Duration
                // rather than the value list.
                findNavController().navigate(
                    AdjustDurationFragmentDirections.toMultilevelSwitch(
                        flow = ActionExtendedFlow.Duration(presenter.sceneAction as MultilevelSwitchSceneAction),
                        sceneBuilder = sceneBuilder
                    )
                )
            }
            is ColorSwitchSceneAction -> binding.afterDurationButton.setOnClickListener {
                // Z-Wave colour switches share the colour-type screen with room groups, told apart
                // by the ColorFlow variant.
                findNavController().navigate(
                    AdjustDurationFragmentDirections.toColourTypeSelection(
                        flow = ColorFlow.ZWave.Duration(presenter.sceneAction as ColorSwitchSceneAction),
                        sceneBuilder = sceneBuilder
                    )
                )
            }
            is DoorLockSceneAction -> binding.afterDurationButton.setOnClickListener {
                findNavController().navigate(
                    AdjustDurationFragmentDirections.toValueAfterSelection(
                        values = action.durationValues.toList().toTypedArray<IDurationValue>(),
                        action = presenter.sceneAction as DoorLockSceneAction,
                        sceneBuilder = sceneBuilder
                    )
                )
            }
            is VirtualSwitchSceneAction -> when (action.value) {
                // A TOGGLE virtual switch has no after-value to pick, so the button is disabled.
                // Any other value offers OFF and ON, in that order.
                VirtualSwitchValue.TOGGLE -> binding.afterDurationButton.isEnabled = false
                else -> binding.afterDurationButton.setOnClickListener {
                    findNavController().navigate(
                        AdjustDurationFragmentDirections.toValueAfterSelection(
                            values = listOf(VirtualSwitchValue.OFF, VirtualSwitchValue.ON).toTypedArray<IDurationValue>(),
                            action = presenter.sceneAction as VirtualSwitchSceneAction,
                            sceneBuilder = sceneBuilder
                        )
                    )
                }
            }
        }

        // The presenter answers by calling showDurationDialog with the time it currently holds.
        binding.durationButton.setOnClickListener { presenter.showDurationDialog() }

        // Only enabled once render has seen a non-empty duration.
        binding.nextButton.setOnClickListener {
            findNavController().navigate(
                AdjustDurationFragmentDirections.toActionCreation(
                    action = presenter.sceneAction,
                    sceneBuilder = sceneBuilder
                )
            )
        }
    }

    override fun render(duration: MezzoDuration) {
        with(binding) {
            // The full duration string is trimmed before display.
            durationButton.contentTextView.text = duration
                .getFullDurationString(requireContext()).trim()
            // The after-value text carries HTML markup, so it is parsed into styled text rather
            // than shown raw.
            afterDurationButton.contentTextView.text = duration
                .getValueAfterString(requireContext()).parseFromHtml()
            // An empty duration keeps Next disabled, so no action moves on without a duration.
            nextButton.isEnabled = !duration.isEmpty()
        }
    }

    override fun showDurationDialog(time: TimeBundle) {
        // The dialog is seeded with the presenter's time and capped by timeMax. It is shown on the
        // parent fragment manager under a fixed tag.
        DurationDialogFragment
            .getInstance(
                title = getString(R.string.new_scene_action_set_time_duration_title),
                time = time,
                timeMax = TimeBundle(3, 23, 59, 59)
            ).show(parentFragmentManager, "actionDurationDialog")
    }
}
