/*
 * Connects the scene list screen to SceneListViewModel by turning each gesture (row buttons,
 * pull-to-refresh, the add button, the sort menu item) into a UserAction dispatched to it. Two
 * coroutines started from onViewCreated collect the view model's screenState and sideEffect. State
 * updates drive the refresh spinner, the add button, the empty label and the adapter's rows. Side
 * effects show a snackbar, open SceneActivity to create or edit a scene, or ask for delete
 * confirmation, so deleting takes two steps: the delete tap, then ConfirmDelete from the dialog's
 * OK button.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.automation

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.SceneListFragmentBinding
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseTabFragment
import com.fenletor.android.mezzo.mvp.view.view.TabBar
import com.fenletor.android.mezzo.scenes.activity.SceneActivity
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.shared.SceneBundle
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.stringOf

import kotlinx.coroutines.launch

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * Fragment showing the list of scenes.
 */
class SceneListFragment : BaseTabFragment(R.layout.scene_list_fragment), AndroidScopeComponent {

    /**
     * Koin scope bound to this fragment through fragmentScope, which lets it act as an
     * AndroidScopeComponent.
     */
    override val scope by fragmentScope()

    override fun getTab(): TabBar.HomeTab = TabBar.HomeTab.SCENES

    /**
     * The lambdas read scenesViewModel only when a row is tapped, not at construction. They pass
     * the scene number of the row.
     */
    private val rvAdapter = SceneAdapter(
        onSceneClick = { position ->
            scenesViewModel.dispatchUserAction(UserAction.ClickOnScene(position))
        },
        onDeleteClick = { position ->
            scenesViewModel.dispatchUserAction(UserAction.ClickOnDelete(position))
        },
        onEditClick = { position ->
            scenesViewModel.dispatchUserAction(UserAction.ClickOnEdit(position))
        },
        onActionClick = { position ->
            scenesViewModel.dispatchUserAction(UserAction.ClickOnForceAction(position))
        },
        onActivateClick = { position ->
            scenesViewModel.dispatchUserAction(UserAction.ClickOnActivate(position))
        },
        onSwitch = { position, isActive ->
            scenesViewModel.dispatchUserAction(UserAction.ClickOnSwitch(position, isActive))
        }
    )

    /**
     * Lazy delegate, so the view model is first resolved by subscribeToState or by a tap callback,
     * both after the fragment is attached.
     */
    private val scenesViewModel: SceneListViewModel by viewModel()

    /**
     * Bound to the fragment's view, so every reader here runs from onViewCreated or from
     * coroutines in the view lifecycle scope.
     */
    private val binding: SceneListFragmentBinding by viewBinding(SceneListFragmentBinding::bind)

    override fun getTitle(): String = getString(R.string.btn_scenes)

    override fun isHomeButtonAvailable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            sceneList.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = rvAdapter
                // With clipping off, the bottom padding only adds scroll space after the last row,
                // and rows still draw through the padded strip while scrolling.
                clipToPadding = false
                setPadding(
                    0,
                    0,
                    0,
                    resources.getDimension(R.dimen.automation_settings_device_list_padding_bottom).toInt()
                )
            }
            // Only asks for a refresh; the spinner stops when processState later receives a state
            // with isLoading false.
            refresh.setOnRefreshListener {
                scenesViewModel.dispatchUserAction(UserAction.Refresh)
            }
            fab.setOnClickListener { scenesViewModel.dispatchUserAction(UserAction.ClickOnAddScene) }
        }

        // Collection starts after the adapter and listeners are set, so the first emitted state
        // lands on a configured list.
        subscribeToState()
        subscribeToSideEffect()

        prepareMenu()
    }

    private fun prepareMenu() {
        // Tied to viewLifecycleOwner at RESUMED, so the sort item is present only while the
        // fragment is resumed and goes away with the view instead of piling up on the activity
        // after each view recreation.
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.fragment_automation_scenes_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_sort -> {
                        findNavController().safeNavigate(SceneListFragmentDirections.toScenesSorting())
                        return true
                    }
                }
                // Items other than sort are left for other menu handlers.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun subscribeToState() {
        // The collection is cancelled when the view is destroyed, but keeps running while the view
        // is merely stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            scenesViewModel.screenState.collect { processState(it) }
        }
    }

    private fun subscribeToSideEffect() {
        viewLifecycleOwner.lifecycleScope.launch {
            scenesViewModel.sideEffect.collect { processSideEffect(it) }
        }
    }

    private fun processState(state: ScreenState) {
        with(binding) {
            refresh.isRefreshing = state.isLoading

            // Reaction on Button states
            fab.visibility = if (state.canCreateScene) View.VISIBLE else View.GONE

            // An empty list shows the label only once loading ends; while loading, the spinner
            // alone is visible.
            tvNoScenes.visibility = if (state.sceneList.isEmpty() && !state.isLoading) View.VISIBLE else View.GONE

            rvAdapter.submitList(state.sceneList)
        }
    }

    private fun processSideEffect(effect: SideEffect) {
        when (effect) {
            is SideEffect.Message -> {
                binding.root.showLongSnackbar(stringOf(effect.message))
            }
            is SideEffect.MoveToSceneEditing -> {
                // Editing passes the builder, while creation at the other branch passes none, so
                // its intent carries no "sceneBuilder" extra.
                toSceneEditing(effect.sceneBundle, effect.builder)
            }
            is SideEffect.ShowOkCancelDialog -> showOkCancelDialog(effect.sceneNumber)
            is SideEffect.MoveToSceneCreation -> {
                toSceneEditing(effect.sceneBundle)
            }
        }
    }

    private fun toSceneEditing(bundle: SceneBundle, builder: SceneBuilder? = null) {
        val prepareScene = Intent(context, SceneActivity::class.java)
        prepareScene.putExtra("scene_bundle", bundle)
        // Limits the intent to this app's own package.
        prepareScene.`package` = requireContext().packageName
        builder?.let {
            prepareScene.putExtra("sceneBuilder", builder)
        }
        requireContext().startActivity(prepareScene)
    }

    private fun showOkCancelDialog(sceneNumber: Int) {
        MaterialDialog(requireContext()).show {
            // Only the two buttons close the dialog. OK sends ConfirmDelete with the scene number
            // taken from the effect, and Cancel sends nothing, so the scene stays.
            cancelOnTouchOutside(false)
            message(R.string.scene_delete_warning)
            positiveButton(R.string.ok) { dialog ->
                scenesViewModel.dispatchUserAction(UserAction.ConfirmDelete(sceneNumber))
                dialog.cancel()
            }
            negativeButton(R.string.cancel) { dialog ->
                dialog.cancel()
            }
        }
    }
}
