/*
 * Lets the user reorder scenes by dragging and saves the order through the view model. The
 * fragment keeps its own working copy, scenes, which drag moves edit in place, while the view
 * model's state holds the order it last emitted. Comparing the two by scene ids tells whether
 * anything is unsaved. Back presses and the save menu item both read that copy, and effects from
 * the view model handle leaving, messages and the save error.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentScenesSortingLayoutBinding
import com.fenletor.android.mezzo.databinding.ScenesSortingItemLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.ScenesSortingAction
import com.fenletor.android.mezzo.mvi.mvi.ScenesSortingEffect
import com.fenletor.android.mezzo.mvi.mvi.ScenesSortingState
import com.fenletor.android.mezzo.mvi.viewModel.ScenesSortingViewModel
import com.fenletor.android.mezzo.mvp.view.adapter.BaseBindingAdapter
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.scenes.sorting.model.SortedScene
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import java.util.Collections

/**
 * The scenes in the order the scene list shows them: drag to reorder, save from the menu; leaving
 * with an unsaved order asks first.
 */
class ScenesSortingFragment : BaseActionBarFragment(R.layout.fragment_scenes_sorting_layout), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val viewModel: ScenesSortingViewModel by viewModel()
    private val binding by viewBinding(FragmentScenesSortingLayoutBinding::bind)

    /**
     * The working order shown and reordered by drags; it is replaced only when render sees a new
     * id order in the state.
     */
    private var scenes: MutableList<SortedScene> = mutableListOf()
    /**
     * The state list that render last copied in; it is null until the first render, so the first
     * state is always copied.
     */
    private var storedScenes: List<SortedScene>? = null

    private val scenesAdapter = BaseBindingAdapter<SortedScene, ScenesSortingItemLayoutBinding>(
        bindingProvider = { parent -> ScenesSortingItemLayoutBinding.inflate(layoutInflater, parent, false) },
        binder = { binding, scene -> binding.sceneNameText.text = scene.name }
    )

    /**
     * Only vertical drags are enabled and the swipe directions are 0, so no swipe gesture is
     * handled.
     */
    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The swap changes scenes itself, so isOrderChanged and the save action see the
            // dragged order; for example, moving from 0 to 1 on A, B, C gives B, A, C.
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            Collections.swap(scenes, from, to)
            scenesAdapter.notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
    })

    override fun getTitle(): String = getString(R.string.scenes_sorting_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scenesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.scenesRecycler.adapter = scenesAdapter
        touchHelper.attachToRecyclerView(binding.scenesRecycler)
        // Back is intercepted for the view's lifetime: with an unsaved order the warning dialog
        // decides, otherwise the screen pops as usual.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isOrderChanged()) showWarningDialog() else findNavController().popBackStack()
            }
        })
        // The provider is tied to viewLifecycleOwner at RESUMED, so the Done item exists only
        // while this screen is resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add(Menu.NONE, MENU_SAVE_ID, Menu.NONE, R.string.buttons_done)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != MENU_SAVE_ID) return false
                // toList copies the working order, so later drags don't change the list already
                // sent.
                viewModel.processAction(ScenesSortingAction.SaveScenesOrder(scenes.toList()))
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        launchWhenStartedRepeated { viewModel.state.collect(::render) }
        launchWhenStartedRepeated { viewModel.effect.collect(::handleEffect) }
    }

    /**
     * Compares ids only, in order; for example, [1,2,3] against [1,3,2] counts as a change, while
     * a renamed scene with the same ids doesn't.
     */
    private fun isOrderChanged() = scenes.map { it.id } != viewModel.state.value.scenes.map { it.id }

    private fun render(state: ScenesSortingState) {
        showActivityProgress(state.isInProgress)
        binding.noScenesText.visibility = if (state.scenes.isEmpty() && !state.isInProgress) View.VISIBLE else View.GONE
        // Resets the working copy only when the state's id order differs from the last one copied,
        // so emissions that only toggle isInProgress keep the user's dragged order.
        if (state.scenes.map { it.id } != storedScenes?.map { it.id }) {
            storedScenes = state.scenes
            scenes = state.scenes.toMutableList()
            scenesAdapter.items = scenes
            scenesAdapter.notifyDataSetChanged()
        }
    }

    private fun handleEffect(effect: ScenesSortingEffect) {
        when (effect) {
            ScenesSortingEffect.NavigateBack -> findNavController().popBackStack()
            is ScenesSortingEffect.ShowMessage -> binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            ScenesSortingEffect.ShowErrorDialog -> MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
                .setMessage(R.string.scenes_sorting_save_error)
                .setPositiveButton(R.string.ok, null)
                .show()
            // The warning effect shows the same dialog as a back press with an unsaved order.
            ScenesSortingEffect.ShowWarningDialog -> showWarningDialog()
        }
    }

    /**
     * Confirming pops without saving; cancelling only closes the dialog and keeps the edited
     * order.
     */
    private fun showWarningDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setMessage(R.string.scenes_sorting_unsaved_warning)
            .setPositiveButton(R.string.ok) { _, _ -> findNavController().popBackStack() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    companion object {
        /**
         * Id of the Done item, checked in onMenuItemSelected so that items from other providers
         * return false.
         */
        private const val MENU_SAVE_ID = 1
    }
}
