/*
 * Shows one scene action being built or edited, lets the user set or clear its delay and duration,
 * and then hands the scene on to the next screen. The moxy presenter holds the current action,
 * seeded from the navigation arguments. Each change goes through the presenter and comes back as
 * renderActionChanges, which redraws the texts, the duration and delay rows and the bottom
 * buttons. The delay is picked in a dialog whose result returns through a fragment result
 * listener, while the duration is edited on a separate screen. The action flow stored in the scene
 * builder decides which bottom buttons appear and what scene they pass on.
 */
package com.fenletor.android.mezzo.scenes.screens.create.action

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentCreateActionBinding
import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.DurationDialogFragment
import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.TimeBundle
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.element.BinarySwitchDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.BinarySwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.ColorDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.ColorSceneAction
import com.fenletor.android.mezzo.scenes.element.DelayAction
import com.fenletor.android.mezzo.scenes.element.DoorLockDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.DoorLockSceneAction
import com.fenletor.android.mezzo.scenes.element.DurationAction
import com.fenletor.android.mezzo.scenes.element.DurationActionWrap
import com.fenletor.android.mezzo.scenes.element.MezzoLightColourSceneAction
import com.fenletor.android.mezzo.scenes.element.MezzoLightsSceneAction
import com.fenletor.android.mezzo.scenes.element.MultilevelSwitchDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.MultilevelSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.SimpleDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.ToggleDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.ValueDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchDurationActionWrap
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.ZWaveToggleSceneAction
import com.fenletor.android.mezzo.scenes.model.AddMoreActionFlow
import com.fenletor.android.mezzo.scenes.model.ChangeActionFlow
import com.fenletor.android.mezzo.scenes.model.DefaultActionFlow
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.bottom.ActionBottomSectionDelegate
import com.fenletor.android.mezzo.scenes.screens.create.bottom.EditBottomSectionDelegate
import com.fenletor.android.mezzo.scenes.screens.create.bottom.IBottomSectionDelegate
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.showCancelSceneFlowPopup
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * Shows the action being made (its device and state), lets the user add, change or remove its
 * delay and duration, and adds it to the scene: more actions or on to the review.
 */
class CreateActionFragment : MvpAppCompatFragment(R.layout.fragment_create_action), CreateActionView {

    companion object {
        private const val SET_TIMER_RESULT_KEY = "SET_TIMER_RESULT_KEY"
        private const val SET_TIMER_BUNDLE_KEY = "SET_TIMER_BUNDLE_KEY"
        /**
         * Upper bound for the delay dialog: showDelayDialog passes this as the first TimeBundle
         * value, followed by 23, 59 and 59.
         */
        private const val MAX_DELAY_DAYS = 3
    }

    private val binding by viewBinding(FragmentCreateActionBinding::bind)
    private val args: CreateActionFragmentArgs by navArgs()
    /**
     * The presenter is created once for its lifetime, so the action from the arguments only seeds
     * it; afterwards the presenter's own action is the one rendered and edited.
     */
    private val presenter by moxyPresenter { CreateActionPresenter().apply { action = args.action } }

