/*
 * Shows the screen where one scene condition is reviewed or edited, and routes the user to the
 * next step of scene creation. The fragment's arguments carry an IConditionDelegate that supplies
 * the condition, the SceneBuilder and the nested view drawn into the main section. onCreate picks
 * a bottom-section delegate from the builder's conditionFlow, and onViewCreated then binds it, so
 * onCreate must run first. Each button navigates onward, passing either a SceneBuilder copy or the
 * original builder as a navigation argument.
 */
package com.fenletor.android.mezzo.scenes.screens.create.condition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentConditionBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.getAllConditionTypes
import com.fenletor.android.mezzo.scenes.model.AddMoreConditionFlow
import com.fenletor.android.mezzo.scenes.model.ChangeConditionFlow
import com.fenletor.android.mezzo.scenes.model.DefaultConditionFlow
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.bottom.ConditionBottomSectionDelegate
import com.fenletor.android.mezzo.scenes.screens.create.bottom.EditBottomSectionDelegate
import com.fenletor.android.mezzo.scenes.screens.create.bottom.IBottomSectionDelegate
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.showCancelSceneFlowPopup
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showHighSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class ConditionFragment : BaseFragment(R.layout.fragment_condition) {

    private lateinit var bottomSectionDelegate: IBottomSectionDelegate
    private val binding by viewBinding(FragmentConditionBinding::bind)
    private val args: ConditionFragmentArgs by navArgs()
    /**
     * These getters are computed on every access, so delegate, condition and sceneBuilder are read
     * from the navigation arguments each time rather than from a stored copy.
     */
    private val delegate: IConditionDelegate get() = args.delegate
    private val condition: SceneCondition get() = delegate.condition
    private val sceneBuilder: SceneBuilder get() = delegate.sceneBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once here and captured by the And, Or and Then handlers; the current condition is
        // appended to the existing list, so two stored conditions become three.
        val newSceneBuilder = sceneBuilder.copy(
            conditions = sceneBuilder.conditions + condition
        )
        // Chosen in onCreate because onViewCreated calls setupBinding on it. In the default flow
        // the user can chain another condition or go on to actions; the other flows offer save and
        // cancel.
        bottomSectionDelegate = when (val conditionFlow = sceneBuilder.conditionFlow) {
            // And and Or pass through the limit check. With five stored conditions plus this one
            // the count is 6, below 7, so navigation proceeds. With six stored conditions it is 7,
            // and the snackbar appears instead.
            DefaultConditionFlow -> ConditionBottomSectionDelegate(
                onAndClick = { moveToNextIfConditionLimitNotExceeded { moveToConditionType(Operand.AND, newSceneBuilder) } },
                onOrClick = { moveToNextIfConditionLimitNotExceeded { moveToConditionType(Operand.OR, newSceneBuilder) } },
                onThenClick = { moveToActionType(newSceneBuilder) }
            )
            // Saving from AddMoreConditionFlow appends the condition and returns to review. Cancel
            // goes straight back to review with the unchanged builder. The one exception is a
            // ChangeConditionFlow whose condition differs from the one being replaced, where a
            // confirmation popup comes first.
            AddMoreConditionFlow -> getEditDelegate { moveToReview(newSceneBuilder) }
            is ChangeConditionFlow -> getEditDelegate {
                moveToReview(
                    conditionFlow.conditionToChange,
                    condition,
                    sceneBuilder
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutInflater = LayoutInflater.from(requireContext())
        // Binds the view passed in here to fill the main section, the heading and the bottom
        // section.
        val binding = FragmentConditionBinding.bind(view)
        delegate.insertNestedView(
            fragment = this,
            inflater = layoutInflater,
            viewGroup = binding.mainSectionLayout
        )
        // Default and add-more flows show the create heading; only a change flow shows the edit
        // heading.
        val createEditConditionStringId = when (sceneBuilder.conditionFlow) {
            DefaultConditionFlow, AddMoreConditionFlow -> R.string.new_scene_condition_scene_create_condition
            is ChangeConditionFlow -> R.string.new_scene_condition_scene_edit_condition
        }
        binding.createConditionTextView.text = getString(createEditConditionStringId)
        //bind bottom section
        bottomSectionDelegate.setupBinding(
            layoutInflater,
            binding.bottomSectionLayout
        )
    }

    override fun onStart() {
        super.onStart()
        // Set on every start so the action bar matches this screen whenever it becomes visible
        // again.
        setActionBarState(
            ActionBarState(
                title = getString(R.string.new_scene_condition_scene_create_a_scene),
                isCancelShown = delegate.sceneBuilder.isCancelShown,
                isBackShown = delegate.sceneBuilder.isCancelShown
            )
        )
    }

    //Move helpers
    private fun getEditDelegate(onSaveClicked: () -> Unit): EditBottomSectionDelegate = EditBottomSectionDelegate(
        onCancelClicked = {
            val conditionFlow = sceneBuilder.conditionFlow
            if (
                conditionFlow !is ChangeConditionFlow
                || conditionFlow.conditionToChange == condition
            ) moveToReview(sceneBuilder)
            else showCancelSceneFlowPopup { moveToReview(sceneBuilder) }
        },
        onSaveClicked = onSaveClicked
    )

    /**
     * Swaps conditionToChange for newCondition and resets the flow to DefaultConditionFlow, so the
     * review screen receives a builder no longer marked as being in a change.
     */
    private fun moveToReview(
        conditionToChange: SceneCondition,
        newCondition: SceneCondition,
        sceneBuilder: SceneBuilder
    ) {
        val newSceneBuilder = sceneBuilder.copy(
            conditions = sceneBuilder.getChangedConditions(conditionToChange, newCondition),
            conditionFlow = DefaultConditionFlow,
        )

        moveToReview(newSceneBuilder)
    }

    private fun moveToReview(sceneBuilder: SceneBuilder) {
        findNavController().navigate(
            ConditionFragmentDirections.toReview(sceneBuilder)
        )
    }

    /**
     * Passes the full list from getAllConditionTypes together with the operand that joins the next
     * condition to the previous ones.
     */
    private fun moveToConditionType(
        operand: Operand,
        sceneBuilder: SceneBuilder
    ) = findNavController().navigate(
        directions = ConditionFragmentDirections.toConditionType(
            operand = operand,
            sceneBuilder = sceneBuilder,
            conditionTypes = getAllConditionTypes()
        )
    )

    /**
     * Leaves the condition stage with a builder that already includes the current condition.
     */
    private fun moveToActionType(sceneBuilder: SceneBuilder) =
        findNavController().navigate(
            ConditionFragmentDirections.toActionType(
                sceneBuilder = sceneBuilder
            )
        )

    // A scene allows at most 7 conditions; beyond that an error snackbar is shown
    private fun moveToNextIfConditionLimitNotExceeded(navigationFunction: () -> Unit) =
        if (sceneBuilder.conditions.size + 1 < 7) navigationFunction.invoke()
        else binding.coordinatorLayout.showHighSnackbar(R.string.scene_messages_conditions_maximum_error, 0)
}
