/*
 * Shows the user's geofences as an expandable list and turns every user gesture into an Action
 * sent to GeofencesListViewModel. It renders the view model's state flow and reacts to its
 * side-effect flow; navigation and dialogs happen only in response to those effects. Rows are
 * drawn by a generic BaseListAdapter, and row clicks report the clicked adapter position rather
 * than the item. A sensitivity dialog collects a GeoMode choice and sends it back as an Action
 * only when OK is pressed.
 */
package com.fenletor.android.mezzo.feature.geofences.screen.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.DialogGeoSettingsLayoutBinding
import com.fenletor.android.mezzo.databinding.FragmentGeofencesListBinding
import com.fenletor.android.mezzo.databinding.GeofencesListItemBinding
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.GeofenceSensitivitySettingsUseCase
import com.fenletor.android.mezzo.feature.geofences.permission.GeofencesPermissionDelegate
import com.fenletor.android.mezzo.feature.geofences.view.GeofenceAdapterDiffUtil
import com.fenletor.android.mezzo.mvp.view.adapter.BaseListAdapter
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.stringOf
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import kotlinx.coroutines.launch
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * Koin's AndroidScopeComponent gives this fragment its own dependency scope, which the
 * fragmentScope delegate below creates.
 */
class GeofencesListFragment :
    BaseToolbarFragment(
        layoutId = R.layout.fragment_geofences_list
    ),
    AndroidScopeComponent, ILoggable {

    /** fragment scope */
    override val scope: Scope by fragmentScope()

    /**
     * The Koin viewModel delegate returns the same instance across configuration changes. Any
     * actions already sent therefore keep their effect after a rotation.
     */
    private val viewModel: GeofencesListViewModel by viewModel()

    /**
     * The view binding is only valid between view creation and destruction, so all access to it
     * goes through collectors tied to viewLifecycleOwner or through view listeners.
     */
    private val binding by viewBinding(FragmentGeofencesListBinding::bind)

    /**
     * When permissions are granted, nothing changes. When they are only partly granted, a long
     * snackbar is shown on the fragment's root view.
     */
    private val permissionDelegate = GeofencesPermissionDelegate(
        onPermissionsGranted = {
            //Do nothing
        },
        onPermissionsLimited = {
            showLongSnackbar(binding.root, R.string.geofences_not_available_dialog_message)
        }
    )

    /**
     * The diff callback decides which rows change when submitList is called. bindingProvider
     * inflates one row binding per holder. binder paints an item into a row. The trailing lambda
     * runs once per holder to attach its click listeners.
     */
    private val adapter =
        BaseListAdapter(
            diffUtil = GeofenceAdapterDiffUtil(),
            bindingProvider = {
                GeofencesListItemBinding.inflate(
                    layoutInflater, it, false
                )
            },
            binder = { binding, item -> with(binding) {
                name.text = item.name
                status.text = item.currentStatus.name
                addressText.text = item.address
                scenesList.text = item.involvedInScenes
                timeText.text = item.lastTimeTriggered
                // Row layout depends on two flags. The edit and delete buttons appear only if the
                // row is both expanded and isButtonsVisible is set. For example, expanded with
                // buttons visible and isDisableButtons true shows both buttons, but greyed out.
                fullInfo.visibility =
                    if (item.isExpanded) View.VISIBLE else View.GONE
                if (item.isExpanded) {
                    fullInfo.visibility = View.VISIBLE
                    if (item.isButtonsVisible) {
                        editBtn.isEnabled = !item.isDisableButtons
                        deleteBtn.isEnabled = !item.isDisableButtons
                        editBtn.visibility = View.VISIBLE
                        deleteBtn.visibility = View.VISIBLE
                    } else {
                        editBtn.visibility = View.GONE
                        deleteBtn.visibility = View.GONE
                    }
                } else {
                    fullInfo.visibility = View.GONE
                    editBtn.visibility = View.GONE
                    deleteBtn.visibility = View.GONE
                }
            } }
        ) { holder ->
            holder.itemView.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not when the listener is
                // attached. Because of this, a listener set once stays correct after rows move or
                // are removed.
                viewModel.dispatchAction(
                    Action.ClickOnListItem(
                        position = holder.bindingAdapterPosition
                    )
                )
            }
            holder.binding.deleteBtn.setOnClickListener {
                viewModel.dispatchAction(
                    Action.DeleteButtonPressed(
                        position = holder.bindingAdapterPosition
                    )
                )
            }
            holder.binding.editBtn.setOnClickListener {
                viewModel.dispatchAction(
                    Action.EditButtonPressed(
                        position = holder.bindingAdapterPosition
                    )
                )
            }
        }


    override val titleRes: Int
        get() = R.string.geofences_title

    override val isBackButtonAvailable: Boolean = true

    override val isHomeButtonAvailable: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before handleState starts collecting. This ensures the first
        // submitList already has a RecyclerView to draw into.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refresh.setOnRefreshListener {
            viewModel.dispatchAction(Action.Refresh)
            // The swipe spinner is cleared at once, so the only loading indicator is the
            // progressBar driven by state.isProgress.
            binding.refresh.isRefreshing = false
        }
        binding.fab.setOnClickListener {
            viewModel.dispatchAction(Action.ClickOnAddButton)
        }
        binding.settingsButton.setOnClickListener {
            viewModel.dispatchAction(Action.ClickOnGeoSensitivitySettings)
        }
        // Both collectors run in viewLifecycleOwner's scope. They are cancelled when the view is
        // destroyed and restarted on the next onViewCreated.
        handleState()
        handleSideEffects()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The permission check starts as soon as the fragment attaches, before any view exists.
        permissionDelegate.checkPermissions(this)
    }

    private fun handleState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each state emission repaints the whole screen: progress, the add button, the empty
            // label, the list and the settings button text.
            viewModel.state.collect {
                binding.progressBar.visibility = if (it.isProgress) View.VISIBLE else View.GONE
                binding.fab.visibility = if (it.canEdit) View.VISIBLE else View.GONE
                // While a load is in progress, the add button stays visible when canEdit is true
                // but cannot be pressed.
                binding.fab.isEnabled = !it.isProgress
                binding.recyclerView.isClickable = it.isProgress
                if (it.geofences.isEmpty()) {
                    binding.noGeofencesTv.visibility = View.VISIBLE
                } else {
                    binding.noGeofencesTv.visibility = View.GONE
                }
                // submitList lets the diff callback work out the row changes. An empty list clears
                // every row while the empty label above is shown.
                adapter.submitList(it.geofences)
                // The button text comes from the mode's own titleRes, so it always reflects the
                // mode held in state.
                binding.settingsButton.setText(getString(it.geoSensitivityMode.titleRes))
            }
        }
    }

    private fun handleSideEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffects.collect {
                // Side effects are one-off events. Each one triggers exactly one snackbar,
                // navigation or dialog.
                when (it) {
                    is SideEffect.Error -> {
                        binding.root.showLongSnackbar(stringOf(it.message))
                    }
                    SideEffect.NavigateToAddGeofence -> {
                        // A null geofenceId opens the shared add-or-edit destination in add mode.
                        // The edit branch below passes the model id instead.
                        findNavController().navigate(
                            GeofencesListFragmentDirections.toAddOrEditGeofence(
                                geofenceId = null
                            )
                        )
                    }
                    is SideEffect.NavigateToEditGeofence -> {
                        findNavController().navigate(
                            GeofencesListFragmentDirections.toAddOrEditGeofence(
                                geofenceId = it.modelId
                            )
                        )
                    }
                    is SideEffect.OpenSensitivitySettingsDialog -> {
                        showSettingsDialog(it.mode)
                    }
                }
            }
        }
    }

    /**
     * selectedMode starts as currentMode and follows the radio group. It is sent to the view model
     * only from the OK button, so Cancel or dismissing the dialog leaves the mode unchanged.
     */
    private fun showSettingsDialog(currentMode: GeofenceSensitivitySettingsUseCase.GeoMode) {
        var selectedMode = currentMode
        val dialogBinding = DialogGeoSettingsLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        // The listener is set before the initial check below. That check fires the listener once
        // with currentMode's id, which leaves selectedMode unchanged. Any unknown id also falls
        // back to currentMode.
        dialogBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedMode = when (checkedId) {
                R.id.radio_default -> GeofenceSensitivitySettingsUseCase.GeoMode.DEFAULT
                R.id.radio_alternative_a -> GeofenceSensitivitySettingsUseCase.GeoMode.ALTERNATIVE_A
                R.id.radio_alternative_b -> GeofenceSensitivitySettingsUseCase.GeoMode.ALTERNATIVE_B
                R.id.radio_alternative_c -> GeofenceSensitivitySettingsUseCase.GeoMode.ALTERNATIVE_C
                else -> currentMode
            }
        }
        // Adding a GeoMode value requires a branch here and a matching id in the mapping above.
        when (currentMode) {
            GeofenceSensitivitySettingsUseCase.GeoMode.DEFAULT -> dialogBinding.radioDefault.isChecked = true
            GeofenceSensitivitySettingsUseCase.GeoMode.ALTERNATIVE_A -> dialogBinding.radioAlternativeA.isChecked = true
            GeofenceSensitivitySettingsUseCase.GeoMode.ALTERNATIVE_B -> dialogBinding.radioAlternativeB.isChecked = true
            GeofenceSensitivitySettingsUseCase.GeoMode.ALTERNATIVE_C -> dialogBinding.radioAlternativeC.isChecked = true
        }
        // The dialog shows the inflated radio group and routes the result back through the view
        // model. The new mode reaches this screen only through a later state emission.
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setTitle(R.string.geofence_sensitivity_settings)
            .setView(dialogBinding.radioGroup)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.dispatchAction(Action.ChangeGeofenceSensitivityMode(selectedMode))
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