    /**
     * Read from the arguments on each access, so it never includes the action being made;
     * renderActionChanges adds that action only to the copies it passes on.
     */
    private val sceneBuilder: SceneBuilder get() = args.sceneBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so it is in place before a result under SET_TIMER_RESULT_KEY
        // arrives; a bundle without a TimeBundle under SET_TIMER_BUNDLE_KEY leaves the delay
        // unchanged, and a found one is turned into a delay for the presenter.
        setFragmentResultListener(SET_TIMER_RESULT_KEY) { _, bundle ->
            val timeBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The class-typed getParcelable exists only from API 33; older releases use the
                // untyped call with an as? cast, which gives null for any other type.
                bundle.getParcelable(SET_TIMER_BUNDLE_KEY, TimeBundle::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(SET_TIMER_BUNDLE_KEY) as? TimeBundle
            }
            timeBundle?.let { presenter.changeDelay(it.toDelay()) }
        }
    }

    override fun onStart() {
        super.onStart()
        setActionBarState(
            ActionBarState(
                title = getString(R.string.new_scene_condition_scene_create_a_scene),
                isBackShown = true,
                isCancelShown = sceneBuilder.isCancelShown
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both rows just pop the back stack, returning the user to the previous screen to choose
        // again.
        binding.deviceOptionButton.setOnClickListener { findNavController().popBackStack() }
        binding.stateOptionButton.setOnClickListener { findNavController().popBackStack() }
        // Asks the presenter for the current action. The answer arrives as renderActionChanges,
        // which also runs again after each delay or duration change.
        presenter.renderActionChanges()
    }

    override fun renderActionChanges(action: SceneAction) {
        val context = requireContext()
        binding.deviceOptionButton.titleTextView.text = action.getDescription(context)
        binding.stateOptionButton.titleTextView.text = action.getPreview(context)

        renderDuration(action)
        renderDelay(action)

        // The scene with this action appended, used when the action is new; for example, two
        // existing actions become three. The ChangeActionFlow branch instead replaces the old
        // action through getChangedActions.
        val newSceneBuilder = sceneBuilder.copy(actions = sceneBuilder.actions + action)
        // This when has no else branch, so a new flow type needs a branch here. For
        // ChangeActionFlow, cancel goes straight to review only when the action still equals the
        // one being changed, and otherwise asks for confirmation first. Save swaps the old action
        // for the new one, and both paths reset the flow to DefaultActionFlow.
        val bottomSectionDelegate: IBottomSectionDelegate = when (val flow = sceneBuilder.actionFlow) {
            DefaultActionFlow -> ActionBottomSectionDelegate(
                moveToDeviceSelection = { moveToActionType(newSceneBuilder) },
                moveToReview = { moveToReview(newSceneBuilder) }
            )
            // Adding one more action from review: cancel returns the builder exactly as it came,
            // flow included, while save appends the action and resets the flow to
            // DefaultActionFlow.
            AddMoreActionFlow -> EditBottomSectionDelegate(
                onCancelClicked = { moveToReview(sceneBuilder) },
                onSaveClicked = { moveToReview(newSceneBuilder.copy(actionFlow = DefaultActionFlow)) }
            )
            is ChangeActionFlow -> EditBottomSectionDelegate(
                onCancelClicked = {
                    if (flow.actionToChange == action) moveToReview(sceneBuilder.copy(actionFlow = DefaultActionFlow))
                    else showCancelSceneFlowPopup { moveToReview(sceneBuilder.copy(actionFlow = DefaultActionFlow)) }
                },
                onSaveClicked = {
                    moveToReview(
                        sceneBuilder.copy(
                            actions = sceneBuilder.getChangedActions(flow.actionToChange, action),
                            actionFlow = DefaultActionFlow
                        )
                    )
                }
            )
        }
        // renderActionChanges runs after every edit, so the old bottom section is cleared first;
        // otherwise each render would add another set of buttons.
        binding.bottomSectionLayout.removeAllViews()
        bottomSectionDelegate.setupBinding(LayoutInflater.from(context), binding.bottomSectionLayout)
    }

    private fun renderDuration(action: SceneAction) {
        val element = binding.durationElement
        // Hidden for actions without a duration and for duration actions whose isDurationVisible
        // is false.
        if (action !is DurationAction<*> || !action.isDurationVisible) {
            element.visibility = View.GONE
            return
        }
        element.visibility = View.VISIBLE
        val duration = action.duration
        // Falls back to the no-duration text when the action has no duration.
        element.titleTextView.text = duration?.getFullDurationString(requireContext())?.trim()
            ?: getString(R.string.scene_action_no_duration)
        // Listeners are set again on each render, so they always act on the action drawn last: add
        // opens the duration screen, and remove asks the presenter to clear the duration.
        element.editButton.setOnClickListener { moveToDuration(action) }
        element.addRemoveButton.text = getString(if (duration == null) R.string.scene_action_add else R.string.scene_action_remove)
        element.addRemoveButton.setOnClickListener {
            if (duration == null) moveToDuration(action) else presenter.removeDuration()
        }
    }

    private fun renderDelay(action: SceneAction) {
        val element = binding.delayElement
        if (action !is DelayAction) {
            element.visibility = View.GONE
            return
        }
        element.visibility = View.VISIBLE
        val delay = action.delay
        element.titleTextView.text = delay?.getTimeString(requireContext()) ?: getString(R.string.scene_action_no_delay)
        // The dialog opens prefilled with the current delay, or empty when there is none.
        element.editButton.setOnClickListener { showDelayDialog(delay?.toTimeBundle()) }
        element.addRemoveButton.text = getString(if (delay == null) R.string.scene_action_add else R.string.scene_action_remove)
        element.addRemoveButton.setOnClickListener {
            // Removing the delay is done here rather than in the presenter: the action with a null
            // delay replaces the presenter's action and is drawn again.
            if (delay == null) showDelayDialog(null) else {
                presenter.action = action.changeDelay(null)
                presenter.renderActionChanges()
            }
        }
    }

    private fun showDelayDialog(time: TimeBundle?) {
        DurationDialogFragment
            .getInstance(
                title = getString(R.string.scene_action_delay_title),
                time = time,
                timeMax = TimeBundle(MAX_DELAY_DAYS, 23, 59, 59)
            ).show(parentFragmentManager, "actionDelayDialog")
    }

    private fun moveToDuration(action: DurationAction<*>) {
        // The when has no else branch, so it compiles only while these cases cover every
        // DurationAction subtype. Each subtype gets its own wrap, which the duration screen
        // receives together with the scene builder.
        val wrap: DurationActionWrap = when (action) {
            is BinarySwitchSceneAction -> BinarySwitchDurationActionWrap(action)
            is DoorLockSceneAction -> DoorLockDurationActionWrap(action)
            is MultilevelSwitchSceneAction -> MultilevelSwitchDurationActionWrap(action)
            is ZWaveToggleSceneAction -> ToggleDurationActionWrap(action)
            is VirtualSwitchSceneAction -> VirtualSwitchDurationActionWrap(action)
            is MezzoLightsSceneAction -> ValueDurationActionWrap(action)
            is MezzoLightColourSceneAction -> SimpleDurationActionWrap(action)
            is ColorSceneAction -> ColorDurationActionWrap(action)
        }
        // The scene passed on does not yet contain this action.
        findNavController().navigate(CreateActionFragmentDirections.toDuration(wrap, sceneBuilder))
    }

    private fun moveToActionType(sceneBuilder: SceneBuilder) {
        findNavController().navigate(CreateActionFragmentDirections.toActionType(sceneBuilder))
    }

    private fun moveToReview(sceneBuilder: SceneBuilder) {
        findNavController().navigate(CreateActionFragmentDirections.toReview(sceneBuilder))
    }
}
