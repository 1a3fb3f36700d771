/*
 * Shows the scene held by SceneReviewPresenter and forwards every user action to it. The presenter
 * answers with render, button blocking, snackbars, finishing the activity, or one of the moveTo
 * methods. Each list has its own adapter, rebuilt on every render with callbacks back to the
 * presenter. The moveTo methods wrap the presenter's builder into the argument the next screen
 * expects, such as a condition delegate, and then navigate. Each does nothing when its builder or
 * element is null.
 */
package com.fenletor.android.mezzo.scenes.screens.review

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSceneReviewBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.element.AnotherSceneCondition
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.element.StatefulSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.getAvailableConditionTypes
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.AnotherSceneConditionDelegate
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.scenes.screens.create.condition.UserTriggerConditionDelegate
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.ui.adapter.ReviewEditActionAdapter
import com.fenletor.android.mezzo.scenes.ui.adapter.ReviewEditConditionAdapter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * The whole scene before it is stored: its name, conditions and actions, each of which can be
 * edited, re-joined (and/or) or removed; submit stores it on the hub and closes the editor.
 */
class SceneReviewFragment : MvpAppCompatFragment(R.layout.fragment_scene_review), SceneReviewView {

    private val binding by viewBinding(FragmentSceneReviewBinding::bind)
    private val args: SceneReviewFragmentArgs by navArgs()
    /**
     * The requester comes from Koin. The builder from the arguments is set only when the presenter
     * is first created, so later renders show the presenter's edited copy.
     */
    private val presenter by moxyPresenter { SceneReviewPresenter(get()).apply { setSceneBuilder(args.sceneBuilder) } }

    private var conditionAdapter: ReviewEditConditionAdapter? = null
    private var actionAdapter: ReviewEditActionAdapter? = null

    override fun onStart() {
        super.onStart()
        // Cancel is always offered here and back is hidden; the title depends on whether an
        // existing scene is being edited.
        setActionBarState(
            ActionBarState(
                title = getString(
                    if (args.sceneBuilder.isEditing) R.string.scene_review_edit_title else R.string.new_scene_condition_scene_create_a_scene
                ),
                isBackShown = false,
                isCancelShown = true
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.conditionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.actionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.addMoreConditionsButton.setOnClickListener { presenter.addMoreConditions() }
        binding.addMoreActionsButton.setOnClickListener { presenter.addMoreActions() }
        binding.submitButton.setOnClickListener { presenter.submit() }
        // The progress indicator starts hidden and is shown only between blockAllButtons and
        // unblockAllButtons.
        binding.buttonProgress.visibility = View.GONE
    }

    override fun render(sceneBuilder: SceneBuilder) {
        val context = requireContext()
        // The name is copied in only while the field is empty, so re-renders after edits to
        // conditions or actions keep what the user typed.
        if (binding.nameSceneEditText.text.isNullOrEmpty()) binding.nameSceneEditText.setText(sceneBuilder.name)
        // Fresh adapters are made on each render, and the fields keep the latest ones so
        // blockAllButtons and unblockAllButtons reach the lists currently shown. Both fields are
        // null until the first render, hence the ?. calls.
        conditionAdapter = ReviewEditConditionAdapter(
            context,
            sceneBuilder.conditions,
            { condition, operand -> presenter.changeOperand(condition, operand) },
            { condition -> presenter.editCondition(condition) },
            { condition -> presenter.deleteCondition(condition) }
        )
        actionAdapter = ReviewEditActionAdapter(
            context,
            sceneBuilder.actions,
            { action -> presenter.editAction(action) },
            { action -> presenter.deleteAction(action) }
        )
        binding.conditionsRecyclerView.adapter = conditionAdapter
        binding.actionsRecyclerView.adapter = actionAdapter
    }

    override fun saveName() {
        // A null text becomes an empty string and the text is trimmed, so a name of only spaces
        // arrives blank and submit rejects it.
        presenter.changeName(binding.nameSceneEditText.text?.toString().orEmpty().trim())
    }

    /**
     * While a save runs, the screen's buttons, the name field and every row's buttons are disabled
     * and progress is shown.
     */
    override fun blockAllButtons() {
        setButtonsEnabled(false)
        binding.buttonProgress.visibility = View.VISIBLE
        conditionAdapter?.blockAllButtons()
        actionAdapter?.blockAllButtons()
    }

    override fun unblockAllButtons(sceneBuilder: SceneBuilder?) {
        setButtonsEnabled(true)
        binding.buttonProgress.visibility = View.GONE
        conditionAdapter?.unblockAllButtons()
        actionAdapter?.unblockAllButtons()
    }

    private fun setButtonsEnabled(isEnabled: Boolean) {
        binding.submitButton.isEnabled = isEnabled
        binding.addMoreConditionsButton.isEnabled = isEnabled
        binding.addMoreActionsButton.isEnabled = isEnabled
        binding.nameSceneEditText.isEnabled = isEnabled
    }

    override fun finishActivity() {
        requireActivity().finish()
    }

    override fun showSnackBar(message: Int) {
        Snackbar.make(binding.coordinatorLayout, message, Snackbar.LENGTH_LONG).show()
    }

    override fun moveToUserTriggerCondition(operand: Operand, sceneBuilder: SceneBuilder?) {
        // Each navigation is dropped without effect when its builder, or its element, is null.
        sceneBuilder ?: return
        findNavController().navigate(
            SceneReviewFragmentDirections.toConditionCreation(UserTriggerConditionDelegate(operand, sceneBuilder))
        )
    }

    override fun moveToDeviceCondition(condition: StatefulSceneCondition?, sceneBuilder: SceneBuilder?) {
        if (condition == null || sceneBuilder == null) return
        findNavController().navigate(
            SceneReviewFragmentDirections.toConditionCreation(DeviceConditionDelegate(condition, sceneBuilder))
        )
    }

    override fun moveToAnotherSceneCondition(condition: AnotherSceneCondition?, sceneBuilder: SceneBuilder?) {
        if (condition == null || sceneBuilder == null) return
        findNavController().navigate(
            SceneReviewFragmentDirections.toConditionCreation(AnotherSceneConditionDelegate(condition, sceneBuilder))
        )
    }

    /**
     * The action screen receives the action to edit along with the builder the presenter marked
     * with ChangeActionFlow.
     */
    override fun moveToAction(action: HealthySceneAction?, sceneBuilder: SceneBuilder?) {
        if (action == null || sceneBuilder == null) return
        findNavController().navigate(SceneReviewFragmentDirections.toAction(action, sceneBuilder))
    }

    override fun moveToActionType(sceneBuilder: SceneBuilder?) {
        sceneBuilder ?: return
        findNavController().navigate(SceneReviewFragmentDirections.toActionType(sceneBuilder))
    }

    override fun moveToConditionType(operand: Operand, sceneBuilder: SceneBuilder?) {
        sceneBuilder ?: return
        // Offers only the condition types that getAvailableConditionTypes allows for this operand,
        // given the conditions already in the scene.
        findNavController().navigate(
            SceneReviewFragmentDirections.toConditionType(
                operand,
                getAvailableConditionTypes(sceneBuilder.conditions, operand),
                sceneBuilder
            )
        )
    }
}
